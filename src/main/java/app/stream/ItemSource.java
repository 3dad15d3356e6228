package app.stream;

import java.util.ArrayList;
import java.util.List;

import app.errors.ResponseException;
import app.feed2.FeedRequest;
import app.parser.RequestBodies;
import core.AppContext;

/**
 * The entries of a browse page that has already been fetched: its JSON is read when the source is
 * built, and depth picks the tab to read, as BrowseFeed.loadPage does (0 the selected tab, above 0
 * the tab at that index).
 */
public class ItemSource extends BrowseFeed {
    public final int depth;

    public ItemSource(AppContext appContext, String json, int depth) throws ResponseException {
        super(appContext, null);
        this.initialData = RequestBodies.parse(json);
        this.depth = depth;
        this.pageFetched = true;
    }

    /**
     * The entries of every non-empty section of the tab, section by section; empty when the tab
     * holds none.
     */
    public List open() {
        FeedRequest request = loadPage(false, depth);
        List items = new ArrayList();
        for (Object list : request.sections.values()) {
            if (list != null) {
                items.addAll((List) list);
            }
        }
        return items;
    }
}
