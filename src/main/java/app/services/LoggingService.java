package app.services;

import app.feed.FeedPayload;
import app.net.BasePageFetcher;
import app.net.ClientConfig;
import app.net.ClientConfig2;
import app.net.PageResult;
import okhttp3.OkHttpClient;

/**
 * The last fallback: a desktop-read fetcher with its own client config.
 */
public class LoggingService extends BasePageFetcher {

    public LoggingService(OkHttpClient httpClient, ClientConfig2 config) {
        super(httpClient, config);
    }

    @Override
    public String getPlatformName() {
        return getPlatform().name();
    }

    @Override
    public ClientConfig.Platform getPlatform() {
        return ClientConfig.Platform.DESKTOP_NULL;
    }

    @Override
    public PageResult fetchPage(FeedPayload payload) {
        return fetchUrl(payload.getEndpointUrl(), payload);
    }
}
