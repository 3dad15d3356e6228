package app.ui;

/**
 * A panel as its colour binder paints it: the two text colours, the background and whether the
 * default colour scheme is in use.
 */
public interface ThemedPanel {
    void setTextPrimaryColorRes(int colorRes);

    void setTextSecondaryColor(int colorRes);

    void setBackgroundColor(int colorRes);

    void setDefaultScheme(boolean isDefault);
}
