/*
 * Concrete cache entry; the task constructor copies source, length, timestamp, kind and storage,
 * but not id.
 */
package app.cache;

public class StoredEntry extends CacheEntry {
	public StoredEntry() {}
	
	public StoredEntry(final DownloadTask task) {
		source = task.source;
		length = task.length;
		timestamp = task.timestamp;
		kind = task.kind;
		storage = task.storage;
	}
}
