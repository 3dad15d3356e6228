package app.net.legacy;

/**
 * Adds no state or behaviour of its own; construction is passed straight to LegacyException.
 */
public class TaggedBase extends LegacyException {
    public TaggedBase(String tag) {
        super(tag);
    }
}
