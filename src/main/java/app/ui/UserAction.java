package app.ui;

import app.feed2.FeedRequest;

/**
 * setFilter delivers a FeedRequest. A query arrives only as a text string.
 */
public interface UserAction {
    void load();

    void dispose();

    void setFilter(FeedRequest feedRequest);

    void refresh();

    void search(String str);
}
