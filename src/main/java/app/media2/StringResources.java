/*
 * Reads string resources from the application context held by AppContext; getFormattedString fills
 * the resource's format arguments from args.
 */
package app.media2;

import app.core.AppContext;

public abstract class StringResources {

    public static String getStringRes(int resId) {
        String result;
        result = AppContext.getContext().getString(resId);
        return result;
    }

    public static String getFormattedString(int id, Object... args) {
        return AppContext.getContext().getString(id, args);
    }
}
