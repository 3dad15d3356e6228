/*
 * Extracts a single media stream from a page by trying several strategies in turn. handle
 * delegates to a ResolverChain holding DirectSource and JsonSource. DirectSource ends in
 * resolveAny, which walks CANDIDATE_KEYS and lets dispatchParse pick a regex-based parser for each
 * key until one yields a valid MediaInfo. Most parsers locate a JSON blob in the HTML with one of
 * the static patterns, descend to a node and hand it to buildResult; parseEmbedded builds its
 * result itself. JsonSource instead derives an id from the URL, queries a JSON endpoint and also
 * ends in buildResult. Handle turns any failure into a null response.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ApiResponse;
import app.model.MediaItem2;
import app.model.Details;
import app.model.MediaInfo;
import app.strings.StringDecoder;
import app.web.AppException;
import app.script.ScriptSource;

public class FeedResolver extends BaseParser {

    /**
     * Order matters: resolveAny tries these keys first to last and stops at the first valid
     * result. Each key must equal one of the four strings dispatchParse compares against, or it
     * yields nothing.
     */
    public static final String[] CANDIDATE_KEYS = new String[]{StringDecoder.decode(-1731820456382072L), StringDecoder.decode(-1731893470826104L),
            StringDecoder.decode(-1731962190302840L), StringDecoder.decode(-1732039499714168L)};
    /**
     * In every pattern of this class, capture group 1 is the payload handed on for JSON parsing.
     */
    public static final Pattern PRIMARY_PATTERN = Pattern.compile(StringDecoder.decode(-1731541283507832L));
    public static final Pattern SECONDARY_PATTERN = Pattern.compile(StringDecoder.decode(-1732589255528056L));
    public static final Pattern TERTIARY_PATTERN = Pattern.compile(StringDecoder.decode(-1732864133435000L));

    public static final String[] HOST_LIST = {
            StringDecoder.decode(-1732116809125496L), StringDecoder.decode(-1732189823569528L), StringDecoder.decode(-1732262838013560L)
    };

    public static final Pattern QUATERNARY_PATTERN = Pattern.compile(StringDecoder.decode(-1732292902784632L));

    /**
     * Filled in the constructor with DirectSource first and JsonSource second.
     */
    public final ResolverChain handlers = new ResolverChain();

    public FeedResolver() {
        super(ScriptSource.FEED, new String[]{StringDecoder.decode(-1727714467647096L)}, HOST_LIST);

        // DirectSource is an inner, non-static class, so it can call this instance's resolveAny.
        handlers.addHandler(new DirectSource());
        handlers.addHandler(new JsonSource());
    }

    public static JSONObject extractJsonNode(String data, String pageUrl) throws AppException {
        try {
            // --------------------------
            // Parse top-level JSON
            // --------------------------
            int idx = data.indexOf(StringDecoder.decode(-1728436022152824L));
            // Everything from the first occurrence of this marker on is cut away, so trailing
            // script text after the JSON does not break parsing.
            if (idx != -1) data = data.substring(0, idx);
            JSONObject top = null;
            JSONObject node = null;
            try {
                top = new JSONObject(data);
                // --------------------------
                // First attempt: pick the entry that matches the page URL
                // --------------------------

                JSONObject entries = top.getJSONObject(StringDecoder.decode(-1728478971825784L));
                Iterator<String> keys = entries.keys();
                int n;
                // pageUrl is trimmed to the part that entry ids are matched against. It keeps the
                // text from one marker on, then cuts at a second marker. Only if that second
                // marker is absent is it cut at the first of two further markers.
                if((n = pageUrl.indexOf(StringDecoder.decode(-1728551986269816L))) > -1){
                    pageUrl = pageUrl.substring(n);
                }
                if((n = pageUrl.indexOf(StringDecoder.decode(-1728582051040888L))) > -1){
                    pageUrl = pageUrl.substring(0, n);
                }
                if (n <= -1 ) n = pageUrl.indexOf(StringDecoder.decode(-1728650770517624L));
                if (n <= -1 ) n = pageUrl.indexOf(StringDecoder.decode(-1728685130255992L));
                if (n > -1 ){
                    pageUrl = pageUrl.substring(0, n);
                }

                // Iterate over the entries; one that matches both ids wins at once
                while (keys.hasNext()) {
                    JSONObject curNode = entries.getJSONObject(keys.next());
                    String secondaryId = curNode.getString(StringDecoder.decode(-1728715195027064L));
                    String primaryId = curNode.getString(StringDecoder.decode(-1728736669863544L));
                    if(TextUtils.isEmpty(secondaryId)){
                        if(!pageUrl.contains(primaryId)){
                            continue;
                        }
                    }else {
                        if(!pageUrl.contains(primaryId)){
                            continue;
                        }
                        if(pageUrl.contains(secondaryId)){
                            node = curNode;
                            break;
                        }
                    }
                    node = curNode;
                }

                // A match counts only if the top-level object also has a required key. Otherwise
                // the fixed-path fallback is used.
                if (!top.has(StringDecoder.decode(-1728766734634616L)) || node == null) {
                    node = null;
                }
            }catch (Exception e){
                e.printStackTrace();
                node = null;
            }
            if(node == null){
                // If the first parse itself failed, parsing again throws the same error. The outer
                // catch then reports it.
                if(top == null)
                    top = new JSONObject(data);
                // --------------------------
                // Fallback: follow a fixed path from the top-level object
                // --------------------------
                node = top
                        .getJSONObject(StringDecoder.decode(-1728839749078648L)).getJSONObject(StringDecoder.decode(-1728921353457272L))
                        .getJSONObject(StringDecoder.decode(-1728964303130232L)).getJSONObject(StringDecoder.decode(-1729002957835896L));
                // Even a node found by the fixed path is rejected when the top-level object lacks
                // this key.
                if (!top.has(StringDecoder.decode(-1729050202476152L))) {
                    throw new AppException(StringDecoder.decode(-1729131806854776L));
                }
            }

            return node;

        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including the AppException thrown just above, is rewrapped into one
            // AppException carrying the cause.
            throw new AppException(StringDecoder.decode(-1729372325023352L), e);
        }
    }

    public MediaInfo resolveAny(Details request, String html) throws AppException {
        String pageUrl = request.getType();
        // Errors from all keys are gathered so one of them can be reported if no strategy
        // succeeds.
        List<Exception> errors = new LinkedList<Exception>();
        MediaInfo info = null;
        for (String ext : CANDIDATE_KEYS){
            try{
                // info is replaced on every iteration. An invalid result from an earlier key is
                // therefore dropped, not kept as a fallback.
                info = dispatchParse(ext, pageUrl, html);
                if(info == null){
                    continue;
                }
                // The page URL is set before the validity check, since isValid is asked only after
                // it.
                info.setPageUrl(pageUrl);
                if(info.isValid()){
                    // The header is attached, and the winning key recorded, only for the valid
                    // result that ends the loop.
                    attachHeaderValue(info, request);
                    info.setExtractType(ext);
                    break;
                }
            }catch (Exception e){
                errors.add(e);
            }
        }
        if(info == null || !info.isValid()){
            // Reached when every key failed or yielded nothing valid. One of the gathered
            // exceptions is wrapped together with the URL and HTML.
            throw ErrorUtils.wrapWithInfo(ErrorUtils.pickRandomException(errors), pageUrl, html);
        }
        return info;
    }

    // Each candidate key selects one parsing strategy
    public static MediaInfo dispatchParse(String ext, String url, String html) throws AppException {
        if (ext.equals(StringDecoder.decode(-1729582778420856L))) {
            return parseEmbedded(url, html);
        }
        if (ext.equals(StringDecoder.decode(-1729660087832184L))) {
            return parseSecondary(ext, url, html);
        }
        if (ext.equals(StringDecoder.decode(-1729737397243512L))) {
            return parseTertiary(ext, url, html);
        }
        if (ext.equals(StringDecoder.decode(-1729806116720248L))) {
            return parsePrimary(url, html);
        }
        // A key that matches none of the four strategies yields null, which resolveAny treats like
        // a pattern that did not match.
        return null;
    }

    public static MediaInfo parsePrimary(String url, String html) throws AppException {
        // Only the first match in the HTML is used.
        Matcher matcher = PRIMARY_PATTERN.matcher(html);
        if (matcher.find()) {
            // The request URL is passed as the page URL, so the entry match in
            // extractJsonNode is done against the URL.
            JSONObject json = extractJsonNode(matcher.group(1), url);
            return buildResult(json, url);
        }
        return null;
    }

    public static MediaInfo parseSecondary(String key, String url, String html) throws AppException {
        Matcher matcher = SECONDARY_PATTERN.matcher(html);
        if (matcher.find()) {
            // The key is passed only as a label for error messages. The captured text is
            // URL-decoded and descended by parseJsonPayload.
            JSONObject json = parseJsonPayload(key, matcher.group(1));
            return buildResult(json, url);
        }
        return null;
    }

    public static MediaInfo parseTertiary(String key, String url, String html) throws AppException {
        Matcher matcher = TERTIARY_PATTERN.matcher(html);
        if (matcher.find()) {
            // Same flow as parseSecondary, differing only in the pattern used to find the payload.
            JSONObject json = parseJsonPayload(key, matcher.group(1));
            return buildResult(json, url);
        }
        return null;
    }

    /**
     * Returns the same instance, unchanged when either argument is null or the request has no
     * header value.
     */
    public static MediaInfo attachHeaderValue(MediaInfo info, Details request) {
        if(info == null || request == null){
            return info;
        }
        String value = request.getStringValue(StringDecoder.decode(-1729879131164280L));
        if(!TextUtils.isEmpty(value)){
            List<MediaItem2> formats = info.getItems();
            // Each item gets the header as a one-element list. Any earlier values under that
            // header name are replaced, and a headers map is created when the item has none.
            for (MediaItem2 vi : formats){
                Map<String, List<String>> headers = vi.getHeaders();
                if(headers == null){
                    headers = new HashMap<>();
                    vi.setHeaders(headers);
                }
                headers.put(StringDecoder.decode(-1729909195935352L), Collections.singletonList(value));
            }
        }
        return info;
    }

    public static JSONObject parseJsonPayload(String label, String encoded) throws AppException {
        try {
            String decoded = URLDecoder.decode(encoded, StringDecoder.decode(-1727804661960312L));
            JSONObject root = new JSONObject(decoded);
            // Each getJSONObject step throws JSONException when its key is missing. Such a failure
            // is reported below as an AppException prefixed with the label.
            JSONObject node = root
                    .getJSONObject(StringDecoder.decode(-1727830431764088L))
                    .getJSONObject(StringDecoder.decode(-1727856201567864L))
                    .getJSONObject(StringDecoder.decode(-1727899151240824L))
                    .getJSONObject(StringDecoder.decode(-1727937805946488L));
            if (node != null) {
                return node;
            }
            throw new AppException(label + StringDecoder.decode(-1727985050586744L));
        } catch (JSONException e) {
            throw new AppException(label + StringDecoder.decode(-1728174029147768L), e);
        } catch (UnsupportedEncodingException e) {
            throw new AppException(label + StringDecoder.decode(-1728332942937720L), e);
        }
    }

    public static MediaInfo parseEmbedded(String url, String html) throws AppException {
        Matcher matcher = QUATERNARY_PATTERN.matcher(html);
        if(!matcher.find()){
            return null;
        }
        try {
            JSONObject json = new JSONObject(matcher.group(1));
            Iterator<String> keys = json.keys();
            String key = null;
            while (keys.hasNext()) {
                String next = keys.next();
                if (next.endsWith(StringDecoder.decode(-1730609275604600L))) {
                    key = next;
                    break;
                }
            }
            JSONObject data = null, stream = null;
            if (!TextUtils.isEmpty(key)) {
                data = json.getJSONObject(key)
                        .getJSONObject(StringDecoder.decode(-1730626455473784L))
                        .getJSONObject(StringDecoder.decode(-1730669405146744L));
                stream = data.getJSONObject(StringDecoder.decode(-1730712354819704L));
            }

            if(data == null || stream == null) {
                throw new AppException(StringDecoder.decode(-1730738124623480L));
            }

            JSONArray urls = stream.optJSONArray(StringDecoder.decode(-1730909923315320L));
            // Uses the last element of the URL array; with three entries, index 2 is taken. A
            // missing array, an empty array or a non-string last entry all end in the AppException
            // below.
            Object mediaUrl = urls == null
                    ? null
                    : urls.length() == 0
                    ? null
                    : urls.opt(urls.length() - 1);
            String fileUrl = null;
            if(mediaUrl instanceof String)
                fileUrl = mediaUrl.toString();
            if(fileUrl == null || fileUrl.length() == 0)
                throw new AppException(StringDecoder.decode(-1730931398151800L));
            // The quality label is a fixed string upper-cased, not read from the JSON.
            String quality = StringDecoder.decode(-1731060247170680L).toUpperCase();

            MediaInfo info = new MediaInfo();
            MediaItem2 mediaInfo = MediaItem2.createBasic(fileUrl, url, quality);

            mediaInfo.setFileName(StringDecoder.decode(-1731077427039864L));
            info.setItems(Collections.singletonList(mediaInfo));

            String label = null;
            // The source label is the last element of one array. If that is absent or empty, the
            // last element of a second array is used. When both are missing it stays null.
            JSONArray firstLabels = data.optJSONArray(StringDecoder.decode(-1731094606909048L));
            if (firstLabels != null && firstLabels.length() > 0)
                label = firstLabels.optString(firstLabels.length()-1);

            if (label == null || label.length() == 0) {
                JSONArray secondLabels = data.optJSONArray(StringDecoder.decode(-1731124671680120L));
                if (secondLabels != null && secondLabels.length() > 0)
                    label = secondLabels.optString(secondLabels.length()-1);
            }

            info.setSource(label);


            String title = data.optString(StringDecoder.decode(-1731180506254968L));
            if (title == null || title.length() == 0) {
                // With no title, the title is built from a format string and an id. When the id is
                // also missing, the current time in milliseconds is used as the id, so repeated
                // calls give different titles.
                String fallbackId = data.optString(StringDecoder.decode(-1731201981091448L));
                if (fallbackId == null || fallbackId.length() == 0)
                    fallbackId = String.valueOf(System.currentTimeMillis());
                title = String.format(StringDecoder.decode(-1731214865993336L), fallbackId);
            }
            info.setTitle(title);

            JSONObject countNode = stream.optJSONObject(StringDecoder.decode(-1731283585470072L));
            if (countNode != null){
                // optInt gives 0 when the count field is missing. The count is left untouched when
                // the whole count object is absent.
                info.setCount(countNode.optInt(StringDecoder.decode(-1731326535143032L)));
            }

            return info;
        }catch (JSONException e) {
            throw new AppException(StringDecoder.decode(-1731365189848696L), e);
        }
    }

    /**
     * The JSON title is returned as is when non-empty. Otherwise the id is formatted into a fixed
     * pattern, with the current time in milliseconds standing in for a missing id.
     */
    public static String buildTitle(JSONObject json) {
        String id = json.optString(StringDecoder.decode(-1729939260706424L));
        String title = json.optString(StringDecoder.decode(-1729952145608312L));
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        if (TextUtils.isEmpty(id)) {
            id = String.valueOf(System.currentTimeMillis());
        }
        return String.format(StringDecoder.decode(-1729973620444792L), id);
    }

    public static MediaInfo buildResult(JSONObject json, String url) throws AppException {
        final MediaInfo info = new MediaInfo();
        info.setTitle(buildTitle(json));

        try {
            // A missing media object throws JSONException, which becomes an AppException without
            // the cause.
            JSONObject media = json.getJSONObject(StringDecoder.decode(-1730042339921528L));
            {
                info.setCount(media.optInt(StringDecoder.decode(-1730068109725304L)));
                info.setSource(media.optString(StringDecoder.decode(-1730106764430968L)));

                // The file URI is read from one key and, if that is empty, from a second. When
                // both are empty, the AppException is thrown directly, since it is not a
                // JSONException.
                String fileUri = media.optString(StringDecoder.decode(-1730132534234744L));
                if(TextUtils.isEmpty(fileUri)){
                    fileUri = media.optString(StringDecoder.decode(-1730171188940408L));
                }
                if (TextUtils.isEmpty(fileUri)) {
                    throw new AppException(StringDecoder.decode(-1730261383253624L));
                }
                // The result always has exactly one item, with a fixed upper-cased quality label
                // and a fixed file name.
                MediaItem2 mediaInfo = MediaItem2.createBasic(fileUri, url, StringDecoder.decode(-1730227023515256L).toUpperCase());

                mediaInfo.setFileName(StringDecoder.decode(-1730244203384440L));
                info.setItems(Collections.singletonList(mediaInfo));
                return info;
            }
        } catch (JSONException e) {
            throw new AppException(StringDecoder.decode(-1730458951749240L));
        }
    }

    @Override
    public ApiResponse handle(Details request, ResponseListener listener) {
        try {
            ApiResponse response = new ApiResponse();
            response.setDetails(request);
            response.setInfo(handlers.resolve(request));
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public abstract static class UrlPatternSource extends BaseExtractor {
        /**
         * Holds the id that acceptsUrl extracted, not a cookie. JsonSource.getPageUrl reads it, so
         * acceptsUrl must run before getPageUrl.
         */
        public String cookie;
        public static final Pattern[] PATTERNS = {
                Pattern.compile(StringDecoder.decode(-1726065200205432L)),
                Pattern.compile(StringDecoder.decode(-1726331488177784L))
        };

        /**
         * Each pattern is tried in order and the first capture wins. If none match, the first
         * redirect is followed and the method recurses; it stops when a redirect points back to
         * a URL already visited.
         */
        public final String extractVideoId(String url){
            return extractVideoId(url, new HashSet<String>());
        }

        private String extractVideoId(String url, Set<String> visited){
            // The visited set ends redirect loops. A null or empty redirect target also ends the
            // recursion with null.
            if(TextUtils.isEmpty(url) || !visited.add(url)){
                return null;
            }
            for (Pattern p : PATTERNS){
                Matcher m = p.matcher(url);
                if(m.find()){
                    try{
                        // A pattern without a first capture group throws here. The exception is
                        // ignored and the next pattern is tried.
                        return m.group(1);
                    }catch (Exception ignored){}
                }
            }

            // No pattern matched: follow the redirect and try again
            String location = HttpHelper.fetchFirstRedirect(url, null);
            if(location != null && location.equals(url))
                return null;
            return extractVideoId(location, visited);
        }

        @Override
        public boolean acceptsUrl(String url) {
            // The assignment is a side effect: every call overwrites the stored id, even when the
            // result is empty.
            return !TextUtils.isEmpty(cookie = extractVideoId(url));
        }
    }

    public class DirectSource extends BaseExtractor{

        @Override
        public MediaInfo parseInfo(String html) throws AppException {
            // Hands the fetched page to the enclosing resolver's resolveAny, which tries every
            // candidate key.
            return resolveAny(request, html);
        }
        @Override
        public String buildUrl(String id) {
            // The id argument is not used. The result is whatever
            // HttpHelper.fetchWithRequestDefaults returns for the current request with the app's
            // user agent.
            return HttpHelper.fetchWithRequestDefaults(request, UserAgentHelper.getUserAgent());
        }

        @Override
        public String getDefaultTitle() {
            return StringDecoder.decode(-1726486107000440L);
        }
    }

    public static class JsonSource extends UrlPatternSource {
        @Override
        public MediaInfo parseInfo(String data) throws AppException {
            try{
                // The response must contain two nested objects. If either is missing,
                // JSONException is raised and reported as AppException with the cause.
                JSONObject json = new JSONObject(data)
                        .getJSONObject(StringDecoder.decode(-1726567711379064L))
                        .getJSONObject(StringDecoder.decode(-1726606366084728L));
                return buildResult(json, pageUrl);
            }catch (JSONException e) {
                throw new AppException(StringDecoder.decode(-1726653610724984L), e);
            }
        }
        @Override
        public String buildUrl(String url) {
            HashMap<String, String> params = new HashMap<>();
            // Three fixed parameters are sent with every request to the JSON endpoint.
            params.put(StringDecoder.decode(-1726829704384120L), StringDecoder.decode(-1726851179220600L));
            params.put(StringDecoder.decode(-1726907013795448L), StringDecoder.decode(-1726954258435704L));
            params.put(StringDecoder.decode(-1727284970917496L), StringDecoder.decode(-1727319330655864L));
            return HttpHelper.fetchWithParams(url, params);
        }
        @Override
        public String getPageUrl() {
            // Builds the page URL from a fixed base with the extracted id as a query parameter.
            // Uri.Builder encodes the value.
            return Uri.parse(StringDecoder.decode(-1727422409870968L))
                    .buildUpon()
                    .appendQueryParameter(StringDecoder.decode(-1727585618628216L), cookie)
                    .build().toString();
        }
        @Override
        public String getDefaultTitle() {
            return StringDecoder.decode(-1727615683399288L);
        }
    }
}
