package app.services;

import app.feed.FeedPayload;
import app.net.BasePageFetcher;
import app.net.ClientConfig2;
import app.net.PageResult;
import okhttp3.OkHttpClient;

/**
 * The desktop page fetcher, tried first: a page is asked for with a JSON body first and, when
 * that fails, with the plain request.
 */
public class AnalyticsService extends BasePageFetcher {

    /**
     * The fetcher Services built last.
     */
    public static AnalyticsService instance;

    public AnalyticsService(OkHttpClient httpClient, ClientConfig2 config) {
        super(httpClient, config);
    }

    @Override
    public String getPlatformName() {
        return getPlatform().name();
    }

    @Override
    public PageResult fetchPage(FeedPayload payload) {
        return fetchWithFallback(payload.getEndpointUrl(), payload, null);
    }
}
