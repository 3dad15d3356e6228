package account;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import settings.AccountConfig;

/**
 * The configuration App starts the account sync service with: named values (the stored
 * credential) bound to the application context, and the HTTP client builder its calls go through.
 */
public class AccountClient implements AccountConfig {
    public final OkHttpClient.Builder builder;
    public final Map<String, String> values = new HashMap<>();
    public Context context;

    public AccountClient(OkHttpClient.Builder builder) {
        this.builder = builder != null ? builder : new OkHttpClient.Builder();
    }

    /**
     * A null builder is replaced by a fresh default one.
     */
    public static AccountClient create(OkHttpClient.Builder builder) {
        return new AccountClient(builder);
    }

    /**
     * A null value is kept as null, as when the credential was never saved.
     */
    public void put(String key, String value) {
        values.put(key, value);
    }

    public void bind(Context context) {
        this.context = context;
    }
}
