/*
 * Base for building OkHttp clients. Subclasses supply a ClientSpec and may adjust the builder,
 * which starts with the DNS provider and a disk cache.
 */
package app.ui;

import android.content.Context;

import app.net.DnsProvider;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public abstract class HttpClientProvider {
    public final Context context;

    public HttpClientProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public ClientSpec getSpec() {
        return createSpec();
    }

    public OkHttpClient buildClient(ClientSpec config) {
        // The cache is 20971520 bytes (20 MiB) under app_okhttp in the cache directory, and each
        // call creates a new Cache object.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().dns(DnsProvider.get()).cache(new Cache(new File(this.context.getCacheDir(), "app_okhttp"), 20971520L));
        return customizeBuilder(builder, config).build();
    }

    /**
     * Hook for subclasses; the default returns the builder unchanged.
     */
    public OkHttpClient.Builder customizeBuilder(OkHttpClient.Builder builder, ClientSpec config) {
        return builder;
    }

    public abstract ClientSpec createSpec();
}
