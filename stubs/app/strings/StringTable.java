package app.strings;

/** Stand-in for a hidden-string table: decodes nothing, returns StringDecoder's token for the id. */
public final class StringTable {
    private StringTable() {}

    public static String decode(long id) {
        return StringDecoder.decode(id);
    }
}
