/*
 * Builds an OkHttpClient on each get call. The delegate Provider supplies the spec,
 * HttpClientProvider.buildClient turns it into a client, and the result passes a non-null return
 * check.
 */
package app.ui;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Provider {
    public final HttpClientProvider provider;
    public final Provider delegate;

    public OkHttpClientProvider(HttpClientProvider httpClientProvider, Provider provider) {
        this.provider = httpClientProvider;
        this.delegate = provider;
    }

    public static OkHttpClient provideClient(HttpClientProvider httpClientProvider, ClientSpec spec) {
        return (OkHttpClient) NullChecks.checkNonNullReturn(httpClientProvider.buildClient(spec));
    }

    public static OkHttpClientProvider create(HttpClientProvider httpClientProvider, Provider provider) {
        return new OkHttpClientProvider(httpClientProvider, provider);
    }

    @Override
    public OkHttpClient get() {
        // The delegate's result is cast to ClientSpec, so it must supply one or the cast fails.
        return provideClient(this.provider, (ClientSpec) this.delegate.get());
    }
}
