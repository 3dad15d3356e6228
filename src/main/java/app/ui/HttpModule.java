/*
 * Holds one process-wide OkHttpClient and hands it out, either directly or wrapped in an
 * OkHttpDownloader, so every caller shares the same client.
 */
package app.ui;

import com.easy.app.BaseExtractor;
import com.easy.app.OkHttpDownloader;

import okhttp3.OkHttpClient;

public final class HttpModule {
    public static final OkHttpClient client = SharedHttpClient.INSTANCE;

    public final BaseExtractor createHttpService() {
        // Each call creates a new downloader, and every one uses the same client.
        return new OkHttpDownloader(client);
    }

    public final OkHttpClient getHttpClient() {
        return client;
    }

    /**
     * A no-argument OkHttpClient subclass with OkHttp defaults, built once in INSTANCE.
     */
    public static final class SharedHttpClient extends OkHttpClient {
        public static final SharedHttpClient INSTANCE = new SharedHttpClient();
    }
}
