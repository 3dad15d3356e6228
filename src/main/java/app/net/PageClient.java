package app.net;

import app.feed.FeedPayload;
import com.google.gson.JsonElement;

/**
 * The page client the feeds fetch through (Services.client): each call goes to the site fetchers
 * ClientFactory joined, with the feed's payload and the page URL or continuation cursor.
 */
public class PageClient {
    public final PageFetcher fetcher;

    public PageClient(PageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Fetches the page at url.
     */
    public PageResult request(FeedPayload payload, String url) {
        return fetcher.fetchUrl(url, payload);
    }

    /**
     * Fetches the next page of a feed: the page at cursor, or the payload's own page when there
     * is no cursor.
     */
    public PageResult fetchPage(FeedPayload payload, String cursor) {
        if (cursor == null) {
            return fetcher.fetchPage(payload);
        }
        return fetcher.fetchUrl(cursor, payload);
    }

    public PageResult execute(RequestBuilder builder) {
        return request(builder.payload, builder.url);
    }

    public PageCall newCall(FeedPayload payload, String url) {
        return new PageCall(this, payload, url);
    }

    /**
     * One page request, run on the calling thread by execute; it gives the page's meta data.
     */
    public static class PageCall {
        public final PageClient client;
        public final FeedPayload payload;
        public final String url;

        public PageCall(PageClient client, FeedPayload payload, String url) {
            this.client = client;
            this.payload = payload;
            this.url = url;
        }

        public JsonElement execute() {
            return client.request(payload, url).getMeta();
        }
    }
}
