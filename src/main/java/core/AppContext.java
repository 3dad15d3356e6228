package core;

import java.util.Locale;

import app.errors.ResponseException;
import app.storyboard.StoryboardResult;
import app.stream.BrowseFeed;
import base.ContentFeed;
import links.JsonParser;
import localization.ContentCountry;
import localization.Localization;
import localization.TimeAgoParser;
import session.Session;

/**
 * The site the extraction engine reads: its number, the language and country its pages are asked
 * in (the device's), the parser for their date texts, and the feed for a page URL.
 */
public class AppContext {
    public final int serviceId;

    public AppContext(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getCapacity() {
        return serviceId;
    }

    public Localization getLocalization() {
        return Localization.fromLocale(Locale.getDefault());
    }

    public ContentCountry getContentCountry() {
        return ContentCountry.fromLocale(Locale.getDefault());
    }

    public TimeAgoParser getTimeAgoParser(Localization localization) {
        return new TimeAgoParser(localization);
    }

    /**
     * The feed of the page at url; its page is not fetched yet.
     */
    public ContentFeed open(String url) throws ResponseException {
        return new BrowseFeed(this, new JsonParser().parse(url));
    }

    /**
     * The reader of this site's video page links.
     */
    public JsonParser newRequest() {
        return new JsonParser();
    }

    /**
     * The streams of the video page of the link; its page is not read yet.
     */
    public StoryboardResult execute(Session session) {
        return new StoryboardResult(this, session);
    }
}
