/*
 * Resolves a video page into a VideoInfo by reading the player JSON embedded in it. parse first
 * tries to pull a video id from the page location. With an id, it fetches a built URL through the
 * base class fetch. Otherwise resolveFromPage takes two values from the URL, loads the player JSON
 * with loadPlayerJson and hands it to buildResult. buildResult tries parseFormatList,
 * parseEmbedded and parseFallbackStreams in that order, and each returns null rather than throwing
 * so the next can run.
 */
package app.media;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import app.web.ResolveException;
import app.video.MediaFormat;
import app.video.VideoInfo;
import app.strings.StringDecoder;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoResolver extends BaseExtractor2 {
    /**
     * Sorts JSON objects so that the one with the larger product of two integer fields comes
     * first.
     */
    public static final Comparator BY_SIZE = new SizeComparator();
    public static final Pattern altSourcePattern = Pattern.compile(StringDecoder.decode(-1587290511904376L));
    public static final Pattern jsonBlockPattern = Pattern.compile(StringDecoder.decode(-1587513850203768L));
    public static final Pattern shortIdPattern = Pattern.compile(StringDecoder.decode(-1588007771442808L));
    public static final Pattern sourceUrlPattern = Pattern.compile(StringDecoder.decode(-1587110123277944L));
    public static final Pattern titlePattern = Pattern.compile(StringDecoder.decode(-1588252584578680L));
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode(-1586912554782328L));
    public static final Pattern videoIdPattern = Pattern.compile(StringDecoder.decode(-1587805907979896L));

    public VideoResolver() {
        this(StringDecoder.decode(-1584855265447544L), StringDecoder.decode(-1584915394989688L), StringDecoder.decode(-1584962639629944L), StringDecoder.decode(-1585057128910456L));
    }

    public final VideoInfo resolveFromPage(Document response, Map params) throws ResolveException {
        String url = response.location();
        String ext = null;
        String title = null;
        try {
            // sourceUrlPattern is tried first and altSourcePattern only when it does not match;
            // both fill ext and title from groups 1 and 2.
            Matcher m = sourceUrlPattern.matcher(url);
            if (m.find()) {
                ext = m.group(1);
                title = m.group(2);
            } else {
                Matcher altMatcher = altSourcePattern.matcher(url);
                if (altMatcher.find()) {
                    ext = altMatcher.group(1);
                    title = altMatcher.group(2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // A titlePattern or urlPattern match replaces the title from the first block, while
            // ext keeps its earlier value.
            Matcher titleMatcher = titlePattern.matcher(url);
            if (titleMatcher.find()) {
                title = titleMatcher.group(1);
            } else {
                Matcher urlMatcher = urlPattern.matcher(url);
                if (urlMatcher.find()) {
                    title = urlMatcher.group(1);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Without a key there is no entry to look up in the player JSON.
        if (title == null) {
            throw new ResolveException(StringDecoder.decode(-1586289784524408L));
        }
        try {
            JSONObject root = loadPlayerJson(response);
            // loadPlayerJson may return null when the page carries no player data.
            if (root == null) {
                throw new ResolveException("Player data not found");
            }
            // ext is passed as buildResult's titleOverride and title as the key of the entry to
            // read.
            return buildResult(root, url, ext, title);
        } catch (JSONException e) {
            throw new ResolveException(StringDecoder.decode(-1586203885178488L), e);
        }
    }

    /**
     * Tries the nested player config first and the findFallback path second. It returns null on
     * any exception so that buildResult can try the next strategy.
     */
    public final VideoInfo parseEmbedded(JSONObject entry, String pageUrl) {
        try {
            JSONObject conf = extractPlayerConfig(entry);
            if (conf == null) {
                conf = findFallback(entry);
            }
            if (conf == null) {
                return null;
            }
            SourceInfo src = parseSourceInfo(conf);
            VideoInfo info = new VideoInfo();
            // A playlist URL is expanded into tracks; any other URL becomes a single stream.
            if (PlaylistParser.isPlaylistPath(src.url)) {
                attachTracks(pageUrl, src.url, info);
            } else {
                addSingleStream(pageUrl, src.url, info);
            }
            // Integer division by 1000 drops the remainder, so 90500 gives 90.
            info.setDuration(src.durationMillis / 1000);
            // The third config field, stored in SourceInfo.title, is what gets set as the
            // thumbnail.
            info.setThumbnail(src.title);
            return info;
        } catch (Exception ex) {
            return null;
        }
    }

    public final VideoInfo buildResult(JSONObject root, String pageUrl, String titleOverride, String key) throws ResolveException, JSONException {
        // key selects one entry inside a fixed section of root; a missing section or key throws
        // JSONException.
        JSONObject entry = root.getJSONObject(StringDecoder.decode(-1586349914066552L)).getJSONObject(key);
        // When no override is supplied, a field of the entry provides one, and that field must
        // exist.
        if (StringUtils.isEmpty(titleOverride)) {
            titleOverride = entry.getString(StringDecoder.decode(-1586371388903032L));
        }
        // The strategies run in order and stop at the first non-null result.
        VideoInfo info = parseFormatList(root, entry, pageUrl);
        if (info == null) {
            info = parseEmbedded(entry, pageUrl);
            if (info == null) {
                info = parseFallbackStreams(entry, pageUrl);
            }
        }
        if (info == null) {
            throw new ResolveException(StringDecoder.decode(-1586397158706808L));
        }
        // Uses the key as the title when the override is still empty.
        info.setTitle(!StringUtils.isEmpty(titleOverride) ? titleOverride : key);
        return info;
    }

    /**
     * Walks three nested objects with opt lookups, so any missing level gives null instead of
     * throwing.
     */
    public final JSONObject extractPlayerConfig(JSONObject entry) {
        JSONObject outer = entry.optJSONObject(StringDecoder.decode(-1586483058052728L));
        if (outer != null) {
            JSONObject inner = outer.optJSONObject(StringDecoder.decode(-1586513122823800L));
            if (inner != null) {
                return inner.optJSONObject(StringDecoder.decode(-1586560367464056L));
            }
        }
        return null;
    }

    /**
     * Takes the object from findFirstEntry, then the first element of an array inside it, and
     * reads a section from that element through findSection. Any value that is not an array or
     * object gives null.
     */
    public final JSONObject findFormats(JSONObject parent) throws JSONException {
        JSONObject entry = findFirstEntry(parent);
        if (entry == null) {
            return null;
        }
        Object value = entry.opt(StringDecoder.decode(-1586590432235128L));
        if (!(value instanceof JSONArray)) {
            return null;
        }
        // An empty array makes get(0) throw JSONException.
        Object item = ((JSONArray) value).get(0);
        if (!(item instanceof JSONObject)) {
            return null;
        }
        return findSection((JSONObject) item, StringDecoder.decode(-1586620497006200L));
    }

    /**
     * A null input, a missing outer object, a non-array value or a non-object first element all
     * give null.
     */
    public final JSONObject findFirstEntry(JSONObject entry) throws JSONException {
        if (entry != null) {
            JSONObject outer = entry.optJSONObject(StringDecoder.decode(-1586650561777272L));
            if (outer != null) {
                Object value = outer.opt(StringDecoder.decode(-1586714986286712L));
                if (!(value instanceof JSONArray)) {
                    return null;
                }
                Object item = ((JSONArray) value).get(0);
                if (!(item instanceof JSONObject)) {
                    return null;
                }
                return (JSONObject) item;
            }
        }
        return null;
    }

    /**
     * When the playlist cannot be read, the error is printed and info gets no download list here.
     */
    public final void attachTracks(String pageUrl, String playlistUrl, VideoInfo info) {
        List tracks = null;
        try {
            tracks = PlaylistParser.parse(playlistUrl);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (tracks != null) {
            info.setDownloadInfoList(tracks);
        }
    }

    /**
     * All three fields are required; a missing one throws JSONException.
     */
    public final SourceInfo parseSourceInfo(JSONObject conf) throws JSONException {
        String url = conf.getString(StringDecoder.decode(-1586740756090488L));
        int duration = conf.getInt(StringDecoder.decode(-1586757935959672L));
        String title = conf.getString(StringDecoder.decode(-1586796590665336L));
        return new SourceInfo(url, duration, title);
    }

    public final JSONObject findSection(JSONObject entry, String key) {
        JSONObject outer = entry.optJSONObject(StringDecoder.decode(-1586839540338296L));
        if (outer != null) {
            JSONObject inner = outer.optJSONObject(StringDecoder.decode(-1586865310142072L));
            if (inner != null) {
                return inner.optJSONObject(key);
            }
        }
        return null;
    }

    public final JSONObject findFallback(JSONObject conf) throws JSONException {
        return findFormats(conf);
    }

    public final void addSingleStream(String pageUrl, String rawUrl, VideoInfo info) {
        // The list holds exactly one format built from rawUrl.
        info.setDownloadInfoList(Collections.singletonList(createStream(rawUrl, pageUrl)));
    }

    @Override
    public VideoInfo parse(Document response, Map params) throws IOException, JSONException {
        // A non-empty id takes precedence over parsing the current page.
        String videoId = extractVideoId(response.location());
        if (!StringUtils.isNotEmpty(videoId)) {
            return resolveFromPage(response, params);
        }
        try {
            // The id is appended to a fixed prefix, and the new URI goes through the base class
            // fetch with the same params.
            return super.fetch(new URI(StringDecoder.decode(-1585130143354488L) + videoId), params);
        } catch (URISyntaxException e) {
            throw new ResolveException(StringDecoder.decode(-1585263287340664L), e);
        }
    }

    /**
     * videoIdPattern is tried before shortIdPattern; any exception, such as one from a null url,
     * yields null.
     */
    public final String extractVideoId(String url) {
        try {
            Matcher m = videoIdPattern.matcher(url);
            if (m.find()) {
                return m.group(1);
            }
            Matcher shortMatcher = shortIdPattern.matcher(url);
            if (shortMatcher.find()) {
                return shortMatcher.group(1);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Collects every value of parent as a JSONObject in key iteration order. A value that is not
     * an object throws JSONException, and a null parent gives an empty list.
     */
    public final List collectChildren(JSONObject parent) throws JSONException {
        List result = new ArrayList();
        if (parent != null) {
            Iterator keys = parent.keys();
            while (keys.hasNext()) {
                result.add(parent.getJSONObject((String) keys.next()));
            }
        }
        return result;
    }

    /**
     * The file name from the URL, both upper-cased and as is, is passed on with the page URL, the
     * stream URL and a size of 0.
     */
    public final MediaFormat createStream(String itemCode, String siteName) {
        String fileName = HttpUtils.getFileName(itemCode);
        return FeedFactory.createFeed(fileName.toUpperCase(), fileName, siteName, itemCode, 0L);
    }

    /**
     * Reads one string two objects deep and uses it as the stream URL; any missing key returns
     * null.
     */
    public final VideoInfo parseFallbackStreams(JSONObject entry, String pageUrl) {
        try {
            JSONObject outer = entry.getJSONObject(StringDecoder.decode(-1585349186686584L));
            String taskId = outer.getJSONObject(StringDecoder.decode(-1585379251457656L)).getString(StringDecoder.decode(-1585400726294136L));
            MediaFormat stream = createStream(taskId, pageUrl);
            VideoInfo info = new VideoInfo();
            info.setDownloadInfoList(Collections.singletonList(stream));
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Prefers a selected element whose HTML parses as the whole object. Otherwise it scans the
     * page HTML with jsonBlockPattern and reads two nested objects from the captured JSON. It
     * returns null only when neither the element nor a pattern match is found; malformed JSON
     * throws ResolveException.
     */
    public final JSONObject loadPlayerJson(Document response) throws ResolveException {
        Element node = response.select(StringDecoder.decode(-1585417906163320L)).first();
        if (node != null) {
            try {
                return new JSONObject(node.html());
            } catch (JSONException e) {
                throw new ResolveException(StringDecoder.decode(-1585508100476536L), e);
            }
        } else {
            Matcher m = jsonBlockPattern.matcher(response.html());
            if (!m.find()) {
                return null;
            }
            try {
                return new JSONObject(m.group(1)).getJSONObject(StringDecoder.decode(-1585593999822456L)).getJSONObject(StringDecoder.decode(-1585619769626232L));
            } catch (JSONException e) {
                throw new ResolveException(StringDecoder.decode(-1585697079037560L), e);
            }
        }
    }

    public final VideoInfo parseFormatList(JSONObject root, JSONObject entry, String pageUrl) {
        try {
            // The list is looked up in root under a key taken from a string field of entry; any
            // missing level sends control to the catch and yields null.
            JSONArray outer = root.getJSONObject(StringDecoder.decode(-1585782978383480L)).getJSONObject(entry.getString(StringDecoder.decode(-1585825928056440L))).getJSONArray(StringDecoder.decode(-1585903237467768L));
            List feeds = new LinkedList();
            for (int i = 0; i < outer.length(); i++) {
                // Only the first object of each element's inner array is read.
                JSONObject item = outer.getJSONObject(i).getJSONArray(StringDecoder.decode(-1585929007271544L)).getJSONObject(0);
                String url = null;
                // Two layouts are handled: a direct URL three objects deep, or a map of variants
                // to choose from.
                if (item.has(StringDecoder.decode(-1585959072042616L))) {
                    url = item.getJSONObject(StringDecoder.decode(-1585984841846392L)).getJSONObject(StringDecoder.decode(-1586010611650168L)).getJSONObject(StringDecoder.decode(-1586057856290424L)).getString(StringDecoder.decode(-1586087921061496L));
                    // This URL is added below when non-empty.
                } else if (item.has(StringDecoder.decode(-1586105100930680L))) {
                    List variants = collectChildren(item.getJSONObject(StringDecoder.decode(-1586130870734456L)).getJSONObject(StringDecoder.decode(-1586156640538232L)));
                    Collections.sort(variants, BY_SIZE);
                    // Take the largest variant that responds, or the last one
                    for (int j = 0; j < variants.size(); j++) {
                        url = ((JSONObject) variants.get(j)).getString(StringDecoder.decode(-1586186705309304L));
                        // Each candidate except the last costs an HTTP request. For variants
                        // sorted as A, B, C, if A answers 403 and B answers 200, B's URL is used;
                        // if neither answers 200, C's URL is used.
                        if (j == variants.size() - 1 || HttpUtils.getResponseCode(url) == 200) {
                            break;
                        }
                    }
                }
                // Elements with no usable URL are skipped instead of failing the whole list.
                if (!StringUtils.isEmpty(url)) {
                    feeds.add(createStream(url, pageUrl));
                }
            }
            // An empty result becomes null so buildResult moves on to the next strategy.
            if (!feeds.isEmpty()) {
                VideoInfo info = new VideoInfo();
                info.setDownloadInfoList(feeds);
                return info;
            }
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Holds the three config values read by parseSourceInfo.
     */
    public final class SourceInfo {
        public int durationMillis;
        public String title;
        public String url;

        public SourceInfo(String url, int durationMillis, String title) {
            this.url = url;
            this.durationMillis = durationMillis;
            this.title = title;
        }
    }

    /**
     * Raw Comparator over JSONObjects; compare throws ClassCastException for any other type.
     */
    public static class SizeComparator implements Comparator {
        public int compareSize(JSONObject o1, JSONObject o2) {
            try {
                // Returns o2's product minus o1's, so larger products sort first. For products
                // 1000 and 2000, 2000 - 1000 = 1000 > 0 places the 2000 object first. When a field
                // is missing, the pair compares equal.
                return o2.getInt(StringDecoder.decode(-1584743596297848L)) * o2.getInt(StringDecoder.decode(-1584769366101624L)) - (o1.getInt(StringDecoder.decode(-1584799430872696L)) * o1.getInt(StringDecoder.decode(-1584825200676472L)));
            } catch (JSONException ex) {
                ex.printStackTrace();
                return 0;
            }
        }

        @Override
        public int compare(Object obj, Object obj2) {
            return compareSize((JSONObject) obj, (JSONObject) obj2);
        }
    }

    /**
     * The no-argument constructor calls this with a fixed host and patterns, which go on to
     * BaseExtractor2.
     */
    public VideoResolver(String host, String... patterns) {
        super(host, patterns);
    }
}
