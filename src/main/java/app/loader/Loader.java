package app.loader;

import java.util.List;

import app.errors.AppException;
import app.items.EntryList;

/**
 * Loads a list that comes in pages; loadInitial gives the first page.
 */
public interface Loader {
    LoadResult loadInitial() throws AppException;

    /**
     * One page of entries and where the list goes on.
     */
    class LoadResult {
        public final List items;
        public final ResultList next;

        public LoadResult(EntryList entries, ResultList next) {
            this.items = entries.items;
            this.next = next;
        }
    }
}
