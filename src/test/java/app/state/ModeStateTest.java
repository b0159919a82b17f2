/*
 * Checks how ModeState picks its mode from DisplayOptions and how its constructors place count and
 * level.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import display.DisplayOptions;

import org.junit.Test;

public class ModeStateTest {
    @Test
    public void forcedModesWinThreeThenTwoThenZero() {
        DisplayOptions options = new DisplayOptions();
        options.count = 4;
        options.level = 7;
        options.forceModeZero = true;
        options.forceModeTwo = true;
        options.forceModeThree = true;
        // With all three flags set the mode is still 3, and every forced mode reports count and
        // level as 0 rather than the options' 4 and 7.
        assertState(3, 0, 0, ModeState.fromOptions(options));
        assertTrue(ModeState.fromOptions(options).isModeThree());
        options.forceModeThree = false;
        assertState(2, 0, 0, ModeState.fromOptions(options));
        options.forceModeTwo = false;
        assertState(0, 0, 0, ModeState.fromOptions(options));
        options.forceModeZero = false;
        // With no flag set the mode is 1, and count 4 and level 7 carry over unchanged.
        ModeState unforced = ModeState.fromOptions(options);
        assertState(1, 4, 7, unforced);
        assertFalse(unforced.isModeThree());
    }

    @Test
    public void layoutThreeSwapsCountAndLevel() {
        assertState(1, 4, 7, new ModeState(1, 4, 7, 2));
        // A fourth argument of 3 swaps count and level, 2 keeps them in place, and the
        // three-argument form behaves like 3.
        assertState(1, 7, 4, new ModeState(1, 4, 7, 3));
        assertState(1, 7, 4, new ModeState(1, 4, 7));
    }

    private static void assertState(int mode, int count, int level, ModeState state) {
        assertEquals(mode, state.mode);
        assertEquals(count, state.count);
        assertEquals(level, state.level);
    }
}
