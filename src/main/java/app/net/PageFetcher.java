/*
 * Each call on this contract yields a PageResult. BasePageFetcher implements it but leaves
 * getPlatformName and fetchPage to its subclasses.
 */
package app.net;

import app.feed.FeedPayload;
import app.feed.Item;

/**
 * Fetches pages from one site.
 */
public interface PageFetcher {

    String getPlatformName();

    PageResult fetchHome();

    PageResult fetchFromRequest(Item item);

    PageResult fetchTrending();

    PageResult fetchPage(FeedPayload payload);

    PageResult fetchUrl(String url, FeedPayload meta);

    PageResult fetchRecommended();
}
