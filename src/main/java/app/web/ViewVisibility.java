/*
 * Treats a view as visible when any part of it lies on screen, as reported by
 * View.getGlobalVisibleRect; the filled rectangle is discarded.
 */
package app.web;

import android.graphics.Rect;
import android.view.View;

public abstract class ViewVisibility {

    public static boolean isVisible(View view) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect);
    }
}
