package app.media2;

/**
 * A divider row between groups of quality choices; the inherited value is always 2.
 */
public final class DividerItem extends ValueHolder {

    public DividerItem() {
        super(2);
    }
}
