/*
 * ValueHolder fixed at value 3 that adds a mutable enabled flag.
 */
package app.media2;

public final class FlaggedValue extends ValueHolder {
    public boolean enabled;

    public FlaggedValue(boolean enabled) {
        super(3);
        this.enabled = enabled;
    }
}
