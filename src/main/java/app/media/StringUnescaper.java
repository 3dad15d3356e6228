/*
 * Replaces backslash escapes in a string. Punctuation and other plain characters after the
 * backslash stand for themselves, and a backslash before a line break is dropped along with the
 * break. A run of one to six hex digits becomes a code point, with one trailing space swallowed.
 * Text between escapes is copied in slices, and an input with no escapes is returned as the same
 * object.
 */
package app.media;

import app.strings.StringDecoder;

public abstract class StringUnescaper {
    public static char[] digitsUpper = StringDecoder.decode(-1757822188392056L).toCharArray();
    public static char[] digitsLower = StringDecoder.decode(-1757895202836088L).toCharArray();

    /**
     * A character's digit value is its index in digitsUpper or digitsLower. A character found in
     * neither adds -1.
     */
    public static int parseRadix(String str, int start, int end, int radix) {
        int value = 0;
        for (int i = start; i < end; i++) {
            char ch = str.charAt(i);
            int digit = -1;
            int j = 0;
            while (j < digitsUpper.length) {
                if (ch == digitsUpper[j] || ch == digitsLower[j]) {
                    digit = j;
                    break;
                }
                j++;
            }
            value = (value * radix) + digit;
        }
        return value;
    }

    public static String unescapeJava(String input) {
        if (input == null) {
            return null;
        }
        int len = input.length();
        StringBuilder out = null;
        int lastEnd = 0;
        // nonDigitPos carries over from one escape sequence to the next.
        char escapeChar = 0;
        int nonDigitPos = 0;
        for (int i = 0; i < len; i++) {
            char ch = input.charAt(i);
            if (ch == '\\') {
                // A backslash as the last character has nothing after it, so it is copied through
                // unchanged.
                int next = i + 1;
                if (next < len) {
                    int codePoint;
                    ch = input.charAt(next);
                    // 65535 marks that no punctuation escape was found.
                    escapeChar = 65535;
                    // Punctuation in ' '..'/' and ':'..'@' is taken as the escaped character itself.
                    if ((ch >= ' ' && ch <= '/') || (ch >= ':' && ch <= '@')) {
                        escapeChar = ch;
                        nonDigitPos = next;
                    }
                    if (escapeChar != 65535) {
                        codePoint = escapeChar;
                    } else if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f')) {
                        // Scans up to five more hex digits after the first, so digits run from i+1
                        // to nonDigitPos-1, at most six.
                        for (nonDigitPos = i + 2; nonDigitPos < i + 7 && nonDigitPos < len; nonDigitPos++) {
                            char hexChar = input.charAt(nonDigitPos);
                            if ((hexChar < '0' || hexChar > '9') && (hexChar < 'A' || hexChar > 'F')
                                    && (hexChar < 'a' || hexChar > 'f')) {
                                break;
                            }
                        }
                        codePoint = parseRadix(input, next, nonDigitPos, 16);
                        int lastDigitPos = nonDigitPos - 1;
                        // A single space right after the digits is consumed with them. Otherwise
                        // nonDigitPos steps back to the last digit, so that the next character is
                        // kept. For example, "\41 B" consumes "41 " and copies "B".
                        if (nonDigitPos >= len || input.charAt(nonDigitPos) != ' ') {
                            nonDigitPos = lastDigitPos;
                        }
                    } else if (ch != '\n' && ch != '\r' && ch != '\f') {
                        codePoint = ch;
                        nonDigitPos = next;
                    } else {
                        // A backslash before a line break is a line continuation; both are dropped.
                        codePoint = -1;
                        nonDigitPos = next;
                    }
                    if (out == null) {
                        out = new StringBuilder(len + 5);
                    }
                    if (i - lastEnd > 0) {
                        out.append(input, lastEnd, i);
                    }
                    // The next literal slice starts just past everything this escape consumed.
                    lastEnd = nonDigitPos + 1;
                    // Values above 65535 become a surrogate pair. A value beyond the Unicode range
                    // makes Character.toChars throw IllegalArgumentException.
                    if (codePoint > 65535) {
                        out.append(Character.toChars(codePoint));
                    } else if (codePoint >= 0) {
                        out.append((char) codePoint);
                    }
                    i = nonDigitPos;
                }
            }
        }
        if (out == null) {
            return input;
        }
        if (len - lastEnd > 0) {
            out.append(input, lastEnd, len);
        }
        return out.toString();
    }
}
