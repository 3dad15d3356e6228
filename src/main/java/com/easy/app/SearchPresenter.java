/*
 * Drives a search screen's view from three sources: SearchPreferences results, PlaylistRepository3
 * events and PlaybackHost theme changes. start registers one listener with each source and destroy
 * removes them, so the two calls must bracket the presenter's use. User input reaches search,
 * which records the query and page and asks SearchPreferences for results; pages come back through
 * ResultListener into handlePage. Result pages are cached in a map keyed by page number plus
 * query, and each new page is shown together with every cached earlier page of that query.
 * Scrolling to the end requests the next page while the cached current page has kind 2.
 */
package com.easy.app;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.SearchResult;
import app.ui.ScreenConfig;
import common.SearchContract;
import app.strings.StringDecoder;

public final class SearchPresenter implements SearchContract {
    /**
     * Static, so it is shared by all instances; in this class it is only reset to false, in
     * onSuggestionsLoaded.
     */
    public static boolean suppressResult;
    public final VideoListView view;
    public final SearchPreferences preferences;
    public final Analytics analytics;
    public final PlaybackHost playbackHost;
    public final PlaylistRepository3 playlistRepository;
    public final HistoryCallback historyCallback;
    /**
     * Cache of SearchResult pages keyed by page count and query joined together; for example, page
     * 2 of "cats" is stored as "2cats". Any search at page 1 clears it.
     */
    public final HashMap pages;
    /**
     * Last query set by search or showQueryPage; onVoiceClicked sets it to null.
     */
    public String query;
    /**
     * Current page number, starting at 1.
     */
    public int page;
    public final ResultListener resultListener;
    public final ThemeListener themeListener;

    /**
     * The three listeners are created here, but they are attached only in start.
     */
    public SearchPresenter(VideoListView view, Object o, SearchPreferences preferences, Analytics analytics, PlaybackHost playbackHost, PlaylistRepository3 playlistRepository) {
        this.view = view;
        this.preferences = preferences;
        this.analytics = analytics;
        this.playbackHost = playbackHost;
        this.playlistRepository = playlistRepository;
        this.historyCallback = createHistoryCallback();
        this.pages = new HashMap();
        this.page = 1;
        this.resultListener = createResultListener();
        this.themeListener = createThemeListener();
    }

    /**
     * Mask bit 2 replaces pageNum with 1, so a call with mask 2 always starts a fresh search.
     */
    public static void search$default(SearchPresenter $self, String text, int pageNum, int mask, Object marker) {
        if ((mask & 2) != 0) pageNum = 1;
        $self.search(text, pageNum);
    }

    /**
     * Mask bit 1 takes the title from the repository and bit 2 takes the playlists; mask 3 does
     * both.
     */
    public static void showSuggestions$default(SearchPresenter $self, String text, List list, int mask, Object marker) {
        if ((mask & 1) != 0) text = $self.playlistRepository.getTitle();
        if ((mask & 2) != 0) list = $self.playlistRepository.getPlaylists();
        $self.showSuggestions(text, list);
    }

    /**
     * Mask bit 1 substitutes the host's current config.
     */
    public static void applyTheme$default(SearchPresenter $self, ScreenConfig screen, int mask, Object marker) {
        if ((mask & 1) != 0) screen = $self.playbackHost.currentTrack();
        $self.applyTheme(screen);
    }

    public final void showResults(SearchResult page) {
        this.view.setMenuVisible(false);
        this.view.showEmpty();
        int pageCount = page.getPageCount();
        // The page is cached before the check below, so even an empty result is kept under its
        // key.
        this.pages.put(String.valueOf(pageCount) + page.getQuery(), page);
        // A page is shown when its count is above 1 or it has items; a single empty page reports
        // an error for its query instead.
        if (pageCount > 1 || !page.getItems().isEmpty()) {
            this.view.finish();
            ArrayList arrayList = new ArrayList();
            // Collects cached pages 1 through pageCount in order and skips any that are missing;
            // for example, pageCount 3 with "1q" and "3q" cached gives page 1's items, then page
            // 3's. With pageCount 0 the loop is skipped and an empty list is shown.
            if (1 <= pageCount) {
                int i = 1;
                while (true) {
                    String s = String.valueOf(i) + page.getQuery();
                    if (this.pages.containsKey(s)) {
                        SearchResult resultPage = (SearchResult) this.pages.get(s);
                        arrayList.addAll(resultPage.getItems());
                    }
                    if (i == pageCount) break;
                    i++;
                }
            }
            // The count passed here is the size of the newest page alone, not of the combined
            // list.
            this.view.showVideos(arrayList, null, page.getItems().size(), false);
            this.view.hideProgress();
            return;
        }
        // This branch runs only for a page with a count of 1 or less and no items.
        this.view.setError(page.getQuery());
        this.view.onResume();
    }

