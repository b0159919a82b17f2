/*
 * Set flags override the mode in the order three, two, zero; with none set, count and level apply.
 */
package display;

/**
 * The options ModeState.fromOptions reads.
 */
public class DisplayOptions {
    public boolean forceModeThree;
    public boolean forceModeTwo;
    public boolean forceModeZero;
    public int count;
    public int level;
}
