package search;

/**
 * A playlist found by a search: its page URL, name, cover, number of videos (-1 when the page
 * does not say) and its uploader's name, link and picture.
 */
public class PlaylistEntry {
    public final String url;
    public final String name;
    public final String thumbnailUrl;
    public final long streamCount;
    public final String uploaderName;
    public final String uploaderUrl;
    public String uploaderAvaterUrl;

    public PlaylistEntry(String url, String name, String thumbnailUrl, long streamCount, String uploaderName, String uploaderUrl) {
        this.url = url;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.streamCount = streamCount;
        this.uploaderName = uploaderName;
        this.uploaderUrl = uploaderUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getStreamCount() {
        return streamCount;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }
}
