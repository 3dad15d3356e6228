package common;

import android.content.Context;

import app.dialog.ContentDialog;

/**
 * Makes the app's content dialogs.
 */
public abstract class DialogFactory {

    public static ContentDialog create(Context context) {
        return new ContentDialog(context);
    }
}
