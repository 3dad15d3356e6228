/*
 * Inflates a layout resource with no parent, so the root's XML layout parameters are not applied.
 */
package app.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewInflater {
    public static View inflate3(Context ctx, int view) {
        return LayoutInflater.from(ctx).inflate(view, null);
    }
}
