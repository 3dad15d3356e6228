/*
 * Serializable description of one media format with nine fields. formatAlias and formatExt are
 * fixed at construction, tag, thumbnail, size and partList have setters, and mime, codec and
 * quality have getters only. equals and hashCode cover all nine fields, so two formats match only
 * when their part lists match element by element through RequestInfo.equals.
 */
package app.video;

import app.strings.StringDecoder;
import java.io.Serializable;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
public class MediaFormat implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable after recompiling, as long as field
     * changes stay serialization-compatible.
     */
    private static final long serialVersionUID = 8008208045087329062L;

    /**
     * 格式别名
     */
    private String formatAlias;

    /**
     * 格式
     */
    private String formatExt;

    /**
     * 源标记
     */
    @Setter
    private String tag = StringDecoder.decode(-783998483566200L);

    /**
     * 缩略图
     */
    @Setter
    private String thumbnail;

    /**
     * 视频格式
     */
    private String mime;

    /**
     * 编码
     */
    private Integer codec;

    /**
     * 文件大小
     */
    @Setter
    private long size;

    /**
     * 清晰度
     */
    private Integer quality;

    /**
     * 请求参数
     */
    @Setter
    private List<RequestInfo> partList;

    /**
     * Leaves tag at its decoded default, size at 0 and every other field null.
     */
    public MediaFormat(String formatAlias, String formatExt) {
        this.formatAlias = formatAlias;
        this.formatExt = formatExt;
    }

    /**
     * Lets a subclass refuse equality with this class; equals calls it on the other object so the
     * relation stays symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof MediaFormat;
    }

    /**
     * Compares field by field with null-safe checks, with the part list going through List.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaFormat)) {
            return false;
        }
        MediaFormat other = (MediaFormat) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisFormatExt = getFormatExt();
        String otherFormatExt = other.getFormatExt();
        if (thisFormatExt != null ? !thisFormatExt.equals(otherFormatExt) : otherFormatExt != null) {
            return false;
        }
        String thisTag = getTag();
        String otherTag = other.getTag();
        if (thisTag != null ? !thisTag.equals(otherTag) : otherTag != null) {
            return false;
        }
        String thisFormatAlias = getFormatAlias();
        String otherFormatAlias = other.getFormatAlias();
        if (thisFormatAlias != null ? !thisFormatAlias.equals(otherFormatAlias) : otherFormatAlias != null) {
            return false;
        }
        // size is a primitive, so it is compared with != rather than equals.
        if (getSize() != other.getSize()) {
            return false;
        }
        String thisMime = getMime();
        String otherMime = other.getMime();
        if (thisMime != null ? !thisMime.equals(otherMime) : otherMime != null) {
            return false;
        }
        Integer thisCodec = getCodec();
        Integer otherCodec = other.getCodec();
        if (thisCodec != null ? !thisCodec.equals(otherCodec) : otherCodec != null) {
            return false;
        }
        Integer thisQuality = getQuality();
        Integer otherQuality = other.getQuality();
        if (thisQuality != null ? !thisQuality.equals(otherQuality) : otherQuality != null) {
            return false;
        }
        String thisThumbnail = getThumbnail();
        String otherThumbnail = other.getThumbnail();
        if (thisThumbnail != null ? !thisThumbnail.equals(otherThumbnail) : otherThumbnail != null) {
            return false;
        }
        List<RequestInfo> thisPartList = getPartList();
        List<RequestInfo> otherPartList = other.getPartList();
        return thisPartList != null ? thisPartList.equals(otherPartList) : otherPartList == null;
    }

    /**
     * Folds the same fields as equals in a fixed order, multiplying by 31 each step; size becomes
     * an int by XORing its high and low halves, e.g. 2^32+5 gives (2^32+5) XOR 1 = 2^32+4, cast to
     * 4.
     */
    @Override
    public int hashCode() {
        int result = 1;
        String formatExt = getFormatExt();
        result = result * 31 + (formatExt == null ? 0 : formatExt.hashCode());
        String tag = getTag();
        result = result * 31 + (tag == null ? 0 : tag.hashCode());
        String formatAlias = getFormatAlias();
        result = result * 31 + (formatAlias == null ? 0 : formatAlias.hashCode());
        long size = getSize();
        result = result * 31 + (int) (size ^ size >>> 32);
        String mime = getMime();
        result = result * 31 + (mime == null ? 0 : mime.hashCode());
        Integer codec = getCodec();
        result = result * 31 + (codec == null ? 0 : codec.hashCode());
        Integer quality = getQuality();
        result = result * 31 + (quality == null ? 0 : quality.hashCode());
        String thumbnail = getThumbnail();
        result = result * 31 + (thumbnail == null ? 0 : thumbnail.hashCode());
        List<RequestInfo> partList = getPartList();
        // A null list adds 0 while an empty list hashes to 1, matching equals, which also tells
        // them apart.
        result = result * 31 + (partList == null ? 0 : partList.hashCode());
        return result;
    }

    /**
     * Joins each field's value between decoded label fragments, in the same order as hashCode.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(-783530332130936L) + getFormatExt() + StringDecoder.decode(-783633411346040L)
                + getTag() + StringDecoder.decode(-783663476117112L) + getFormatAlias()
                + StringDecoder.decode(-783727900626552L) + getSize() + StringDecoder.decode(-783762260364920L)
                + getMime() + StringDecoder.decode(-783796620103288L) + getCodec()
                + StringDecoder.decode(-783835274808952L) + getQuality() + StringDecoder.decode(-783882519449208L)
                + getThumbnail() + StringDecoder.decode(-783938354024056L) + getPartList()
                + StringDecoder.decode(-783989893631608L);
    }

}
