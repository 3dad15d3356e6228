package app.feed;

/**
 * The kinds of source a feed can come from.
 */
public enum FeedSourceType {

    NONE,
    WATCH_HISTORY,
    UPLOADS,
    WATCH_LATER,
    UNKNOWN,
    LIKE,
    DISLIKE,
    DISMISSAL;

}
