/*
 * Holds a mutable mode number with a level and a count, and builds it from display options, where
 * a forced-mode flag overrides the option values.
 */
package app.state;

import display.DisplayOptions;

public final class ModeState {
    public int mode;
    public int level;
    public int count;

    public ModeState() {
        mode = 0;
        level = 0;
        count = 0;
    }

    /**
     * Flags are checked in the order three, two, zero, so the first one set wins and both level
     * and count become zero; with none set, mode is 1 and the options' count and level are kept.
     */
    public static ModeState fromOptions(DisplayOptions options) {
        if (options.forceModeThree) {
            return new ModeState(3, 0, 0, 2);
        }
        if (options.forceModeTwo) {
            return new ModeState(2, 0, 0, 2);
        }
        if (options.forceModeZero) {
            return new ModeState(0, 0, 0, 2);
        }
        return new ModeState(1, options.count, options.level, 2);
    }

    public ModeState(int mode, int level, int count) {
        this.mode = mode;
        this.level = level;
        this.count = count;
    }

    // With layout 3 the second and third arguments are level and count; otherwise count and level.
    public ModeState(int mode, int count, int level, int layout) {
        if (layout != 3) {
            this.mode = mode;
            this.count = count;
            this.level = level;
            return;
        }
        // For example, arguments (3, 4, 7, 3) give level 4 and count 7.
        this.mode = mode;
        this.level = count;
        this.count = level;
    }

    public ModeState(int unused) {}

    public final boolean isModeThree() {
        return mode == 3;
    }
}
