/*
 * Callback interface for a boolean flag, a count, and a Screen item or update.
 */
package app.ui;

public interface ContentListener {
    void onFlag(boolean enabled);

    void onItem(Screen screen);

    void onCount(int count);

    void onUpdate(Screen screen);
}
