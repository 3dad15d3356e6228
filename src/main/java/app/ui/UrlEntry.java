package app.ui;

/**
 * An entry of a Listing that points at a stream; CachedResolver keeps the first entry's URL.
 */
public interface UrlEntry {
    String getUrl();
}
