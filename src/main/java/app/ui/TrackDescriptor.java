package app.ui;

import common.DetailsResult;
import common.SourceResult;

import com.easy.app.Book;

/**
 * A channel entry of a search or listing result: name, url, avatar and a count, plus the
 * source's own three texts; TrackInfo.FACTORY.fromDescriptor turns it into a TrackInfo.
 */
public final class TrackDescriptor implements DetailsResult {
    public final String title;
    public final String artist;
    public final String album;
    public final int duration;
    public String sourceTitle;
    public String sourceArtist;
    public String sourceAlbum;

    public TrackDescriptor(String title, String artist, String album, int duration) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.duration = duration;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getArtist() {
        return this.artist;
    }

    public final String getAlbum() {
        return this.album;
    }

    public final int getDuration() {
        return this.duration;
    }

    @Override
    public SourceResult asSourceResult() {
        return null;
    }

    @Override
    public Book asBook() {
        return null;
    }

    @Override
    public DetailsResult asDetailsResult() {
        return this;
    }
}
