package app.ui;

import com.easy.app.Book;

import common.DetailsResult;
import common.SourceResult;

/**
 * A track as stored: title, author, link, duration and time stamp; MediaItem3.factory.fromDto
 * turns it into a MediaItem3.
 */
public final class TrackDto implements SourceResult {
    public final String title;
    public final String author;
    public final String link;
    public final Long duration;
    public final long timestamp;

    public TrackDto(String title, String author, String link, Long duration, long timestamp) {
        this.title = title;
        this.author = author;
        this.link = link;
        this.duration = duration;
        this.timestamp = timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getLink() {
        return this.link;
    }

    public final Long getDuration() {
        return this.duration;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public SourceResult asSourceResult() {
        return this;
    }

    @Override
    public Book asBook() {
        return null;
    }

    @Override
    public DetailsResult asDetailsResult() {
        return null;
    }
}
