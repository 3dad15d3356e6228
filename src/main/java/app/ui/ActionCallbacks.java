/*
 * Lets a screen close, hide, show itself and set its title and subtitle.
 */
package app.ui;

public interface ActionCallbacks {
    void onClose();

    void onHide();

    void onShow();

    void setSubtitle(String subtitle);

    void setTitle(String title);
}
