package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.easy.app.App;
import com.easy.app.R;

/**
 * The keys the session sync service works with: the signed-in account's ids. prepare loads the ids
 * App.saveAccount stored in the default preferences into App.currentUserId and
 * App.lastKnownUserId, which the getters then return; null while no account is saved.
 */
public final class PlayerState3 {
    private PlayerState3() {
    }

    public static void prepare(Context context) {
        SharedPreferences prefs = App.getDefaultPrefs(context);
        if (App.currentUserId == null) {
            App.currentUserId = prefs.getString(context.getString(R.string.authUser2), null);
        }
        if (App.lastKnownUserId == null) {
            App.lastKnownUserId = prefs.getString(context.getString(R.string.authUser1), null);
        }
    }

    public static String getPrimaryKey(Context context) {
        return App.currentUserId;
    }

    public static String getSecondaryKey(Context context) {
        return App.lastKnownUserId;
    }
}
