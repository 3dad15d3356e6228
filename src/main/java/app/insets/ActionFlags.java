package app.insets;

import app.refresh.Refreshable;

public abstract class ActionFlags {
    /**
     * ORs in the Refreshable.Actions flag for each true argument, and all false gives 0. OR
     * doesn't depend on order, so checking statusResize last has no effect.
     */
    public static final int buildActionFlags(boolean post, boolean content, boolean statusBar, boolean nav, boolean statusResize, boolean statusScreen, boolean navResize, boolean navGestures) {
        int actions = 0;
        if (post) {
            actions |= Refreshable.Actions.post();
        }
        if (content) {
            actions |= Refreshable.Actions.content();
        }
        if (statusBar) {
            actions |= Refreshable.Actions.statusBar();
        }
        if (nav) {
            actions |= Refreshable.Actions.nav();
        }
        if (statusScreen) {
            actions |= Refreshable.Actions.statusScreen();
        }
        if (navResize) {
            actions |= Refreshable.Actions.navResize();
        }
        if (navGestures) {
            actions |= Refreshable.Actions.navGestures();
        }
        if (statusResize) {
            actions |= Refreshable.Actions.statusResize();
        }
        return actions;
    }
}
