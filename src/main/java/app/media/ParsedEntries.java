/*
 * Holds two untyped values as a mutable pair.
 */
package app.media;

public class ParsedEntries {
    public Object first;
    public Object second;

    public ParsedEntries(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
