package ui;

/**
 * A screen's presenter: attached and detached with the screen, and told when the screen's two
 * actions are taken.
 */
public interface Lifecycle {
    void attach();

    void detach();

    void clear();

    void release();
}
