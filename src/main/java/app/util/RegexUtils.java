package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regex helpers that return the first capture group and throw RegexException when the pattern
 * does not match.
 */
public abstract class RegexUtils {

    public static String extract(String regex, String input) throws RegexException {
        return extractGroup(Pattern.compile(regex), input);
    }

    public static String extractGroup(Pattern pattern, String input) throws RegexException {
        if (input == null) {
            throw new RegexException("Input is null for pattern \"" + pattern.pattern() + "\"");
        }
        Matcher matcher = pattern.matcher(input);
        if (!matcher.find()) {
            throw new RegexException("Failed to find pattern \"" + pattern.pattern() + "\"");
        }
        return matcher.group(1);
    }

    public static boolean containsMatch(Pattern pattern, String input) {
        return input != null && pattern.matcher(input).find();
    }

    public static class RegexException extends Exception {
        public RegexException(String message) {
            super(message);
        }
    }
}
