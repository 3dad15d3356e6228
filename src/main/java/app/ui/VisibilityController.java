/*
 * Enable, show and hide controls for one element.
 */
package app.ui;

public interface VisibilityController {
    void setEnabled(boolean enabled);

    void show();

    void hide();
}
