package app.media;

import android.content.Context;

import com.easy.app.App;

public abstract class AppContext {
    public static Context context;

    /**
     * Reads from App, not from the stored field.
     */
    public static Context getContext() {
        return App.getApplication();
    }

    /**
     * Null is ignored, so a value once set cannot be cleared here.
     */
    public static void setContext(Context context2) {
        if (context2 != null) {
            context = context2;
        }
    }
}
