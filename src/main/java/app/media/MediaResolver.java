/*
 * Resolves video metadata and playable feeds either from a caller-supplied map holding a title, a
 * thumbnail and a JSON list of sources, or from a loaded page, and falls back to the base
 * extractor when that fails. Source URLs from the JSON go to the Dispatcher, which picks a handler
 * by URL scheme; each handler fetches pages or JSON and appends feed objects to a list. Feeds
 * without a known size are then probed over HTTP and dropped when no size comes back. The params
 * field is set by createSource and parse and read by getBaseUrl and getUserAgent, so it must be
 * set before any fetch that should carry those header values.
 */
package app.media;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.strings.StringDecoder;
import app.video.MediaFormat;
import app.video.RequestInfo;
import app.video.VideoInfo;
import app.web.ResolveException;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import lombok.SneakyThrows;

/**
 * Resolver that builds video info from supplied source data or a loaded page
 * and collects playable feeds through URL-specific handlers.
 */
public class MediaResolver extends BaseExtractor2 {
    /**
     * parseResponse runs this over the full page HTML, and capture group 1 must be text that the
     * JSONObject constructor accepts.
     */
    public static final Pattern jsonPattern = Pattern.compile(StringDecoder.decode(-1780375061663352L));
    /**
     * HtmlPageHandler declares its own field with this name, which shadows this one inside that
     * class.
     */
    public static final Pattern scriptPattern = Pattern.compile(StringDecoder.decode(-1780495320747640L));
    /**
     * extractUrl tries this only after urlPattern has found nothing.
     */
    public static final Pattern sourcePattern = Pattern.compile(StringDecoder.decode(-1780555450289784L));
    public static final Pattern hrefPattern = Pattern.compile(StringDecoder.decode(-1780675709374072L));
    /**
     * DOTALL lets '.' match line breaks, so a match can span several lines of the page; extractUrl
     * tries this pattern first.
     */
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode(-1780834623164024L), Pattern.DOTALL);

    /**
     * Dispatcher is an inner class, so its handlers can call this resolver's fetchPage, findGroup
     * and fetchGroup and see the current params.
     */
    public final Dispatcher handlers = new Dispatcher();
    /**
     * Holds the source map of the most recent createSource or parse call, and each call overwrites
     * it; one instance resolving two sources at once shares a single value.
     */
    public Map params;

    /**
     * Creates the resolver with its fixed configuration values.
     */
    public MediaResolver() {
        // Passes four fixed configuration values to the BaseExtractor2 constructor.
        super(StringDecoder.decode(-1777488843640440L), StringDecoder.decode(-1777544678215288L), StringDecoder.decode(-1777621987626616L), StringDecoder.decode(-1777690707103352L));
    }

    /**
     * Extracts the first matching capture group from the page HTML.
     */
    public String findGroup(String type, String url, String html, Pattern[] patterns) throws ResolveException {
        // The matcher is declared outside the loop so that the one that matched is still available
        // after the break.
        Matcher matcher = null;
        boolean found = false;
        // Patterns are tried in array order and the first one that finds a match wins; later
        // patterns are not run.
        for (Pattern pattern : patterns) {
            matcher = pattern.matcher(html);
            if (matcher.find()) {
                found = true;
                break;
            }
        }
        if (!found) {
            // The message carries the type, the URL and the whole HTML, so it can be very large.
            throw new ResolveException(StringDecoder.decode(-1779249780231800L) + type + StringDecoder.decode(-1779314204741240L) + url + StringDecoder.decode(-1779327089643128L) + html);
        }
        // Matcher.group(1) returns null when group 1 did not take part in the match, which is why
        // callers such as SignatureUrlHandler check for null.
        return matcher.group(1);
    }

    /**
     * Converts the JSON sources entry into playable feed objects.
     */
    public final List parseJsonSources(JSONObject json, Map errors) throws ResolveException, JSONException {
        // org.json throws JSONException when the key is missing or is not an array, and that
        // exception propagates to the caller.
        JSONArray sources = json.getJSONArray(StringDecoder.decode(-1779339974545016L));
        for (int i = 0; i < sources.length(); ++i) {
            JSONObject source = sources.getJSONObject(i);
            // getString throws JSONException when an entry lacks this field, which ends the whole
            // loop.
            String url = source.getString(StringDecoder.decode(-1779357154414200L));
            // Only URLs that start with a fixed prefix are followed; any other entry is skipped
            // without recording an error.
            if (url != null && url.length() > 0 && url.startsWith(StringDecoder.decode(-1779378629250680L))) {
                // The first source whose handler returns a non-empty, validated list wins.
                // Example: with three sources, if the first handler fails (its error is stored in
                // errors) and the second yields two feeds, those two are returned and the third
                // source is never fetched.
                List result = fetchSources(url, errors);
                if (result != null && !result.isEmpty()) {
                    return result;
                }
            }
        }
        // Reached only when no source produced feeds; the full JSON is attached to the exception's
        // params for diagnosis.
        ParamsHolder error = new ParamsHolder();
        Map info = new LinkedHashMap();
        info.put(StringDecoder.decode(-1779400104087160L), json.toString());
        error.setParams(info);
        throw new ResolveException(StringDecoder.decode(-1779421578923640L), error);
    }

    /**
     * Extracts the embedded JSON from the response and parses its sources.
     */
    public final List parseResponse(org.jsoup.nodes.Document response) throws ResolveException, JSONException {
        String html = response.html();
        Matcher matcher = jsonPattern.matcher(html);
        if (matcher.find()) {
            // Passing null for errors means dispatcher failures on this path are not recorded
            // anywhere.
            return parseJsonSources(new JSONObject(matcher.group(1)), null);
        }
        // Without embedded JSON, the entire page HTML is attached to the exception's params.
        ParamsHolder error = new ParamsHolder();
        Map info = new LinkedHashMap();
        info.put(StringDecoder.decode(-1779541838007928L), html);
        error.setParams(info);
        throw new ResolveException(StringDecoder.decode(-1779563312844408L), error);
    }

    /**
     * Routes a resolved source URL through the configured feed handlers.
     */
    public final List fetchSources(String url, Map errors) {
        // When the URL contains a fixed marker, it is replaced by the media URL found in that
        // page; if extraction fails, the original URL is kept and dispatched unchanged.
        if (url.contains(StringDecoder.decode(-1779683571928696L))) {
            try {
                url = extractUrl(url);
            } catch (Exception e) { }
        }

        // dispatch returns null both when the scheme has no handler and when the handler threw.
        List result = handlers.dispatch(url, errors);
        if (result != null && !result.isEmpty()) {
            // Removal goes through the iterator because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException. The elements are treated as
            // MediaFormat.
            Iterator<MediaFormat> itr = result.iterator();
            while (itr.hasNext()) {
                MediaFormat info = itr.next();
                // validateSource can issue up to two HTTP requests per feed, so this loop may be
                // slow for long lists.
                if (!validateSource(info)) {
                    itr.remove();
                }
            }
            // This can be an empty list when every feed failed validation; parseJsonSources treats
            // empty the same as null and moves on to the next source.
            return result;
        }

        return null;
    }

    /**
     * Builds the video metadata object from the extracted resolver data.
     */
    public final VideoInfo createSource(Map source, Map errors) throws ResolveException {
        Object obj1 = source.get(StringDecoder.decode(-1779747996438136L));
        Object obj2 = source.get(StringDecoder.decode(-1779773766241912L));
        Object obj3 = source.get(StringDecoder.decode(-1779799536045688L));
        // All three values must be strings, otherwise the method throws before params is touched;
        // null counts as not a string.
        if (!(obj1 instanceof String) || !(obj2 instanceof String) || !(obj3 instanceof String)) {
            throw new ResolveException(StringDecoder.decode(-1779829600816760L) + obj1 + StringDecoder.decode(-1779894025326200L) + obj2 + StringDecoder.decode(-1779906910228088L) + obj3);
        }

        try {
            // params is assigned before parseJsonSources so that handler fetches use this source's
            // base URL and user agent in their headers.
            params = source;

            VideoInfo info = new VideoInfo();
            info.setTitle((String) obj1);
            info.setThumbnail((String) obj2);
            info.setDownloadInfoList(parseJsonSources(new JSONObject((String) obj3), errors));
            // The expiry is 30 minutes, which is 1800 seconds.
            info.setExpires((int) TimeUnit.MINUTES.toSeconds(30));

            FeedFactory.setFlag(source);

            return info;
        } catch (Exception e) {
            throw new ResolveException(e.getMessage(), e);
        }
    }

    /**
     * Downloads the page and pulls out one regex capture group.
     */
    public String fetchGroup(String type, String url, Pattern[] patterns) throws ResolveException {
        try {
            return findGroup(type, url, fetchPage(url), patterns);
        } catch (Exception e) {
            throw new ResolveException(StringDecoder.decode(-1779919795129976L) + type + StringDecoder.decode(-1779988514606712L) + url + StringDecoder.decode(-1780001399508600L) + e.getMessage(), e);
        }
    }

    /**
     * Extracts the directly reachable media URL from an embedded source page.
     */
    public final String extractUrl(String url) throws IOException {
        String html = fetchPage(url);
        // urlPattern takes priority; sourcePattern is consulted only if urlPattern finds nothing.
        Matcher matcher = urlPattern.matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        matcher = sourcePattern.matcher(html);
        if (matcher.find()) {
            return matcher.group(1);
        }
        throw new ResolveException(StringDecoder.decode(-1780014284410488L) + html);
    }

    /**
     * Sets the feed list parsed from the response on the item.
     */
    public void applyResponse(VideoInfo item, org.jsoup.nodes.Document response) throws ResolveException, JSONException {
        item.setDownloadInfoList(parseResponse(response));
    }

    /**
     * Resolves from the supplied source data first and falls back to the base resolver.
     */
    @Override
    public VideoInfo fetch(URI uri, Map source) throws IOException, JSONException {
        // Collects handler failures keyed by URL scheme across every source tried during this
        // call.
        Map errors = new HashMap();
        VideoInfo info = null;
        Throwable error = null;
        String errorTitle = null;
        if (source != null) {
            try {
                // On success, track IDs are assigned and the result is returned at once without
                // contacting the base extractor.
                info = createSource(source, errors);
                if (info == null) {
                    Object obj = source.get(StringDecoder.decode(-1778115908865656L));
                    if (obj instanceof String) {
                        String ref = ((String) obj);
                        if (ref.contains(StringDecoder.decode(-1778158858538616L))) {
                            ref = ref.replace(StringDecoder.decode(-1778180333375096L), StringDecoder.decode(-1778201808211576L));
                        }
                    }
                } else {
                    try {
                        // If assigning track IDs throws, the error is kept and the base extractor
                        // is tried instead.
                        assignTrackIds(info);
                        return info;
                    } catch (Exception e) {
                        error = e;
                        errorTitle = StringDecoder.decode(-1778060074290808L) + e.getMessage();
                        e.printStackTrace();
                        Object obj = source.get(StringDecoder.decode(-1778072959192696L));
                        if (obj instanceof String) { }
                        // Control still reaches the base fetch further down, whose result replaces
                        // this one.
                        info = super.fetch(uri, source);
                    }
                }
            } catch (ResolveException e) {
                // A ResolveException from createSource (wrong value types or a wrapped parse
                // failure) is recorded, and execution continues to the base fetch.
                error = e;
                errorTitle = StringDecoder.decode(-1778206103178872L) + e.getMessage();
                e.printStackTrace();
                Object obj = source.get(StringDecoder.decode(-1778218988080760L));
                if (obj instanceof String) { }
            }
        }

        try {
            // Runs when source is null and after any failure on the source path.
            info = super.fetch(uri, source);
        } catch (Exception e) {
            if (error == null) {
                error = e;
            }
            // The base failure message comes first and the earlier title follows it; when no
            // earlier title exists, string concatenation appends the text "null".
            errorTitle = StringDecoder.decode(-1778261937753720L) + e.getMessage() + StringDecoder.decode(-1778274822655608L) + errorTitle;
            e.printStackTrace();
        }

        // Any base result takes precedence over recorded errors.
        if (info != null) {
            return info;
        }
        if (info != null) {
            return info;
        }

        if (!errors.isEmpty()) {
            // One recorded handler failure is chosen at random and thrown. Example: with three
            // entries, nextInt(3) gives 0, 1 or 2, and the loop throws the entry at that position
            // in HashMap iteration order, which is unspecified.
            int i = new Random().nextInt(errors.size());
            int j = 0;
            // The cast holds because dispatch stores only ResolveException values in errors.
            for (Map.Entry<Object, ResolveException> entrySet : ((Map<Object, ResolveException>) errors).entrySet()) {
                if (i == j) {
                    throw entrySet.getValue();
                }
                ++j;
            }
        }

        if (error != null) {
            // Otherwise the earlier failure is rethrown under the combined title with empty
            // params.
            throw new ResolveException(errorTitle, error, new ParamsHolder(new HashMap()));
        }

        // Reached when no source was given, the base extractor returned null and nothing failed.
        return null;
    }

    @Override
    public VideoInfo parse(org.jsoup.nodes.Document response, Map source) throws ResolveException, JSONException {
        // params is set first so that fetches triggered by applyResponse use this source's
        // headers.
        params = source;

        VideoInfo item = new VideoInfo();
        item.setTitle(NodeUtils.getResponseAttribute(response, StringDecoder.decode(-1777785196383864L), StringDecoder.decode(-1777888275598968L)));
        item.setThumbnail(NodeUtils.getNodeAttribute(response, StringDecoder.decode(-1777922635337336L), StringDecoder.decode(-1778025714552440L)));

        // Throws when the page has no embedded JSON or no source yields feeds, so no partly filled
        // item is returned.
        applyResponse(item, response);

        item.setExpires((int) TimeUnit.MINUTES.toSeconds(30));

        FeedFactory.setFlag(source);

        return item;
    }

    public final String getBaseUrl() {
        // Null when params is unset or lacks the key; a non-string value would fail the cast with
        // ClassCastException.
        String baseUrl = params!= null? (String) params.get(StringDecoder.decode(-1777755131612792L)) : null;
        return baseUrl;
    }

    /**
     * Builds the request headers for a URL, adding the stored base URL value when it is set.
     */
    public final List getRequestHeaders(String url) {
        // The header list is built for the given URL and the current user agent, and it must be
        // mutable for the add below.
        List headers = HttpUtils.buildDefaultHeaders(url, getUserAgent());
        String baseUrl = getBaseUrl();
        // The extra header is added only when the base URL is neither null nor empty.
        if (StringUtils.isNotEmpty(baseUrl)) {
            headers.add( new HttpHeader(StringDecoder.decode(-1778356427034232L), baseUrl) );
        }
        return headers;
    }

    /**
     * Returns the configured user agent, falling back to the default one.
     */
    public final String getUserAgent() {
        String userAgent = params!= null? (String) params.get(StringDecoder.decode(-1778386491805304L)) : null;
        // A fixed user agent is used when params is unset or has no value for the key.
        return userAgent!= null? userAgent : StringDecoder.decode(-1778429441478264L);
    }

    /**
     * Fetches a page with the default request headers.
     */
    public String fetchPage(String url) throws IOException {
        // Headers are built for a fixed value rather than for url, so every page fetched this way
        // gets the same headers; fetchPageWith lets the caller choose that value.
        return HttpUtils.fetchTextWithHeaders(url, getRequestHeaders(StringDecoder.decode(-1779030736899704L)));
    }

    /**
     * Verifies that a source can be reached before it is offered to the player.
     */
    public final boolean validateSource(MediaFormat info) {
        // A size that is already known skips the network check entirely.
        if (info.getSize() > 0)
            return true;
        // Only the first part and its first URL are probed.
        RequestInfo feed = info.getPartList().get(0);
        String url = feed.getUrlList().get(0);
        
        Long size = 0l;
        try {
            // The first attempt uses headers built from the feed itself; an IOException triggers a
            // second attempt with this resolver's own headers.
            size = HttpUtils.fetchLong(url, false, ResponseProcessor.buildHeaders(feed));
        } catch (IOException ex1) {
            try {
                size = HttpUtils.fetchLong(url, false, getRequestHeaders(StringDecoder.decode(-1779120931212920L)));
            } catch (IOException ex2) {
                // When both attempts fail, the first exception is logged and size stays 0, so the
                // feed is rejected below.
                AppLog.warn(StringDecoder.decode(-1779125226180216L) + feed.getUrlList().get(0), ex1);
            }
        }
        
        // A null or zero size means the feed is dropped by fetchSources.
        if (size == null || size== 0L) {                            
            return false;
        }
        
        // The probed size is stored on the first part.
        feed.setSize(size);

        return true;
    }

    /**
     * Fetches a page with request headers built for the given second URL.
     */
    public String fetchPageWith(String url, String referer) throws IOException {
        return HttpUtils.fetchTextWithHeaders(url, getRequestHeaders(referer));
    }

    /**
     * Registry that maps URL schemes to source handlers.
     */
    public class Dispatcher {

        /**
         * Keys are schemes in the form returned by UrlUtils.getScheme; two keys map to separate
         * GenericHandler instances.
         */
        public final Map handlers = new HashMap();

        /**
         * The handlers are created once with the resolver and reused for every dispatch.
         */
        public Dispatcher() {
            handlers.put(StringDecoder.decode(-1772158789226104L), new SignatureUrlHandler());
            handlers.put(StringDecoder.decode(-1772223213735544L), new RedirectHandler());
            handlers.put(StringDecoder.decode(-1772283343277688L), new GenericHandler());
            handlers.put(StringDecoder.decode(-1772352062754424L), new GenericHandler());
            handlers.put(StringDecoder.decode(-1772420782231160L), new HtmlPageHandler());
            handlers.put(StringDecoder.decode(-1772502386609784L), new XmlTagHandler());
            handlers.put(StringDecoder.decode(-1772528156413560L), new JsonListHandler());
        }

        /**
         * Dispatches the URL to the registered handler for its scheme.
         */
        public List dispatch(String url, Map errors) {
            List result = null;
            String type = UrlUtils.getScheme(url);
            // A scheme with no registered handler yields null and records no error.
            if (handlers.containsKey(type)) {
                try {
                    // collect returns a fresh list, so earlier results from the same handler are
                    // never mixed in.
                    result = ((BaseHandler) handlers.get(type)).collect(url);
                } catch (ResolveException e) {
                    if (errors != null) {
                        // Errors are keyed by scheme, so a later failure for the same scheme
                        // overwrites an earlier one, and fetch picks at random among schemes
                        // rather than among individual failures.
                        errors.put(type, e);
                    }
                } catch (Throwable e) {
                    // Any other Throwable, runtime errors included, is logged and wrapped so that
                    // the errors map holds only ResolveException values.
                    AppLog.error(e, StringDecoder.decode(-1772588285955704L), url);
                    if (errors != null) {
                        errors.put(type, new ResolveException(StringDecoder.decode(-1772738609811064L) + url + StringDecoder.decode(-1772820214189688L) + e.getMessage(), e));
                    }
                }
            }
            return result;
        }
    }

    /**
     * Shared handler contract for the dispatcher.
     */
    public abstract static class BaseHandler {
        /**
         * Collects candidates for the given URL and returns the resulting list.
         */
        public List collect(String url) throws IOException, JSONException {
            // If parse2 throws, entries it already added are lost because the list is never
            // returned.
            List list = new LinkedList();
            parse2(url, list);
            return list;
        }

        /**
         * Adds the entries found for the URL to the list.
         */
        public abstract void parse2(String url, List list) throws IOException, JSONException;
    }

    /**
     * Extracts two values from the fetched page and joins them into a direct
     * file URL.
     */
    public class SignatureUrlHandler extends BaseHandler {
        public final Pattern[] signaturePatterns = {Pattern.compile(StringDecoder.decode(-1776853188480632L))};
        public final Pattern[] suffixPatterns = {Pattern.compile(StringDecoder.decode(-1776986332466808L))};

        @Override
        public void parse2(String url, List list) throws IOException {
            String page = fetchPage(url);

            // Both values come from the same page via separate pattern arrays; findGroup throws
            // when a pattern does not match, so the null check below only catches a group that
            // matched nothing.
            String signature = findGroup(StringDecoder.decode(-1777115181485688L), url, page, signaturePatterns);
            String suffix = findGroup(StringDecoder.decode(-1777179605995128L), url, page, suffixPatterns);
            if (signature == null || suffix == null) {
                throw new ResolveException(StringDecoder.decode(-1777244030504568L) + url);
            }

            // Unescaping happens before the prefix test, so the test sees the decoded value.
            signature = unescape(signature);
            // The file URL is one of two fixed prefixes, chosen by how the signature starts,
            // followed by signature and suffix.
            String fileUrl = signature.startsWith(StringDecoder.decode(-1777321339915896L))?
                    StringDecoder.decode(-1777334224817784L) + signature + suffix :
                    StringDecoder.decode(-1777364289588856L) + signature + suffix;
            // A size of 0 means validateSource will probe this URL before the feed is offered.
            list.add(FeedFactory.createFeed(StringDecoder.decode(-1777402944294520L), StringDecoder.decode(-1777420124163704L), null, fileUrl, 0));
        }

        /**
         * Replaces escaped sequences in the extracted value.
         */
        public String unescape(String param) {
            // The four replacements run in order, each on the output of the previous one, so
            // reordering them can change the result.
            return param
                    .replace(StringDecoder.decode(-1777437304032888L), StringDecoder.decode(-1777445893967480L))
                    .replace(StringDecoder.decode(-1777450188934776L), StringDecoder.decode(-1777458778869368L))
                    .replace(StringDecoder.decode(-1777463073836664L), StringDecoder.decode(-1777471663771256L))
                    .replace(StringDecoder.decode(-1777475958738552L), StringDecoder.decode(-1777484548673144L));
        }
    }

    /**
     * Builds a JSON request URL from the page and reads the media URL from
     * its response.
     */
    public class RedirectHandler extends BaseHandler {
        public final Pattern[] redirectPatterns = {Pattern.compile(StringDecoder.decode(-1776204648418936L))};

        @Override
        @SneakyThrows
        public void parse2(String url, List list) {
            // The separator must appear after the first character; the ID is the text after its
            // first occurrence. Example: a separator at index 10 gives substring(11).
            int idx = url.indexOf(StringDecoder.decode(-1776354972274296L));
            if (idx > 0) {
                String videoId = url.substring(idx + 1);
                // fetchGroup downloads url itself to find the value.
                String signature = fetchGroup(StringDecoder.decode(-1776462346456696L), url, redirectPatterns);
                String jsonUrl = StringDecoder.decode(-1776363562208888L) + signature + videoId;
                try {
                    parseJson(jsonUrl, list);
                } catch (ResolveException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ResolveException(StringDecoder.decode(-1776522475998840L) + url + StringDecoder.decode(-1776595490442872L) + jsonUrl + StringDecoder.decode(-1776608375344760L) + e.getMessage(), e);
                }
            } else {
                throw new ResolveException(StringDecoder.decode(-1776621260246648L) + url);
            }
        }

        /**
         * Reads the media URL from the JSON response of the given URL.
         */
        public void parseJson(String jsonUrl, List list) throws IOException {
            String jsonString = fetchPage(jsonUrl);
            try {
                JSONObject json = new JSONObject(jsonString);
                // A single field is read, and a missing one raises JSONException, which is
                // reported together with the raw response body.
                String url = json.getString(StringDecoder.decode(-1776732929396344L));
                list.add(FeedFactory.createFeed(StringDecoder.decode(-1776698569657976L), StringDecoder.decode(-1776715749527160L), null, url, 0));
            } catch (JSONException e) {
                throw new ResolveException(StringDecoder.decode(-1776754404232824L) + jsonUrl + StringDecoder.decode(-1776840303578744L) + jsonString, e);
            }
        }
    }

    /**
     * Reads an embedded XML document from the page and turns its tags into
     * feed entries.
     */
    public class XmlTagHandler extends BaseHandler {

        @Override
        public void parse2(String url, List list) throws ResolveException {
            try {
                // This fetch uses its own fixed user agent and default headers rather than
                // fetchPage, so params has no effect on it.
                String body = HttpUtils.fetchTextWithHeaders(url, HttpUtils.buildDefaultHeaders(url, StringDecoder.decode(-1773846711373432L)));
                org.jsoup.nodes.Document doc = Jsoup.parse(body);

                // The attribute holds HTML-escaped JSON; a null value means nothing is added and
                // no error is raised.
                String configUrl = NodeUtils.getResponseAttribute(doc, StringDecoder.decode(-1774486661500536L), StringDecoder.decode(-1774594035682936L));
                if (configUrl != null) {
                    configUrl = HtmlUnescaper.unescapeHtml(configUrl);

                    JSONObject json = new JSONObject(configUrl);
                    // One field of the outer object holds a JSON string, which is parsed a second
                    // time.
                    json = new JSONObject(json.getJSONObject(StringDecoder.decode(-1774649870257784L)).getString(StringDecoder.decode(-1774692819930744L)));

                    InputSource is = new InputSource();
                    // The XML text is read from a string field of the inner JSON.
                    is.setCharacterStream(new StringReader(json.getString(StringDecoder.decode(-1774731474636408L))));
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    try {
                        // These features turn off resolution of external general and parameter
                        // entities while parsing the embedded XML.
                        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (ParserConfigurationException ignore) {
                        // not every parser supports these features
                    }
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    Document d = db.parse(is);

                    // Each matching element becomes at most one feed.
                    NodeList nodes = d.getElementsByTagName(StringDecoder.decode(-1774804489080440L));

                    for (int i = 0; i < nodes.getLength(); ++i) {
                        Element element = (Element) nodes.item(i);

                        String frameRate = element.getAttribute(StringDecoder.decode(-1774868913589880L));
                        // The feed name is the attribute value followed by a fixed suffix; an
                        // absent attribute gives an empty string from getAttribute.
                        String name = frameRate + StringDecoder.decode(-1774898978360952L);
                        NodeList urlNodes = element.getElementsByTagName(StringDecoder.decode(-1774911863262840L));
                        // Elements without a URL child are skipped, and only the first such child
                        // is used.
                        if (urlNodes.getLength() == 0) {
                            continue;
                        }

                        String fileUrl = urlNodes.item(0).getTextContent();
                        
                        list.add(FeedFactory.createFeedWithExtra(name, StringDecoder.decode(-1774946223001208L), url, fileUrl, 0, StringDecoder.decode(-1774963402870392L)));
                    }
                }
            } catch (Exception e) {
                // Any failure, including JSON and XML errors, is rethrown with the exception text
                // in the message and no cause attached.
                throw new ResolveException(StringDecoder.decode(-1775603352997496L) + url + StringDecoder.decode(-1775736496983672L) + e);
            }
        }
    }

    /**
     * Parses HTML pages and extracts direct media references.
     */
    public class HtmlPageHandler extends BaseHandler {
        public final Pattern linkPattern = Pattern.compile(StringDecoder.decode(-1775775151689336L));
        /**
         * extractScriptUrl applies this pattern to the URL that parse2 passes in, not to page
         * HTML.
         */
        public final Pattern scriptPattern = Pattern.compile(StringDecoder.decode(-1775989900054136L));
        
        /**
         * Parses the page, then the pages it links to when the URL carries the
         * extra value.
         */
        @Override
        public void parse2(String url, List list) throws IOException {
            // The first page is always parsed; linked pages are visited only when the URL matches
            // scriptPattern.
            String html = parseDocument(url, list);
            String quality = extractScriptUrl(url);
            if (quality != null) {
                collectLinks(html, quality, list);
            }
        }

        /**
         * Parses every linked page whose link does not contain the given value.
         */
        public final void collectLinks(String html, String scriptUrl, List list) throws IOException {
            // Links are followed in page order, with no deduplication, so a link that appears
            // twice is fetched twice.
            Matcher matcher = linkPattern.matcher(html);
            while (matcher.find()) {
                String link = matcher.group(1);
                // Links that contain a fixed prefix followed by the extracted value are skipped.
                if (!link.contains(StringDecoder.decode(-1776028554759800L) + scriptUrl)) {
                    parseDocument(link, list);
                }
            }
        }

        /**
         * Extracts the first capture group from the URL, or null.
         */
        public final String extractScriptUrl(String html) {
            Matcher matcher = scriptPattern.matcher(html);
            return matcher.find()? matcher.group(1) : null;
        }

        /**
         * Fetches a page, adds a feed for its first matching node and returns
         * the page HTML.
         */
        public final String parseDocument(String url, List list) throws IOException {
            // The page is fetched with headers built for a fixed value, not for the page URL.
            String html = fetchPageWith(url, StringDecoder.decode(-1776045734628984L));

            org.jsoup.nodes.Document doc = Jsoup.parse(html);

            Elements spans = doc.select(StringDecoder.decode(-1776062914498168L));
            if (!spans.isEmpty()) {
                // Only the first matching node contributes a feed, so each page adds at most one
                // entry.
                org.jsoup.nodes.Element span = spans.get(0);

                String source = span.attr(StringDecoder.decode(-1776140223909496L));             
                String name = span.attr(StringDecoder.decode(-1776157403778680L));              
                // The feed name is a fixed prefix plus the node attribute, and the file name is
                // derived from the source URL.
                list.add(FeedFactory.createFeed(StringDecoder.decode(-1776183173582456L) + name, HttpUtils.getFileName(source), url, source, 0));
            }

            return html;
        }
    }

    /**
     * Parses generic JSON list handler entries into feed items.
     */
    public class JsonListHandler extends BaseHandler {
        public final Pattern pattern = Pattern.compile(StringDecoder.decode(-1772828804124280L));

        /**
         * Requests the entry list for the id found in the URL and adds each entry.
         */
        @Override
        public void parse2(String url, List list) throws IOException, JSONException {
            // A URL that does not match adds nothing and raises no error, which leaves collect
            // with an empty list.
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                String urlAudioStream = matcher.group(1);
                String apiUrl = String.format(StringDecoder.decode(-1772961948110456L), urlAudioStream);
                // The ID is substituted into a fixed API template and sent as a POST with null
                // body and headers.
                String jsonString = HttpUtils.postText(apiUrl, null, null);
                JSONObject json = new JSONObject(jsonString);

                JSONArray jsonArray = json.getJSONArray(StringDecoder.decode(-1773116566933112L));
                for (int i = 0; jsonArray != null && i < jsonArray.length(); ++i) {
                    JSONObject JSONObject = jsonArray.getJSONObject(i);
                    // Each array entry yields one feed from three string fields; a missing field
                    // throws JSONException and the whole list is discarded.
                    list.add(FeedFactory.createFeedWithExtra(JSONObject.getString(StringDecoder.decode(-1773138041769592L)), JSONObject.getString(StringDecoder.decode(-1773163811573368L)), url, JSONObject.getString(StringDecoder.decode(-1773185286409848L)), 0, StringDecoder.decode(-1773206761246328L)));
                }
            }
        }
    }

    /**
     * Handler that picks its parsing strategy from the URL.
     */
    public class GenericHandler extends BaseHandler {
        /**
         * findGroup tries these two patterns in order against the fetched page.
         */
        public final Pattern[] urlPatterns = {Pattern.compile(StringDecoder.decode(-1769152312118904L)),
            Pattern.compile(StringDecoder.decode(-1769285456105080L))};

        @Override
        public void parse2(String url, List list) throws IOException, JSONException {
            // URLs containing this marker need no network request. The feed URL is the authority
            // text after the first occurrence of a fixed string; if that string is absent, indexOf
            // returns -1, so substring(0) keeps the whole authority.
            if (url.contains(StringDecoder.decode(-1770105794858616L))) {
                String authority = UrlUtils.getAuthority(url);
                list.add(FeedFactory.createFeed(StringDecoder.decode(-1770153039498872L), StringDecoder.decode(-1770174514335352L), url, authority.substring(authority.indexOf(StringDecoder.decode(-1770191694204536L)) + 1), 0));
                return;
            }

            // The captured value is appended to fixed prefixes below, or passed on to parseUrl.
            String page = fetchGroup(StringDecoder.decode(-1770200284139128L), url, urlPatterns);

            // Markers are tested in this order and the first one found decides the branch; a URL
            // with none of them throws.
            if (url.contains(StringDecoder.decode(-1770303363354232L))) {
                parseJsonUrl(StringDecoder.decode(-1770346313027192L) + page, list);
            } else if (url.contains(StringDecoder.decode(-1770449392242296L))) {
                parseJsonList(StringDecoder.decode(-1770530996620920L) + page, list);
            } else if (url.contains(StringDecoder.decode(-1770634075836024L))) {
                parseUrl(url, page, list);
            } else {
                throw new ResolveException(StringDecoder.decode(-1770677025508984L) + url);
            }
        }

        /**
         * Reads one URL from the JSON response; a missing field is ignored.
         */
        public void parseJsonUrl(String jsonUrl, List list) throws IOException {
            String jsonString = fetchPage(jsonUrl);
            JSONObject json;
            try {
                json = new JSONObject(jsonString);
            } catch (JSONException e) {
                throw new ResolveException(StringDecoder.decode(-1769474434666104L), e);
            }

            try {
                // Without the field the list stays empty, and fetchSources treats an empty result
                // like no result.
                String url = json.getString(StringDecoder.decode(-1769452959829624L));
                list.add(FeedFactory.createFeed(StringDecoder.decode(-1769418600091256L), StringDecoder.decode(-1769435779960440L), null, url, 0));
            } catch (JSONException ignore) {

            }
        }

        /**
         * Cuts a value out of the fetched page and adds it as a feed.
         */
        public void parseSplitUrl(String url, String sourceUrl, List list) throws IOException {
            // The page text is transformed once, then the part after the first split marker is cut
            // at the second marker and split again; if the first marker is absent, index [1]
            // throws ArrayIndexOutOfBoundsException.
            String[] urls = fetchPage(sourceUrl).replace(StringDecoder.decode(-1769556039044728L), StringDecoder.decode(-1769629053488760L)).split(StringDecoder.decode(-1769697772965496L))[1].split(StringDecoder.decode(-1769766492442232L))[0].split(StringDecoder.decode(-1769775082376824L));
            if (!urls[0].isEmpty()) {
                list.add(FeedFactory.createFeed(StringDecoder.decode(-1769783672311416L), StringDecoder.decode(-1769800852180600L), url, StringDecoder.decode(-1769818032049784L) + urls[0], 0));
            } else {
                // The RuntimeException is caught by dispatch as a Throwable and wrapped in a
                // ResolveException.
                throw new RuntimeException(StringDecoder.decode(-1769891046493816L) + sourceUrl);
            }
        }

        /**
         * Extracts one string field when the JSON payload is available.
         */
        public final String getStringField(JSONObject json, String jsonUrl) throws ResolveException {
            try {
                // Throws a ResolveException naming the second argument when the field is missing.
                return json.getString(StringDecoder.decode(-1771222486355576L));
            } catch (JSONException e) {
                throw new ResolveException(StringDecoder.decode(-1771248256159352L) + jsonUrl, e);
            }
        }

        /**
         * Either splits the fetched page or reads the link from the parsed page.
         */
        public void parseUrl(String url, String sourceUrl, List list) throws IOException {
            // The split path runs only when sourceUrl is non-empty and contains the marker;
            // otherwise the page is parsed as HTML.
            if (!(sourceUrl.isEmpty() || !sourceUrl.contains(StringDecoder.decode(-1771523134066296L)))) {
                parseSplitUrl(url, sourceUrl, list);
                return;
            }

            // Fetched with headers built for a fixed value, and the link is read from a node
            // attribute.
            String page = fetchPageWith(sourceUrl, StringDecoder.decode(-1771763652234872L));
            org.jsoup.nodes.Document doc = Jsoup.parse(page);

            String downloadUrl = NodeUtils.getNodeAttribute(doc, StringDecoder.decode(-1771862436482680L), StringDecoder.decode(-1771956925763192L));
            list.add(FeedFactory.createFeed(StringDecoder.decode(-1771729292496504L), StringDecoder.decode(-1771746472365688L), sourceUrl, downloadUrl, 0));
        }

        /**
         * Adds the entries of the loaded JSON list and its main URL.
         */
        public void parseJsonList(String jsonUrl, List list) throws IOException, JSONException {
            String jsonString = fetchPage(jsonUrl);
            // A body that is not valid JSON throws here, outside the try, so getStringField is not
            // consulted.
            JSONObject json = new JSONObject(jsonString);

            try {
                JSONArray array = json.getJSONArray(StringDecoder.decode(-1771978400599672L));
                for (int i = 0; i < array.length(); ++i) {
                    String url = array.getJSONObject(i).getString(StringDecoder.decode(-1772012760338040L));
                    String name = array.getJSONObject(i).getString(StringDecoder.decode(-1772034235174520L));
                    // Only entries whose resolved URL differs from the listed one become feeds.
                    String resolved = HttpUtils.resolveUrl(url);

                    if (!resolved.equals(url)) {
                        list.add(FeedFactory.createFeed(name, StringDecoder.decode(-1772060004978296L), jsonUrl, resolved, 0));
                    }
                }
                // The main URL is added last, after all the array entries.
                list.add(FeedFactory.createFeed(StringDecoder.decode(-1772077184847480L), StringDecoder.decode(-1772111544585848L), jsonUrl, json.getString(StringDecoder.decode(-1772128724455032L)), 0));
            } catch (JSONException e) {
                // On a missing array or field, entries added so far remain in the list; the call
                // throws unless the field is present, and the raw body goes into the message.
                getStringField(json, jsonString);
            }
        }
    }
}
