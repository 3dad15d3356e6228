/*
 * Builds ProductDetails records from fetched page text, XML feeds or JSON API responses.
 * loadStream, loadPage and requestStream fetch text through fetchOrThrow, find the embedded player
 * JSON with the pattern arrays, and pass it to parseJson. parseJson takes either the flat-map path
 * (parseMap) or the nested-object path (buildDetails); both feed entry maps through appendItems
 * and buildItem to become CodecSelector items. Item tags are then sent to the MediaExtractor
 * client by resolveNames, and the results are appended to item names. Cookie lookups, the user
 * agent and resolveNames depend on context and client, so attachContext must run before any of
 * them.
 */
package app.signature;

import app.web.ExtractionException;
import app.errors.HttpException;
import app.media.MediaExtractor;
import app.media.PlayerDataParser;
import app.media.ItemList;
import app.media.FeedRegistry;
import app.media.AdvertisingIdFetcher;
import app.media.ProductDetails;
import app.media.ReferrerUtils;
import app.media.CodecSelector;
import app.media.JsonUtils;
import app.media.UrlParams;
import app.media.DeviceInfo2;
import app.media.HttpResponse;
import app.media.HttpHelper;
import app.media.SegmentInfo;
import app.media.ParsedEntries;
import app.media.PlaylistItem;
import app.media.LogSink;
import app.media.ServiceLocator;
import app.strings.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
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
import org.xmlpull.v1.XmlPullParserException;

/**
 * Turns fetched pages and feed results into populated {@link ProductDetails} instances.
 */
public class StreamInfoParser {
    public static final String apiHost = StringDecoder.decode(-2644629855800952L);
    /** Patterns that locate the embedded JSON in page content. */
    public static final Pattern[] configPatterns = {
            Pattern.compile(StringDecoder.decode(-2644659920572024L)),
            Pattern.compile(StringDecoder.decode(-2644827424296568L))};
    /**
     * Tried in array order by loadFromPatterns; group 1 of a match is expected to hold a JSON
     * object, or at least its start.
     */
    public static final Pattern[] tokenPatterns = {
            Pattern.compile(StringDecoder.decode(-2645003517955704L)),
            Pattern.compile(StringDecoder.decode(-2645149546843768L))};
    /**
     * extractPlayerUrl uses group 1 of the first pattern that matches and passes it through
     * normalizeUrl.
     */
    public static final Pattern[] scriptPatterns = {
            Pattern.compile(StringDecoder.decode(-2645325640502904L)),
            Pattern.compile(StringDecoder.decode(-2645428719718008L)),
            Pattern.compile(StringDecoder.decode(-2645518914031224L)),
            Pattern.compile(StringDecoder.decode(-2645656352984696L))};
    /**
     * withMessage uses group 1 of the first match as the exception message, cut to 512 characters.
     */
    public static final Pattern[] titlePatterns = {
            Pattern.compile(StringDecoder.decode(-2645768022134392L)),
            Pattern.compile(StringDecoder.decode(-2645896871153272L))};
    /**
     * Matched without regard to case; only used to fill details.album when it is still empty after
     * parsing.
     */
    public static final Pattern[] imagePatterns = {
            Pattern.compile(StringDecoder.decode(-2646042900041336L),
                    Pattern.CASE_INSENSITIVE)};
    /**
     * Filled by attachContext from ServiceLocator only when null, so a client set beforehand is
     * kept; resolveNames fails with code 7 while it is null.
     */
    public MediaExtractor client;
    /**
     * Supplies the first argument to client.extract whenever resolveNames is called with an empty
     * one.
     */
    public AdvertisingIdFetcher resolver = new AdvertisingIdFetcher();
    /**
     * Passed to CodecSelector.create for every item built by buildItem.
     */
    public boolean secure = true;
    /**
     * Read by loadStream and fetchCookie for cookies and the user agent; set through
     * attachContext.
     */
    public Context context;

    /** Logs the body when the details have tagged items but no artist. */
    public static void logMissingTag(String tag, ProductDetails details, String body) {
        // A null details, an item list without tags (explicit false) or a set artist all skip
        // logging; an empty body is never logged either.
        if (details != null && details.explicit && TextUtils.isEmpty(details.artist)) {
            if (!TextUtils.isEmpty(body)) {
                LogSink.getInstance().addEvent(tag, body);
            }
        }
    }

    /**
     * If no titlePatterns pattern matches the body, the exception is returned untouched. A
     * 600-character match keeps only its first 512 characters.
     */
    public static ExtractionException withMessage(ExtractionException error, String body) {
        String message = matchFirstGroup(body, titlePatterns);
        StringDecoder.decode(-2632865940377208L);
        if (!TextUtils.isEmpty(message)) {
            error.setMessage(message.length() > 512 ? message.substring(0, 512) : message);
        }
        return error;
    }

    /**
     * When the response carries no nested error object, the exception keeps its own message;
     * otherwise the message is rebuilt from two fields of that object with fixed text around them.
     */
    public static ExtractionException withErrorDetail(ExtractionException exception, JSONObject json) {
        JSONObject error = json.optJSONObject(StringDecoder.decode(-2644337798024824L));
        if (error != null) {
            exception.setMessage(StringDecoder.decode(-2644415107436152L) + error.optString(StringDecoder.decode(-2644453762141816L))
                    + StringDecoder.decode(-2644483826912888L) + error.optString(StringDecoder.decode(-2644531071553144L)));
        }
        return exception;
    }

