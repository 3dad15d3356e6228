/*
 * Treats both null and a zero-length sequence as empty.
 */
package app.media;

public abstract class TextChecks {
    public static boolean isNullOrEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
