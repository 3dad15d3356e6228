/*
 * Finds downloadable media for a page, either from a URI or from an already parsed Document, by
 * trying a fixed sequence of strategies until one yields items. fetch walks searchTypes through
 * fetchByType; the strategies are redirect rewriting, a remote array lookup, a payload carried in
 * extras, an item query, an API request, a pattern-matched handler, and the base extractor's own
 * fetch. parse covers the Document case: it walks fallbackTypes through searchByType inside
 * searchAllTypes. Every JSON path ends in buildItem, buildImageResult or buildThumbnailResult,
 * which create MediaFormat entries through FeedFactory and tag them with fixUrl. The patterns and
 * width preferences are static and shared by every instance, and preferredWidths is a mutable
 * static array.
 */
package app.media;

import static app.strings.StringDecoder.decode;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jsoup.nodes.Document;
import org.jsoup.Jsoup;
import app.video.MediaFormat;
import app.video.VideoInfo;
import app.web.AppException;

/**
 * Extractor that tries several strategies to find media.
 */
public class SearchProvider extends BaseExtractor2 {

    /**
     * extractJsonArray parses group 1 of this pattern's first match as a JSON object.
     */
    public static final Pattern resultsPattern = Pattern.compile(decode(-1573155774533240L));

    /**
     * Pattern to find the JSON object in the HTML.
     */
    public static final Pattern jsonBlockPattern = Pattern.compile(decode(-1573323278257784L));

    /**
     * Passed as a pattern string to the base constructor and to MetaSearchHandler; in searchById
     * it must match the whole input, with group 1 as the provider and group 2 as the raw id.
     */
    public static final Pattern idPattern = Pattern.compile(decode(-1573559501459064L));
    /**
     * extractTitle falls back to this pattern over the full page HTML when imagePattern finds
     * nothing, and returns group 1.
     */
    public static final Pattern sourcePattern = Pattern.compile(decode(-1573769954856568L));
    /**
     * extractUrl returns group 1 of the first match.
     */
    public static final Pattern urlPattern = Pattern.compile(decode(-1573864444137080L));

    /**
     * Preferred widths for scaled images.
     */
    public static int[] preferredWidths = new int[]{640, 750, 1080};

    /**
     * The order of this array is the order in which fetch tries strategies; each value must equal
     * one branch in fetchByType, otherwise that step returns null and is skipped.
     */
    public static final String[] searchTypes = new String[]{decode(-1573984703221368L), decode(-1574066307599992L), decode(-1574126437142136L), decode(-1574203746553464L), decode(-1574289645899384L), decode(-1574341185506936L), decode(-1574418494918264L)};
    /**
     * searchAllTypes tries these in order, and each must equal a branch in searchByType.
     */
    public static final String[] fallbackTypes = new String[]{decode(-1574508689231480L), decode(-1574560228839032L), decode(-1574628948315768L)};

    /**
     * Radix used when decoding IDs.
     */
    public static final BigInteger base64 = new BigInteger(String.valueOf(64));

    public static final Pattern tagPattern = Pattern.compile(decode(-1574693372825208L));
    /**
     * extractTitle applies this to one element attribute and returns group 1.
     */
    public static final Pattern imagePattern = Pattern.compile(decode(-1574800747007608L));

    /**
     * Patterns for extracting a token from a URL.
     */
    public static final Pattern[] sizePatterns = new Pattern[]{Pattern.compile(decode(-1574847991647864L)), Pattern.compile(decode(-1574899531255416L)), Pattern.compile(decode(-1574963955764856L))};

    /**
     * Passes seven decoded strings and the source text of idPattern to BaseExtractor2.
     */
    public SearchProvider() {
        super(decode(-1562332456947320L), decode(-1562392586489464L), decode(-1562504255639160L), decode(-1562620219756152L), decode(-1562757658709624L), decode(-1562882212761208L), decode(-1563032536616568L), idPattern
                .pattern());
    }

    /**
     * Builds a download item from an image.
     */
    public static MediaFormat buildImageResult(ImageInfo image, String tag) {
        // addImageResult only calls this after pickImage returned non-null, so the null branch
        // matters only to other callers.
        if (image == null) {
            return null;
        }
        // The image URL's file name, upper-cased, is used as the display name, and the raw URL is
        // used as both the link and the thumbnail; the tag is then replaced with the templated
        // URL.
        String fileName = HttpUtils.getFileName(image.url);
        MediaFormat item = FeedFactory.createFeed(fileName.toUpperCase(), fileName, tag, image.url, 0L);
        item.setTag(fixUrl(image.url));
        item.setThumbnail(image.url);
        return item;
    }

    /**
     * Decodes an encoded ID.
     */
    public static String decodeIdAlphabet(String encoded) {
        // An empty result makes fetchArray fall back to resolveId, which loads the page over the
        // network.
        if (TextChecks.isNullOrEmpty(encoded)) {
            return null;
        }
        // The accumulator starts from a decoded string parsed as a BigInteger, which keeps long
        // inputs from overflowing.
        BigInteger decoded = new BigInteger(decode(-1563766976024184L));
        char[] chars = encoded.toCharArray();
        for (char c : chars) {
            // Each character shifts the accumulator one base-64 digit to the left and adds that
            // character's index in a decoded alphabet. For two characters at indexes 1 and 2, the
            // result is start*4096 + 1*64 + 2. A character missing from the alphabet contributes
            // -1.
            decoded = decoded.multiply(base64).add(new BigInteger(String.valueOf(decode(-1563775565958776L).indexOf(c))));
        }
        return decoded.toString();
    }

