package common;

/**
 * What the search screen asks of its presenter: start and stop, the typed query, the history
 * rows, the list scrolling, the toolbar buttons and the player panel's state.
 */
public interface SearchContract {
    void onSearchSubmitted(String query);

    void onHistoryFillInput(String query);

    void onHistoryClicked(String query);

    void onScrolledToEnd(boolean inResults);

    void onVoiceClicked();

    void destroy();

    void onFocusChanged(boolean hasFocus);

    void onHistoryLongClicked(String query);

    void start(boolean firstTime);

    void onPanelCollapsed();

    void onPanelExpanded();

    void onQueryChanged(CharSequence query);

    void onPanelHidden();

    void onToolbarClicked(String query);

    void close();

    void onListScrolled();

    void onFiltersApplied(String query);

    void onSearchIconClicked();
}
