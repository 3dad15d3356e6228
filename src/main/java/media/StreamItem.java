package media;

import java.util.Date;

import app.stream.StreamType;

/**
 * One entry of a feed section: the page URL, title, uploader line, cover URL, date text, duration
 * in seconds, the uploader link and the remaining text fields, the stream type and whether the
 * entry is hidden from the list. The upload date, when known, orders entries by age.
 */
public class StreamItem {
    public final String url;
    public final String title;
    public final String subtitle;
    public final String coverUrl;
    public final String album;
    public final long duration;
    public final String genre;
    public final StreamType kind;
    public final String tag;
    public final String author;
    public final String flag;
    public boolean hidden;
    public Date uploadDate;

    public StreamItem(String url, String title, String subtitle, String coverUrl, String album, long duration,
                      String genre, StreamType kind, String tag, String author, String flag) {
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
        this.album = album;
        this.duration = duration;
        this.genre = genre;
        this.kind = kind == null ? StreamType.NONE : kind;
        this.tag = tag;
        this.author = author;
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAlbum() {
        return album;
    }

    public long getDuration() {
        return duration;
    }

    public String getGenre() {
        return genre;
    }

    public StreamType getKind() {
        return kind;
    }

    public String getTag() {
        return tag;
    }

    public String getAuthor() {
        return author;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isHidden() {
        return hidden;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    @Override
    public String toString() {
        return "StreamItem(" + kind + ", " + url + ", " + title + ")";
    }
}
