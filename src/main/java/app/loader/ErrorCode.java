package app.loader;

import com.easy.app.App;

import app.session.Session;

/**
 * The HTTP client the loaders fetch their pages with, on the app's shared OkHttp client.
 */
public final class ErrorCode {
    public static Session client;

    private ErrorCode() {
    }

    public static synchronized Session getClient() {
        if (client == null) {
            client = new Session(App.getHttpClient());
        }
        return client;
    }
}
