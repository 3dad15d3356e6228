/*
 * Sets the hand pointer icon on a view and returns the same view, for chaining.
 */
package app.ui;

import android.os.Build;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final View applyPointerIcon(View view) {
        // Skipped in the layout editor's preview mode.
        if (view.isInEditMode()) {
            return view;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // 1002 is PointerIcon.TYPE_HAND; setPointerIcon is only available from API 24.
            view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), 1002));
        }
        return view;
    }
}
