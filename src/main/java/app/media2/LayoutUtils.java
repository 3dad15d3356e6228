/*
 * Inflates a layout with no parent, so the root's layout parameters are not applied.
 */
package app.media2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class LayoutUtils {

    public static View inflate2(Context context, int i) {
        return LayoutInflater.from(context).inflate(i, null);
    }

}
