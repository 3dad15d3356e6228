package base;

import java.io.IOException;

import app.errors.AppException;
import app.errors.ResponseException;
import core.AppContext;
import core.Listing;
import download.Downloader;
import localization.ContentCountry;
import localization.Localization;
import localization.TimeAgoParser;
import session.Session;

/**
 * A list extractor over one page of the site: the site, the link it was opened with, and whether
 * its page has been fetched.
 */
public abstract class ContentFeed extends Listing {
    public final AppContext service;
    public final Session session;
    public boolean pageFetched;
    public boolean useCache = true;

    public ContentFeed(AppContext service, Session session) {
        this.service = service;
        this.session = session;
    }

    public AppContext getService() {
        return service;
    }

    public int getCapacity() {
        return service.getCapacity();
    }

    public Localization getContext() {
        return service.getLocalization();
    }

    public ContentCountry getSettings() {
        return service.getContentCountry();
    }

    public TimeAgoParser getHeaders() {
        return service.getTimeAgoParser(getContext());
    }

    public String getId() throws ResponseException {
        return session.getId();
    }

    public String getUrl() {
        return session.getUrl();
    }

    public abstract String getName();

    public abstract void onFetchPage(Downloader downloader, boolean z) throws AppException, IOException;

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Fetches the page (again, when the cache is off) and returns its first page of entries.
     */
    public Listing.Result fetchPage() throws AppException, IOException {
        if (!pageFetched || !useCache) {
            onFetchPage(Downloader.getInstance(), useCache);
            pageFetched = true;
        }
        return getInitialPage();
    }

    public void ensurePageFetched() {
        if (!pageFetched) {
            throw new IllegalStateException("Page is not fetched. Call fetchPage() first");
        }
    }
}
