package app.net;

import okhttp3.OkHttpClient;

/**
 * Holds the app-wide OkHttp client whose cookie jar the web sessions share. Clients made from
 * newClientBuilder share its connection pool, dispatcher and cookie jar.
 */
public final class WebLogger {
    public static WebLogger instance;
    public final OkHttpClient client;

    public WebLogger(OkHttpClient client) {
        this.client = client;
    }

    public static synchronized WebLogger getInstance() {
        if (instance == null) {
            instance = new WebLogger(new OkHttpClient());
        }
        return instance;
    }

    public static WebLogger current() {
        return getInstance();
    }

    public static OkHttpClient.Builder newClientBuilder() {
        return getInstance().client.newBuilder();
    }
}