    /**
     * Parses the response object.
     */
    public static List<MediaFormat> parseObjectResults(JSONObject response, String tag) throws JSONException {
        // A null response yields an empty list, not null.
        LinkedList<MediaFormat> list = new LinkedList<>();
        if (response != null) {
            JSONObject resultData = response.optJSONObject(decode(-1564054738833016L));
            // Without the nested container object, the response itself is treated as a single
            // item.
            if (resultData == null) {
                MediaFormat item = buildItem(tag, response);
                if (item != null) {
                    list.add(item);
                }
            } else {
                JSONArray results = resultData.optJSONArray(decode(-1564162113015416L));
                for (int i = 0; i < results.length(); i++) {
                    // Each array entry contributes its nested object. A non-object entry makes
                    // getJSONObject throw, and parseResponse then drops the whole list.
                    JSONObject result = results.getJSONObject(i).optJSONObject(decode(-1564187882819192L));
                    MediaFormat item = buildItem(tag, result);
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Only a real Boolean true counts; the string "true" or a missing key gives false.
     */
    public static boolean isTrueFlag(Map params) {
        if (params == null) {
            return false;
        }
        Object flag = params.get(decode(-1564209357655672L));
        return (flag instanceof Boolean) && (Boolean) flag;
    }

    /**
     * Retrieves an integer value from a JSON object.
     */
    public static int getIntValue(JSONObject object) {
        // A missing key makes optDouble return NaN, and NaN.intValue() is 0. Fractions are
        // truncated toward zero, so 12.9 becomes 12.
        return object != null ? Double.valueOf(object.optDouble(decode(-1564342501641848L))).intValue() : 0;
    }

    /**
     * Unlike buildImageResult, the link and file name come from source, and url (from pickImage)
     * is used only for the thumbnail and the tag. The tag is null when no preferred-width image
     * was found.
     */
    public static MediaFormat buildThumbnailResult(ThumbnailInfo thumbnail, String tag) {
        if (thumbnail == null) {
            return null;
        }
        String decodedUrl = thumbnail.url != null ? fixUrl(thumbnail.url) : null;
        String url = thumbnail.source;
        String name = HttpUtils.getFileName(url);
        MediaFormat item = FeedFactory.createFeed(name.toUpperCase(), name, tag, url, 0L);
        item.setTag(decodedUrl);
        item.setThumbnail(thumbnail.url);
        return item;
    }

    /**
     * Returns the image with the first preferred width.
     */
    public static ImageInfo pickImage(JSONObject node) {
        if (node == null) {
            return null;
        }
        // Images sit in an array inside a nested group object, whereas pickThumbnail reads its
        // array directly from the node.
        JSONObject imageGroup = node.optJSONObject(decode(-1564406926151288L));
        if (imageGroup == null) {
            return null;
        }
        JSONArray array = imageGroup.optJSONArray(decode(-1564475645628024L));
        if (array == null || array.length() == 0) {
            return null;
        }
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = null;
            try {
                // A failed read of one entry is logged and that entry is skipped, so one bad entry
                // does not discard the rest.
                obj = (JSONObject) array.get(i);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            ImageInfo image = new ImageInfo();
            image.url = obj.optString(decode(-1564522890268280L));
            image.width = obj.optInt(decode(-1564540070137464L));
            image.height = obj.optInt(decode(-1564565839941240L));
            // Entries without a URL are dropped before width matching.
            if (StringUtils.isNotEmpty(image.url)) {
                images.add(image);
            }
        }
        // The outer loop runs over preferredWidths, so preference order beats array order: with
        // images of width 1080 and 640, the 640 one wins. Only exact width matches count, so
        // images with other widths give null.
        for (int width : preferredWidths) {
            for (ImageInfo image : images) {
                if (width == image.width) {
                    return image;
                }
            }
        }
        return null;
    }

    /**
     * Adds an image result.
     */
    public static void addImageResult(String url, JSONObject node, List<MediaFormat> items) {
        // Nothing is added when no image has a preferred width.
        ImageInfo image = pickImage(node);
        if (image != null) {
            items.add(buildImageResult(image, url));
        }
    }

    /**
     * Extracts the first size token found in URL.
     */
    public static String extractSizeToken(String url) {
        // Only the URL's authority is searched, not its path; the patterns are tried in array
        // order and group 1 of the first match is returned.
        String domain = UrlUtils.getAuthority(url);
        for (Pattern pattern : sizePatterns) {
            Matcher matcher = pattern.matcher(domain);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    public static String getText(JSONObject object) {
        // optString returns an empty string for a missing key, so only a null object yields null;
        // fillVideoInfo can therefore set an empty thumbnail.
        return object != null ? object.optString(decode(-1564595904712312L)) : null;
    }

    public static String getDescription(JSONObject object) {
        if (object == null) {
            return null;
        }
        JSONObject imageNode = object.optJSONObject(decode(-1564647444319864L));
        // The value is read raw and cast, so it is expected to be a string.
        return (imageNode != null) ? (String) imageNode.opt(decode(-1564681804058232L)) : null;
    }

    /**
     * Retrieves title or fallback name.
     */
    public static String getTitleOrName(JSONObject object) {
        String title;
        if (object == null) {
            return null;
        }
        // Three keys are checked in order. The third is returned even when empty, so the result is
        // an empty string rather than null when all three are missing.
        title = object.optString(decode(-1564703278894712L));
        if (!TextChecks.isNullOrEmpty(title)) {
            return title;
        }
        title = object.optString(decode(-1564729048698488L));
        return !TextChecks.isNullOrEmpty(title) ? title : object.optString(decode(-1564771998371448L));
    }

    /**
     * Returns the last thumbnail entry.
     */
    public static ThumbnailInfo pickThumbnail(JSONObject node) {
        if (node == null) {
            return null;
        }
        // The array is read straight from the node, not from a nested group as in pickImage.
        JSONArray array = node.optJSONArray(decode(-1564784883273336L));
        if (array == null) {
            return null;
        }
        ArrayList<ThumbnailInfo> thumbnails = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = null;
            try {
                obj = (JSONObject) array.get(i);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            ThumbnailInfo thumbnail = new ThumbnailInfo();
            thumbnail.source = obj.optString(decode(-1564849307782776L));
            thumbnail.width = obj.optInt(decode(-1564866487651960L));
            thumbnail.height = obj.optInt(decode(-1564892257455736L));
            // Only entries with a non-empty source are kept, which lets buildThumbnailResult rely
            // on source.
            if (StringUtils.isNotEmpty(thumbnail.source)) {
                thumbnails.add(thumbnail);
            }
        }
        ThumbnailInfo thumbnail = null;
        if (thumbnails.size() > 0) {
            // The last valid entry wins, so array order matters: with three valid entries the
            // third is used.
            thumbnail = thumbnails.get(thumbnails.size() - 1);
            // url is filled from the same node's preferred-width image and stays null when there
            // is none.
            ImageInfo image = pickImage(node);
            if (image != null) {
                thumbnail.url = image.url;
            }
        }
        return thumbnail;
    }

    /**
     * Adds a thumbnail result.
     */
    public static void addThumbnailResult(String url, JSONObject node, List<MediaFormat> items) {
        // Nothing is added when the node has no thumbnail entries with a source.
        ThumbnailInfo thumbnail = pickThumbnail(node);
        if (thumbnail != null) {
            items.add(buildThumbnailResult(thumbnail, url));
        }
    }

    /**
     * Retains only the first media item unless the flag in params is set.
     */
    public static VideoInfo trimToFirst(VideoInfo media, Map params) {
        // Mutates media in place and returns the same object. With three items and the flag unset,
        // only the first remains; with the flag true, all are kept.
        if (MetadataReader.hasItems(media) && !isTrueFlag(params)) {
            List<MediaFormat> items = media.getDownloadInfoList();
            if (items.size() > 1) {
                // The replacement list is immutable, so later code cannot add to it.
                media.setDownloadInfoList(Collections.singletonList(items.get(0)));
            }
        }
        return media;
    }

    /**
     * Finds a JSON object in an array.
     */
    public static JSONObject findObjectByName(JSONArray array, String name) {
        // Returns the first entry whose decoded key exactly equals name. Non-object entries give
        // null from optJSONObject and are skipped.
        if (array == null || array.length() == 0) {
            return null;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry != null && name.equals(entry.optString(decode(-1564922322226808L)))) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns the url for the first preferred width, else the one with the smallest width.
     */
    public static String pickUrlByWidth(JSONArray sources) throws JSONException {
        // A missing URL or width key makes getString or getInt throw, which aborts the whole
        // lookup.
        if (sources == null) {
            return null;
        }
        String fallbackUrl = null;
        HashMap<Integer, String> map = new HashMap<>();
        int minWidth = Integer.MAX_VALUE;
        for (int i = 0; i < sources.length(); i++) {
            JSONObject source = sources.getJSONObject(i);
            String url = source.getString(decode(-1564935207128696L));
            int width = source.getInt(decode(-1564952386997880L));
            // A later entry with the same width overwrites the map entry, while the fallback keeps
            // the first entry of the smallest width because the comparison is strict.
            map.put(width, url);
            if (width < minWidth) {
                fallbackUrl = url;
                minWidth = width;
            }
        }
        // For widths 320, 750 and 1080 this returns the 750 URL, since 640 is absent. For widths
        // 320 and 480 no preferred width matches, so the 320 URL is returned.
        for (int width : preferredWidths) {
            String match = map.get(width);
            if (match != null) {
                return match;
            }
        }
        return fallbackUrl;
    }

    /**
     * Fills in a missing title, thumbnail and duration.
     */
    public static void fillVideoInfo(JSONObject object, VideoInfo info) {
        if (info == null || object == null) {
            return;
        }
        if (TextChecks.isNullOrEmpty(info.getTitle())) {
            info.setTitle(getTitleOrName(object));
        }
        if (TextChecks.isNullOrEmpty(info.getThumbnail())) {
            info.setThumbnail(getText(object));
        }
        if (info.getDuration() == 0) {
            info.setDuration(getIntValue(object));
        }
    }

    public static MediaFormat buildItem(String url, JSONObject object) throws JSONException {
        // The link key is required; getString throws JSONException when it is missing.
        String link = normalizeEscapes(object.getString(decode(-1563509277986424L)));
        String fileName = HttpUtils.getFileName(link);
        String title = fileName.toUpperCase();
        String urlNode = normalizeEscapes(pickUrlByWidth(object.optJSONArray(decode(-1563560817593976L))));
        // The width-chosen URL is preferred; a null or empty one falls back to link, and the
        // result is passed through the fixUrl template as the tag.
        String playable = fixUrl(urlNode == null || urlNode.length() == 0 ? link : urlNode);
        String name = object.optString(decode(-1563638127005304L));
        if (TextChecks.isNullOrEmpty(name)) {
            try {
                // Any failure here (missing array, empty array, non-object entry, missing key) is
                // ignored and leaves name empty.
                name = object.getJSONArray(decode(-1563681076678264L)).getJSONObject(0).getString(decode(-1563749796155000L));
            } catch (JSONException ignored) {
            }
        }
        // Without a name, the item is built from the link's file name.
        if (TextChecks.isNullOrEmpty(name)) {
            MediaFormat item;
            item = FeedFactory.createFeed(title, fileName, url, link, 0L);
            item.setTag(playable);
            return item;
        }
        MediaFormat result;
        String resultName = HttpUtils.getFileName(name);
        // With a name, the name replaces link as both the file-name source and the link, while the
        // tag stays the playable URL.
        result = FeedFactory.createFeed(resultName.toUpperCase(), resultName, url, name, 0L);
        result.setTag(playable);
        return result;
    }

    /**
     * Builds media info from the first entry of a result array.
     */
    public static VideoInfo parseResultArray(JSONArray array, String url) throws JSONException {
        if (array == null || array.length() == 0) {
            return null;
        }
        VideoInfo metadata = new VideoInfo();
        // Only the first array entry is used; any further entries are ignored.
        JSONObject node = array.getJSONObject(0);
        ArrayList<MediaFormat> items = new ArrayList<>();
        // Type 1 means a preferred-width image and type 2 a thumbnail; any other type walks the
        // child array with the same rule, ignoring children of other types.
        int type = node.optInt(decode(-1563174270537336L));
        if (type == 1) {
            addImageResult(url, node, items);
        } else if (type == 2) {
            addThumbnailResult(url, node, items);
        } else {
            // getJSONArray throws when the key is missing, and the exception propagates to the
            // caller.
            JSONArray children = node.getJSONArray(decode(-1563221515177592L));
            if (children != null && children.length() != 0) {
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.getJSONObject(i);
                    int childType = child.optInt(decode(-1563285939687032L));
                    if (childType == 1) {
                        addImageResult(url, child, items);
                    } else if (childType == 2) {
                        addThumbnailResult(url, child, items);
                    }
                }
            }
        }
        metadata.setDownloadInfoList(items);
        String description = getDescription(node);
        if (StringUtils.isNotEmpty(description)) {
            // The description replaces the title only when it is non-empty.
            metadata.setTitle(description);
        }
        // Returning null when nothing was built lets strategy loops move on to the next type.
        return MetadataReader.hasItems(metadata) ? metadata : null;
    }

    /**
     * Parses an inline result by raw name.
     */
    public static VideoInfo parseSingleResult(JSONArray results, String baseUrl, String rawName) throws JSONException {
        JSONObject target = findObjectByName(results, rawName);
        if (target == null) {
            return null;
        }
        LinkedList<MediaFormat> items = new LinkedList<>();
        // Exactly one item is produced. fillVideoInfo then fills any missing title, thumbnail and
        // duration from the same object.
        items.add(buildItem(baseUrl, target));
        VideoInfo metadata = new VideoInfo();
        metadata.setDownloadInfoList(items);
        fillVideoInfo(target, metadata);
        return metadata;
    }

    /**
     * Inserts the URL into a template.
     */
    public static String fixUrl(String url) {
        // Replaces every occurrence of a decoded placeholder in a decoded template with url.
        // String.replace rejects a null replacement, which is why buildThumbnailResult checks url
        // first.
        return decode(-1563333184327288L).replace(decode(-1563419083673208L), url);
    }

    /**
     * Extracts a URL from text.
     */
    public static String extractUrl(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = urlPattern.matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Builds media metadata from the response object.
     */
    public static VideoInfo parseResponse(JSONObject response, String baseUrl) {
        // A JSONException is logged and leaves items null. The method still returns a non-null
        // VideoInfo, which then has no items.
        List<MediaFormat> items = null;
        try {
            items = parseObjectResults(response, baseUrl);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        VideoInfo media = new VideoInfo();
        media.setDownloadInfoList(items);
        fillVideoInfo(response, media);
        return media;
    }

    public static String normalizeEscapes(String url) {
        // Replaces every occurrence of one decoded sequence with another; null passes through
        // unchanged.
        return url != null ? url.replace(decode(-1563436263542392L), decode(-1563474918248056L)) : url;
    }

    public final VideoInfo parseHtmlResult(String html, String baseUrl) {
        JSONObject response = null;
        try {
            // Tries the object reached through resultsPattern first; a parse failure is logged and
            // the jsonBlockPattern payload is tried next.
            response = extractFirstObject(html);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (response == null) {
            response = extractPayloadObject(html);
        }
        return parseResponse(response, baseUrl);
    }

    public final List buildParams(String provider, Map extras, boolean skipReferer) {
        // Both values are read from extras and cast to String.
        String referer = (String) extras.get(decode(-1565008221572728L));
        String target = (String) extras.get(decode(-1565038286343800L));
        // The second header argument is the extras target, unless that is empty or skipReferer is
        // set; in those cases getUserAgent2 is used instead.
        String baseUrl = StringUtils.isEmpty(target) || skipReferer ? getUserAgent2() : target;
        List<HttpHeader> headers = HttpUtils.buildDefaultHeaders(mapUrl(provider), baseUrl);
        if (StringUtils.isNotBlank(referer)) {
            // A referer header is added only when non-blank. Callers add more headers afterwards,
            // so the list must be mutable.
            headers.add(new HttpHeader(decode(-1565081236016760L), referer));
        }
        return headers;
    }

    public final VideoInfo fromPayload(Map extras) {
        VideoInfo media = null;
        try {
            // Makes no network call; it reads an object already stored in extras. Any failure,
            // including a wrong type, is logged and yields null.
            JSONObject response = (JSONObject) extras.get(decode(-1565111300787832L));
            if (response != null) {
                media = MetadataReader.parseMediaInfo(response);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return media;
    }

    public final JSONArray extractJsonArray(String html) {
        Matcher matcher = resultsPattern.matcher(html);
        try {
            if (matcher.find()) {
                JSONObject response = new JSONObject(matcher.group(1));
                // Two nested keys lead to the array; a missing level or a parse failure is logged
                // and yields null.
                return response.getJSONObject(decode(-1565231559872120L)).getJSONArray(decode(-1565278804512376L));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String fetchValue(String id, String sessionCookie) throws IOException, JSONException {
        List<HttpHeader> headers = new ArrayList<>();
        headers.add(new HttpHeader(decode(-1565454898171512L), decode(-1565502142811768L)));
        headers.add(new HttpHeader(decode(-1565914459672184L), sessionCookie));
        // The id is appended to a decoded URL, and the session cookie travels as a request header.
        String content = HttpUtils.fetchTextWithHeaders(decode(-1565944524443256L) + id, headers);
        JSONObject response = new JSONObject(content);
        JSONObject data = response.getJSONObject(decode(-1566223697317496L)).getJSONObject(decode(-1566245172153976L));
        try {
            // Reads one key as a string, falling back to a second key converted with toString. If
            // both are missing, the JSONException propagates.
            return data.getString(decode(-1566266646990456L));
        } catch (Exception e) {
            return data.get(decode(-1566279531892344L)).toString();
        }
    }

    public final VideoInfo searchByType(Document document, String html, String type) {
        VideoInfo result = null;
        // The document's location serves as the base URL for the resulting items.
        String documentUrl = document.location();
        if (type.equals(decode(-1566292416794232L))) {
            try {
                result = searchByTypeData(html, documentUrl);
            } catch (JSONException ex) {
                // Only a JSONException is logged here; other exceptions reach searchAllTypes,
                // which keeps the first one.
                ex.printStackTrace();
            }
        } else if (type.equals(decode(-1566343956401784L))) {
            result = buildFromDocument(document);
        } else if (type.equals(decode(-1566408380911224L))) {
            result = parseHtmlResult(html, documentUrl);
        }
        return result;
    }

    public final VideoInfo searchApi(String source, Map extras) throws IOException, JSONException {
        String sizeToken = extractSizeToken(source);
        // Without a size token, no request is made.
        if (sizeToken == null) {
            return null;
        }
        JSONObject payload = new JSONObject();
        payload.put(decode(-1566477100387960L), sizeToken);
        payload.put(decode(-1566520050060920L), 3);
        payload.put(decode(-1566605949406840L), 40);
        payload.put(decode(-1566696143720056L), 24);
        payload.put(decode(-1566786338033272L), true);
        // The payload is serialized, URL-encoded and appended to a decoded endpoint.
        String responseText = HttpUtils.fetchTextWithHeaders(decode(-1566880827313784L) + UrlUtils.encodeComponent(payload.toString()), buildParams(source, extras, false));
        JSONObject response = new JSONObject(responseText);
        JSONObject resultNode = response.getJSONObject(decode(-1567293144174200L)).getJSONObject(decode(-1567314619010680L));
        return parseResponse(resultNode, source);
    }

    /**
     * Fetches the API response array.
     */
    public final JSONArray fetchArray(Map extras, String url) throws AppException {
        // A missing token flows through decodeIdAlphabet as null, so resolveId is used instead.
        String id = decodeIdAlphabet(extractSizeToken(url));
        if (TextChecks.isNullOrEmpty(id)) {
            id = resolveId(url, extras);
        }
        List<HttpHeader> headers = buildParams(url, extras, false);
        headers.add(new HttpHeader(decode(-1567383338487416L), decode(-1567434878094968L)));
        try {
            String fetchedText = HttpUtils.fetchTextWithHeaders(wrapApiUrl(id), headers);
            try {
                JSONObject response = new JSONObject(fetchedText);
                return response.getJSONArray(decode(-1567507892539000L));
            } catch (JSONException e) {
                // A non-JSON body becomes an AppException with code 6, and the reason depends on
                // whether the blocked marker appears. An IOException becomes code 14.
                String reason = this.isBlocked(fetchedText) ? decode(-1567533662342776L) : decode(-1567593791884920L);
                throw new AppException(decode(-1567598086852216L) + reason, e, null, 6);
            }
        } catch (IOException e) {
            throw new AppException(decode(-1567735525805688L), e, null, 14);
        }
    }

    /**
     * Tries each search type until one yields items.
     */
    @Override
    public VideoInfo fetch(URI uri, Map extras) throws AppException {
        // Only the first exception is kept. A strategy returning null or no items is not a
        // failure, so when every strategy returns nothing, null is passed to wrapException.
        Exception firstException = null;
        for (String type : searchTypes) {
            try {
                VideoInfo info = fetchByType(uri, extras, type);
                if (MetadataReader.hasItems(info)) {
                    // Trimming happens before the extract type is recorded.
                    trimToFirst(info, extras);
                    String mineType = info.getExtractType();
                    if (TextChecks.isNullOrEmpty(mineType)) {
                        info.setExtractType(type);
                    } else {
                        // The inner extract type is prefixed with this strategy and a decoded
                        // separator.
                        info.setExtractType(type + decode(-1565317459218040L) + mineType);
                    }
                    return info;
                }
            } catch (Exception ex) {
                if (firstException == null) {
                    firstException = ex;
                }
            }
        }
        throw ExceptionWrapper.wrapException(firstException, 0, decode(-1565326049152632L));
    }

    /**
     * Fetches data from the search URL.
     */
    public final VideoInfo parseSearch(String url, Map extras) throws AppException {
        VideoInfo metadata = null;
        try {
            // fetchArray wraps I/O and parse failures in AppException, which propagates. A
            // JSONException from parseResultArray is logged and yields null.
            JSONArray array = fetchArray(extras, url);
            metadata = parseResultArray(array, url);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return metadata;
    }

    public final VideoInfo handleRedirect(String url, Map extras) throws IOException, JSONException {
        String target = null;
        // Both rewrites start from the original url, so when both markers are present the second
        // replacement wins.
        if (url.contains(decode(-1567834310053496L))) {
            target = url.replace(decode(-1567907324497528L), decode(-1567980338941560L));
        }
        if (url.contains(decode(-1568057648352888L))) {
            target = url.replace(decode(-1568143547698808L), decode(-1568229447044728L));
        }
        if (TextChecks.isNullOrEmpty(target)) {
            return null;
        }
        URI srcUri = URI.create(target);
        // Works on a copy so the caller's extras keep their keys. One key is removed and another
        // is set to true before the base fetch runs.
        Map extras2 = new HashMap<>(extras);
        extras2.remove(decode(-1568306756456056L));
        extras2.put(decode(-1568336821227128L), true);
        return fetchDefault(srcUri, extras2);
    }

    public final String resolveId(String url, Map extras) throws AppException {
        try {
            // Headers are built with skipReferer set, so the user-agent value replaces any target
            // from extras.
            List<HttpHeader> headers = buildParams(url, extras, true);
            String content = HttpUtils.fetchTextWithHeaders(url, headers);
            Document document = Jsoup.parse(content, url);
            if (document == null) {
                return null;
            }
            // Returns the pattern group found by extractTitle, or its decoded default.
            return extractTitle(document);
        } catch (IOException e) {
            // Network failure is reported as code 14, matching fetchArray.
            throw new AppException(decode(-1568392655801976L), e, null, 14);
        }
    }

    public final void addCategories(Document document, VideoInfo info, String sourceSet) {
        // The item list is replaced only when both sourceSet and its file name are non-empty; the
        // new list has one feed whose single URL is sourceSet.
        if (!TextChecks.isNullOrEmpty(sourceSet)) {
            String fileName = HttpUtils.getFileName(sourceSet);
            if (!TextChecks.isNullOrEmpty(fileName)) {
                List<MediaFormat> items = FeedFactory.newFeedList(fileName.toUpperCase(), fileName, document.location(), Collections.singletonList(sourceSet), 0L);
                info.setDownloadInfoList(items);
            }
        }
    }

    public final boolean isBlocked(String html) {
        // Blank or null input counts as not blocked.
        return !StringUtils.isBlank(html) && html.contains(decode(-1568487145082488L));
    }

    public final String wrapApiUrl(String idValue) {
        return decode(-1569148570046072L) + idValue + decode(-1569311778803320L);
    }

    public final JSONArray extractPayloadArray(String html) {
        JSONObject results = parseJsonBlock(html);
        // Null when the JSON block is missing, unparsable or lacks the array key.
        return results == null ? null : results.optJSONArray(decode(-1569341843574392L));
    }

    public final JSONArray extractFallbackArray(String html) {
        // Reads the nested array from the first entry of the resultsPattern array.
        JSONArray fallback = extractJsonArray(html);
        if (fallback != null && fallback.length() != 0) {
            JSONObject response = fallback.optJSONObject(0);
            if (response != null) {
                return response.optJSONArray(decode(-1569367613378168L));
            }
        }
        return null;
    }

    public final String extractTitle(Document document) {
        // Jsoup's attr on a selection returns the attribute of the first element that has it, or
        // an empty string.
        String source = document.select(decode(-1569393383181944L)).attr(decode(-1569522232200824L));
        Matcher matcher = imagePattern.matcher(source);
        if (matcher.find()) {
            return matcher.group(1);
        }
        matcher = sourcePattern.matcher(document.html());
        return matcher.find() ? matcher.group(1) : decode(-1569556591939192L);
    }

    public final JSONObject extractPayloadObject(String html) {
        JSONObject results = parseJsonBlock(html);
        if (results == null) {
            return null;
        }
        // Prefers the embedded path. If the embedded object exists but lacks the inner key, null
        // is returned without trying the direct key.
        JSONObject embedded = results.optJSONObject(decode(-1569560886906488L));
        if (embedded != null) {
            return embedded.optJSONObject(decode(-1569595246644856L));
        }
        return results.optJSONObject(decode(-1569663966121592L));
    }

    @Override
    public VideoInfo parse(Document document, Map extras) throws AppException {
        try {
            // searchAllTypes may throw AppException without declaring it
            if (false) {
                throw (AppException) null;
            }
            return searchAllTypes(document, extras);
        } catch (AppException ex) {
            // A missing holder or params map is created so that the page location and HTML can
            // always be attached before rethrowing.
            ParamsHolder info = ex.getExtractInfo();
            if (info == null || info.getParams() == null) {
                info = new ParamsHolder();
                info.setParams(new LinkedHashMap<>());
                ex.setExtractInfo(info);
            }
            // These puts overwrite any earlier values stored under the same keys.
            info.getParams().put(decode(-1565154250460792L), document.location());
            info.getParams().put(decode(-1565171430329976L), document.html());
            throw ex;
        } catch (Exception ex) {
            // Any other exception is wrapped in a new AppException named after its class, carrying
            // the page location and HTML.
            ParamsHolder info = new ParamsHolder();
            Map<String, String> params = new LinkedHashMap<>();
            params.put(decode(-1565192905166456L), document.location());
            params.put(decode(-1565210085035640L), document.html());
            info.setParams(params);
            throw new AppException(ex.getClass().getSimpleName(), ex, info);
        }
    }

    public final VideoInfo fetchDefault(URI uri, Map extras) throws IOException, JSONException {
        // Calls the base implementation directly, so this class's strategy loop in fetch is not
        // re-entered.
        return super.fetch(uri, extras);
    }

    /**
     * Rebuilds the tag of each item whose tag lacks the expected prefix.
     */
    @Override
    public void assignTrackIds(VideoInfo media) {
        // The loop index is passed to buildTrackId, so each rebuilt tag depends on the item's
        // position.
        for (int i = 0; i < media.getDownloadInfoList().size(); i++) {
            MediaFormat item = media.getDownloadInfoList().get(i);
            String feed = item.getTag();
            // Tags that already start with the decoded prefix are left unchanged.
            if (feed == null || !feed.startsWith(decode(-1565433423335032L))) {
                item.setTag(buildTrackId(item, i));
            }
        }
    }

    /**
     * Extract the Media using the Id
     *
     * @param idKey The given code key.
     * @param cookie The value sent with the requests.
     */
    public VideoInfo searchById(String idKey, String cookie) throws IOException, JSONException {
        // matches() requires the whole input to match. Without a match, provider and rawId keep
        // the same decoded default, and the lookup proceeds only if that default is non-empty.
        Matcher matcher = idPattern.matcher(idKey);
        String provider = decode(-1569732685598328L);
        String rawId = provider;
        boolean matches = matcher.matches();
        if (matches) {
            provider = matcher.group(1);
            rawId = matcher.group(2);
        }
        if (!StringUtils.isEmpty(provider) && !StringUtils.isEmpty(rawId)) {
            // The provider group is sent to fetchValue; rawId is used later to pick the entry by
            // name.
            String id = fetchValue(provider, cookie);
            if (StringUtils.isEmpty(id)) {
                return null;
            }
            JSONObject data = new JSONObject();
            JSONArray ids = new JSONArray();
            // The request body lists one resolved id together with a false flag, serialized and
            // URL-encoded into a decoded endpoint.
            ids.put(id);
            data.put(decode(-1569736980565624L), ids);
            data.put(decode(-1569775635271288L), false);
            String query = decode(-1569861534617208L) + UrlUtils.encodeComponent(data.toString());
            List<HttpHeader> headers = new ArrayList<>();
            headers.add(new HttpHeader(decode(-1570273851477624L), decode(-1570329686052472L)));
            headers.add(new HttpHeader(decode(-1570467125005944L), decode(-1570535844482680L)));
            headers.add(new HttpHeader(decode(-1570600268992120L), decode(-1570647513632376L)));
            // Three fixed decoded headers are sent along with the caller's cookie.
            headers.add(new HttpHeader(decode(-1571154319773304L), cookie));
            String content = HttpUtils.fetchTextWithHeaders(query, headers);
            JSONObject response = new JSONObject(content);
            JSONArray resultDataSet = response.getJSONObject(decode(-1571184384544376L)).getJSONArray(decode(-1571205859380856L));
            // An empty result set yields null.
            if (resultDataSet == null || resultDataSet.length() == 0) {
                return null;
            }
            JSONArray entryArray = resultDataSet.getJSONObject(0).getJSONArray(decode(-1571257398988408L));
            // Only the first result's entry array is searched. idKey becomes the base URL for the
            // built item.
            VideoInfo media = parseSingleResult(entryArray, idKey, rawId);
            return media;
        }
        return null;
    }

    @Override
    public String getUserAgent2() {
        // Also used by buildParams in place of a target value.
        return decode(-1568547274624632L);
    }

    public final VideoInfo fetchByType(URI uri, Map extras, String type) throws IOException, JSONException {
        String url = uri.toString();
        // Each branch matches one searchTypes value; an unknown type returns null, so fetch moves
        // on.
        if (type.equals(decode(-1571283168792184L))) {
            return handleRedirect(url, extras);
        } else if (type.equals(decode(-1571373363105400L))) {
            return parseSearch(url, extras);
        } else if (type.equals(decode(-1571450672516728L))) {
            return fromPayload(extras);
        } else if (type.equals(decode(-1571510802058872L))) {
            return searchByQuery(url, extras);
        } else if (type.equals(decode(-1571588111470200L))) {
            return searchApi(url, extras);
        } else if (type.equals(decode(-1571674010816120L))) {
            return searchWithHandler(url, extras);
        } else if (type.equals(decode(-1571755615194744L))) {
            return fetchDefault(uri, extras);
        }
        return null;
    }

    public final JSONObject extractFirstObject(String html) throws JSONException {
        JSONArray children = extractJsonArray(html);
        if (children != null && children.length() > 0) {
            // Takes the first entry of the resultsPattern array and descends two nested keys. An
            // empty or missing array gives null.
            return children.getJSONObject(0).optJSONObject(decode(-1571807154802296L)).optJSONObject(decode(-1571841514540664L));
        }
        return null;
    }

    public final VideoInfo buildFromDocument(Document document) {
        VideoInfo media = new VideoInfo();
        // Base metadata is filled first. The download list is set only if a URL is found, yet the
        // returned object is never null.
        MetadataReader.fillMetadata(document, media);
        String baseUrl = document.select(decode(-1571910234017400L)).attr(decode(-1572082032709240L));
        if (StringUtils.isBlank(baseUrl)) {
            // The second selector is tried only when the first yields a blank attribute.
            baseUrl = document.select(decode(-1572116392447608L)).attr(decode(-1572240946499192L));
        }
        if (!TextChecks.isNullOrEmpty(baseUrl)) {
            fillTitle(document, media);
            addCategories(document, media, baseUrl);
        }
        return media;
    }

    public final VideoInfo searchWithHandler(String url, Map extras) throws IOException {
        // The URL's authority is used both for matching and for fetching; the first handler that
        // matches returns its result.
        String target = UrlUtils.getAuthority(url);
        List<PatternSource> sources = new ArrayList<>();
        sources.add(new MetaSearchHandler(extras));
        for (PatternSource source : sources) {
            if (source.matches2(target)) {
                return source.fetch(target);
            }
        }
        return null;
    }

    /**
     * Finds and parses the JSON block.
     */
    public final JSONObject parseJsonBlock(String html) {
        Matcher matcher = jsonBlockPattern.matcher(html);
        // Only the first match is parsed; a parse failure is logged and yields null.
        if (!matcher.find()) {
            return null;
        }
        try {
            return new JSONObject(matcher.group(1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void fillTitle(Document document, VideoInfo media) {
        // Does nothing when a title is already present.
        if (media == null || !TextChecks.isNullOrEmpty(media.getTitle())) {
            return;
        }
        media.setTitle(NodeUtils.getResponseText(document, decode(-1572275306237560L)));
        if (TextChecks.isNullOrEmpty(media.getTitle())) {
            // When no title is found, a size token from the document's location is appended after
            // a decoded separator.
            String sizeToken = extractSizeToken(document.location());
            if (!TextChecks.isNullOrEmpty(sizeToken)) {
                String title = media.getTitle();
                if (StringUtils.isNotEmpty(title)) {
                    int index = title.lastIndexOf(8226);
                    if (index > 0) {
                        title = title.substring(0, index).trim();
                    }
                }
                media.setTitle(title + decode(-1572322550877816L) + sizeToken);
            }
        }
    }

    public VideoInfo searchAllTypes(Document document, Map extras) {
        try {
            Exception firstException = null;
            VideoInfo metadata = null;
            String sourceText = document.html();
            // Stops at the first type that yields items; a later type can still overwrite metadata
            // with a result that has no items before the loop ends.
            for (String mineType : fallbackTypes) {
                try {
                    metadata = searchByType(document, sourceText, mineType);
                    if (MetadataReader.hasItems(metadata)) {
                        metadata.setExtractType(mineType);
                        break;
                    }
                } catch (Exception ex) {
                    if (firstException == null) {
                        firstException = ex;
                    }
                }
            }
            if (MetadataReader.hasItems(metadata)) {
                Object extraParams = extras.get(decode(-1572331140812408L));
                if (extraParams instanceof Boolean && (Boolean) extraParams) {
                    // When the extras flag is Boolean true, only the first URL of the first part
                    // of the first item is checked for reachability.
                    String candidate = metadata.getDownloadInfoList().get(0).getPartList().get(0).getUrlList().get(0);
                    if (!TextChecks.isNullOrEmpty(candidate) && !HttpUtils.isReachable(candidate)) {
                        throw new AppException(decode(-1572386975387256L));
                    }
                }
            } else {
                if (firstException != null) {
                    // Among failures, a recorded exception takes precedence; otherwise error code
                    // 100 marks a page whose selected attribute contains the blocked marker, and
                    // code 0 covers everything else.
                    throw ExceptionWrapper.wrapException(firstException, 0, decode(-1572507234471544L));
                }
                String extra = document.select(decode(-1572606018719352L)).attr(decode(-1572627493555832L));
                if (isBlocked(extra)) {
                    AppException error = new AppException(decode(-1572653263359608L));
                    error.setErrCode(100);
                    throw error;
                } else {
                    throw new AppException(decode(-1572820767084152L), null, 0);
                }
            }
            return metadata;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged without a checked declaration, so parse
            // can still catch AppException; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final VideoInfo searchByQuery(String url, Map extras) throws IOException, JSONException {
        String sizeToken = extractSizeToken(url);
        // The size token is placed between a decoded prefix and suffix to form the request URL.
        String itemUrl = decode(-1572928141266552L) + sizeToken + decode(-1573052695318136L);
        List<HttpHeader> headers = buildParams(url, extras, false);
        String content = HttpUtils.fetchTextWithHeaders(itemUrl, headers);
        JSONObject results = parseJsonBlock(content);
        if (results != null) {
            // getJSONObject throws when the key is missing, so an incomplete payload raises
            // JSONException.
            JSONObject response = results.getJSONObject(decode(-1573087055056504L));
            return parseResponse(response, url);
        }
        return null;
    }

    public final VideoInfo searchByTypeData(String html, String pageUrl) throws JSONException {
        // The jsonBlockPattern payload is tried first, then the resultsPattern array; only the
        // first entry of whichever is found is parsed.
        JSONArray dataSet = extractPayloadArray(html);
        if (dataSet == null) {
            dataSet = extractFallbackArray(html);
        }
        if (dataSet != null) {
            return parseResultArray(dataSet, pageUrl);
        }
        return null;
    }

    public SearchProvider(String name, String... patterns) {
        // Lets a caller supply its own name and URL patterns instead of the decoded defaults.
        super(name, patterns);
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is and the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Image entry with its size.
     */
    public static class ImageInfo {

        public String url;

        /**
         * Both default to 0 and are compared against preferredWidths by exact equality.
         */
        public int width, height;
    }

    /**
     * Contains information about the Thumbnails.
     */
    public static class ThumbnailInfo {

        /**
         * These -1 defaults are overwritten by optInt in pickThumbnail, which gives 0 for a
         * missing key.
         */
        public int width = -1;
        public int height = -1;
        /**
         * Set from pickImage and left null when no preferred-width image exists.
         */
        public String url;
        /**
         * The thumbnail's link; pickThumbnail keeps only entries where this is non-empty.
         */
        public String source;
    }

    /**
     * Handles metadata search.
     */
    public class MetaSearchHandler extends PatternSource {

        /**
         * An inner class, so fetch can call searchById on the enclosing instance; it passes
         * idPattern and the extras map to PatternSource.
         */
        public MetaSearchHandler(Map headers) {
            super(idPattern, headers);
        }

        @Override
        public VideoInfo fetch(String id) throws IOException {
            try {
                // A JSONException is logged and yields null, while an IOException propagates to
                // searchWithHandler.
                return searchById(id, cookie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public boolean matches2(String url) {
            // A match also requires a session cookie, so without one this handler is skipped.
            return super.matches2(url) && hasSessionCookie();
        }
    }
}
