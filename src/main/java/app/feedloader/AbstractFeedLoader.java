package app.feedloader;

import app.client.ClientOptions;
import app.errors.AppException;
import app.loader.RequestContext;
import app.session.Session;

/**
 * A loader of one page of a source: the source it reads and the options (page URL, id, request
 * headers) it was opened with. fetchPage gets and keeps the page.
 */
public abstract class AbstractFeedLoader {
    public final RequestContext context;
    public final ClientOptions options;

    public AbstractFeedLoader(RequestContext context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }

    public int getSource() {
        return context.source;
    }

    public ClientOptions getHandler() {
        return options;
    }

    public String getPageUrl() {
        return options.getUrl();
    }

    public ClientOptions getRequestOptions() {
        return options;
    }

    public abstract void fetchPage(Session request, boolean useAuthorization) throws AppException;
}
