/*
 * Resolves an endpoint to the URL of the first item the DataSource loads for it, and keeps each
 * found URL in a HashMap. A null result is not stored, so an endpoint with no items goes back to
 * the repository on every call.
 */
package app.ui;

import com.easy.app.DataSource;
import java.util.HashMap;
import java.util.List;

public final class CachedResolver implements StreamUrlResolver {
    public final HashMap cache = new HashMap();
    public final DataSource repository;

    public CachedResolver(DataSource repository) {
        this.repository = repository;
    }

    public final String queryFirst(String url) {
        List items = this.repository.load(url).getItems();
        // An empty item list yields null, which resolve passes on without caching.
        if (items.isEmpty()) {
            return null;
        }
        return ((UrlEntry) items.get(0)).getUrl();
    }

    @Override
    public String resolve(String endpoint) {
        if (this.cache.containsKey(endpoint)) {
            return (String) EntryMap.getValue(this.cache, endpoint);
        }
        String first = queryFirst(endpoint);
        if (first != null) {
            this.cache.put(endpoint, first);
        }
        return first;
    }
}
