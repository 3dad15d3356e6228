package search;

import app.stream.ScriptFetcher;
import core.IoDispatcher;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Search suggestions for a typed query, from the app's suggestion fetcher, fetched off the main
 * thread and delivered on it. The fetcher answers in the site's own language, so the language
 * argument is not sent.
 */
public final class SuggestionsRepository {

    private SuggestionsRepository() {
    }

    public static Single<ArrayList<String>> fetch(String query, String language) {
        return Single.fromCallable(() -> new ArrayList<>(new ScriptFetcher(IoDispatcher.INSTANCE).fetch(query)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
