/*
 * Turns a play time in milliseconds into clock text; negative times count as 0 and partial seconds
 * are dropped.
 */
package util;

import java.util.Locale;

/**
 * Play time texts: milliseconds to "mm:ss", or "h:mm:ss" from one hour on.
 */
public class TimeFormatter {

    public static String format(int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Example: 3,725,000 ms gives 3725 s, so 1 hour, 2 minutes, 5 seconds and "1:02:05";
        // 65,000 ms gives "01:05".
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String formatTime(int timeMs) {
        return format(timeMs);
    }
}
