package app.services;

import app.feed.FeedPayload;
import app.net.BasePageFetcher;
import app.net.ClientConfig;
import app.net.ClientConfig2;
import app.net.PageResult;
import okhttp3.OkHttpClient;

/**
 * The mobile page fetcher: pages are read from the mobile host as the mobile client.
 */
public class ReportService extends BasePageFetcher {

    public ReportService(OkHttpClient httpClient, ClientConfig2 config) {
        super(httpClient, config);
    }

    @Override
    public String getPlatformName() {
        return getPlatform().name();
    }

    @Override
    public ClientConfig.Platform getPlatform() {
        return ClientConfig.Platform.MOBILE;
    }

    @Override
    public PageResult fetchPage(FeedPayload payload) {
        return fetchUrl(payload.getEndpointUrl(), payload);
    }
}
