package core;

import java.io.IOException;
import java.util.List;

import app.errors.AppException;
import items.ItemCollector;

/**
 * An extractor of a list of entries that comes in pages.
 */
public abstract class Listing {
    public abstract Result getInitialPage() throws AppException, IOException;

    /**
     * One page of entries, the entries that could not be read, and the request for the next page
     * (null on the last page).
     */
    public static class Result {
        public final List items;
        public final List errors;
        public final Postable nextPage;

        public Result(ItemCollector collector, Postable nextPage) {
            this.items = collector.build();
            this.errors = collector.getErrors();
            this.nextPage = nextPage;
        }

        public List getItems() {
            return items;
        }

        public List getErrors() {
            return errors;
        }

        public Postable getNextPage() {
            return nextPage;
        }

        public boolean hasNextPage() {
            return nextPage != null;
        }
    }
}
