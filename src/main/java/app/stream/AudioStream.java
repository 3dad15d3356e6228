package app.stream;

import app.format.MediaFormat;

/**
 * A stream with sound only.
 */
public class AudioStream extends MediaStream {
    private static final long serialVersionUID = 1L;

    public AudioStream(String id, String url, MediaFormat mediaFormat) {
        super(id, url, mediaFormat);
    }
}
