package app.feed2;

/**
 * The filter a feed screen applies to its items; ContextHolder.getDefaultFilter hands none out.
 */
public interface FeedFilter {
}
