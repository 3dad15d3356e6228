package app.strings;

/**
 * Stand-in for the app's hidden-string decoder. It decodes nothing: each call returns a stable token
 * made from the id it is given, so that distinct ids stay distinct. The hidden text is not here; code that
 * needs the text itself (a URL, an SQL statement, a colour) gets the token instead.
 */
public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(long id) {
        return "#" + Long.toHexString(id);
    }

    public static String a(long id) {
        return decode(id);
    }

    public static String get(long id) {
        return decode(id);
    }
}
