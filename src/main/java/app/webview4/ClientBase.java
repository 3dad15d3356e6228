package app.webview4;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import config.ClientConfig;
import okhttp3.OkHttpClient;

/**
 * The configuration App starts the session sync service with: named values (the stored credential)
 * bound to the application context, and the HTTP client builder its calls go through.
 */
public class ClientBase implements ClientConfig {
    public final OkHttpClient.Builder builder;
    public final Map<String, String> values = new HashMap<>();
    public Context context;

    public ClientBase(OkHttpClient.Builder builder) {
        this.builder = builder != null ? builder : new OkHttpClient.Builder();
    }

    /**
     * A null builder is replaced by a fresh default one.
     */
    public static ClientBase create(OkHttpClient.Builder builder) {
        return new ClientBase(builder);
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
