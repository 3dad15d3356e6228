package ui;

/**
 * A themed screen's presenter: attached and detached with the view, and asked to redraw its
 * content.
 */
public interface ThemeLifecycle {
    void reset();

    void attach();

    void detach();
}
