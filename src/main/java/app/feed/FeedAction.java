/*
 * Enumerates ten kinds of feed action, from watch-later changes to feedback.
 */
package app.feed;

public enum FeedAction {
    ADD_TO_WATCH_LATER,
    REMOVE_FROM_WATCH_LATER,
    NOT_INSTREST,
    LIKE_LIKE,
    LIKE_INDIFFERENT,
    LIKE_DISLIKE,
    OTHER,
    SUBSCRIBE,
    UNSUBSCRIBE,
    FEEDBACK;

}
