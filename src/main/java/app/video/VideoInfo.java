/*
 * Serializable, fully mutable holder of nine fields, ending in a list of MediaFormat entries.
 * Lombok adds a getter and setter for each field, the boolean getter being isMultiMedia, and the
 * class has only the implicit no-argument constructor. equals and hashCode take all nine fields,
 * reaching down through MediaFormat into RequestInfo.
 */
package app.video;

import app.strings.StringDecoder;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VideoInfo implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the field set stays compatible.
     */
    private static final long serialVersionUID = -5919173235661947305L;

    /**
     * 标题
     */
    private String title;

    /**
     * 缩略图
     */
    private String thumbnail;

    /**
     * 时长
     */
    private int duration;

    /**
     * 过期时间，秒，默认1天
     */
    private int expires = (int) TimeUnit.DAYS.toSeconds(1);

    private String metaKey;

    /**
     * 观看数
     */
    private long viewCount;

    /**
     * 解析的内容类型
     */
    private String extractType;

    /**
     * 是否是多媒体格式
     */
    private boolean multiMedia;

    /**
     * 多媒体格式信息
     */
    private List<MediaFormat> downloadInfoList;

    /**
     * Called on the other object in equals, so a subclass can refuse equality symmetrically.
     */
    public boolean canEqual(Object o) {
        return o instanceof VideoInfo;
    }

    /**
     * Compares the strings null-safely and duration, expires, viewCount and multiMedia by value;
     * the format list goes through List.equals and so through MediaFormat.equals element by
     * element.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoInfo)) {
            return false;
        }
        VideoInfo other = (VideoInfo) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle != null ? !thisTitle.equals(otherTitle) : otherTitle != null) {
            return false;
        }
        String thisThumbnail = getThumbnail();
        String otherThumbnail = other.getThumbnail();
        if (thisThumbnail != null ? !thisThumbnail.equals(otherThumbnail) : otherThumbnail != null) {
            return false;
        }
        // Duration and expires are plain ints, so one check covers both.
        if (getDuration() != other.getDuration() || getExpires() != other.getExpires()) {
            return false;
        }
        String thisMetaKey = getMetaKey();
        String otherMetaKey = other.getMetaKey();
        if (thisMetaKey != null ? !thisMetaKey.equals(otherMetaKey) : otherMetaKey != null) {
            return false;
        }
        if (getViewCount() != other.getViewCount()) {
            return false;
        }
        String thisExtractType = getExtractType();
        String otherExtractType = other.getExtractType();
        if (thisExtractType != null ? !thisExtractType.equals(otherExtractType) : otherExtractType != null) {
            return false;
        }
        if (isMultiMedia() != other.isMultiMedia()) {
            return false;
        }
        List<MediaFormat> thisList = getDownloadInfoList();
        List<MediaFormat> otherList = other.getDownloadInfoList();
        return thisList != null ? thisList.equals(otherList) : otherList == null;
    }

    /**
     * Ints are added directly, viewCount is folded by XORing its halves, and the boolean adds 1231
     * for true or 1237 for false, as Boolean.hashCode does.
     */
    @Override
    public int hashCode() {
        int result = 1;
        String title = getTitle();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        String thumbnail = getThumbnail();
        result = result * 31 + (thumbnail == null ? 0 : thumbnail.hashCode());
        result = result * 31 + getDuration();
        // A new instance contributes 86400 here, one day in seconds from the field default.
        result = result * 31 + getExpires();
        String metaKey = getMetaKey();
        result = result * 31 + (metaKey == null ? 0 : metaKey.hashCode());
        long viewCount = getViewCount();
        result = result * 31 + (int) (viewCount ^ viewCount >>> 32);
        String extractType = getExtractType();
        result = result * 31 + (extractType == null ? 0 : extractType.hashCode());
        result = result * 31 + (isMultiMedia() ? 1231 : 1237);
        List<MediaFormat> downloadInfoList = getDownloadInfoList();
        result = result * 31 + (downloadInfoList == null ? 0 : downloadInfoList.hashCode());
        return result;
    }

    /**
     * Prints each field between decoded fragments in declaration order.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(-784853182058104L) + getTitle() + StringDecoder.decode(-784926196502136L)
                + getThumbnail() + StringDecoder.decode(-784982031076984L) + getDuration()
                + StringDecoder.decode(-785033570684536L) + getExpires() + StringDecoder.decode(-785080815324792L)
                + getMetaKey() + StringDecoder.decode(-785128059965048L) + getViewCount()
                + StringDecoder.decode(-785183894539896L) + getExtractType() + StringDecoder.decode(-785248319049336L)
                + isMultiMedia() + StringDecoder.decode(-785308448591480L) + getDownloadInfoList()
                + StringDecoder.decode(-785394347937400L);
    }

}
