/*
 * Holds the search filters, a query history saved in SharedPreferences and a list of listeners,
 * and runs searches and suggestion lookups on AsyncTasks. search moves the query to the front of
 * the history and saves it, sends a pending result, and then a SearchTask fetches from the source,
 * updates the cache and playlist store, and sends the final result. addQuery first sends the
 * history entries that start with the query, then a SuggestionsTask adds remote suggestions and
 * sends the combined list. Both notify methods post themselves to the dispatcher and try again
 * later when it reports it is not available.
 */
package com.easy.app;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.ui.CryptoUtil;
import app.errors.ResponseException;
import core.IoDispatcher;
import app.stream.ScriptFetcher;
import app.strings.StringDecoder;
import app.ui.HistoryJson;
import app.ui.HistoryStore;
import app.ui.CollectionUtils;
import app.ui.SearchResult;
import app.ui.Suggestion;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchRepository implements SearchPreferences {
    public final DelayedRunner dispatcher;
    public final SharedPreferences prefs;
    public final BaseExtractor api;
    public final HistoryStore cache;
    public final PlaylistStore2 store;
    public final Api source;
    /**
     * Most recent query first, because search inserts at index 0; guarded by its own monitor and
     * filled from preferences in the constructor.
     */
    public final ArrayList<String> history;
    /**
     * Guarded by its own monitor; each delivery holds it while calling every listener.
     */
    public final ArrayList<SearchResultListener> listeners;
    /**
     * The getters and setters pair these fields by type, not by name: getDuration returns
     * sortOrder and getSortOrder returns filterMode. SearchTask reads them when it runs, so a
     * change made after search() but before the task runs still applies to that search.
     */
    public Provider sortOrder;
    public DateFilter sortField;
    public TypeFilter sortDirection;
    public RequestMapper filterMode;

    public SearchRepository(DelayedRunner dispatcher, SharedPreferences prefs, BaseExtractor api,
                            HistoryStore cache, PlaylistStore2 store, Api source) {
        this.listeners = new ArrayList<SearchResultListener>();
        this.dispatcher = dispatcher;
        this.prefs = prefs;
        this.api = api;
        this.cache = cache;
        this.store = store;
        this.source = source;
        this.history = new ArrayList<String>();
        this.sortOrder = Provider.Default;
        this.sortField = DateFilter.Default;
        this.sortDirection = TypeFilter.Default;
        this.filterMode = RequestMapper.Default;
        // getString throws ClassCastException when the stored value is not a string; that case,
        // like a null parse result, leaves the history empty.
        try {
            String stored = prefs.getString(StringDecoder.decode(-1403805214051960L),
                    StringDecoder.decode(-1403972717776504L));
            List<String> parsed = HistoryJson.parseJsonArray(stored);
            if (parsed != null) {
                history.addAll(parsed);
            }
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public RequestMapper getSortOrder() {
        return filterMode;
    }

    @Override
    public Provider getDuration() {
        return sortOrder;
    }

    @Override
    public TypeFilter getType() {
        return sortDirection;
    }

    @Override
    public DateFilter getDate() {
        return sortField;
    }

    @Override
    public List<String> getHistory() {
        // Returns a new list, so callers cannot change the stored history through it.
        return new ArrayList<String>(history);
    }

    @Override
    public void addListener(SearchResultListener listener) {
        synchronized (listeners) {
            // Null and already registered listeners are ignored, so each listener gets each event
            // once.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeListener(SearchResultListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void setSortOrder(RequestMapper sortOrderOption) {
        filterMode = sortOrderOption;
    }

    @Override
    public void setDuration(Provider sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void setType(TypeFilter sortDirection) {
        this.sortDirection = sortDirection;
    }

    @Override
    public void setDate(DateFilter date) {
        sortField = date;
    }

    @Override
    public void removeQuery(String query) {
        synchronized (history) {
            history.remove(query);
        }
        prefs.edit()
                .putString(StringDecoder.decode(-1404333495029368L), HistoryJson.toJsonArrayString(history))
                .apply();
        // Every remaining history entry, not only the entries that match, is sent, each paired
        // with the removed query.
        List<Suggestion> suggestions =
                new ArrayList<Suggestion>(CollectionUtils.sizeOrDefault(history, 10));
        for (String item : history) {
            suggestions.add(new Suggestion(item, query));
        }
        notifyResults(query, suggestions);
    }

    @Override
    public void reset() {
        synchronized (history) {
            history.clear();
        }
        // Listeners are not told about the reset.
        prefs.edit()
                .putString(StringDecoder.decode(-1404153106402936L),
                        StringDecoder.decode(-1404320610127480L))
                .apply();
    }

    @Override
    public void addQuery(String query) {
        // Local history matches go out at once, and the remote lookup then sends a second, larger
        // list for the same query.
        notifyResults(query, filterHistory(query));
        refreshSuggestionsAsync(query);
    }

    @Override
    public SearchResult search(String query, int pageIndex, boolean useFallbackPlaylists) {
        // Move to front: with history [b, a], searching a gives [a, b], and then searching c gives
        // [c, a, b].
        synchronized (history) {
            if (history.contains(query)) {
                history.remove(query);
            }
            history.add(0, query);
        }
        prefs.edit()
                .putString(StringDecoder.decode(-1403985602678392L), HistoryJson.toJsonArrayString(history))
                .apply();
        // The pending result is returned and sent before any fetching; the task later sends the
        // filled result for the same query and page.
        SearchResult pending = SearchResult.pending(query, pageIndex, useFallbackPlaylists);
        notifyResult(pending);
        // A null callback makes the task deliver to the registered listeners.
        new SearchTask(this, query, pageIndex, useFallbackPlaylists, null).execute();
        return pending;
    }

    public final void notifyResults(String query, List<Suggestion> suggestions) {
        // The posted runnable calls back into this method, so delivery keeps being put off until
        // the dispatcher reports it is available.
        if (!dispatcher.isAvailable()) {
            // Mask 2: the delay argument falls back to its default value.
            DelayedRunner.DelayedRunnerDefaults.postDelayed(
                    dispatcher,
                    new NotifyResultsRunnable(this, query, suggestions),
                    0L,
                    2,
                    null
            );
            return;
        }
        synchronized (listeners) {
            for (SearchResultListener listener : listeners) {
                listener.onSuggestionsLoaded(query, suggestions);
            }
        }
    }

    public final void notifyResult(SearchResult result) {
        // Same deferral as notifyResults, with the mask 2 again keeping the delay at its default.
        if (!dispatcher.isAvailable()) {
            DelayedRunner.DelayedRunnerDefaults.postDelayed(
                    dispatcher,
                    new NotifyResultRunnable(this, result),
                    0L,
                    2,
                    null
            );
            return;
        }
        synchronized (listeners) {
            for (SearchResultListener listener : listeners) {
                listener.onPageLoaded(result);
            }
        }
    }

    public final void refreshSuggestionsAsync(String query) {
        new SuggestionsTask(this, query, null).execute();
    }

    public final List<SourceItem> fetchResults(String query, int pageIndex,
                                               Provider durationOption,
                                               DateFilter dateOption,
                                               TypeFilter typeOption,
                                               RequestMapper filterOption) {
        // Each filter passes its getValue() to the source, in the order duration, date, type and
        // sort.
        SearchResult response = source.search(
                query,
                pageIndex,
                durationOption.getValue(),
                dateOption.getValue(),
                typeOption.getValue(),
                filterOption.getValue()
        );
        // A null response yields an empty list and leaves the cache and store as they are.
        if (response == null) {
            return new ArrayList<SourceItem>();
        }
        List<SourceItem> sourceItems = SourceItem.FACTORY.createAll(response.getItems());
        cache.replaceAll(SourceItem.FACTORY.collectMediaSources(sourceItems));
        cache.addAll(SourceItem.FACTORY.collectMediaSources(sourceItems));
        store.setItems(SourceItem.FACTORY.collectPlaylists(sourceItems));
        return sourceItems;
    }

    public final List<Suggestion> filterHistory(String query) {
        List<String> matches = new ArrayList<String>();
        synchronized (history) {
            for (String item : history) {
                // The match is case-sensitive, and an empty query matches every history entry.
                if (StringsKt.startsWith(item, query, false)) {
                    matches.add(item);
                }
            }
        }
        List<Suggestion> suggestions = new ArrayList<Suggestion>();
        for (String match : matches) {
            suggestions.add(new Suggestion(match, query));
        }
        return suggestions;
    }

    /**
     * Carries one deferred suggestion delivery back into notifyResults.
     */
    public static final class NotifyResultsRunnable implements Runnable {
        public final SearchRepository repository;
        public final String query;
        public final List<Suggestion> results;

        public NotifyResultsRunnable(SearchRepository repository, String query, List<Suggestion> results) {
            this.repository = repository;
            this.query = query;
            this.results = results;
        }

        @Override
        public final void run() {
            repository.notifyResults(query, results);
        }
    }

    /**
     * Carries one deferred page result back into notifyResult.
     */
    public static final class NotifyResultRunnable implements Runnable {
        public final SearchRepository repository;
        public final SearchResult result;

        public NotifyResultRunnable(SearchRepository repository, SearchResult result) {
            this.repository = repository;
            this.result = result;
        }

        @Override
        public final void run() {
            repository.notifyResult(result);
        }
    }

    /**
     * Combines history matches with remote suggestions; if the fetch fails, only the history
     * matches are sent.
     */
    public static final class SuggestionsTask extends AsyncTask<Object, Object, Object> {
        public final SearchRepository repository;
        public final String query;

        public SuggestionsTask(SearchRepository repository, String query, Object extra) {
            this.repository = repository;
            this.query = query;
        }

        @Override
        public Object doInBackground(Object[] args) {
            try {
                List<String> fetched = new ArrayList<String>();
                try {
                    fetched = new ScriptFetcher(IoDispatcher.INSTANCE).fetch(query);
                } catch (IOException exception) {
                    exception.printStackTrace();
                } catch (ResponseException error) {
                    error.printStackTrace();
                }
                final List<Suggestion> suggestions = repository.filterHistory(query);
                for (String result : fetched) {
                    suggestions.add(new Suggestion(result, query));
                }
                // Delivery waits for an active activity, which starts a second task; that task
                // calls notifyResults, and notifyResults makes its own dispatcher check.
                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                        new DeliverResultsTask(SuggestionsTask.this, suggestions, null).execute();
                    }
                });
                return null;
            } catch (java.lang.Error fatal) {
                CryptoUtil.reportThrowable(fatal);
                return null;
            }
        }

        public static final class DeliverResultsTask
                extends AsyncTask<Object, Object, Object> {
            /**
             * state starts at 0, so the suggestions are delivered unless something changes it
             * before the task runs.
             */
            public int state;
            public final SuggestionsTask suggestionsTask;
            public final List<Suggestion> suggestions;

            public DeliverResultsTask(SuggestionsTask suggestionsTask, List<Suggestion> suggestions,
                                      Object extra) {
                this.suggestionsTask = suggestionsTask;
                this.suggestions = suggestions;
            }

            @Override
            public Object doInBackground(Object[] args) {
                if (state == 0) {
                    suggestionsTask.repository.notifyResults(suggestionsTask.query, suggestions);
                    return StringDecoder.decode(-1403796624117368L);
                }
                return null;
            }
        }
    }

    public static final class SearchTask extends AsyncTask<Object, Object, Object> {
        public final SearchRepository repository;
        public final String query;
        public final int page;
        public final boolean forceRefresh;
        public ResultCallback callback;

        public SearchTask(SearchRepository repository, String query, int page,
                          boolean forceRefresh, ResultCallback callback) {
            this.repository = repository;
            this.query = query;
            this.page = page;
            this.forceRefresh = forceRefresh;
            this.callback = callback;
        }

        @Override
        public Object doInBackground(Object[] args) {
            // fetchResults runs outside the try below, so its exceptions are not caught here.
            SearchResult result = SearchResult.ofResults(
                    query,
                    repository.fetchResults(query, page,
                            repository.sortOrder,
                            repository.sortField,
                            repository.sortDirection,
                            repository.filterMode),
                    page,
                    forceRefresh
            );
            try {
                // When a callback is set, only the callback gets the result and the listeners are
                // skipped; any exception during delivery is only logged.
                if (callback != null) {
                    callback.onResult(result);
                } else {
                    repository.notifyResult(result);
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
            return StringDecoder.decode(-1403800919084664L);
        }
    }

    /**
     * Lets a SearchTask hand its result to one receiver instead of to the registered listeners.
     */
    public interface ResultCallback {
        void onResult(SearchResult result);
    }
}
