/*
 * Integer division drops leftover milliseconds, and minutes are never wrapped into hours.
 */
package util;

/**
 * Formats a time in milliseconds as minutes and two-digit seconds: 125400 gives "2:05".
 */
public final class TimeFormatter {
    public static String format(long millis) {
        long seconds = millis / 1000;
        // 3725000 ms is 3725 s, which gives "62:05".
        return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
    }
}
