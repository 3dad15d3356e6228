package search;

/**
 * A channel found by a search: its page URL, name, picture and subscriber count (-1 when the
 * page does not say).
 */
public class ChannelEntry {
    public final String url;
    public final String name;
    public final String thumbnailUrl;
    public final long subscriberCount;

    public ChannelEntry(String url, String name, String thumbnailUrl, long subscriberCount) {
        this.url = url;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.subscriberCount = subscriberCount;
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

    public long getSubscriberCount() {
        return subscriberCount;
    }
}