    /**
     * Acts only on first pages (count 1 or less): it records the query and page and shows the
     * query as the title; later pages of this kind are ignored.
     */
    public final void showQueryPage(SearchResult page) {
        if (page.getPageCount() <= 1) {
            this.query = page.getQuery();
            this.page = page.getPageCount();
            this.view.onResume();
            this.view.showEmpty();
            this.view.setMenuVisible(true);
            this.view.setEmptyVisible(true);
            this.view.showTitle(page.getQuery());
            if (page.shouldClearList()) this.view.clearList();
        }
    }

    public final void showSuggestionList(List list) {
        this.view.finish();
        this.view.setMenuVisible(false);
        this.view.showList(list);
        this.view.finishLoading();
    }

    /**
     * Kind 1 is handled as a query page; every other kind is handled as a results page.
     */
    public final void handlePage(SearchResult page) {
        if (page.getKind() == 1) this.showQueryPage(page);
        else this.showResults(page);
    }

    /**
     * Sets query and page first, so onScrolledToEnd and onSuggestionsLoaded see the new values.
     * The view list is cleared on every call and rebuilt from the cache when a page arrives.
     */
    public final void search(String text, int pageNum) {
        int newPage = pageNum;

        this.query = text;
        this.page = newPage;
        // Only a first-page search drops earlier cached pages; next-page requests keep them, so
        // results accumulate.
        if (newPage == 1) this.pages.clear();
        this.view.finish();
        this.view.clearList();
        this.view.notifyChanged();
        // Trim characters <= ' ' from both ends before comparing
        boolean started = false;
        // Example: "  ab " ends with startIndex 2 and endIndex 3, giving "ab"; an all-space string
        // ends with startIndex past endIndex and an empty slice.
        int endIndex = text.length() - 1;
        int startIndex = 0;
        while (startIndex <= endIndex) {
            char c = text.charAt(started ? endIndex : startIndex);
            boolean isWhitespace = c <= ' ';
            if (!started) {
                if (isWhitespace) {
                    ++startIndex;
                } else {
                    started = true;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                --endIndex;
            }
        }
        String query = StringDecoder.decode(-1402838846410360L);
        // When the trimmed text equals the fixed decoded value, an empty result is shown locally
        // and no search is sent.
        if (Intrinsics.areEqual(query, text.subSequence(startIndex, endIndex + 1).toString())) VideoListView.VideoListDefaults.showVideosDefault(this.view, new ArrayList(), new HashMap(), 0, 4, null);
        else {
            // The untrimmed text goes to SearchPreferences with the flag false, whereas
            // onHistoryClicked passes true.
            this.preferences.search(text, newPage, false);
        }
    }

    /**
     * Submitting always restarts at page 1 through the default mask.
     */
    @Override
    public void onSearchSubmitted(String text) {
        search$default(this, text, 0, 2, null);
    }

    @Override
    public void onHistoryFillInput(String text) {
        this.view.showTitle(text);
    }

    /**
     * Sends a page-1 search directly, without updating query or page or clearing the page cache.
     */
    @Override
    public void onHistoryClicked(String text) {
        this.preferences.search(text, 1, true);
        this.view.notifyChanged();
    }


    /**
     * Acts only when the flag is true and a query exists. The next page is requested only if the
     * current page is cached with kind 2; for example, a cached "2cats" of kind 2 leads to
     * search("cats", 3).
     */
    @Override
    public void onScrolledToEnd(boolean text) {
        boolean flag = text;

        if (flag) {
            if (this.query != null) {
                String s = String.valueOf(this.page) + this.query;
                if (this.pages.containsKey(s)) {
                    SearchResult resultPage = (SearchResult) this.pages.get(s);
                    if (resultPage.getKind() == 2) this.search(this.query, this.page + 1);
                }
            }
        }
    }


    /**
     * Sets query to null and page to 1, which stops onScrolledToEnd from paging, then sends a
     * fixed decoded value to addQuery.
     */
    @Override
    public void onVoiceClicked() {
        this.query = null;
        this.page = 1;
        this.view.setEmptyVisible(false);
        this.view.showProgress();
        this.view.onRefresh();
        this.view.onResume();
        this.preferences.addQuery(StringDecoder.decode(-1402847436344952L));
    }


    @Override
    public void destroy() {
        // This undoes the three registrations that start makes, in reverse.
        this.preferences.removeListener(this.resultListener);
        this.playlistRepository.removeListener(this.historyCallback);
        this.playbackHost.removeCallback(this.themeListener);
    }

    /**
     * Gaining focus disables the button and sets the visible flag; losing focus does the reverse.
     */
    @Override
    public void onFocusChanged(boolean state) {
        boolean std = state;
        if (std) {
            this.view.setButtonEnabled(false);
            this.view.setVisibleFlag(true);
        } else {
            this.view.setButtonEnabled(true);
            this.view.setVisibleFlag(false);
        }
    }


    @Override
    public void onHistoryLongClicked(String query) {
        this.preferences.removeQuery(query);

    }

    /**
     * Registers the result, history and theme listeners, fills suggestions from the repository and
     * applies the current theme at once, so the view matches before any callback arrives; the open
     * event is tracked only when the flag is true.
     */
    @Override
    public void start(boolean text) {
        boolean loading = text;
        this.preferences.addListener(this.resultListener);
        this.preferences.addQuery(StringDecoder.decode(-1402843141377656L));
        this.playlistRepository.addListener(this.historyCallback);
        showSuggestions$default(this, null, null, 3, null);
        this.playbackHost.addCallback(this.themeListener);
        applyTheme$default(this, null, 1, null);
        if (loading) {
            this.analytics.track(Analytics.Event.SEARCH_OPEN);
        }
    }

    @Override
    public void onPanelCollapsed() {
        this.view.showLoading();
    }

    @Override
    public void onPanelExpanded() {
        this.view.scrollToTop();
    }


    @Override
    public void onQueryChanged(CharSequence text) {
        CharSequence seq = text;
        // A null query hides the empty view and sends nothing to addQuery.
        if (seq == null) this.view.setEmptyVisible(false);
        else {
            String s = seq.toString();
            // Trim characters <= ' ' from both ends before comparing
            boolean started = false;
            int endIndex = s.length() - 1;
            int startIndex = 0;
            while (startIndex <= endIndex) {
                char c = s.charAt(started ? endIndex : startIndex);
                boolean isWhitespace = c <= ' ';
                if (!started) {
                    if (isWhitespace) {
                        ++startIndex;
                    } else {
                        started = true;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    --endIndex;
                }
            }
            // Trimmed text equal to the fixed value hides the empty view and sends a fixed value
            // to addQuery instead of the raw text.
            String query = StringDecoder.decode(-1402851731312248L);
            if (Intrinsics.areEqual(query, s.subSequence(startIndex, endIndex + 1).toString())) {
                this.view.setEmptyVisible(false);
                this.view.onResume();
                this.view.finishLoading();
                this.preferences.addQuery(StringDecoder.decode(-1402856026279544L));
            } else {
                this.view.setEmptyVisible(true);
                // Otherwise the raw, untrimmed text is sent, so leading or trailing spaces reach
                // addQuery.
                this.preferences.addQuery(s);
            }
        }
    }

    @Override
    public void onPanelHidden() {
        this.view.onStop();
    }

    /**
     * Starts a page-1 search with the given text, which drops any cached pages.
     */
    @Override
    public void onToolbarClicked(String error) {
        search$default(this, error, 0, 2, null);
    }


    @Override
    public void close() {
        this.view.hideLoading();
    }


    @Override
    public void onListScrolled() {
        this.view.clearList();
    }

    /**
     * Starts a page-1 search with the summary text, which drops any cached pages.
     */
    @Override
    public void onFiltersApplied(String summary) {
        search$default(this, summary, 0, 2, null);
    }

    @Override
    public void onSearchIconClicked() {
        this.view.showDetails(this.preferences.getDuration(), this.preferences.getDate());
    }

    /**
     * A null title clears the selection and ignores the list; otherwise the view is started first
     * if it is active, then shown the title and list.
     */
    public final void showSuggestions(String title, List list) {
        String text = title;
        List keywords = list;
        if (text == null) {
            this.view.clearSelection();
        } else {
            if (this.view.isActive()) {
                this.view.onStart();
            }
            this.view.showItems(text, keywords);
        }
    }

    /**
     * Passes color resource ids, not resolved colors, to the view, and shows the FAB only while
     * playback is running.
     */
    public final void applyTheme(ScreenConfig config) {
        this.view.setFabVisible(this.playbackHost.isPlaying());
        this.view.setListCount(config.getSurfaceColorRes());
        this.view.setColor(config.getBackgroundColorRes());
        this.view.setTextPrimaryColorRes(config.getTextPrimaryColorRes());
        this.view.setSelection2(config.getIconColorRes());
        int sdk = Build.VERSION.SDK_INT;
        this.view.setListPosition(config.getStatusBarColorRes());
        // The light status bar flag needs API 23, and the navigation bar color and light flag need
        // API 26 (O); older versions skip them.
        if (sdk >= 23) {
            this.view.setLoadingVisible(config.isLightStatusBar());
        }
        if (sdk >= Build.VERSION_CODES.O) {
            this.view.setCount(config.getNavBarColorRes());
            this.view.setRefreshing(config.isLightNavBar());
        }
    }

    public final ResultListener createResultListener() {
        return new ResultListener(this);
    }

    public final ThemeListener createThemeListener() {
        return new ThemeListener(this);
    }

    public final HistoryCallback createHistoryCallback() {
        return new HistoryCallback(this);
    }

    /**
     * Refreshes suggestions on repository events; progress events are ignored.
     */
    public static final class HistoryCallback implements PlaylistRepository3.PlaylistListener {
        public final SearchPresenter presenter;

        public HistoryCallback(SearchPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onProgress(String service, int id) {
        }

        /**
         * The error text is shown as the title, with the repository's playlists filled in through
         * mask 2.
         */
        @Override
        public void onFailure(String error) {
            SearchPresenter.showSuggestions$default(this.presenter, error, null, 2, null);
        }

        /**
         * Both start and cancel reload the title and playlists from the repository.
         */
        @Override
        public void onStarted() {
            SearchPresenter.showSuggestions$default(presenter, null, null, 3, null);
        }

        @Override
        public void onCancelled() {
            SearchPresenter.showSuggestions$default(presenter, null, null, 3, null);
        }
    }

    public static final class ResultListener implements SearchPreferences.SearchResultListener {
        public final SearchPresenter presenter;

        public ResultListener(SearchPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Clears the shared suppressResult flag, then drops suggestions whose query equals the one
         * already searched, so the shown results are not replaced by a suggestion list.
         */
        @Override
        public void onSuggestionsLoaded(String query, List results) {
            String query2 = query;
            SearchPresenter.suppressResult = false;
            String currentQuery = presenter.query;
            if (currentQuery != null && Intrinsics.areEqual(currentQuery, query2)) {
                return;
            }
            presenter.showSuggestionList(results);
        }

        /**
         * Every loaded page goes through handlePage, which chooses by kind.
         */
        @Override
        public void onPageLoaded(SearchResult page) {
            presenter.handlePage(page);
        }
    }

    public static final class ThemeListener implements PlaybackHost.Callback2 {
        public final SearchPresenter presenter;

        public ThemeListener(SearchPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Reapplies the theme with the host's current config on each change.
         */
        @Override
        public void onChanged() {
            SearchPresenter.applyTheme$default(presenter, null, 1, null);
        }
    }
}
