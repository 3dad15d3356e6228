package app.services;

import app.feed.FeedPayload;
import app.net.BasePageFetcher;
import app.net.ClientConfig2;
import app.net.PageResult;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The signed desktop page fetcher: its requests carry the sign headers when the user has a session.
 */
public class AuthService extends BasePageFetcher {

    /**
     * The fetcher Services built last.
     */
    public static AuthService instance;

    public AuthService(OkHttpClient httpClient, ClientConfig2 config) {
        super(httpClient, config);
    }

    @Override
    public String getPlatformName() {
        return getPlatform().name();
    }

    /**
     * Adds the sign headers to every page request when the shared jar holds a session.
     */
    @Override
    public Request buildRequestWithParams(String url, FeedPayload meta, FormBody body) {
        Request.Builder builder = super.buildRequestWithParams(url, meta, body).newBuilder();
        addSignHeaders(builder);
        return builder.build();
    }

    @Override
    public PageResult fetchPage(FeedPayload payload) {
        return fetchUrl(payload.getEndpointUrl(), payload);
    }
}
