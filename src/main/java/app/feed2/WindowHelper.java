package app.feed2;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

/**
 * Window setup for the activities built on BaseActivity. The work needs the window's views to be
 * attached, so a view that is not attached yet gets a WindowAttachListener that runs it once on
 * attachment.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (ViewCompat.isAttachedToWindow(decorView)) {
            attachTo(window, decorView);
        } else {
            decorView.addOnAttachStateChangeListener(new WindowAttachListener(window));
        }
    }

    /**
     * Asks the window to hand its insets to the attached view tree again, so the content laid
     * out before attachment is fitted to the system bars.
     */
    public static void attachTo(Window window, View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
