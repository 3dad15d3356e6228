package app.download;

import java.io.Serializable;

import app.format.MediaFormat;
import app.stream.AudioStream;
import app.stream.MediaStream;

/**
 * What a download was made from, kept with its task so that the stream can be told apart from the
 * page's other streams later: the stream id, its format and whether it is audio ('a') or video
 * ('v').
 */
public class StreamEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String streamId;
    public final MediaFormat format;
    public final char kind;

    public StreamEntry(MediaStream stream) {
        this.streamId = stream.getId();
        this.format = stream.getFormat();
        this.kind = stream instanceof AudioStream ? 'a' : 'v';
    }
}
