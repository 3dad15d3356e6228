/*
 * Contract for a search store: four filter values with getters and setters, a query history with
 * add and remove, paged search, reset, and listeners told when a page or suggestions arrive.
 */
package com.easy.app;

import java.util.List;

import app.ui.SearchResult;

public interface SearchPreferences {

    public interface SearchResultListener {
        void onPageLoaded(SearchResult page);

        void onSuggestionsLoaded(String query, List suggestions);
    }

    void addListener(SearchResultListener listener);

    void addQuery(String query);

    TypeFilter getType();

    List getHistory();

    Provider getDuration();

    DateFilter getDate();

    RequestMapper getSortOrder();

    void removeListener(SearchResultListener listener);

    void removeQuery(String query);

    void reset();

    SearchResult search(String query, int page, boolean appendExisting);

    void setDate(DateFilter date);

    void setDuration(Provider duration);

    void setType(TypeFilter type);

    void setSortOrder(RequestMapper sortOrder);
}
