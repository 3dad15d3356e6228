package app.stream;

import app.format.MediaFormat;

/**
 * A stream with pictures; a video-only one has no sound and needs an audio stream beside it.
 */
public class VideoStream extends MediaStream {
    private static final long serialVersionUID = 1L;

    public final boolean videoOnly;
    /**
     * The picture size as the page names it (e.g. "720p"); null when the page gave none.
     */
    public final String resolution;

    public VideoStream(String id, String url, MediaFormat mediaFormat, boolean videoOnly) {
        this(id, url, mediaFormat, videoOnly, null);
    }

    public VideoStream(String id, String url, MediaFormat mediaFormat, boolean videoOnly, String resolution) {
        super(id, url, mediaFormat);
        this.videoOnly = videoOnly;
        this.resolution = resolution;
    }

    public boolean isVideoOnly() {
        return videoOnly;
    }
}
