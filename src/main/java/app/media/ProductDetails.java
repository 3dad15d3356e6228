/*
 * Mutable holder for a media item's descriptive fields, keywords and lists, with a debug string
 * that reports collections only by size.
 */
package app.media;

import android.text.TextUtils;

import app.strings.StringDecoder;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductDetails {
    public String streamUrl;
    public String thumbnailUrl;
    public String uploader;
    public String channel;
    public String artist;
    public String album;
    public String genre;
    public String publisher;
    public long durationMillis;
    public boolean explicit;
    /**
     * A raw Set that addKeyword creates on first use. It stays null until the first non-empty
     * keyword, and duplicate keywords collapse into one entry.
     */
    public Set keywords;
    public boolean hidden = false;
    public String title;
    public List images;
    public List tags;
    public Map extras;
    public List items;

    /**
     * TextUtils.isEmpty drops null and empty keywords before the set is created, so adding only
     * empty keywords leaves keywords null.
     */
    public void addKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        if (keywords == null) {
            keywords = new HashSet();
        }
        keywords.add(keyword);
    }

    /**
     * Reports keywords and items as counts, with 0 when null, rather than their contents. title,
     * images, tags and extras are not printed.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(-1588407203401336L) + streamUrl + '\'' +
            StringDecoder.decode(-1588493102747256L) + thumbnailUrl + '\'' +
            StringDecoder.decode(-1588548937322104L) + uploader + '\'' +
            StringDecoder.decode(-1588591886995064L) + channel + '\'' +
            StringDecoder.decode(-1588669196406392L) + artist + '\'' +
            StringDecoder.decode(-1588733620915832L) + album + '\'' +
            StringDecoder.decode(-1588772275621496L) + genre + '\'' +
            StringDecoder.decode(-1588823815229048L) + publisher + '\'' +
            StringDecoder.decode(-1588905419607672L) + durationMillis +
            StringDecoder.decode(-1588995613920888L) + explicit +
            StringDecoder.decode(-1589094398168696L) +
            (keywords == null ? 0 : keywords.size()) +
            StringDecoder.decode(-1589180297514616L) + hidden +
            StringDecoder.decode(-1589257606925944L) +
            (items != null ? items.size() : 0) +
            StringDecoder.decode(-1589300556598904L) + '}';
    }
}
