package app.items;

import app.loader.ResultList;

/**
 * The answers of an item that does not know a value: no further list, no rating or category
 * (-1), no summary; not verified, live, short or promoted.
 */
public final class FeedItemHelper {
    private FeedItemHelper() {
    }

    public static ResultList getResultList(FeedItem item) {
        return null;
    }

    public static int getRating(FeedItem item) {
        return -1;
    }

    public static boolean isVerified(FeedItem item) {
        return false;
    }

    public static boolean isLive(FeedItem item) {
        return false;
    }

    public static boolean isShort(FeedItem item) {
        return false;
    }

    public static boolean isPromoted(FeedItem item) {
        return false;
    }

    public static String getSummary(FeedItem item) {
        return null;
    }

    public static int getCategory(FeedItem item) {
        return -1;
    }
}