    /**
     * Returns a mutable map holding only the non-empty arguments, so two empty inputs give an
     * empty map; requestStream adds further headers to it.
     */
    public static Map buildParams(String referrer, String cookie) {
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(referrer)) {
            params.put(StringDecoder.decode(-2632896005148280L), referrer);
        }
        if (!TextUtils.isEmpty(cookie)) {
            params.put(StringDecoder.decode(-2632943249788536L), cookie);
        }
        return params;
    }

    /** Returns the matcher of the first pattern that finds a match in input. */
    public static Matcher findMatcher(String input, Pattern... patterns) {
        // Patterns are tried in array order, and the first one that finds anything wins, even if a
        // later one would match earlier in the input. The returned matcher still points at the
        // match, so callers can read groups and start(); an empty array gives null.
        for (Pattern pattern : patterns) {
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) return matcher;
        }
        return null;
    }

    /**
     * Null when no pattern matches; group 1 itself can also be null if it did not take part in the
     * match.
     */
    public static String matchFirstGroup(String input, Pattern... patterns) {
        Matcher matcher = findMatcher(input, patterns);
        return matcher != null ? matcher.group(1) : null;
    }

    /**
     * Null or empty input gives null. Input that starts with the fixed prefix gets another fixed
     * string put in front; any other input is returned as is.
     */
    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith(StringDecoder.decode(-2634656941739640L))) return url;
        return StringDecoder.decode(-2634669826641528L) + url;
    }

    /** Fetches a URL and throws when the response is missing or empty. */
    public static String fetchText(String url, String referrer, String cookie)
            throws ExtractionException {
        // Combines buildParams and fetchOrThrow, so empty referrer or cookie values send no header
        // at all.
        return fetchOrThrow(url, buildParams(referrer, cookie));
    }

    /**
     * Maps failures to codes: an empty body is 5, an HTTP error is 18 with its status code and the
     * URL, and any other IOException is 4.
     */
    public static String fetchOrThrow(String url, Map headers) throws ExtractionException {
        try {
            String body = HttpHelper.fetchBody(url, headers, null);
            if (TextUtils.isEmpty(body)) {
                throw new ExtractionException(5, StringDecoder.decode(-2642529616793208L) + url);
            }
            return body;
        } catch (IOException cause) {
            if (cause instanceof HttpException) {
                throw new ExtractionException(18, StringDecoder.decode(-2642624106073720L)
                        + ((HttpException) cause).getStatusCode() + StringDecoder.decode(-2642692825550456L)
                        + url, cause);
            }
            throw new ExtractionException(4, url, cause);
        }
    }

    /** Logs failures other than code 7 and adds a message extracted from the body. */
    public static ExtractionException wrapError(ExtractionException error, String url,
            String cookie, String body) {
        // Code 7 failures come from name resolution in resolveNames and resolveTemplate and are
        // not logged; every other failure is logged with its text, the URL and the full body.
        if (error.getErrCode() != 7) {
            String snapshot = error.toString() + StringDecoder.decode(-2636362043756152L) + url;
            LogSink.getInstance().addEvent(snapshot, body);
        }
        return withMessage(error, body);
    }

    /**
     * The cookie string is parsed as a query string, and the result is true if either of two fixed
     * keys has a non-empty value. Any exception during parsing gives false. Callers call
     * fetchCookie once for this check and again for the value.
     */
    public static boolean hasSession(String cookie) {
        boolean found = false;
        try {
            Map params = HttpHelper.parseQueryString(cookie);
            String firstValue = (String) params.get(StringDecoder.decode(-2636392108527224L));
            CharSequence secondValue = (CharSequence) params.get(StringDecoder.decode(-2636417878331000L));
            found = !TextUtils.isEmpty(secondValue) || !TextUtils.isEmpty(firstValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found;
    }

    /** Loads a page and parses the player data embedded in it. */
    public ProductDetails loadStream(String url) throws ExtractionException {
        // The page URL derived here is used both for the cookie lookup and for the request, and it
        // is the URL reported by wrapError on failure.
        String v = UrlParams.toPageUrl(url);
        HashMap headers = new HashMap();
        String cookies = HttpHelper.getCookies(v, context);
        String ua = DeviceInfo2.getUserAgent(context);
        if (cookies != null) {
            headers.put(StringDecoder.decode(-2640072895499896L), cookies);
        }
        // A missing user agent falls back to a fixed string, so this header is always sent, while
        // the cookie header is sent only when cookies exist.
        if (ua == null) ua = StringDecoder.decode(-2640102960270968L);
        headers.put(StringDecoder.decode(-2640678485888632L), ua);
        String data = fetchOrThrow(v, headers);
        // The value is read before parsing and later stored as genre by withToken; it is not used
        // when parsing fails.
        String title = PlayerDataParser.extractByType(data, StringDecoder.decode(-2640725730528888L));
        try {
            // The derived page URL becomes streamUrl, while the caller's URL is passed on to
            // parseJson as the thumbnail URL.
            ProductDetails details = parseInitialData(v, url, data);
            logMissingTag(StringDecoder.decode(-2640824514776696L), details, data);
            return withToken(details, title);
        } catch (ExtractionException error) {
            throw wrapError(error, v, cookies, data);
        }
    }

    /** Loads a page through the player script request and parses it. */
    public ProductDetails loadPage(String watchUrl) throws ExtractionException {
        // An empty id fails with code 1 before any network request is made.
        String resolved = UrlParams.getIdFromUrl(watchUrl);
        if (TextUtils.isEmpty(resolved)) {
            throw new ExtractionException(1, StringDecoder.decode(-2641215356800632L) + watchUrl);
        }
        String script = fetchPlayerScript(resolved);
        try {
            // watchUrl becomes streamUrl and the extracted id becomes the thumbnail URL passed to
            // parseJson.
            ProductDetails details = loadFromPatterns(watchUrl, script, resolved);
            logMissingTag(StringDecoder.decode(-2640987723533944L), details, script);
            // Read only after a successful parse, unlike loadStream, which reads it before.
            String title = PlayerDataParser.extractByType(script, StringDecoder.decode(-2641133752422008L));
            return withToken(details, title);
        } catch (ExtractionException error) {
            String cookie = null;
            if (hasSession(fetchCookie())) cookie = fetchCookie();
            throw wrapError(error, watchUrl, cookie, script);
        }
    }

    /** Posts a JSON request built from the source and parses the response. */
    public ProductDetails requestStream(FeedRegistry source, String name, String section,
            boolean retry) throws ExtractionException {
        String cookie = null;
        if (hasSession(fetchCookie())) cookie = fetchCookie();
        // The endpoint is built from the source path, and the source key is added as a query
        // parameter.
        String endpoint = StringDecoder.decode(-2641305551113848L) + source.path
                + StringDecoder.decode(-2641344205819512L);
        String url = Uri.parse(endpoint).buildUpon()
                .appendQueryParameter(StringDecoder.decode(-2641430105165432L), source.key).build().toString();
        // The request body nests label and endpoint under two keys inside a third, and sends the
        // name next to them.
        JSONObject build = new JSONObject();
        try {
            JSONObject client = new JSONObject();
            JSONObject clientIpLess = new JSONObject();
            clientIpLess.put(StringDecoder.decode(-2641447285034616L), source.label);
            clientIpLess.put(StringDecoder.decode(-2641494529674872L), source.endpoint);
            client.put(StringDecoder.decode(-2641554659217016L), clientIpLess);
            build.put(StringDecoder.decode(-2641584723988088L), client);
            build.put(StringDecoder.decode(-2641619083726456L), name);
            Map headers = buildParams(StringDecoder.decode(-2641653443464824L), cookie);
            headers.put(StringDecoder.decode(-2642293393591928L), StringDecoder.decode(-2642349228166776L));
            // Added last, so any extra header with the same key replaces the referrer, cookie or
            // fixed header set above.
            if (source.extras != null) headers.putAll(source.extras);
            HttpResponse response;
            try {
                response = HttpHelper.executeRequest(url, StringDecoder.decode(-2642422242610808L), headers,
                        build.toString(), null);
            } catch (Exception exception) {
                // Any failure of the request itself, including runtime exceptions, becomes code
                // 14.
                throw new ExtractionException(14, exception);
            }
            ProductDetails details = null;
            JSONObject playerData = null;
            // With a null response, details stays null, applyErrorInfo does nothing and the method
            // returns null.
            if (response != null) {
                try {
                    playerData = new JSONObject(response.getBody());
                    details = parseJson(playerData, name, section);
                    // Segment data is read only when retry is set; a segment parse failure gives
                    // null, which setPlaylist ignores.
                    if (retry) {
                        setPlaylist(parseSegments(playerData), details);
                    }
                } catch (JSONException parseError) {
                    // Only the body parse at the top of this block can throw JSONException, so an
                    // unparseable body leaves details null and the method returns null.
                    parseError.printStackTrace();
                } catch (ExtractionException parseError) {
                    parseError.printStackTrace();
                    // playerData is already set when parseJson throws, so the response's error
                    // object can replace the message.
                    ExtractionException result = withErrorDetail(parseError, playerData);
                    throw result;
                }
            }
            // Overwrites genre with the response's error field, or with null when there is none.
            applyErrorInfo(details, playerData);
            return details;
        } catch (JSONException error) {
            error.printStackTrace();
            throw new ExtractionException(9, error);
        }
    }

    /** Replaces the first matched token in template with its resolved value. */
    public final String resolveTemplate(String pageUrl, String template) throws ExtractionException {
        // Only the first match is handled; a template without a match is returned unchanged.
        Matcher matcher = Pattern.compile(StringDecoder.decode(-2644075805019768L)).matcher(template);
        if (!matcher.find()) return template;
        String token = matcher.group(1);
        List tokens = Collections.singletonList(token);
        List result = resolveNames(pageUrl, tokens);
        // resolveNames is given a single token, so any other result size is treated as a failed
        // resolution with code 7.
        if (result.size() != 1) {
            throw new ExtractionException(7, StringDecoder.decode(-2644230423842424L));
        }
        SignaturePair pair = (SignaturePair) result.get(0);
        // String.replace swaps every occurrence of the prefixed token, not only the matched one,
        // for the decrypted value behind a different fixed prefix.
        String marker = template.replace(StringDecoder.decode(-2644161704365688L) + token,
                StringDecoder.decode(-2644178884234872L) + pair.getDecrypted());
        return marker;
    }

    /** Produces a decoded signature fragment from query params, or null when absent. */
    public final String decodeSignature(String pageUrl, Map params) throws UnsupportedEncodingException,
            ExtractionException {
        // Null when the key is absent. The value is URL-decoded with a fixed charset before the
        // template step.
        String encoded = (String) params.get(StringDecoder.decode(-2644569726258808L));
        if (encoded == null) {
            return null;
        }
        String decoded = URLDecoder.decode(encoded, StringDecoder.decode(-2644604085997176L));
        return resolveTemplate(pageUrl, decoded);
    }

    /** Reads a nested object from json and resolves its encoded value against the player id. */
    public final String parseSignature(JSONObject json) throws UnsupportedEncodingException,
            ExtractionException {
        // The player id read here becomes the first argument to resolveNames; if it is null, the
        // resolver value is used instead.
        String src = extractPlayerId(json);
        JSONObject signatureBundle = json.optJSONObject(StringDecoder.decode(-2636881734798968L));
        if (signatureBundle == null) {
            // parseJson catches this code 6 and only prints it, so a response without the bundle
            // still parses.
            throw new ExtractionException(6, StringDecoder.decode(-2636903209635448L));
        }
        Map params = UrlParams.jsonToMap(signatureBundle);
        return decodeSignature(src, params);
    }

    /** Fetches a feed and appends its matching entries to details. */
    public ProductDetails searchFeed(ProductDetails details, String filterKeywords)
            throws ExtractionException {
        // searchAll catches this code 1 and moves on to the next URL.
        if (TextUtils.isEmpty(filterKeywords)) {
            throw new ExtractionException(1, StringDecoder.decode(-2643766567374456L));
        }
        try {
            String cookie = null;
            if (hasSession(fetchCookie())) cookie = fetchCookie();
            // The request carries a fixed referrer, and a cookie only when hasSession accepts it.
            String body = fetchText(filterKeywords, StringDecoder.decode(-2643014948097656L), cookie);
            List meta = new XmlFeedParser().parseString(body);
            // An empty or unparseable feed hands back the incoming details unchanged, so searchAll
            // keeps what was accumulated so far.
            if (meta == null || meta.size() == 0) return details;
            LinkedList results = new LinkedList();
            Iterator currentOuter = meta.iterator();
            while (currentOuter.hasNext()) {
                XmlFeedParser.FeedEntry result = (XmlFeedParser.FeedEntry) currentOuter.next();
                // Only entries whose value contains a fixed substring are kept, copied into maps
                // under three fixed keys.
                if (result.value.contains(StringDecoder.decode(-2643538934107768L))) {
                    HashMap map = new HashMap();
                    map.put(StringDecoder.decode(-2643568998878840L), result.id);
                    map.put(StringDecoder.decode(-2643590473715320L), result.type);
                    map.put(StringDecoder.decode(-2643611948551800L), result.value);
                    results.add(map);
                }
            }
            // mergeItems passes an empty adjustment map, so the special case in appendItems never
            // applies to feed entries.
            return mergeItems(results, details);
        } catch (IOException | XmlPullParserException error) {
            // Fetch failures reach the caller as the ExtractionException from fetchOrThrow; only
            // read and XML parse errors become code 6.
            throw new ExtractionException(6, StringDecoder.decode(-2643629128420984L));
        }
    }

    /** Runs searchFeed for each supplied url, accumulating the entries into one result. */
    public ProductDetails searchAll(String seed, Set mirrors, String basePath,
            String configJson) {
        ProductDetails combined = null;
        // A null set gives null. If every URL fails, combined is still null.
        if (mirrors == null) {
            return null;
        }
        Iterator iter = mirrors.iterator();
        while (iter.hasNext()) {
            String filterKeywords = (String) iter.next();
            try {
                // Each round passes the result so far back in, and appendItems skips tags already
                // present, so a tag repeated on a later URL is added once.
                combined = searchFeed(combined, filterKeywords);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
        return combined;
    }

    /** Splits a string into trimmed key/value pairs. */
    public final Map parseQueryMap(String queryStr) {
        HashMap map = new HashMap();
        // Null or empty input gives an empty map instead of null.
        if (queryStr == null || queryStr.isEmpty()) return map;
        // String.split treats both separators as regular expressions.
        String[] split = queryStr.split(StringDecoder.decode(-2636976224079480L));
        int len = split.length;
        String[] keyValue;
        for (int idx = 0; idx < len; ++idx) {
            keyValue = split[idx].split(StringDecoder.decode(-2636984814014072L));
            // A piece that splits into one part or more than two is dropped; a repeated key keeps
            // its last value.
            if (keyValue.length == 2) {
                map.put(keyValue[0].trim(), keyValue[1].trim());
            }
        }
        return map;
    }

    /** Splits input into parts and parses each part into a parameter map. */
    public final List splitToList(String input) {
        ArrayList list = new ArrayList();
        // input must be non-null; collectItems only calls this after checking that the value is
        // not empty.
        String[] parts = input.split(StringDecoder.decode(-2644561136324216L));
        int length = parts.length;
        for (int i = 0; i < length; i++) {
            String part = parts[i];
            list.add(UrlParams.parseQuery(part));
        }
        return list;
    }

    /** Collects entry maps from the two encoded lists and the raw JSON value in feedData. */
    public final List collectItems(Map feedData) {
        ArrayList items = new ArrayList();
        String encodedStreams = (String) feedData.get(StringDecoder.decode(-2636993403948664L));
        // Lists are added in a fixed order: first encoded list, second encoded list, then the raw
        // JSON entries. appendItems keeps this order for the items.
        if (!TextUtils.isEmpty(encodedStreams)) items.addAll(splitToList(encodedStreams));
        String encodedItags = (String) feedData.get(StringDecoder.decode(-2637109368065656L));
        if (!TextUtils.isEmpty(encodedItags)) items.addAll(splitToList(encodedItags));
        String rawStreams = (String) feedData.get(StringDecoder.decode(-2637169497607800L));
        // Invalid JSON adds nothing, because extractItemsFromJson returns an empty list.
        if (!TextUtils.isEmpty(rawStreams)) items.addAll(extractItemsFromJson(rawStreams));
        return items;
    }

    /** Parses embedded player data using any of the known pattern sets. */
    public final ProductDetails loadFromPatterns(String originalUrl, String data, String normalizedUrl)
            throws ExtractionException {
        ExtractionException lastError = null;
        ProductDetails details = null;
        // The first pattern that yields details stops the loop; each failure only replaces
        // lastError, so the error from the last pattern tried is the one kept.
        for (Pattern pattern : tokenPatterns) {
            try {
                details = parseWithPattern(data, normalizedUrl, pattern);
                break;
            } catch (ExtractionException exception) {
                lastError = exception;
                continue;
            }
        }
        if (details == null) throw lastError;
        details.streamUrl = originalUrl;
        // Always overwritten, with null when extractVersion finds no markers.
        details.title = extractVersion(data);
        if (TextUtils.isEmpty(details.album)) details.album = matchFirstGroup(data, imagePatterns);
        return details;
    }

    public final ProductDetails parseWithPattern(String data, String normalizedUrl, Pattern pattern)
            throws ExtractionException {
        try {
            // A pattern with no match fails with code 5, and the pattern text is added to the
            // message.
            Matcher matcher = findMatcher(data, pattern);
            if (matcher == null) throw new ExtractionException(5, StringDecoder.decode(-2637238217084536L) + pattern.toString());
            JSONObject json;
            try {
                json = new JSONObject(matcher.group(1));
            } catch (JSONException exception) {
                // When group 1 is not valid JSON, JsonUtils searches for object bounds starting at
                // the match; the end index is inclusive, hence the plus one in substring.
                Pair bounds = JsonUtils.findJsonBounds(data, matcher.start());
                // A JSONException thrown here or by the parse below escapes through the outer
                // catch and sneakyThrow without being wrapped.
                if (bounds == null) throw exception;
                String sub = data.substring(((Integer) bounds.first).intValue(), ((Integer) bounds.second).intValue() + 1);
                json = new JSONObject(sub);
            } catch (Exception exception) {
                // Any other failure of the direct parse of group 1 becomes code 9.
                throw new ExtractionException(9, exception);
            }
            return parseJson(json, normalizedUrl, extractPlayerUrl(data));
        } catch (Throwable thrown) {
            // Lets the declared ExtractionException and any other throwable leave unchanged,
            // without extra throws clauses.
            throw sneakyThrow(thrown);
        }
    }

    /** Converts a parameter map into a CodecSelector instance, if valid. */
    public final CodecSelector buildItem(Map feedData) {
        // A direct URL key is preferred; only when it is empty is the encoded blob under one of
        // two fallback keys unpacked.
        String url = (String) feedData.get(StringDecoder.decode(-2637418605710968L));
        if (TextUtils.isEmpty(url)) {
            String encodedUrl = (String) feedData.get(StringDecoder.decode(-2637435785580152L));
            if (TextUtils.isEmpty(encodedUrl)) {
                encodedUrl = (String) feedData.get(StringDecoder.decode(-2637465850351224L));
            }
            if (TextUtils.isEmpty(encodedUrl)) return null;
            String[] entries = encodedUrl.split(StringDecoder.decode(-2637534569827960L));
            if (entries != null) {
                int entryCount = entries.length;
                for (int entryIndex = 0; entryIndex < entryCount; entryIndex ++) {
                    String entry = entries[entryIndex];
                    // Each piece must split into exactly two parts. The key that matches the URL
                    // name sets url; every other key is written back into feedData, so later
                    // lookups such as the mime type see the unpacked values.
                    String[] entryKV = entry.split(StringDecoder.decode(-2637543159762552L));
                    if (entryKV != null && entryKV.length == 2) {
                        try {
                            String decodedValue = URLDecoder.decode(entryKV[1], StringDecoder.decode(-2637551749697144L));
                            if (TextUtils.equals(entryKV[0], StringDecoder.decode(-2637577519500920L))) {
                                url = decodedValue;
                            } else {
                                feedData.put(entryKV[0], decodedValue);
                            }
                        } catch (Exception error) {
                            // A piece whose value cannot be URL-decoded is printed and skipped;
                            // the remaining pieces are still used.
                            error.printStackTrace();
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(url)) {
                return null;
            }
        }
        String mimeType = (String) feedData.get(StringDecoder.decode(-2637594699370104L));
        CodecSelector codecSelector = CodecSelector.create(mimeType, this.secure);
        // An item with a mime type that CodecSelector.create rejects is dropped, as is an item
        // with no URL.
        if (codecSelector == null) return null;
        codecSelector.name = url;
        String signedId1 = (String) feedData.get(StringDecoder.decode(-2637616174206584L));
        // The tag comes from one key, or from a second key when the first is empty.
        if (TextUtils.isEmpty(signedId1)) { signedId1 = (String) feedData.get(StringDecoder.decode(-2637624764141176L)); }
        String type = (String) feedData.get(StringDecoder.decode(-2637641944010360L));
        // status is only set when the value is non-empty, so otherwise it keeps whatever create
        // gave it.
        if (!TextUtils.isEmpty(type)) codecSelector.status = type;
        codecSelector.tag = signedId1;
        codecSelector.extra = (String) feedData.get(StringDecoder.decode(-2637654828912248L));
        codecSelector.sizeText = (String) feedData.get(StringDecoder.decode(-2637676303748728L));
        return codecSelector;
    }

    public final ProductDetails mergeItems(List maps, ProductDetails initial) {
        return appendItems(maps, initial, new HashMap<>());
    }

    /**
     * Null details or a null item list are created, so the result is never null.
     */
    public final ProductDetails appendItems(List maps, ProductDetails details, Map isSgn) {
        if (details == null) details = new ProductDetails();
        if (details.items == null) details.items = new ArrayList<>();
        // Tags are collected from items present before this call only. Duplicates inside maps are
        // therefore not filtered against each other, only against earlier items.
        HashSet existingTags = new HashSet<>();
        Iterator currentOuter = details.items.iterator();
        while (currentOuter.hasNext()) {
            CodecSelector existing = (CodecSelector) currentOuter.next();
            existingTags.add(existing.getTag());
        }
        Iterator currentOuter2 = maps.iterator();
        while (currentOuter2.hasNext()) {
            Map data = (Map) currentOuter2.next();
            Object pipeRandom = data.get(StringDecoder.decode(-2642722890321528L));
            // The value under a fixed key is looked up in the set built from getTag(), and a match
            // skips the map entirely.
            if (!existingTags.contains(pipeRandom)) {
                // Applies only when one field equals a fixed value and isSgn has a value ending in
                // a fixed suffix; another field is then overwritten before the item is built.
                // buildDetails passes null here and mergeItems passes an empty map, so only
                // parseMap can trigger this.
                if (StringDecoder.decode(-2642744365158008L).equals(data.get(StringDecoder.decode(-2642757250059896L))) && isSgn != null) {
                    if (isSgn.containsKey(StringDecoder.decode(-2642778724896376L))) {
                        String mimeFix = (String) isSgn.get(StringDecoder.decode(-2642791609798264L));
                        if (mimeFix.endsWith(StringDecoder.decode(-2642804494700152L))) {
                            data.put(StringDecoder.decode(-2642825969536632L), StringDecoder.decode(-2642847444373112L));
                        }
                    }
                }
                CodecSelector item = buildItem(data);
                if (item != null) {
                    // Fills the duration only while it is still zero, so the first qualifying
                    // entry wins. parseMap leaves it zero when its own length value is missing or
                    // bad. A non-numeric value throws NumberFormatException out of this method.
                    if (details.durationMillis == 0 && data.containsKey(StringDecoder.decode(-2642868919209592L))) {
                        long n = Long.parseLong((String) data.get(StringDecoder.decode(-2642941933653624L)));
                        // Rounds away from zero whenever there is a remainder.
                        long q = (n % 1000 != 0 ? 1 : 0);
                        // Example: 12345 gives 12 plus 1 for the remainder, so 13; 3000 gives
                        // exactly 3.
                        q = (n / 1000) + q;
                        details.durationMillis = q;
                    }
                    details.items.add(item);
                }
            }
        }
        return details;
    }

    /** Parses the page using the embedded initial player JSON blob. */
    public final ProductDetails parseInitialData(String playerUrl, String originalUrl,
            String pageContent) throws ExtractionException {
        // Group 1 of the first matching config pattern; no match or an empty group gives code 6,
        // and invalid JSON gives code 9.
        String playerResponse = matchFirstGroup(pageContent, configPatterns);
        if (TextUtils.isEmpty(playerResponse)) {
            throw new ExtractionException(6, StringDecoder.decode(-2638110095445624L));
        }
        try {
            ProductDetails details = parseJson(new JSONObject(playerResponse),
                    originalUrl, extractPlayerUrl(pageContent));
            if (details != null) {
                details.streamUrl = playerUrl;
                details.title = extractVersion(pageContent);
                if (TextUtils.isEmpty(details.album)) {
                    details.album = matchFirstGroup(pageContent, imagePatterns);
                }
            }
            return details;
        } catch (JSONException exception) {
            throw new ExtractionException(9, exception);
        }
    }

    /**
     * Takes the nested streaming path chosen by parseJson when the response has no flat-map
     * object.
     */
    public final ProductDetails buildDetails(JSONObject json, String playerUrl, String playerId)
            throws ExtractionException {
        ParsedEntries entries = extractEntries(json);
        // With no entries, code 11 is raised with the JSON error text; if there was no JSON error,
        // the message ends in the text null.
        if (entries.first == null
                || ((List) entries.first).isEmpty()) {
            throw new ExtractionException(11, StringDecoder.decode(-2638256124333688L)
                    + entries.second);
        }
        ProductDetails details = new ProductDetails();
        try {
            // Missing objects or a non-numeric length throw inside this try and are only printed.
            // A failure at the duration step also skips the images step, so details stays partly
            // empty.
            JSONObject videoDetails = json.getJSONObject(StringDecoder.decode(-2638518117338744L));
            if (videoDetails != null) {
                details.uploader = videoDetails.optString(StringDecoder.decode(-2638573951913592L));
                details.durationMillis = Long.valueOf(videoDetails.optString(StringDecoder.decode(-2638599721717368L)));
            }
            // Images are read only on platforms that ReferrerUtils accepts, and parseEntries may
            // return null for an empty array.
            if (ReferrerUtils.isSupportedPlatform()) {
                details.images = parseEntries(json.getJSONObject(StringDecoder.decode(-2638659851259512L))
                        .getJSONObject(StringDecoder.decode(-2638698505965176L))
                        .getJSONArray(StringDecoder.decode(-2638835944918648L)));
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
        // Set after the try, so these fields are filled even when the optional metadata above
        // failed.
        details.thumbnailUrl = playerUrl;
        details.artist = playerId;
        details.channel = StringDecoder.decode(-2638896074460792L) + playerUrl
                + StringDecoder.decode(-2639003448643192L);
        appendItems((List) entries.first, details, null);
        return details;
    }

    public final ParsedEntries extractEntries(JSONObject json) {
        ArrayList list = new ArrayList();
        String error;
        try {
            // A missing streaming object is recorded as the error text and leaves the list empty.
            // Each array inside is optional and read in a fixed order.
            JSONObject streaming = json.getJSONObject(StringDecoder.decode(-2643912596262520L));
            JSONArray formats = streaming.optJSONArray(StringDecoder.decode(-2643972725804664L));
            JSONArray adaptive = streaming.optJSONArray(StringDecoder.decode(-2644007085543032L));
            if (formats != null) {
                collectEntries(formats, list);
            }
            if (adaptive != null) {
                collectEntries(adaptive, list);
            }
            error = null;
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            error = jsonException.getMessage();
        }
        return new ParsedEntries(list, error);
    }

    /** Parses a JSON string and returns its entry maps, or an empty list when it is invalid. */
    public final List extractItemsFromJson(String typeCodecData) {
        // Invalid JSON and valid JSON without streaming data both give an empty list.
        ArrayList list = new ArrayList();
        try {
            JSONObject json = new JSONObject(typeCodecData);
            ParsedEntries entries = extractEntries(json);
            return (List) entries.first;
        } catch (JSONException exception) {
            exception.printStackTrace();
            return list;
        }
    }

    /** Parses playlist items, moving the first primary one to the end of the list. */
    public final List parseEntries(JSONArray srtFall) throws JSONException {
        // Returns null, not an empty list, for a null or empty array.
        if (srtFall == null || srtFall.length() == 0) return null;
        ArrayList list = new ArrayList(srtFall.length());
        PlaylistItem imageInfo = null;
        for (int idx = 0; idx < srtFall.length(); ++idx) {
            PlaylistItem info = PlaylistItem.parse(srtFall.getJSONObject(idx));
            if (info != null) {
                // Only the first secure item is held back and added last; later secure items stay
                // in place. Example: [A, S1, B, S2] gives [A, B, S2, S1].
                if (info.getSecure() && imageInfo == null) imageInfo = info;
                else list.add(info);
            }
        }
        if (imageInfo != null) list.add(imageInfo);
        return list;
    }

    /** Returns the title from the map, falling back to a value nested in a JSON entry. */
    public final String extractTitle(Map feedData) {
        String title = (String) feedData.get(StringDecoder.decode(-2639067873152632L));
        // Falls back to a JSON blob under another key, reading a string inside one nested object.
        if (!TextUtils.isEmpty(title)) return title;
        String encodedStream = (String) feedData.get(StringDecoder.decode(-2639093642956408L));
        if (TextUtils.isEmpty(encodedStream)) return title;
        try {
            return new JSONObject(encodedStream).getJSONObject(StringDecoder.decode(-2639162362433144L))
                    .getString(StringDecoder.decode(-2639218197007992L));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // Reached after a parse failure, returning the empty or null value of the first lookup.
        return title;
    }

    public void attachContext(Context context) {
        this.context = context;
        // Must run before loadStream, fetchCookie or resolveNames, which read context and client.
        if (client == null) this.client = ServiceLocator.getInstance().getExtractor();
    }

    public final void collectEntries(JSONArray rawEntries, List entries) throws JSONException {
        for (int idx = 0; idx < rawEntries.length(); ++idx) {
            // Every element must be a JSONObject, otherwise the cast throws ClassCastException.
            JSONObject current = (JSONObject) rawEntries.get(idx);
            Map streamData = UrlParams.jsonToMap(current);
            if (current.has(StringDecoder.decode(-2632805810835064L))) {
                String sub = current.getString(StringDecoder.decode(-2632835875606136L));
                Map subMap = UrlParams.parseQuery(sub);
                // Values from the query-string field replace object fields with the same key.
                streamData.putAll(subMap);
            }
            // Empty maps are not added, so an element with no fields adds nothing.
            if (streamData != null && streamData.size() > 0) {
                entries.add(streamData);
            }
        }
    }

    /** Resolves the item tags and appends the resolved values to the matching item names. */
    public final void resolveTitles(String scriptUrl, ProductDetails details) {
        ArrayList<String> tags = new ArrayList<>();
        // details.items must be non-null; both parse paths create it through appendItems before
        // this runs.
        Iterator currentOuter = details.items.iterator();
        while (currentOuter.hasNext()) {
            CodecSelector item = (CodecSelector) currentOuter.next();
            if (!TextUtils.isEmpty(item.tag)) tags.add(item.tag);
        }
        if (tags.size() == 0) {
            // Clearing explicit here keeps logMissingTag quiet for details without tags.
            details.explicit = false;
            return;
        }
        details.explicit = true;
        // All tags, repeats included, go to one resolveNames call. A failure there propagates out
        // of parseJson, unlike a signature failure, which is caught.
        List<SignaturePair> titles = resolveNames(scriptUrl, tags);
        Iterator currentOuter2 = titles.iterator();
        while (currentOuter2.hasNext()) {
            SignaturePair title = (SignaturePair) currentOuter2.next();
            Iterator currentOuter3 = details.items.iterator();
            while (currentOuter3.hasNext()) {
                CodecSelector item = (CodecSelector) currentOuter3.next();
                // Items are matched to resolved pairs by comparing the item tag with the encrypted
                // value; an item without a tag matches none. An item that matches several pairs
                // gets each suffix appended in turn.
                if (!TextUtils.equals(item.tag, title.getEncrypted())) continue;
                // The name becomes the old name, a separator, the status, another separator and
                // the decrypted value.
                item.name = item.name + StringDecoder.decode(-2632973314559608L)
                        + item.status + StringDecoder.decode(-2632981904494200L)
                        + title.getDecrypted();
            }
        }
    }

    public final List resolveNames(String cookie, List titles) {
        try {
            // Empty arguments are replaced by the resolver value before the client is checked.
            if (TextUtils.isEmpty(cookie)) {
                cookie = this.resolver.getValue();
            }
            if (this.client == null) {
                throw new ExtractionException(7, StringDecoder.decode(-2633097868611192L));
            }
            try {
                ItemList itemList = this.client.extract(cookie, titles);
                // A result without items is reported as code 7 with the argument used, which
                // wrapError then leaves out of the log.
                if (!ItemList.hasItems(itemList)) {
                    throw new ExtractionException(7, StringDecoder.decode(-2632990494428792L) + cookie);
                }
                return itemList.items;
            } catch (ExtractionException error) {
                // Rethrown as is, so the code 7 above is not rewrapped as code 3.
                throw error;
            } catch (Exception exception) {
                throw new ExtractionException(3, exception);
            }
        } catch (Throwable thrown) {
            // Passes ExtractionException out even though this method declares no checked
            // exceptions, so callers such as resolveTitles can still throw it.
            throw sneakyThrow(thrown);
        }
    }

    /** Parses segment descriptors from the JSON into SegmentInfo entries. */
    public final List parseSegments(JSONObject json) {
        try {
            JSONObject bundle = json.getJSONObject(StringDecoder.decode(-2633647624425080L));
            JSONObject config;
            // Uses one config object if present, otherwise the other; a missing bundle or config
            // throws and ends in the catch below.
            if (bundle.has(StringDecoder.decode(-2633699164032632L))) {
                config = bundle.getJSONObject(StringDecoder.decode(-2633840897953400L));
            } else {
                config = bundle.getJSONObject(StringDecoder.decode(-2633982631874168L));
            }
            if (config == null) {
                return Collections.emptyList();
            }
            String vector = config.getString(StringDecoder.decode(-2634107185925752L));
            if (vector == null) {
                return Collections.emptyList();
            }
            // The first line is the base URL template; every later line describes one segment
            // group.
            String[] lines = vector.split(StringDecoder.decode(-2634128660762232L));
            String baseUrl = lines[0];
            ArrayList segments = new ArrayList(lines.length - 1);
            for (int i = 1; i < lines.length; ++i) {
                String line = lines[i];
                String[] fields = line.split(StringDecoder.decode(-2634141545664120L));
                // A line is used only if it has eight fields and a non-zero sixth field; a
                // non-numeric field throws NumberFormatException and the method returns null.
                if (fields.length == 8 && Integer.parseInt(fields[5]) != 0) {
                    String segmentNumber = String.valueOf(i - 1);
                    int targetSize = Integer.parseInt(fields[0]);
                    int duration = Integer.parseInt(fields[1]);
                    int segmentCount = Integer.parseInt(fields[2]);
                    int width = Integer.parseInt(fields[3]);
                    int height = Integer.parseInt(fields[4]);
                    // Two placeholders in the base are replaced with the line's position minus one
                    // and the seventh field, and the eighth field is appended after a fixed
                    // separator.
                    String segmentTemplate = baseUrl.replace(StringDecoder.decode(-2634150135598712L), segmentNumber)
                            .replace(StringDecoder.decode(-2634163020500600L), fields[6]);
                    String uri = segmentTemplate + StringDecoder.decode(-2634175905402488L) + fields[7];
                    ArrayList segList;
                    if (uri.contains(StringDecoder.decode(-2634205970173560L))) {
                        // Templated URIs expand into ceil(count / (width * height)) pages. For
                        // example, 100 with a 5 by 5 grid gives 4 URLs numbered 0 to 3, while 101
                        // gives 5.
                        int parts = (int) Math.ceil((double) segmentCount / (double) (width * height));
                        segList = new ArrayList(parts);
                        for (int part = 0; part < parts; ++part) {
                            segList.add(uri.replace(StringDecoder.decode(-2634218855075448L), String.valueOf(part)));
                        }
                    } else {
                        segList = new ArrayList(Collections.singletonList(uri));
                    }
                    SegmentInfo info = new SegmentInfo(segList, targetSize, duration, segmentCount,
                            Integer.parseInt(fields[5]), width, height);
                    segments.add(info);
                    ++i;
                }
            }
            segments.trimToSize();
            return segments;
        } catch (Throwable error) {
            error.printStackTrace();
        }
        // Any failure gives null, not an empty list, and setPlaylist then leaves tags as they are.
        return null;
    }

    public final ProductDetails withToken(ProductDetails details, String key) {
        // Null details are passed through unchanged, so callers can chain on parse results that
        // may be null.
        if (details != null) details.genre = key;
        return details;
    }

    public final void applyErrorInfo(ProductDetails details, JSONObject json) {
        if (details != null) {
            String error = null;
            try {
                // A null json, a missing object or a missing field all leave error null. genre is
                // still overwritten, so it is cleared in those cases.
                JSONObject obj = json.getJSONObject(StringDecoder.decode(-2642443717447288L));
                error = obj.getString(StringDecoder.decode(-2642499552022136L));
            } catch (Throwable exception) {
            }
            this.withToken(details, error);
        }
    }

    public final void setPlaylist(List segments, ProductDetails details) {
        // A null list keeps any tags already set.
        if (details != null && segments != null) {
            details.tags = segments;
        }
    }

    /** Removes items whose size text or extra value marks them as excluded. */
    public final void removeHidden(List items) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            CodecSelector item = (CodecSelector) it.next();
            String size = item.sizeText;
            // The && binds first: an item is removed when its size text equals one fixed value, or
            // when its extra equals another, whichever holds.
            if (size != null && size.equals(StringDecoder.decode(-2634231739977336L))
                    || StringDecoder.decode(-2634240329911928L).equals(item.extra)) {
                it.remove();
            }
        }
    }

    public final String extractVersion(String pageContent) {
        // Three markers are needed: a first marker, a second one after it, and an end marker. Text
        // is read from 30 characters past the second marker. For example, with the second marker
        // at 100, the result is the trimmed text from 130 up to the next end marker at or after
        // 130.
        int start = pageContent.indexOf(StringDecoder.decode(-2634339114159736L));
        if (start >= 0) {
            start = pageContent.indexOf(StringDecoder.decode(-2634493732982392L), start);
            if (start >= 0) {
                int end = pageContent.indexOf(StringDecoder.decode(-2634626876968568L), start + 30);
                if (end >= 0) {
                    return pageContent.substring(start + 30, end).trim();
                }
            }
        }
        return null;
    }

    public final String extractPlayerUrl(String pageContent) {
        // Null when no script pattern matches, because normalizeUrl returns null for null input.
        return normalizeUrl(matchFirstGroup(pageContent, scriptPatterns));
    }

    public final String extractPlayerId(JSONObject root) {
        // A missing or null key gives null. A missing inner field gives an empty string, which
        // normalizeUrl also turns into null.
        if (!root.isNull(StringDecoder.decode(-2634695596445304L))) {
            JSONObject obj = root.optJSONObject(StringDecoder.decode(-2634725661216376L));
            if (obj != null) {
                return normalizeUrl(obj.optString(StringDecoder.decode(-2634755725987448L)));
            }
        }
        return null;
    }

    public final String extractVersionCode(JSONObject json) throws JSONException {
        // Throws when the field is missing or not an integer; parseJson turns that into a null
        // album.
        return String.valueOf(json.getInt(StringDecoder.decode(-2634768610889336L)));
    }

    public final String fetchPlayerScript(String path) throws ExtractionException {
        // The script URL puts the path between two fixed strings and is fetched with a fixed
        // referrer, plus the session cookie when hasSession accepts one.
        String config = StringDecoder.decode(-2634785790758520L) + path
                + StringDecoder.decode(-2634927524679288L);
        String look = StringDecoder.decode(-2635069258600056L);
        String cookies = null;
        if (hasSession(fetchCookie())) cookies = fetchCookie();
        Map params = buildParams(look, cookies);
        return fetchOrThrow(config, params);
    }

    /**
     * Reads the cookie store again on each call and rewrites the result before returning it; null
     * from the store gives null.
     */
    public final String fetchCookie() {
        String cookies = HttpHelper.getCookies(StringDecoder.decode(-2635696323825272L), context);
        if (cookies == null) return null;
        // Three cases: without the first marker, a suffix is appended. With it but without the
        // second marker, a regex replaceAll is applied. With both, each piece is rewritten.
        if (!cookies.contains(StringDecoder.decode(-2635799403040376L))) {
            cookies = cookies + StringDecoder.decode(-2635825172844152L);
        } else if (!cookies.contains(StringDecoder.decode(-2635906777222776L))) {
            cookies = cookies.replaceAll(StringDecoder.decode(-2635928252059256L),
                    StringDecoder.decode(-2635954021863032L));
        } else {
            String[] keys = cookies.split(StringDecoder.decode(-2636031331274360L));
            StringBuilder builder = new StringBuilder();
            for (int idx = 0; idx < keys.length; ++idx) {
                String key = keys[idx];
                // Only pieces starting with a fixed prefix change. replaceFirst takes a regex and
                // replace a literal, and the pieces are joined again with the separator in their
                // original order.
                if (key.startsWith(StringDecoder.decode(-2636044216176248L))) {
                    if (key.contains(StringDecoder.decode(-2636069985980024L))) {
                        key = key.replaceFirst(StringDecoder.decode(-2636091460816504L),
                                StringDecoder.decode(-2636185950097016L));
                    } else {
                        key = key.replace(StringDecoder.decode(-2636228899769976L),
                                StringDecoder.decode(-2636254669573752L));
                    }
                }
                builder.append(key);
                if (idx != keys.length - 1) {
                    builder.append(StringDecoder.decode(-2636331978985080L));
                }
            }
            cookies = builder.toString();
        }
        return cookies;
    }

    public final ProductDetails parseJson(JSONObject details, String imageUrl, String configUrl)
            throws ExtractionException {
        ProductDetails entity;
        JSONObject mapInfo = details.optJSONObject(StringDecoder.decode(-2636465122971256L));
        // The flat-map branch lacks buildDetails's playerId argument, so artist falls back to the
        // player id in the JSON when no config URL was found.
        if (mapInfo != null) { entity = this.parseMap(imageUrl, UrlParams.jsonToMap(mapInfo));
            if (TextUtils.isEmpty(configUrl)) configUrl = this.extractPlayerId(details);
            entity.artist = configUrl;
        } else {
            entity = this.buildDetails(details, imageUrl, configUrl);
        }
        // Overwrites any album set earlier; loadFromPatterns and parseInitialData fill it from the
        // page only when this leaves it empty.
        try { entity.album = this.extractVersionCode(details);
        } catch (JSONException exception) { entity.album = null; }
        // configUrl may be null here, in which case resolveNames uses the resolver value.
        resolveTitles(configUrl, entity);
        try { String sign = this.parseSignature(details);
            entity.addKeyword(sign);
        } catch (ExtractionException | UnsupportedEncodingException exception) {
            exception.printStackTrace(); }
        // Runs last, so hidden items still have their names resolved before they are dropped.
        removeHidden(entity.items);
        return entity;
    }

    public final ProductDetails parseMap(String normalizedUrl, Map map) throws ExtractionException {
        ProductDetails details = new ProductDetails();
        // Serves the flat-map branch of parseJson, where every value is read from one string map.
        details.thumbnailUrl = normalizedUrl;
        details.uploader = extractTitle(map);
        try { String lengthStr = (String) map.get(StringDecoder.decode(-2636486597807736L));
            // A missing or non-numeric length leaves the duration at zero, and appendItems may
            // then fill it from an entry field.
            details.durationMillis = Long.valueOf(lengthStr);
        } catch (Exception ignored) {  }
        details.channel = StringDecoder.decode(-2636551022317176L)
                + normalizedUrl + StringDecoder.decode(-2636658396499576L);
        List items = collectItems(map);
        if (items != null && items.size() == 0) {
            // An empty item list raises code 11 with the map's own reason, or with a fixed text
            // when the map has none.
            String error = (String) map.get(StringDecoder.decode(-2636761475714680L));
            if (TextUtils.isEmpty(error)) error = StringDecoder.decode(-2636791540485752L);
            throw new ExtractionException(11, error);
        }
        String signature = (String) map.get(StringDecoder.decode(-2636722821009016L));
        // The fields parsed from the signature string become the adjustment map, making this the
        // only caller that can trigger the special case in appendItems.
        Map params = parseQueryMap(signature); details = appendItems(items, details, params);
        return details;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts rethrowing
        // checked throwables. The method never returns normally, and the throw at each call site
        // only keeps the code after it unreachable.
        throw (T) thrown;
    }
}
