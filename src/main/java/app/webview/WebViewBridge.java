package app.webview;

import java.io.IOException;
import java.util.List;

import app.feed.FeedPayload;
import app.feed.Item;
import app.feed2.FeedRequest;
import app.net.PageResult;

/**
 * The web session the app loads pages through (App.currentSession); app.net.ApiClient is the one
 * ClientFactory builds.
 */
public interface WebViewBridge {

    PageResult getDefaults();

    PageResult getSettings();

    PageResult fetch(FeedPayload conf) throws IOException;

    FeedRequest loadPlaylist(String url, FeedPayload config);

    FeedRequest loadFeed(Item entry, int depth);

    List getHistory();

    List getFavorites();

    List getEntries();
}
