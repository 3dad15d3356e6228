package app.net.legacy;

/**
 * Adds no state or behaviour of its own; construction is passed straight to TagBase.
 */
public class TaggedBase extends TagBase {
    public TaggedBase(String tag) {
        super(tag);
    }
}
