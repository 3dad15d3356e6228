/*
 * String helpers. replaceRegexSafely wraps String.replaceAll; it reports any failure through
 * CryptoUtil.reportError and returns a decoded fallback string instead of throwing.
 */
package app.ui;

import app.strings.StringDecoder;

public abstract class StringUtils {
    public static final String replaceRegex(String str, String str2, String str3, boolean z) {
        return str.replaceAll(str2, str3);
    }

    public static String replaceRegexSafely(String str, String str2, String str3, boolean z, int i, Object obj) {
        try {
            // Bit 4 of the mask selects false for z; z has no effect on replaceRegex's result.
            return replaceRegex(str, str2, str3, (i & 4) != 0 ? false : z);
        } catch (Exception e) {
            // An invalid pattern, such as an unclosed "(", throws PatternSyntaxException and lands
            // here.
            CryptoUtil.reportError(StringDecoder.decode(-1420834759380600L), e);
            return StringDecoder.decode(-1420860529184376L);
        }
    }

    public static boolean startsWithPrefix(String str, String str2, boolean z, int i, Object obj) {
        return str.startsWith(str2);
    }
}
