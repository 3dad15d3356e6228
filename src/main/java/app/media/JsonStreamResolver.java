/*
 * Turns a page into a VideoInfo by finding a JSON data URL, fetching that JSON and mapping its
 * file list to formats. parse first looks for a selected element and reads an attribute from it.
 * Failing that, it scans the page HTML with scriptPattern and pulls the URL out of the embedded
 * JSON. The fetched object goes to parseStreams, which reads title, duration and thumbnail from
 * one section and the file list and expiry from another, then sorts the formats.
 * FeedFactory.setFlag(params) runs just before parseStreams whenever the fetched text parses as
 * JSON.
 */
package app.media;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import app.video.MediaFormat;
import app.video.VideoInfo;
import app.strings.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStreamResolver extends BaseExtractor2 {
    /**
     * Flag 32 is Pattern.DOTALL, so the captured group can span line breaks inside a script block.
     */
    public static final Pattern scriptPattern = Pattern.compile(StringDecoder.decode(-1788518319656568L), 32);

    public JsonStreamResolver() {
        super(StringDecoder.decode(-1787118160318072L), StringDecoder.decode(-1787161109991032L), StringDecoder.decode(-1787182584827512L), StringDecoder.decode(-1787216944565880L), StringDecoder.decode(-1787307138879096L), StringDecoder.decode(-1787414513061496L), StringDecoder.decode(-1787474642603640L));
    }

    public static VideoInfo parseStreams(JSONObject root, String pageUrl) throws JSONException {
        VideoInfo info = new VideoInfo();
        // Default lifetime of 900 seconds; it is replaced below when the metadata section carries
        // its own expiry.
        info.setExpires((int) TimeUnit.MINUTES.toSeconds(15));
        JSONObject conf = root.getJSONObject(StringDecoder.decode(-1787676506066552L));
        info.setTitle(conf.getString(StringDecoder.decode(-1787702275870328L)));
        info.setDuration(conf.getInt(StringDecoder.decode(-1787728045674104L)));
        // The thumbnail is a fetched string with a fixed suffix appended.
        info.setThumbnail(conf.getJSONObject(StringDecoder.decode(-1787766700379768L)).getString(StringDecoder.decode(-1787796765150840L)) + StringDecoder.decode(-1787818239987320L));
        List<MediaFormat> feeds = new ArrayList<>();
        JSONObject meta = root.getJSONObject(StringDecoder.decode(-1787856894692984L));
        if (meta.has(StringDecoder.decode(-1787891254431352L))) {
            info.setExpires(meta.getInt(StringDecoder.decode(-1787925614169720L)));
        }
        JSONArray files = meta.getJSONObject(StringDecoder.decode(-1787959973908088L)).getJSONArray(StringDecoder.decode(-1787985743711864L));
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            String url = file.getString(StringDecoder.decode(-1788037283319416L));
            String name = HttpUtils.getFileName(url);
            // The tag combines the file's upper-cased type field with the upper-cased file name
            // taken from its URL.
            String tag = String.format(StringDecoder.decode(-1788054463188600L), file.getString(StringDecoder.decode(-1788088822926968L)).toUpperCase(), name.toUpperCase());
            // Each file yields one format holding a single URL, with size 0 and the page URL as
            // its source.
            MediaFormat f = FeedFactory.createFeedFromList(tag, name, pageUrl, Collections.singletonList(url), 0L);
            f.setTag(String.format(StringDecoder.decode(-1788123182665336L), tag));
            feeds.add(f);
        }
        // Order is decided by MediaItemComparator, so the list given to the VideoInfo is no longer
        // in JSON order.
        Collections.sort(feeds, new MediaItemComparator());
        info.setDownloadInfoList(feeds);
        return info;
    }

    @Override
    public VideoInfo parse(Document resp, Map params) throws IOException {
        String dataUrl = null;
        Element root = resp.select(StringDecoder.decode(-1788136067567224L)).first();
        if (root != null) {
            dataUrl = (String) root.attributes().get(StringDecoder.decode(-1788213376978552L));
        } else {
            Matcher m = scriptPattern.matcher(resp.html());
            if (m.find()) {
                try {
                    // Malformed JSON or a missing key becomes an IOException; if the pattern finds
                    // nothing, dataUrl stays null.
                    dataUrl = new JSONObject(m.group(1)).getJSONObject(StringDecoder.decode(-1788260621618808L)).getString(StringDecoder.decode(-1788290686389880L));
                } catch (JSONException e) {
                    throw new IOException(StringDecoder.decode(-1788337931030136L));
                }
            }
        }
        // Returns null rather than throwing when no data URL was found or it is empty.
        if (!StringUtils.isNotEmpty(dataUrl)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(HttpUtils.fetchText(dataUrl));
            FeedFactory.setFlag(params);
            return parseStreams(json, resp.location());
        } catch (JSONException e) {
            throw new IOException(StringDecoder.decode(-1788428125343352L));
        }
    }

    @Override
    public String buildTrackId(MediaFormat e, int pos) {
        return e.getTag();
    }
}
