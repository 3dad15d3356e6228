package app.ui;

import app.client.ClientOptions;
import app.feedloader.AbstractFeedLoader;
import app.loader.Loader;
import app.loader.RequestContext;

/**
 * A loader of a list that comes in pages: fetchPage gets the page, loadInitial reads its first
 * page of entries.
 */
public abstract class AbstractLoader extends AbstractFeedLoader implements Loader {

    public AbstractLoader(RequestContext context, ClientOptions options) {
        super(context, options);
    }
}
