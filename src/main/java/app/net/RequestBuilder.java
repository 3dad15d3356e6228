package app.net;

import app.feed.FeedPayload;

/**
 * A page request for PageClient.execute: the page URL and the feed payload sent with it.
 */
public class RequestBuilder {
    public String url;
    public FeedPayload payload;

    public static RequestBuilder of(String url) {
        RequestBuilder builder = new RequestBuilder();
        builder.url = url;
        return builder;
    }
}
