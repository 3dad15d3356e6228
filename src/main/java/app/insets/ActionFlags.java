package app.insets;

import androidx.core.view.WindowInsetsCompat;

public abstract class ActionFlags {
    /**
     * ORs in the WindowInsetsCompat.Type flag for each true argument, and all false gives 0. OR
     * doesn't depend on order, so checking statusResize last has no effect.
     */
    public static final int buildActionFlags(boolean post, boolean content, boolean statusBar, boolean nav, boolean statusResize, boolean statusScreen, boolean navResize, boolean navGestures) {
        int actions = 0;
        if (post) {
            actions |= WindowInsetsCompat.Type.ime();
        }
        if (content) {
            actions |= WindowInsetsCompat.Type.navigationBars();
        }
        if (statusBar) {
            actions |= WindowInsetsCompat.Type.statusBars();
        }
        if (nav) {
            actions |= WindowInsetsCompat.Type.systemGestures();
        }
        if (statusScreen) {
            actions |= WindowInsetsCompat.Type.displayCutout();
        }
        if (navResize) {
            actions |= WindowInsetsCompat.Type.captionBar();
        }
        if (navGestures) {
            actions |= WindowInsetsCompat.Type.tappableElement();
        }
        if (statusResize) {
            actions |= WindowInsetsCompat.Type.mandatorySystemGestures();
        }
        return actions;
    }
}
