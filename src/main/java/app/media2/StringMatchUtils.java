/*
 * Prefix and suffix tests in which the boolean turns on case-insensitive matching. The Flag
 * variants force case-sensitive matching when bit 2 of flags is set, and they ignore their last
 * argument.
 */
package app.media2;

public abstract class StringMatchUtils {

    public static final boolean startsWith(String str, String str2, boolean z) {
        if (!z) {
            return str.startsWith(str2);
        }
        return regionMatchesFlag(str, 0, str2, 0, str2.length(), z);
    }

    public static boolean startsWithFlag(String str, String str2, boolean z, int flags, Object obj) {
        return startsWith(str, str2, (flags & 2) != 0 ? false : z);
    }

    public static final boolean endsWith(String str, String str2, boolean z) {
        if (!z) {
            return str.endsWith(str2);
        }
        // A suffix longer than the string gives a negative offset, and regionMatches answers
        // false, so endsWith("ab", "xab", true) is false.
        return regionMatchesFlag(str, str.length() - str2.length(), str2, 0, str2.length(), true);
    }

    public static boolean endsWithFlag(String str, String str2, boolean z, int flags, Object obj) {
        return endsWith(str, str2, (flags & 2) != 0 ? false : z);
    }

    public static final boolean regionMatchesFlag(String str, int i, String str2, int i2, int i3, boolean z) {
        return !z ? str.regionMatches(i, str2, i2, i3) : str.regionMatches(z, i, str2, i2, i3);
    }

}
