/*
 * Extracts playable media URLs from a page for a request described by a Details object, whose
 * getType value serves as the URL being worked on. handle calls extractDirect, which either
 * matches the request host against directPatterns or hands off to extractFromPage to rewrite the
 * URL from path patterns. Both routes reach fetchWithReferer, which swaps the URL into Details,
 * then requestAndParse fetches the body and parseMedia/parseResponse scan it with a chain of
 * regexes where the first match decides the result. Failures carry numeric codes: code 13 triggers
 * a second attempt in parseMedia, and handle falls back to a MediaInfo stored in the details.
 */
package app.extractor;

import app.media.HttpHelper;
import app.media.HttpUtils;
import app.media.ResponseListener;
import app.media.BaseParser;
import app.media.StringUnescaper;
import app.media.UrlUtils;

import app.model.ApiResponse;
import app.model.Details;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.model.ResultStatus;

import app.strings.StringDecoder;

import app.util.ResourceUtils;
import app.script.ScriptSource;
import app.extraction.EventTracker;
import app.web.ExtractionException;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so all per-request state lives in the Details object passed through
 * every call; the patterns are compiled once when the class loads.
 */
public class VideoExtractor extends BaseParser {

    /**
     * Last fallback in parseResponse: group 1 must be a JSON object whose video-URL key is
     * non-empty, or code 12 is thrown.
     */
    public static final Pattern jsonConfigPattern = Pattern.compile(StringDecoder.decode(-1802670236896888L));
    /**
     * Group 1 is handed to parseEmbedded; checked only when neither earlier list pattern nor
     * apiPattern matched.
     */
    public static final Pattern embedPattern = Pattern.compile(StringDecoder.decode(-1802867805392504L));
    /**
     * Looked for only after embedPattern matched; its group 1 must survive decodeUrl, since a
     * JSONException there becomes code 6.
     */
    public static final Pattern extraPattern = Pattern.compile(StringDecoder.decode(-1803078258790008L));
    /**
     * Tried only when the request URL contains a decoded marker; group 1 gets a suffix appended
     * before being parsed as a JSON object.
     */
    public static final Pattern jsonPlayerPattern = Pattern.compile(StringDecoder.decode(-1803228582645368L));
    /**
     * Every match contributes one item via decodeUrl; at least two matches are needed to stop the
     * later fallbacks.
     */
    public static final Pattern formatUrlPattern = Pattern.compile(StringDecoder.decode(-1803344546762360L));
    /**
     * Every match contributes one item; group 1 may end in a stray backslash, which is cut before
     * decoding.
     */
    public static final Pattern downloadPattern = Pattern.compile(StringDecoder.decode(-1803593654865528L));
    /**
     * Only the first match is used in buildItems: group 1 is a MIME type, group 2 an HTML-escaped
     * URL.
     */
    public static final Pattern imagePattern = Pattern.compile(StringDecoder.decode(-1803739683753592L));
    /**
     * Each match yields MIME type, tag and HTML-escaped URL in groups 1 to 3.
     */
    public static final Pattern linkPattern = Pattern.compile(StringDecoder.decode(-1803963022052984L));
    /**
     * Consulted only while strictCheck is true, that is when alternatePattern narrowed the body in
     * parseMedia.
     */
    public static final Pattern encodedPattern = Pattern.compile(StringDecoder.decode(-1804302324469368L));
    /**
     * Used when urlPattern finds nothing; its group 1 replaces the body while strictCheck stays
     * true.
     */
    public static final Pattern alternatePattern = Pattern.compile(StringDecoder.decode(-1804409698651768L));
    /**
     * Searched in the URL authority; group 1, or group 2 when group 1 is null, becomes the
     * referer.
     */
    public static final Pattern idPattern = Pattern.compile(StringDecoder.decode(-1804590087278200L));
    public static final Pattern mediaPattern = Pattern.compile(StringDecoder.decode(-1804869260152440L));
    /**
     * Checked first in parseMedia: the whole match is kept for a retry and group 1 becomes the
     * body to parse.
     */
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode(-1805053943746168L));
    public static final Pattern sourcePattern = Pattern.compile(StringDecoder.decode(-1805234332372600L));
    public static final Pattern streamPattern = Pattern.compile(StringDecoder.decode(-1805384656227960L));
    /**
     * Matched against the URL path in extractFromPage.
     */
    public static final Pattern[] qualityPatterns = new Pattern[]{Pattern.compile(StringDecoder.decode(-1805569339821688L)), Pattern.compile(StringDecoder.decode(-1805908642238072L))};
    /**
     * Group 1 is formatted into a JSON wrapper and read by parseJsonArray.
     */
    public static final Pattern apiPattern = Pattern.compile(StringDecoder.decode(-1806230764785272L));
    public static final Pattern scriptPattern = Pattern.compile(StringDecoder.decode(-1806351023869560L));
    public static final Pattern embedScriptPattern = Pattern.compile(StringDecoder.decode(-1806527117528696L));
    public static final Pattern videoPattern = Pattern.compile(StringDecoder.decode(-1806750455828088L));
    /**
     * Twelve decoded strings followed by the source text of three patterns, fifteen entries in
     * all, passed to the BaseParser constructor.
     */
    public static final String[] keywords = new String[]{StringDecoder.decode(-1806879304846968L), StringDecoder.decode(-1807218607263352L), StringDecoder.decode(-1807467715366520L), StringDecoder.decode(-1807789837913720L), StringDecoder.decode(-1808021766147704L), StringDecoder.decode(-1808167795035768L), StringDecoder.decode(-1808348183662200L), StringDecoder.decode(-1808554342092408L), StringDecoder.decode(-1808743320653432L), StringDecoder.decode(-1808867874705016L), StringDecoder.decode(-1808966658952824L), StringDecoder.decode(-1809142752611960L), videoPattern.pattern(), scriptPattern.pattern(), embedScriptPattern.pattern()};
    /**
     * Order matters: extractDirect uses the first of these whose full match covers the authority.
     */
    public static final Pattern[] directPatterns = {scriptPattern, videoPattern};
    /**
     * Compared by pattern source text in isKnownPattern, so a separately compiled pattern with the
     * same text also counts.
     */
    public static final Pattern[] knownPatterns = {embedScriptPattern};

    public VideoExtractor() {
        // Passes the default script source, two decoded strings and the keyword list to
        // BaseParser.
        super(ScriptSource.DEFAULT, new String[]{StringDecoder.decode(-1796378109808248L), StringDecoder.decode(-1796476894056056L)}, keywords);
    }

    /**
     * Picks the body region and strictness before parsing. With a urlPattern match, the whole
     * match is kept as playableUrl, group 1 becomes the body and strictCheck is false. With an
     * alternatePattern match, group 1 becomes the body and strictCheck stays true. With neither,
     * the full body is parsed with strictCheck false.
     */
    public final MediaInfo parseMedia(Details details, String body, String pageUrl) throws ExtractionException {
        String playableUrl;
        boolean strictCheck = true;

        Matcher matcher = urlPattern.matcher(body);
        if (matcher.find()) {
            String pageUrl2 = matcher.group(0);
            String body2 = matcher.group(1);
            strictCheck = false;
            playableUrl = pageUrl2;
            body = body2;
        } else {
            Matcher matcher2 = alternatePattern.matcher(body);
            if (matcher2.find()) {
                body = matcher2.group(1);
                playableUrl = null;
            } else {
                playableUrl = null;
                strictCheck = false;
            }
        }
        try {
            return parseResponse(details, body, pageUrl, strictCheck);
        } catch (ExtractionException ex) {
            // Only code 13 (nothing recognised and the page not judged unavailable) gets a second
            // attempt; all other codes propagate unchanged.
            if (ex.getErrCode() != 13) {
                throw ex;
            }
            // Reparses the whole urlPattern match text rather than its group, with the same
            // strictness.
            if (playableUrl != null) {
                return parseResponse(details, playableUrl, pageUrl, strictCheck);
            }
            // Rewrites the URL held in details and refetches; the rewrite stays in details until a
            // caller such as fetchWithReferer restores it, and the rewritten URL becomes the
            // items' page URL.
            try {
                details.setType(details.getType().replace(StringDecoder.decode(-1800737501613688L), StringDecoder.decode(-1800801926123128L)));
                details.putValue(StringDecoder.decode(-1800874940567160L), StringDecoder.decode(-1800905005338232L));
                return parseResponse(details, HttpHelper.fetchWithRequestDefaults(details, StringDecoder.decode(-1801416106446456L)), details.getType(), strictCheck);
            } catch (Exception ex2) {
                // Any failure of the refetch surfaces as the original code-13 exception, not the
                // new one.
                throw ex;
            }
        }
    }

    /**
     * Html.fromHtml resolves entities and drops tags; toString discards the span markup.
     */
    public final String stripHtml(String text) {
        return Html.fromHtml(text).toString();
    }

    /**
     * Decides between code 12 and code 13 in parseResponse; the pattern is recompiled on every
     * call and may match anywhere in the page.
     */
    public final boolean isUnavailable(String html) {
        return Pattern.compile(StringDecoder.decode(-1801940092456568L)).matcher(html).find();
    }

    public final boolean isKnownPattern(Pattern pattern) {
        for (Pattern pattern2 : knownPatterns) {
            if (TextUtils.equals(pattern2.pattern(), pattern.pattern())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the JSON field first, then resolves HTML entities in its value.
     */
    public final String parseHtmlField(String json) throws JSONException {
        return stripHtml(extractJsonField(json));
    }

    /**
     * Wraps the raw text in a format template to form a JSON object and reads one string key; a
     * malformed result or missing key throws JSONException, which callers either retry or map to
     * code 6.
     */
    public final String extractJsonField(String json) throws JSONException {
        JSONObject obj = new JSONObject(String.format(StringDecoder.decode(-1802090416311928L), json));
        return obj.getString(StringDecoder.decode(-1802154840821368L));
    }

    /**
     * Temporarily replaces the URL in details with the normalised newUrl so requestAndParse and
     * parseMedia read it from there; the finally block restores the old value even when parsing
     * throws, so code reading details during the call sees newUrl.
     */
    public final ApiResponse fetchWithReferer(Details details, String newUrl, String referer, ResponseListener listener) {
        String type = details.getType();
        details.setType(normalizeUrl(newUrl));
        try {
            return requestAndParse(details, referer, listener);
        } finally {
            details.setType(type);
        }
    }

    /**
     * On a full match the two captured groups are combined through UrlUtils.resolve; any other
     * input is returned unchanged.
     */
    public final String normalizeUrl(String url) {
        Matcher m = Pattern.compile(StringDecoder.decode(-1802180610625144L)).matcher(url);
        return m.matches() ? UrlUtils.resolve(m.group(1), m.group(2)) : url;
    }

    /**
     * A Boolean TRUE under the first key allows outright; instanceof also rejects null. Otherwise
     * a missing or empty second value allows, and only the two decoded values deny.
     */
    public final boolean isAllowed(Details details) {
        Object inline = details.getValue(StringDecoder.decode(-1802313754611320L));
        if (inline != null && (inline instanceof Boolean) && (Boolean) inline) {
            return true;
        }
        String type = details.getStringValue(StringDecoder.decode(-1802399653957240L));
        return TextUtils.isEmpty(type) || !(StringDecoder.decode(-1802451193564792L).equals(type) || StringDecoder.decode(-1802472668401272L).equals(type));
    }

    /**
     * Values with the decoded prefix are treated as raw escaped text and only have HTML and Java
     * escapes removed; anything else is first unwrapped as a JSON field.
     */
    public final String decodeUrl(String encoded) throws JSONException {
        if (encoded.startsWith(StringDecoder.decode(-1802507028139640L))) {
            return StringUnescaper.unescapeJava(stripHtml(encoded));
        }
        return decodeJsonField(encoded);
    }

    @Override
    @SneakyThrows
    public ApiResponse handle(Details details, ResponseListener listener) {
        ApiResponse result = null;
        Exception extractionError = null;
        try {
            result = extractDirect(details, listener);
            // Tags the source only when extraction itself produced info.
            if (result.getInfo() != null) {
                result.getInfo().setSource(StringDecoder.decode(-1802545682845304L));
            }
        } catch (Exception e) {
            extractionError = e;
        }
        // A null result here means extractDirect threw, so an empty response is built to carry
        // stored info.
        if (result == null) {
            result = new ApiResponse();
            result.setDetails(details);
        }
        // Fall back to info stored with the request details
        if (result.getInfo() == null || !result.getInfo().isValid()) {
            MediaInfo stored = loadStoredInfo(details);
            // Stored info replaces extracted info only when it is valid, and only this path sets
            // status OK.
            if (stored != null && stored.isValid()) {
                stored.setSource(StringDecoder.decode(-1802610107354744L));
                result.setInfo(stored);
                result.setStatus(ResultStatus.OK);
            } else if (extractionError != null) {
                throw extractionError;
            }
        }
        return result;
    }

    /**
     * Chooses the URL and referer to fetch. The URL first passes resolveRedirect; if idPattern
     * finds an id in the authority, that id is the referer and the URL is kept. Otherwise path
     * patterns may rewrite the URL, and with no match the URL stays as is and the referer is null.
     */
    public final ApiResponse extractFromPage(Details details, ResponseListener listener) {
        ApiResponse response = new ApiResponse();
        response.setDetails(details);
        String url = resolveRedirect(details.getType());
        Matcher authorityMatcher = idPattern.matcher(UrlUtils.getAuthority(url));
        boolean found = authorityMatcher.find();
        String authority = null;
        String path = getUrlPath(url);
        boolean isSynthetic = false;
        if (!found) {
            Pattern[] patternArr = qualityPatterns;
            int length = patternArr.length;
            int i = 0;
            while (i < length) {
                Matcher qualityMatcher = patternArr[i].matcher(path);
                if (qualityMatcher.find()) {
                    String scheme = qualityMatcher.group(1);
                    String first = qualityMatcher.group(2);
                    String second = qualityMatcher.group(3);
                    // The formatted results are not used
                    if (second == null) {
                        String.format(StringDecoder.decode(-1796515548761720L), scheme);
                    } else if (first != null) {
                        String.format(StringDecoder.decode(-1796687347453560L), scheme, second, first);
                    } else {
                        String.format(StringDecoder.decode(-1797009470000760L), scheme, second);
                    }
                }
                i++;
            }
            String second2 = null;
            String schemeResolved = url;
            // No break, so the last matching pattern decides the URL; second2 and isSynthetic are
            // declared outside the loop, so values from an earlier match carry into later ones.
            for (Pattern qualityMatcher2 : getPathPatterns()) {
                Matcher qualityMatcher3 = qualityMatcher2.matcher(path);
                if (qualityMatcher3.find()) {
                    try {
                        // A pattern without a capturing group throws here; the exception is
                        // printed and authority keeps its previous value.
                        authority = qualityMatcher3.group(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (qualityMatcher3.groupCount() >= 2) {
                        second2 = qualityMatcher3.group(2);
                    }
                    String third = qualityMatcher3.groupCount() >= 3 ? qualityMatcher3.group(3) : null;
                    if (isKnownPattern(qualityMatcher2)) {
                        schemeResolved = url;
                    } else if (second2 == null) {
                        schemeResolved = String.format(StringDecoder.decode(-1797254283136632L), authority);
                        isSynthetic = true;
                    } else if (third != null) {
                        schemeResolved = String.format(StringDecoder.decode(-1797426081828472L), authority, second2, third);
                    } else {
                        schemeResolved = String.format(StringDecoder.decode(-1797748204375672L), authority, second2);
                    }
                }
            }
            url = schemeResolved;
        } else {
            authority = authorityMatcher.group(1) != null ? authorityMatcher.group(1) : authorityMatcher.group(2);
        }
        // A null URL returns the response without info, which handle then treats like a failed
        // extraction.
        if (url == null) {
            return response;
        }
        try {
            return fetchWithReferer(details, url, authority, listener);
        } catch (Exception e2) {
            // Only synthetic URLs get a second try, built from another one-argument template with
            // the same authority; every other failure propagates.
            if (!isSynthetic) {
                throw e2;
            }
            return fetchWithReferer(details, String.format(StringDecoder.decode(-1797993017511544L), authority), authority, listener);
        }
    }

    /**
     * Fetches the page at the URL currently in details, parses it and stamps referer and page URL.
     * pageUrl is read before parseMedia, so a rewrite during its retry does not change the stamped
     * page URL.
     */
    @SneakyThrows
    public final ApiResponse requestAndParse(Details details, String referer, ResponseListener listener) {
        EventTracker tracker = new EventTracker();
        tracker.add(StringDecoder.decode(-1798147636334200L), StringDecoder.decode(-1798169111170680L));
        String pageUrl = details.getType();
        ApiResponse response = new ApiResponse();
        response.setDetails(details);
        String body = null;
        try {
            body = HttpHelper.fetchWithRequest(details, StringDecoder.decode(-1798229240712824L), tracker, listener);
            MediaInfo media = parseMedia(details, body, pageUrl);
            applyReferer(media, referer, pageUrl);
            response.setInfo(media);
            return response;
        } catch (ExtractionException e2) {
            // Records the URL in details at failure time, which may be the rewritten one, plus the
            // body, which is null if the fetch itself failed.
            tracker.addFailure(details.getType(), e2.getErrCode(), e2.getMessage(), e2.toString());
            tracker.add(StringDecoder.decode(-1798813356265080L), body);
            tracker.add(StringDecoder.decode(-1798834831101560L), e2.getStackTrace());
            e2.getErrCode();
            throw e2;
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Keeps the current URL; the parameter named newUrl only becomes the referer.
     */
    public final ApiResponse fetchFromReferer(Details details, String newUrl, ResponseListener listener) {
        return fetchWithReferer(details, details.getType(), newUrl, listener);
    }

    /**
     * Tries sources in a fixed order. Download and format matches accumulate into items; unless
     * found2 is set, the later single-source branches run and most of them replace items. If none
     * of those match, the accumulated items are returned, and only an empty list raises code 12 or
     * 13.
     */
    public final MediaInfo parseResponse(Details details, String body, String pageUrl, boolean strictCheck) throws ExtractionException {
        if (TextUtils.isEmpty(body)) {
            throw new ExtractionException(12, StringDecoder.decode(-1799625105084024L));
        }
        try {
            List<MediaItem2> items = new ArrayList<>();
            boolean found2;
            Matcher matcher1 = downloadPattern.matcher(body);
            if (matcher1.find()) {
                // Tags are numbered from the second match on: three matches give tag,
                // tag+separator+2, tag+separator+3.
                int index = 1;
                do {
                    String foundUrl = matcher1.group(1);
                    // An empty group throws StringIndexOutOfBoundsException here, which surfaces
                    // as code 0.
                    if (foundUrl.charAt(foundUrl.length() - 1) == '\\') {
                        foundUrl = foundUrl.substring(0, foundUrl.length() - 1);
                    }
                    String foundUrl2 = parseHtmlField(foundUrl);
                    // The charset name comes from a decoded string; an unknown name raises
                    // UnsupportedEncodingException, mapped to code 14.
                    String decode = URLDecoder.decode(foundUrl2, StringDecoder.decode(-1798860600905336L));
                    String tag = StringDecoder.decode(-1798886370709112L);
                    if (index > 1) {
                        tag = tag + StringDecoder.decode(-1798903550578296L) + index;
                    }
                    items.add(MediaItem2.createWithTag(decode, pageUrl, tag, tag));
                    index++;
                } while (matcher1.find());
                found2 = true;
            } else {
                found2 = false;
            }
            Matcher matcher2 = formatUrlPattern.matcher(body);
            if (matcher2.find()) {
                int i2 = 1;
                do {
                    String decodeUrl = decodeUrl(matcher2.group(1));
                    String str = StringDecoder.decode(-1798912140512888L);
                    if (i2 > 1) {
                        str = str + StringDecoder.decode(-1798929320382072L) + i2;
                    }
                    String tag2 = str;
                    // The first match alone gets a different second tag; later ones reuse the
                    // numbered label for both.
                    if (i2 <= 1) {
                        tag2 = StringDecoder.decode(-1798937910316664L);
                    }
                    items.add(MediaItem2.createWithTag(decodeUrl, pageUrl, str, tag2));
                    i2++;
                } while (matcher2.find());
                // i2 ends one past the match count, so i2 > 2 means two or more matches. Example:
                // a single match leaves i2 at 2, keeping the fallbacks active.
                if (i2 > 2) {
                    found2 = true;
                }
            }
            if (!found2) {
                if (details.getType().contains(StringDecoder.decode(-1798942205283960L))) {
                    Matcher matcher = jsonPlayerPattern.matcher(body);
                    if (matcher.find()) {
                        JSONObject obj = new JSONObject(matcher.group(1) + StringDecoder.decode(-1799015219727992L));
                        // Walks three nested levels, each stored as a JSON string; an empty middle
                        // level makes new JSONObject throw, giving code 6.
                        String title = new JSONObject(new JSONObject(obj.optString(StringDecoder.decode(-1799028104629880L))).optString(StringDecoder.decode(-1799053874433656L))).optString(StringDecoder.decode(-1799118298943096L));
                        List<MediaItem2> items4 = parseJsonItems(details, obj.optString(StringDecoder.decode(-1799135478812280L)), pageUrl);
                        MediaInfo info = new MediaInfo();
                        info.setItems(items4);
                        // optString returns an empty string rather than null for a missing key, so
                        // a title is set whenever this branch runs.
                        if (title != null) {
                            info.setTitle(title);
                        }
                        return info;
                    }
                }
                Matcher matcher3 = apiPattern.matcher(body);
                if (matcher3.find()) {
                    items = parseJsonArray(String.format(StringDecoder.decode(-1799161248616056L), matcher3.group(1)), pageUrl);
                } else {
                    Matcher matcher4 = embedPattern.matcher(body);
                    if (matcher4.find()) {
                        items = parseEmbedded(details, matcher4.group(1), pageUrl);
                        Matcher matcher5 = extraPattern.matcher(body);
                        if (matcher5.find()) {
                            decodeUrl(matcher5.group(1));
                            MediaInfo info2 = new MediaInfo();
                            info2.setItems(items);
                            return info2;
                        }
                    } else {
                        // The double unwrap reads a JSON field, removes HTML, then reads the field
                        // again from the result.
                        if (strictCheck) {
                            Matcher encodedMatcher = encodedPattern.matcher(body);
                            if (encodedMatcher.find()) {
                                MediaInfo info3 = new MediaInfo();
                                info3.setItems(wrapSingle(extractJsonField(stripHtml(extractJsonField(encodedMatcher.group(1)))), pageUrl));
                                return info3;
                            }
                        }
                        Matcher matcher6 = mediaPattern.matcher(body);
                        if (matcher6.find()) {
                            items = wrapSingle(decodeJsonField(matcher6.group(1)), pageUrl);
                        } else {
                            Matcher matcher7 = sourcePattern.matcher(body);
                            if (matcher7.find()) {
                                items = wrapSingle(decodeJsonField(matcher7.group(1)), pageUrl);
                            } else {
                                Matcher matcher8 = streamPattern.matcher(body);
                                if (matcher8.find()) {
                                    items = wrapSingle(decodeUrl(matcher8.group(1)), pageUrl);
                                } else {
                                    Matcher matcher9 = jsonConfigPattern.matcher(body);
                                    if (matcher9.find()) {
                                        JSONObject config = new JSONObject(matcher9.group(1));
                                        config.optString(StringDecoder.decode(-1799182723452536L));
                                        String videoUrl = config.optString(StringDecoder.decode(-1799238558027384L));
                                        if (TextUtils.isEmpty(videoUrl)) {
                                            throw new ExtractionException(12, StringDecoder.decode(-1799285802667640L));
                                        }
                                        items = wrapSingle(videoUrl, pageUrl);
                                    } else if (items.isEmpty()) {
                                        // Code 13 marks an unrecognised page and is the only code
                                        // parseMedia retries; an unavailable page gives code 12 at
                                        // once.
                                        if (!isUnavailable(body)) {
                                            throw new ExtractionException(13, StringDecoder.decode(-1799461896326776L));
                                        }
                                        throw new ExtractionException(12, StringDecoder.decode(-1799384586915448L));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            MediaInfo info4 = new MediaInfo();
            info4.setItems(items);
            return info4;
        } catch (JSONException e) {
            throw new ExtractionException(6, StringDecoder.decode(-1799543500705400L));
        } catch (UnsupportedEncodingException e2) {
            throw new ExtractionException(14, e2);
        } catch (ExtractionException e3) {
            throw e3;
        } catch (Exception e4) {
            throw new ExtractionException(0, e4);
        }
    }

    /**
     * Uses matches(), so a pattern must cover the whole authority; with no match, page-based
     * extraction runs instead.
     */
    public final ApiResponse extractDirect(Details details, ResponseListener listener) {
        String authority = UrlUtils.getAuthority(details.getType());
        for (Pattern pattern : directPatterns) {
            Matcher matcher = pattern.matcher(authority);
            if (matcher.matches()) {
                return fetchFromReferer(details, matcher.group(1), listener);
            }
        }
        return extractFromPage(details, listener);
    }

    /**
     * A missing value, a value that is not a JSONObject (ClassCastException) or any failure in
     * fromJson all yield null.
     */
    public final MediaInfo loadStoredInfo(Details details) {
        try {
            JSONObject obj = (JSONObject) details.getValue(StringDecoder.decode(-1799762544037496L));
            if (obj != null) {
                return MediaInfo.fromJson(obj);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void applyReferer(MediaInfo info, String referer, String pageUrl) {
        // String concatenation turns a null referer into the prefix followed by "null";
        // extractFromPage can pass null when no pattern matched.
        info.setReferer(StringDecoder.decode(-1799805493710456L) + referer);
        info.setPageUrl(pageUrl);
    }

    public final String decodeJsonField(String json) throws JSONException {
        return StringUnescaper.unescapeJava(stripHtml(extractJsonField(json)));
    }

    /**
     * List order: the explicit video URL if non-empty, then every link match, then at most one
     * image item, added only when ResourceUtils.tags knows its type.
     */
    public final List<MediaItem2> buildItems(String html, String videoUrl, String referer) {
        Matcher matcher = linkPattern.matcher(html);
        List<MediaItem2> list = new ArrayList<>();
        if (!TextUtils.isEmpty(videoUrl)) {
            list.add(createItem(videoUrl, referer, StringDecoder.decode(-1799848443383416L)));
        }
        while (matcher.find()) {
            String type = matcher.group(1);
            String tag = matcher.group(2);
            MediaItem2 item = MediaItem2.createWithTag(Html.fromHtml(matcher.group(3)).toString(), referer, tag, ResourceUtils.getTag(tag));
            item.setMimeType(type);
            list.add(item);
        }
        Matcher matcher2 = imagePattern.matcher(html);
        if (matcher2.find()) {
            String type2 = matcher2.group(1);
            String tag2 = ResourceUtils.tags.getTag(type2);
            if (tag2 != null) {
                MediaItem2 item2 = MediaItem2.createWithTag(Html.fromHtml(matcher2.group(2)).toString(), referer, StringDecoder.decode(-1799865623252600L), tag2);
                item2.setMimeType(type2);
                list.add(item2);
            }
        }
        return list;
    }

    /**
     * getString throws when the key is absent, giving code 6 upstream; a disallowed request or
     * empty description returns an immutable empty list.
     */
    public final List<MediaItem2> parseJsonItems(Details details, String json, String referer) throws JSONException {
        JSONObject obj = new JSONObject(json);
        String description = obj.getString(StringDecoder.decode(-1799882803121784L));
        if (isAllowed(details) && !TextUtils.isEmpty(description)) {
            return buildItems(description, StringDecoder.decode(-1799942932663928L), referer);
        }
        return Collections.emptyList();
    }

    /**
     * Each array entry yields up to two items, the first quality before the second, each read from
     * a primary key with a fallback key. Example: an entry holding only the fallback key of the
     * first quality gives one item.
     */
    public final List<MediaItem2> parseJsonArray(String json, String referer) throws JSONException {
        JSONObject obj = new JSONObject(json);
        JSONArray array = obj.getJSONArray(StringDecoder.decode(-1799947227631224L));
        List<MediaItem2> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Object goodQuality = item.opt(StringDecoder.decode(-1799990177304184L));
            // JSONObject.NULL is a non-null sentinel for JSON null, so both checks are needed.
            if (goodQuality == null || goodQuality == JSONObject.NULL) {
                goodQuality = item.opt(StringDecoder.decode(-1800076076650104L));
            }
            Object badQuality = item.opt(StringDecoder.decode(-1800106141421176L));
            if (badQuality == null || badQuality == JSONObject.NULL) {
                badQuality = item.opt(StringDecoder.decode(-1800192040767096L));
            }
            if (goodQuality != null && goodQuality != JSONObject.NULL) {
                items.add(MediaItem2.createBasic(goodQuality.toString(), referer, StringDecoder.decode(-1800222105538168L)));
            }
            if (badQuality != null && badQuality != JSONObject.NULL) {
                items.add(MediaItem2.createBasic(badQuality.toString(), referer, StringDecoder.decode(-1800234990440056L)));
            }
        }
        return items;
    }

    /**
     * The embedded text is unwrapped by shape: the first marker means a JSON field, retried once
     * after a regex replacement; the second marker means plain HTML-escaped JSON; anything else is
     * treated like the first case with another replacement. A failing retry propagates its
     * JSONException.
     */
    public final List<MediaItem2> parseEmbedded(Details details, String embedded, String referer) throws JSONException {
        String info;
        if (embedded.contains(StringDecoder.decode(-1800247875341944L))) {
            try {
                info = parseHtmlField(embedded);
            } catch (JSONException e) {
                info = parseHtmlField(embedded.replaceAll(StringDecoder.decode(-1800385314295416L), StringDecoder.decode(-1800423969001080L)));
            }
        } else if (embedded.contains(StringDecoder.decode(-1800436853902968L))) {
            info = stripHtml(embedded);
        } else {
            try {
                info = parseHtmlField(embedded);
            } catch (JSONException e2) {
                info = parseHtmlField(embedded.replaceAll(StringDecoder.decode(-1800557112987256L), StringDecoder.decode(-1800595767692920L)));
            }
        }
        JSONObject obj = new JSONObject(info);
        // Both keys are required; a missing one throws JSONException, which parseResponse maps to
        // code 6.
        String url = obj.getString(StringDecoder.decode(-1800608652594808L));
        String description = obj.getString(StringDecoder.decode(-1800625832463992L));
        if (isAllowed(details) && !TextUtils.isEmpty(description)) {
            return buildItems(description, url, referer);
        }
        // A disallowed request or empty description falls back to one item for the URL with a
        // fixed decoded type.
        return wrapSingleWithType(url, referer, StringDecoder.decode(-1800681667038840L));
    }

    /**
     * The label is the upper-cased file name HttpUtils derives from the URL; the returned list is
     * immutable.
     */
    public final List<MediaItem2> wrapSingle(String url, String referer) {
        return Collections.singletonList(MediaItem2.createBasic(url, referer, HttpUtils.getFileName(url).toUpperCase()));
    }

    public final List<MediaItem2> wrapSingleWithType(String url, String referer, String type) {
        return Collections.singletonList(MediaItem2.createWithTag(url, referer, HttpUtils.getFileName(url).toUpperCase(), type));
    }

    public final String resolveRedirect(String url) {
        // Only one host, compared case-insensitively, is resolved through its first redirect; a
        // URL without a host gives null from getHost, and equalsIgnoreCase(null) is false.
        if (StringDecoder.decode(-1800698846908024L).equalsIgnoreCase(Uri.parse(url).getHost())) {
            return HttpHelper.fetchFirstRedirect(url, null);
        }
        return url;
    }

    /**
     * The argument is a full URL despite its name. When Uri finds no path, java.net.URL
     * supplies the path plus query, and a malformed URL returns that empty or null result.
     */
    public final String getUrlPath(String authority) {
        // getEncodedPath keeps percent escapes, so path patterns see the URL's raw encoding.
        String result = Uri.parse(authority).getEncodedPath();
        if (TextUtils.isEmpty(result)) {
            try {
                return new URL(authority).getFile();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return result;
            }
        }
        return result;
    }

    /**
     * Same labelling as wrapSingleWithType, but returns the bare item for buildItems to add first.
     */
    public final MediaItem2 createItem(String url, String referer, String type) {
        return MediaItem2.createWithTag(url, referer, HttpUtils.getFileName(url).toUpperCase(), type);
    }

}
