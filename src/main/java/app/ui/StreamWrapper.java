package app.ui;

import app.stream.PlaybackEvent;

import model.Thumbnail;

/**
 * The track MediaSaver saves, made from the stream it was downloaded from: the stream's thumbnail
 * is its cover art, and its key (the stream's service and id) names the files made while saving.
 */
public class StreamWrapper extends Track {
    public final PlaybackEvent stream;

    public StreamWrapper(PlaybackEvent stream) {
        this.stream = stream;
        // The thumbnail's size is not known.
        this.artwork = new Thumbnail(stream.getThumbnailUrl(), 0, 0, null);
        this.fileName = getKey();
    }

    public String getKey() {
        return stream.getServiceId() + "-" + stream.getId();
    }
}
