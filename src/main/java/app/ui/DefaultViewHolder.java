/*
 * Immutable ViewHolderHandler that pairs an Android Context with an arbitrary payload object, both
 * exposed as final fields.
 */
package app.ui;

import android.content.Context;

public final class DefaultViewHolder implements ViewHolderHandler {

    public final Context context;
    public final Object payload;

    public DefaultViewHolder( Context context,  Object payload) {

        this.context = context;
        this.payload = payload;
    }

}
