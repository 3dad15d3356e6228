package app.stream;

import app.format.MediaFormat;

/**
 * A stream with pictures; a video-only one has no sound and needs an audio stream beside it.
 */
public class VideoStream extends MediaStream {
    private static final long serialVersionUID = 1L;

    public final boolean videoOnly;

    public VideoStream(String id, String url, MediaFormat mediaFormat, boolean videoOnly) {
        super(id, url, mediaFormat);
        this.videoOnly = videoOnly;
    }

    public boolean isVideoOnly() {
        return videoOnly;
    }
}
