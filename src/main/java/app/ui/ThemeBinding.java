package app.ui;

/**
 * Binds a themed view to the theme settings and unbinds it again.
 */
public interface ThemeBinding {
    void bind();

    void unbind();
}
