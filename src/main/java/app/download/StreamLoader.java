package app.download;

import java.util.concurrent.Callable;

import app.model.MediaInfo;
import app.stream.PlaybackEvent;
import app.webview2.WebViewHeaders;

import com.easy.app.App;

import io.reactivex.Single;

/**
 * Loads the streams of a video page through the app's extractor host.
 */
public abstract class StreamLoader {

    /**
     * The page is read when the returned Single is subscribed to; it fails when nothing was
     * found. The three flags are taken for the callers' sake; every call reads the page anew.
     */
    public static Single<PlaybackEvent> load(final int serviceId, final String url, boolean forceLoad, boolean addToHistory, boolean withComments) {
        return Single.fromCallable(new Callable<PlaybackEvent>() {
            @Override
            public PlaybackEvent call() throws Exception {
                MediaInfo info = App.getAnalyticsTracker().load(new WebViewHeaders.HeaderBuilder(url, null).build(), null);
                if (info == null) {
                    throw new Exception("No streams found for " + url);
                }
                return PlaybackEvent.fromMediaInfo(serviceId, url, info);
            }
        });
    }
}
