package app.download;

import java.util.concurrent.Callable;

import app.model.MediaInfo;
import app.stream.InfoItem;
import app.stream.PlaybackEvent;
import app.webview2.WebViewHeaders;

import com.easy.app.App;
import com.easy.app.ui.InfoCache2;

import io.reactivex.Single;

/**
 * Loads the streams of a video page through the app's extractor host.
 */
public abstract class StreamLoader {

    /**
     * The page is read when the returned Single is subscribed to; it fails when nothing was
     * found. Unless forceLoad is set, a page read before (InfoCache2) is not read again; what is
     * read is kept there. The other two flags are taken for the callers' sake.
     */
    public static Single<PlaybackEvent> load(final int serviceId, final String url, final boolean forceLoad, boolean addToHistory, boolean withComments) {
        return Single.fromCallable(new Callable<PlaybackEvent>() {
            @Override
            public PlaybackEvent call() throws Exception {
                if (!forceLoad) {
                    PlaybackEvent cached = InfoCache2.getInstance().get(serviceId, url, InfoItem.InfoType.STREAM);
                    if (cached != null) {
                        return cached;
                    }
                }
                MediaInfo info = App.getAnalyticsTracker().load(new WebViewHeaders.HeaderBuilder(url, null).build(), null);
                if (info == null) {
                    throw new Exception("No streams found for " + url);
                }
                PlaybackEvent event = PlaybackEvent.fromMediaInfo(serviceId, url, info);
                InfoCache2.getInstance().put(serviceId, url, event, InfoItem.InfoType.STREAM);
                return event;
            }
        });
    }
}
