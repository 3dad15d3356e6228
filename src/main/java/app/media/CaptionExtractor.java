/*
 * Builds a VideoInfo from a parsed page: MetadataReader fills in the metadata, then caption
 * download entries are added. Captions are found in two passes. collectTrackMap maps an id, taken
 * by regex from an attribute of the selected elements, to that element's text. matchParams then
 * scans the raw HTML for key/value pairs and keeps the pairs whose key is a known id, keyed by the
 * track text. Each surviving value that passes the URL checks becomes one feed entry.
 */
package app.media;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.strings.StringDecoder;
import app.video.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CaptionExtractor extends BaseExtractor2 {

    /**
     * Group 1 is matched against the track ids and group 2 is the caption address.
     */
    public static final Pattern pairPattern = Pattern.compile(StringDecoder.decode(-1781483163225720L));

    /**
     * Group 1 is the track id used as the join key with pairPattern.
     */
    public static final Pattern keyPattern = Pattern.compile(StringDecoder.decode(-1781766631067256L));

    public CaptionExtractor() {
        super(StringDecoder.decode(-1781143860809336L), StringDecoder.decode(-1781191105449592L));
    }

    @Override
    public VideoInfo parse(Document page, Map map) {
        VideoInfo videoInfo = new VideoInfo();
        MetadataReader.fillMetadata(page, videoInfo);
        addCaptions(videoInfo, page);
        return videoInfo;
    }

    public void addCaptions(VideoInfo videoInfo, Document page) {
        // The order of entries follows HashMap iteration, not the order of the page.
        Map matchParams = matchParams(page.html(), collectTrackMap(page.select(StringDecoder.decode(-1781242645057144L))));
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) matchParams.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // A value is skipped unless StringUtils accepts it as a URL and it does not contain
            // the constant substring.
            if (StringUtils.isValidUrl(value) && !value.contains(StringDecoder.decode(-1781324249435768L))) {
                // The entry's name is the track text placed between two constants, and its single
                // URL is the value.
                arrayList.add(FeedFactory.createFeedFromList(StringDecoder.decode(-1781388673945208L) + key + StringDecoder.decode(-1781423033683576L), StringDecoder.decode(-1781444508520056L), page.location(), Collections.singletonList(value), 0L));
            }
        }
        videoInfo.setDownloadInfoList(arrayList);
    }

    public Map collectTrackMap(Elements nodes) {
        HashMap hashMap = new HashMap();
        if (nodes != null) {
            Iterator it = nodes.iterator();
            while (it.hasNext()) {
                Element node = (Element) it.next();
                Matcher matcher = keyPattern.matcher(node.attr(StringDecoder.decode(-1781461688389240L)));
                if (matcher.find()) {
                    // When two nodes share an id, the later node's text replaces the earlier one.
                    hashMap.put(matcher.group(1), node.text());
                }
            }
        }
        return hashMap;
    }

    public Map matchParams(String str, Map map) {
        HashMap hashMap = new HashMap();
        Matcher matcher = pairPattern.matcher(str);
        while (matcher.find()) {
            String group = matcher.group(1);
            // Results are keyed by track text, so two ids with the same text collapse to one. The
            // later pair in the HTML wins, as does a repeated id: with a=1 then a=2 the value kept
            // is 2.
            if (map.containsKey(group)) {
                hashMap.put(map.get(group), matcher.group(2));
            }
        }
        return hashMap;
    }
}
