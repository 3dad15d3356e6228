package queue;

import app.stream.PlaybackEvent;

/**
 * One entry of the play queue: the stream's title, uploader, artwork and page url, and the id of
 * the service it comes from. Media sources compare entries by identity.
 */
public class PlayQueueItem {

    public final String title;
    public final String artist;
    public final String artworkUri;
    public final String mediaUri;
    public final int mediaIndex;

    public PlayQueueItem(String title, String artist, String artworkUri, String mediaUri, int mediaIndex) {
        this.title = title;
        this.artist = artist;
        this.artworkUri = artworkUri;
        this.mediaUri = mediaUri;
        this.mediaIndex = mediaIndex;
    }

    public PlayQueueItem(PlaybackEvent info) {
        this(info.getName(), info.getUploaderName(), info.getThumbnailUrl(), info.getUrl(), info.getServiceId());
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getArtworkUri() {
        return artworkUri;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public int getMediaIndex() {
        return mediaIndex;
    }
}
