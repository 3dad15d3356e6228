package account;

import android.content.Context;

import com.easy.app.App;

/**
 * The keys the account sync service works with: the signed-in account's ids, which App keeps in
 * currentUserId and lastKnownUserId (App.saveAccount sets them). Null while no account is saved.
 */
public final class AccountKeys {
    private AccountKeys() {
    }

    public static String getPrimaryKey(Context context) {
        return App.currentUserId;
    }

    public static String getSecondaryKey(Context context) {
        return App.lastKnownUserId;
    }
}
