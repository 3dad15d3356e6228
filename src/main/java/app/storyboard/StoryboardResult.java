package app.storyboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.errors.AppException;
import app.errors.ContentException;
import app.model.MediaInfo;
import app.stream.PlaybackEvent;
import app.webview2.WebViewHeaders;
import com.easy.app.App;
import core.AppContext;
import session.Session;

/**
 * The streams of one video page of a site: its subtitle, audio and video lists. The page is read
 * by setStrict, through the app's extractor host; the lists can be read after that.
 */
public class StoryboardResult {
    public final AppContext service;
    public final Session session;
    public PlaybackEvent event;

    public StoryboardResult(AppContext service, Session session) {
        this.service = service;
        this.session = session;
    }

    /**
     * Reads the page. When strict, a page on which nothing was found is a ContentException;
     * otherwise its lists are empty.
     */
    public void setStrict(boolean strict) throws IOException, AppException {
        MediaInfo info = App.getAnalyticsTracker().load(new WebViewHeaders.HeaderBuilder(session.getUrl(), null).build(), null);
        if (info == null) {
            if (strict) {
                throw new ContentException("No streams found for " + session.getUrl());
            }
            info = new MediaInfo();
        }
        event = PlaybackEvent.fromMediaInfo(service.serviceId, session.getOriginalUrl(), info);
    }

    /**
     * The subtitle streams; the extractor host finds none, so the list is empty.
     */
    public List getFirstList() throws IOException, AppException {
        ensurePageRead();
        return new ArrayList();
    }

    /**
     * The audio streams.
     */
    public List getSecondList() throws IOException, AppException {
        ensurePageRead();
        return event.getAudioStreams();
    }

    /**
     * The video streams.
     */
    public List getThirdList() throws IOException, AppException {
        ensurePageRead();
        return event.getVideoStreams();
    }

    public void ensurePageRead() throws AppException {
        if (event == null) {
            throw new AppException("Page is not read. Call setStrict() first");
        }
    }
}
