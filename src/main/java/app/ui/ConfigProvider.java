/*
 * Provider whose get asks the held HttpClientProvider for its spec and passes the result through a
 * non-null return check.
 */
package app.ui;

public final class ConfigProvider implements Provider {
    /**
     * Holds the HttpClientProvider whose spec get returns, despite the field's name.
     */
    public final HttpClientProvider context;

    public ConfigProvider(HttpClientProvider httpClientProvider) {
        this.context = httpClientProvider;
    }

    public static ConfigProvider of(HttpClientProvider httpClientProvider) {
        return new ConfigProvider(httpClientProvider);
    }

    public static ClientSpec provideConfig(HttpClientProvider httpClientProvider) {
        return (ClientSpec) NullChecks.checkNonNullReturn(httpClientProvider.getSpec());
    }

    @Override
    public ClientSpec get() {
        return provideConfig(this.context);
    }
}
