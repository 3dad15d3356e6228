/*
 * Parses a fetched HTML page into a VideoInfo with title, duration, thumbnail and a list of
 * playable MediaFormat sources. parse reads title and duration, then fillResult picks one of two
 * paths. If playlistPattern finds nothing in the page HTML, it builds a single source from a page
 * attribute. Otherwise it reads the matched group as JSON and tries its array first through a
 * fetched JSON listing, then item by item. Sources are merged through addUnique, which keeps one
 * entry per format alias, and the final list is sorted with MediaItemComparator.
 */
package app.media;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.StringDecoder;
import app.video.MediaFormat;
import app.video.VideoInfo;
import app.web.ResolveException;
import org.jsoup.nodes.Document;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistParser2 extends BaseExtractor2 {

    /**
     * Group 1 of a match must hold JSON object text, because fillResult passes it straight to new
     * JSONObject.
     */
    public static final Pattern playlistPattern =
            Pattern.compile(StringDecoder.decode(-1609061701127800L));

    public PlaylistParser2() {
        super(StringDecoder.decode(-1606467540881016L), StringDecoder.decode(-1606519080488568L));
        setAliases(new String[]{
                StringDecoder.decode(-1606669404343928L)});
    }

    /**
     * Returns the first item whose field passes hasExpectedPath, or a fixed fallback string when
     * none does; fillResult tests the result with isNotEmpty before fetching. Items missing the
     * field yield optString's empty string, which hasExpectedPath rejects.
     */
    public final String findPlayableUrl(JSONArray items) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            String s = items.getJSONObject(i).optString(StringDecoder.decode(-1608919967207032L));
            if (hasExpectedPath(s))
                return s;
        }
        return StringDecoder.decode(-1608958621912696L);
    }

    /**
     * Never throws: malformed URLs are caught and count as no match. Only the path is tested, so a
     * query string after the suffix, as in "/a/b<suffix>?x=1", still matches.
     */
    public final boolean hasExpectedPath(String url) {
        if (url == null || url.isEmpty())
            return false;
        try {
            URL u = new URL(url);
            return u.getPath().endsWith(StringDecoder.decode(-1608962916879992L));
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isEmpty2(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Sorts in place; null and empty lists are left untouched.
     */
    public final void sortStreams(List<MediaFormat> streams) {
        if (!CollectionUtils.isEmpty(streams)) {
            Collections.sort(streams, new MediaItemComparator());
        }
    }

    /**
     * Linear scan per call. A candidate is dropped only if some existing entry has a non-null
     * alias equal to the candidate's. A candidate with a null alias is therefore always added.
     */
    public final void addUnique(List<MediaFormat> list, MediaFormat d) {
        for (MediaFormat e : list) {
            String a1 = e.getFormatAlias();
            if (a1 != null && a1.equals(d.getFormatAlias()))
                return;
        }
        list.add(d);
    }

    /**
     * URLs starting with one fixed prefix get another fixed string put in front; others pass
     * through unchanged. The format is upper-cased, the third argument is passed as given (callers
     * pass the page location), and the URL goes in as a one-element list with 0L last.
     */
    public final MediaFormat buildSource(String format, String url, String ua) {
        String normalized = url.startsWith(StringDecoder.decode(-1609005866552952L))
                ? (StringDecoder.decode(-1609018751454840L) + url) : url;
        MediaFormat p = FeedFactory.createFeedFromList(
                format.toUpperCase(),
                StringDecoder.decode(-1609044521258616L),
                ua,
                Collections.singletonList(normalized),
                0L);
        return p;
    }

    @Override
    public VideoInfo parse(Document response, Map options) throws IOException, JSONException{
        VideoInfo info = new VideoInfo();
        info.setTitle(NodeUtils.getResponseText(response, StringDecoder.decode(-1606729533886072L)));
        info.setDuration(
                DurationParser.parseDuration(
                        NodeUtils.getResponseText(response, StringDecoder.decode(-1606785368460920L))
                )
        );
         fillResult(info, response, options);
        sortStreams(info.getDownloadInfoList());
        return info;
    }

    /**
     * Appends a fixed string to a format name; both JSON paths apply it to every format they read.
     */
    public final String withSuffix(String s) {
        return s + StringDecoder.decode(-1606720943951480L);
    }

    /**
     * Reads an optional extra header value and a source value from options. The default source
     * string is used when fallbackOnly is true, options is null, or the option is empty. The extra
     * header is appended only when its value is non-empty.
     */
    public final List buildHeaders(Map options, boolean fallbackOnly) {
        String extraValue = options != null ? (String) options.get(StringDecoder.decode(-1606957167152760L)) : null;
        String source = !fallbackOnly && options != null && StringUtils.isNotEmpty((String) options.get(
                StringDecoder.decode(-1606987231923832L)))
                ? (String) options.get(StringDecoder.decode(-1607631477018232L))
                : StringDecoder.decode(-1607030181596792L);

        List<HttpHeader> headers = HttpUtils.buildDefaultHeaders(null, source);
        if (StringUtils.isNotEmpty(extraValue)) {
            headers.add(new HttpHeader(StringDecoder.decode(-1607674426691192L), extraValue));
        }
        return headers;
    }

    /**
     * Two passes over the same items. The first resolves only playlist URLs whose second field is
     * a JSONArray, and returns as soon as out is non-empty. The second runs only if nothing was
     * added. It skips empty URLs and those hasExpectedPath accepts, resolves other playlist URLs,
     * and otherwise adds one source per item whose field is a non-empty string.
     */
    public final void collectFromJson(Document response,
                                 List<MediaFormat> out,
                                 JSONArray items,
                                 List headers) throws IOException, JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String url = item.optString(StringDecoder.decode(-1607704491462264L));

            Object v = item.get(StringDecoder.decode(-1607743146167928L));
            if (PlaylistParser.isPlaylistPath(url) && v instanceof JSONArray) {
                addAll(out, PlaylistParser.parseResolved(url, headers));
                if (out.size() > 0) return;
            }
        }

        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String url = item.optString(StringDecoder.decode(-1607777505906296L));
            if (isEmpty2(url) || hasExpectedPath(url)) continue;

            if (PlaylistParser.isPlaylistPath(url)) {
                addAll(out, PlaylistParser.parseResolved(url, headers));
                continue;
            }

            // item.get, unlike optString, throws JSONException when the key is absent, so one item
            // without it ends the whole collection.
            Object v = item.get(StringDecoder.decode(-1607816160611960L));
            if (v instanceof String && !((String) v).isEmpty()) {
                addUnique(out, buildSource(
                        withSuffix(item.getString(StringDecoder.decode(-1607850520350328L))),
                        url,
                        response.location()
                ));
            }
        }
    }

    /**
     * Fetches url with the given headers and expects the body to be a JSON array; each element
     * yields one source from its format and URL fields. Network errors and a body that is not a
     * JSON array propagate to the caller.
     */
    public final void collectFromResponse(Document response,
                                     List<MediaFormat> out,
                                     List headers,
                                     String url) throws IOException, JSONException {
        String body = HttpUtils.fetchTextWithHeaders(url, headers);
        JSONArray arr = new JSONArray(body);
        for (int j = 0; j < arr.length(); j++) {
            JSONObject o = arr.getJSONObject(j);
            MediaFormat d = buildSource(
                    withSuffix(o.getString(StringDecoder.decode(-1607884880088696L))),
                    o.optString(StringDecoder.decode(-1607919239827064L)),
                    response.location()
            );
            addUnique(out, d);
        }
    }

    public final void addAll(List<MediaFormat> out, List<MediaFormat> add) {
        // Null or empty additions do nothing; every element goes through addUnique, so duplicates
        // inside add are dropped as well.
        if (add == null || add.size() == 0) return;
        for (MediaFormat x : add) addUnique(out, x);
    }

    public void fillResult(VideoInfo result, Document response, Map options)
            throws IOException, JSONException {
        String poster = NodeUtils.getResponseAttribute(
                response,
                StringDecoder.decode(-1607957894532728L),
                StringDecoder.decode(-1608018024074872L)
        );
        // The first thumbnail is replaced when it is missing or lacks the expected prefix. The
        // second value is stored even if it is null.
        if (poster == null || !poster.startsWith(StringDecoder.decode(-1608035203944056L))) {
            poster = NodeUtils.getResponseAttribute(
                    response,
                    StringDecoder.decode(-1608056678780536L),
                    StringDecoder.decode(-1608116808322680L)
            );
        }
        result.setThumbnail(poster);

        Matcher m = playlistPattern.matcher(response.html());
        // No match means no embedded JSON. The page then needs one playable attribute, and
        // ResolveException is thrown when it is empty.
        if (!m.find()) {
            String playable = NodeUtils.getResponseAttribute(
                    response,
                    StringDecoder.decode(-1608155463028344L),
                    StringDecoder.decode(-1608271427145336L)
            );
            if (isEmpty2(playable)) {
                throw new ResolveException(StringDecoder.decode(-1608503355379320L));
            }

            // A third thumbnail lookup happens only when both earlier ones left it empty.
            if (isEmpty2(result.getThumbnail())) {
                result.setThumbnail(NodeUtils.getResponseAttribute(
                        response,
                        StringDecoder.decode(-1608288607014520L),
                        StringDecoder.decode(-1608395981196920L)
                ));
            }

            // Type starts as a fixed default and is replaced by group 1 of a pattern matched
            // against the playable URL.
            String type = StringDecoder.decode(-1608477585575544L);
            Matcher tm = Pattern.compile(StringDecoder.decode(-1608413161066104L)).matcher(playable);
            if (tm.find()) type = tm.group(1);

            List<MediaFormat> list = new ArrayList<>();
            list.add(buildSource(type, playable, response.location()));
            result.setDownloadInfoList(list);
            // Expiry is stored in seconds: 15 minutes gives 900.
            result.setExpires((int) TimeUnit.MINUTES.toSeconds(15));
            return;
        }

        List<MediaFormat> list = new ArrayList<>();
        JSONObject root = new JSONObject(m.group(1));
        // getJSONArray throws when the key is missing or not an array, and that exception leaves
        // parse uncaught.
        JSONArray arr = root.getJSONArray(StringDecoder.decode(-1608662269169272L));

        List headers = buildHeaders(options, false);

        // Preferred path: fetch the listing at the first URL with the expected path. A failure is
        // kept in lastError instead of thrown, so the per-item fallback still runs.
        String first = findPlayableUrl(arr);
        Exception lastError = null;
        if (StringUtils.isNotEmpty(first)) {
            try {
                collectFromResponse(response, list, headers, first);
                // Extract type is set here only when collectFromResponse returned without
                // throwing.
                result.setExtractType(StringDecoder.decode(-1608735283613304L));
            } catch (Exception e) {
                lastError = e;
                e.printStackTrace();
            }
        }

        // The fallback runs when the preferred path was skipped, threw, or returned nothing. It
        // overwrites the extract type, and its own exceptions are not caught.
        if (list.size() == 0) {
            collectFromJson(response, list, arr, headers);
            result.setExtractType(StringDecoder.decode(-1608812593024632L));
        }

        // Throws only when both paths produced nothing and the preferred fetch threw. An empty but
        // successful fetch stores an empty list without error.
        if (list.size() == 0 && lastError != null) {
            throw new ResolveException(StringDecoder.decode(-1608864132632184L), lastError);
        }

        result.setDownloadInfoList(list);
        result.setExpires((int) TimeUnit.MINUTES.toSeconds(15));
    }


}
