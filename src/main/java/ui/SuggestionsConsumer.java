package ui;

import com.quavelio.musicplayer.MainActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Hands fetched search suggestions to the search field's listener, which shows them.
 */
public final class SuggestionsConsumer implements Consumer<ArrayList<String>> {
    private final MainActivity.SearchQueryListener listener;

    public SuggestionsConsumer(MainActivity.SearchQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ArrayList<String> suggestions) {
        listener.populateSuggestions(suggestions);
    }
}
