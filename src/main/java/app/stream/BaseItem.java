package app.stream;

import java.util.Date;

import app.errors.ResponseException;
import app.json.Cookie2;
import app.json.JsonArray;
import helpers.Helpers;
import links.UrlFactory;
import localization.TimeAgoParser;
import media.StreamItem;

/**
 * One entry of a feed page, read from its renderer node. type says where the node came from: 0 a
 * video, 1 a short, 2 an entry of a shelf, grid or list. Values the node does not hold are null
 * (0 for the duration).
 */
public class BaseItem {
    public final Cookie2 node;
    public final TimeAgoParser timeAgoParser;
    public final int type;

    public BaseItem(Cookie2 node, TimeAgoParser timeAgoParser, int type) {
        this.node = node;
        this.timeAgoParser = timeAgoParser;
        this.type = type;
    }

    public BaseItem(Cookie2 node, TimeAgoParser timeAgoParser) {
        this(node, timeAgoParser, 0);
    }

    /**
     * The page URL of the link a node opens, or null when it has none.
     */
    public static String getLinkUrl(Cookie2 owner) throws ResponseException {
        String path = owner.getObject("navigationEndpoint").getObject("commandMetadata").getObject("webCommandMetadata").getString("url");
        return path == null ? null : UrlFactory.getInstance().getUrl(path);
    }

    public String getUrl() throws ResponseException {
        String url = getLinkUrl(node);
        if (url == null) {
            throw new ResponseException("Could not get url");
        }
        return url;
    }

    public String getName() {
        String name = Helpers.getText(node.getObject("title"));
        return name != null ? name : Helpers.getText(node.getObject("headline"));
    }

    public String getUploaderName() {
        Cookie2 owner = getOwnerText();
        return owner == null ? null : Helpers.getText(owner);
    }

    public String getUploaderUrl() {
        Cookie2 owner = getOwnerText();
        try {
            return owner == null ? null : getLinkUrl(owner.getArray("runs").getObject(0));
        } catch (ResponseException e) {
            return null;
        }
    }

    public Cookie2 getOwnerText() {
        for (String key : new String[]{"ownerText", "longBylineText", "shortBylineText"}) {
            Cookie2 text = node.getObject(key);
            if (!text.isEmpty()) {
                return text;
            }
        }
        return null;
    }

    /**
     * The last (largest) thumbnail.
     */
    public String getThumbnailUrl() {
        JsonArray thumbnails = node.getObject("thumbnail").getArray("thumbnails");
        if (thumbnails.isEmpty()) {
            return null;
        }
        String url = thumbnails.getObject(thumbnails.size() - 1).getString("url");
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }

    public String getTextualUploadDate() {
        return Helpers.getText(node.getObject("publishedTimeText"));
    }

    public Date getUploadDate() {
        return timeAgoParser == null ? null : timeAgoParser.parse(getTextualUploadDate());
    }

    /**
     * Seconds, read from a length text such as 1:02:03.
     */
    public long getDuration() {
        String length = Helpers.getText(node.getObject("lengthText"));
        if (length == null) {
            return 0;
        }
        long seconds = 0;
        for (String part : length.trim().split(":")) {
            try {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return seconds;
    }

    /**
     * A live entry carries a badge or overlay whose style names it live.
     */
    public StreamType getStreamType() {
        for (Object badge : node.getArray("badges")) {
            if (badge instanceof Cookie2 && ((Cookie2) badge).getObject("metadataBadgeRenderer").getString("style", "").contains("LIVE")) {
                return StreamType.LIVE_STREAM;
            }
        }
        for (Object overlay : node.getArray("thumbnailOverlays")) {
            if (overlay instanceof Cookie2 && ((Cookie2) overlay).getObject("thumbnailOverlayTimeStatusRenderer").getString("style", "").contains("LIVE")) {
                return StreamType.LIVE_STREAM;
            }
        }
        return StreamType.VIDEO_STREAM;
    }

    public String getViewCountText() {
        return Helpers.getText(node.getObject("viewCountText"));
    }

    public String getShortDescription() {
        return Helpers.getText(node.getObject("descriptionSnippet"));
    }

    public StreamItem toStreamItem() throws ResponseException {
        StreamItem item = new StreamItem(getUrl(), getName(), getUploaderName(), getThumbnailUrl(), getTextualUploadDate(), getDuration(),
                getUploaderUrl(), getStreamType(), getViewCountText(), getShortDescription(), null);
        item.uploadDate = getUploadDate();
        return item;
    }
}
