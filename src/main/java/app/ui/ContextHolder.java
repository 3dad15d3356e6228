/*
 * Wraps an Android Context for callers that need one; getDefaultFilter always returns null, so
 * there is never a default feed filter.
 */
package app.ui;

import android.content.Context;

import app.feed2.FeedFilter;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public FeedFilter getDefaultFilter() {
        return null;
    }
}
