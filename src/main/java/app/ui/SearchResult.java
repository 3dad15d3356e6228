package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a search: the query, the page number and its items. Kind 1 is a page still being
 * fetched, kind 2 a page of results after which another page may be asked for, kind 3 a page with
 * no results, so the last one.
 */
public final class SearchResult {
    public final String query;
    public final int page;
    public final List items;
    public final int kind;
    public final boolean clearList;

    public SearchResult(String query, int page, List items) {
        this(query, page, items, items.isEmpty() ? 3 : 2, false);
    }

    public SearchResult(String query, int page, List items, int kind, boolean clearList) {
        this.query = query;
        this.page = page;
        this.items = items;
        this.kind = kind;
        this.clearList = clearList;
    }

    /**
     * The page that stands for a search that has started and not yet returned; it has no items.
     */
    public static SearchResult pending(String query, int page, boolean clearList) {
        return new SearchResult(query, page, new ArrayList(), 1, clearList);
    }

    public static SearchResult ofResults(String query, List items, int page, boolean clearList) {
        return new SearchResult(query, page, items, items.isEmpty() ? 3 : 2, clearList);
    }

    public final String getQuery() {
        return this.query;
    }

    /**
     * The page number, counted from 1.
     */
    public final int getPageCount() {
        return this.page;
    }

    public final List getItems() {
        return this.items;
    }

    public final int getKind() {
        return this.kind;
    }

    public final boolean shouldClearList() {
        return this.clearList;
    }
}
