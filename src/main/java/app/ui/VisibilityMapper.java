package app.ui;

/**
 * Turns a shown flag into a view visibility: true is View.VISIBLE, false is View.GONE.
 */
public final class VisibilityMapper {
    public static final VisibilityMapper INSTANCE = new VisibilityMapper();

    public final int toVisibility(boolean visible) {
        return visible ? 0 : 8;
    }
}
