/*
 * Opens the preferences file named by SavedIdStore.Companion in mode 0 (private) and wraps it in a
 * new SavedIdStore, which loads its ids immediately.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Produces a {@link FollowStore} from SharedPreferences.
 */
public final class SavedIdStoreFactory {

    public final Context context;

    public SavedIdStoreFactory(Context context) {
        this.context = context;
    }

    public final FollowStore createStore() {
        SharedPreferences prefs =
                context.getSharedPreferences(SavedIdStore.Companion.getPrefsName(), 0);
        return new SavedIdStore(prefs);
    }
}
