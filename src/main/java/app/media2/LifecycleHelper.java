/*
 * Adds an observer to the Activity that ActivityGuard finds behind a Context, but only if that
 * activity is a LifecycleOwner; a null argument or any other activity is ignored.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import app.util.ActivityGuard;
import androidx.lifecycle.LifecycleObserver;

public abstract class LifecycleHelper {
    public static void addLifecycleObserver(Context context, LifecycleObserver observer) {
        if (context != null && observer != null) {
            Activity activity = ActivityGuard.findActivity(context);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(observer);
            }
        }
    }
}
