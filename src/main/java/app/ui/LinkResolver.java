package app.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds time marks such as 1:02:03 or 4:05 in a text and turns a found one into seconds from the
 * start.
 */
public final class LinkResolver {
    public static final Pattern pattern = Pattern.compile("(?<![\\d:])(?:(\\d{1,2}):)?(\\d{1,2}):(\\d{2})(?![\\d:])");

    private LinkResolver() {
    }

    /**
     * The time mark a match of pattern stands for, or null when the text does not hold it or its
     * seconds are not below 60.
     */
    public static Match resolve(Matcher match, String text) {
        String found = match.group(0);
        if (text == null || found == null || !text.contains(found)) {
            return null;
        }
        int seconds = Integer.parseInt(match.group(3));
        if (seconds >= 60) {
            return null;
        }
        int minutes = Integer.parseInt(match.group(2));
        int hours = match.group(1) == null ? 0 : Integer.parseInt(match.group(1));
        return new Match(hours * 3600 + minutes * 60 + seconds);
    }

    /**
     * A resolved time mark: its value in seconds.
     */
    public static final class Match {
        private final int value;

        public Match(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
