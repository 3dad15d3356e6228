package app.feed;

/**
 * The layouts a feed can be drawn in.
 */
public enum FeedLayout {
    GRID,
    ROW,
    COMPACT_ROW,
    FEATURED;

}
