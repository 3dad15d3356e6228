/*
 * Formats a second count as minutes and seconds under an hour, or as hours, minutes and seconds
 * from an hour up. Values under 10 get a decoded pad, and negative input returns the placeholder.
 */
package app.ui;

import app.strings.StringDecoder;

public abstract class TimeFormatter {
    public static String formatDuration(long seconds) {
        String placeholder = StringDecoder.decode(-1194253759680120L);
        if (seconds < 0L) {
            return placeholder;
        } else {
            // For example, 3725 gives hours 1, minutes 2, secs 5, and 125 gives minutes 2, secs 5.
            int minutes = (int) (seconds / 60L) % 60;
            int secs = (int) (seconds % 60L);
            if (seconds < 3600L) {
                return String.valueOf(minutes) + StringDecoder.decode(-1194258054647416L) + (secs < 10 ? StringDecoder.decode(-1194266644582008L) : placeholder) + secs;
            } else {
                int hours = (int) (seconds / 3600L);
                return String.valueOf(hours) + StringDecoder.decode(-1194275234516600L) + (minutes < 10 ? StringDecoder.decode(-1194283824451192L) : placeholder) + minutes + StringDecoder.decode(-1194292414385784L) + (secs < 10 ? StringDecoder.decode(-1194301004320376L) : placeholder) + secs;
            }
        }
    }
}
