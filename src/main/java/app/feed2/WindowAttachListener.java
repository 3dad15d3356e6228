/*
 * Waits until the view is attached to a window, then calls WindowHelper.attachTo with the stored
 * window and removes itself, so each registration fires once; detach events are ignored.
 */
package app.feed2;

import android.view.View;
import android.view.Window;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public WindowAttachListener(final Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(final View view) {
        // Removing itself before attachTo runs keeps a later re-attach of the same view from
        // calling it a second time.
        view.removeOnAttachStateChangeListener(this);
        WindowHelper.attachTo(this.window, view);
    }

    @Override
    public void onViewDetachedFromWindow(final View view) {
    }
}
