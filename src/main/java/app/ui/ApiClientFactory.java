/*
 * Builds a JsonSource that fetches JSON over the given shared OkHttp client from the base URL that
 * BaseUrlProvider returns.
 */
package app.ui;

import com.easy.app.JsonSource;

import okhttp3.OkHttpClient;

public final class ApiClientFactory {
    public final JsonSource createApiClient(OkHttpClient okHttpClient) {
        return new JsonHttpFetcher(okHttpClient, BaseUrlProvider.INSTANCE.getBaseUrl());
    }
}
