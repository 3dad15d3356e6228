package app.cache;

import java.io.Serializable;

/**
 * One row of the downloads list: a running or waiting DownloadTask, or a finished StoredEntry read
 * back from ItemDatabase. kind is 'a' for audio and 'v' for video.
 */
public abstract class CacheEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Id of the stream the file was made from.
     */
    public String id;
    /**
     * Page url the stream came from.
     */
    public String source;
    /**
     * Size of the file in bytes, 0 while unknown.
     */
    public long length;
    /**
     * When the download was created, in milliseconds.
     */
    public long timestamp;
    public char kind;
    public ContentStorage storage;

    /**
     * Deletes the file this entry points at; true when it is gone.
     */
    public boolean delete() {
        return storage == null || storage.delete();
    }
}
