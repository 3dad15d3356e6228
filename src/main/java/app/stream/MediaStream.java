package app.stream;

import java.io.Serializable;

import app.format.MediaFormat;

/**
 * One downloadable stream of a video page: its id, its url and its format.
 */
public abstract class MediaStream implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String id;
    public final String url;
    public final MediaFormat mediaFormat;

    public MediaStream(String id, String url, MediaFormat mediaFormat) {
        this.id = id;
        this.url = url;
        this.mediaFormat = mediaFormat;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public MediaFormat getFormat() {
        return mediaFormat;
    }
}
