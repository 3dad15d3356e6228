package app.ui;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new handler built on the held context, with null as the second argument.
     */
    public final ViewHolderHandler createHandler() {
        return new DefaultViewHolder(context, null);
    }
}
