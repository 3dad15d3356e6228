package items;

import app.storyboard.TypedText;
import app.stream.InfoItem;

/**
 * A comment-style entry of a list: the writer's name and link, the thumbnail, the page it belongs
 * to, its text, a count (negative when unknown), when it was written (parsed, or only as text)
 * and whether it carries a badge.
 */
public class StreamInfoItem implements InfoItem {
    public final String title;
    public final String pageUrl;
    public final String thumbnailUrl;
    public final String uploaderUrl;
    public final TypedText description;
    public final long count;
    public final Timestamp timestamp;
    public final String timestampText;
    public final boolean badged;

    public StreamInfoItem(String title, String pageUrl, String thumbnailUrl, String uploaderUrl, TypedText description,
                          long count, Timestamp timestamp, String timestampText, boolean badged) {
        this.title = title;
        this.pageUrl = pageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.uploaderUrl = uploaderUrl;
        this.description = description;
        this.count = count;
        this.timestamp = timestamp;
        this.timestampText = timestampText;
        this.badged = badged;
    }

    @Override
    public InfoType getInfoType() {
        return InfoType.COMMENT;
    }

    public String getTitle() {
        return title;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }

    public TypedText getDescription() {
        return description;
    }

    public long getCount() {
        return count;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public String getTimestampText() {
        return timestampText;
    }

    public boolean isBadged() {
        return badged;
    }

    /**
     * A point in time, in milliseconds since the epoch.
     */
    public static final class Timestamp {
        public final long value;

        public Timestamp(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }
}
