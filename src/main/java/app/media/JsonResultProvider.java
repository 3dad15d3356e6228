/*
 * Turns a fetched HTML page into a VideoInfo with a title, thumbnail, duration and list of
 * downloads. parse sets the title and hands over to checkForErrors, which tries two layouts in
 * order. First comes the text of selected elements holding an embedded JSON block, read by
 * applyCachedResponse through extractJson, parseHeader and parseResults; then come elements whose
 * attributes name files directly, read by applyDirectResults. If neither applies it throws an
 * AppException carrying the page location and HTML. Result items become feeds through FeedFactory,
 * with file names taken from their URLs.
 */
package app.media;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import app.strings.StringDecoder;
import app.video.VideoInfo;
import app.web.AppException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultProvider extends BaseExtractor2 {

    /**
     * Registers the extractor with the base class under two decoded strings and one decoded alias.
     */
    public JsonResultProvider() {
        super(StringDecoder.decode(-1736557805309560L), StringDecoder.decode(-1736609344917112L));
        setAliases(new String[]{StringDecoder.decode(-1736630819753592L)});
    }

    /**
     * Fills mediaInfo from the first element whose text yields a parsable block, so later elements
     * are not read.
     */
    public void checkForErrors(VideoInfo mediaInfo, Document response) {
        try {
            Iterator iterator = response.select(StringDecoder.decode(-1737876360269432L)).iterator();
            while (iterator.hasNext()) {
                if (applyCachedResponse(mediaInfo, response.location(), ((Element) iterator.next()).text())) {
                    return;
                }
            }
            if (!applyDirectResults(mediaInfo, response)) {
                boolean hasSearchResults = hasSearchResults(response);
                HashMap map = new HashMap();
                map.put(StringDecoder.decode(-1737906425040504L), response.location());
                map.put(StringDecoder.decode(-1737923604909688L), response.html());
                // The exception code separates a page showing search results (12) from any other
                // page (6).
                throw new AppException(StringDecoder.decode(hasSearchResults ? -1737945079746168L : -1738022389157496L), new ParamsHolder(map), hasSearchResults ? 12 : 6);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions raised inside, including the AppException, leave unwrapped
            // through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Each field is read on its own, and a missing key only skips that field. A duration that is
     * present but not an integer throws NumberFormatException, which is not caught here.
     */
    public final void parseHeader(VideoInfo mediaInfo, JSONObject json) {
        try {
            mediaInfo.setThumbnail(UrlUtils.normalize(json.getString(StringDecoder.decode(-1738099698568824L)).replaceAll(StringDecoder.decode(-1738129763339896L), StringDecoder.decode(-1738142648241784L))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mediaInfo.setDuration(Integer.parseInt(json.getString(StringDecoder.decode(-1738146943209080L))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public VideoInfo parse(Document response, Map map) {
        VideoInfo mediaInfo = new VideoInfo();
        mediaInfo.setTitle(NodeUtils.getResponseAttribute(response, StringDecoder.decode(-1736781143608952L), StringDecoder.decode(-1736884222824056L)));
        checkForErrors(mediaInfo, response);
        return mediaInfo;
    }

    public final boolean hasSearchResults(Document response) {
        return !response.select(StringDecoder.decode(-1736682359361144L)).isEmpty();
    }

    /**
     * Returns null when the start marker is absent. Otherwise it cuts from the start marker to the
     * first end marker after it, trims at the last occurrence of a third marker inside that span,
     * and wraps the rest in a decoded prefix and suffix. A missing end or trim marker makes
     * substring throw.
     */
    public final String extractJson(String html) {
        int indexOf = html.indexOf(StringDecoder.decode(-1736918582562424L));
        if (indexOf < 0) {
            return null;
        }
        String tail = html.substring(indexOf);
        String block = tail.substring(0, tail.indexOf(StringDecoder.decode(-1736961532235384L)));
        return StringDecoder.decode(-1737008776875640L) + block.substring(0, block.lastIndexOf(StringDecoder.decode(-1737000186941048L))) + StringDecoder.decode(-1737017366810232L);
    }

    /**
     * Adds one feed for a JSON item, reading its file URL and label from two decoded keys, each
     * left null when absent. The display name uses the label when it is non-empty and otherwise
     * the upper-cased file name, each formatted with a decoded suffix. The feed has a single URL
     * and size 0.
     */
    public final void addResult(String pageUrl, JSONObject json, List list) {
        String fileUrl;
        String label = null;
        try {
            fileUrl = json.getString(StringDecoder.decode(-1737025956744824L));
        } catch (JSONException e) {
            e.printStackTrace();
            fileUrl = null;
        }
        try {
            label = json.getString(StringDecoder.decode(-1737064611450488L));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String fileName = HttpUtils.getFileName(fileUrl);
        list.add(FeedFactory.createFeedFromList((label == null || label.length() == 0) ? String.format(StringDecoder.decode(-1737098971188856L), new Object[]{fileName.toUpperCase(), StringDecoder.decode(-1737124740992632L)}) : String.format(StringDecoder.decode(-1737146215829112L), new Object[]{label, StringDecoder.decode(-1737176280600184L)}), fileName, pageUrl, Collections.singletonList(fileUrl), 0L));
    }

    /**
     * Returns true once a block is found and the JSON inside parses; otherwise returns false.
     * Results found this way expire after 600 seconds.
     */
    public final boolean applyCachedResponse(VideoInfo mediaInfo, String pageUrl, String html) {
        String extractJson = extractJson(html);
        if (extractJson == null) {
            return false;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(extractJson).getJSONObject(StringDecoder.decode(-1737193460469368L));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The header is applied before the results, so thumbnail and duration stay set even when
        // parseResults fails; that failure is only logged, and the method still returns true.
        parseHeader(mediaInfo, json);
        try {
            parseResults(mediaInfo, json, pageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mediaInfo.setExpires((int) TimeUnit.MINUTES.toSeconds(10L));
        return true;
    }

    /**
     * Always replaces the download list, possibly with an empty one. A missing item array, or a
     * missing URL key on any item, throws JSONException to the caller.
     */
    public final void parseResults(VideoInfo mediaInfo, JSONObject json, String pageUrl) throws JSONException {
        ArrayList results = new ArrayList();
        JSONArray items = json.getJSONArray(StringDecoder.decode(-1737232115175032L));
        String fallbackUrl = null;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String normalize = UrlUtils.normalize(item.getString(StringDecoder.decode(-1737300834651768L)));
            if (!normalize.isEmpty()) {
                String fileName = HttpUtils.getFileName(normalize);
                // An item whose URL gives no file name is kept as the fallback only if its decoded
                // type field matches, ignoring case, and a later match replaces an earlier one.
                if (fileName == null || fileName.length() == 0) {
                    if (StringDecoder.decode(-1737339489357432L).equalsIgnoreCase(item.getString(StringDecoder.decode(-1737356669226616L)))) {
                        fallbackUrl = normalize;
                    }
                } else {
                    addResult(pageUrl, item, results);
                }
            }
        }
        // The fallback is fetched only when no item produced a direct result, and its body must be
        // a JSON array of items in the same shape. Any failure is logged and keeps whatever was
        // added so far.
        if (results.size() == 0 && fallbackUrl != null) {
            try {
                String fetchText = HttpUtils.fetchText(fallbackUrl);
                if (fetchText != null) {
                    JSONArray fetchedItems = new JSONArray(fetchText);
                    for (int i = 0; i < fetchedItems.length(); i++) {
                        addResult(pageUrl, fetchedItems.getJSONObject(i), results);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mediaInfo.setDownloadInfoList(results);
    }

    /**
     * Returns false when no matching element exists, leaving mediaInfo untouched. Otherwise each
     * element gives one feed from two of its attributes, and the title and thumbnail are
     * overwritten from page attributes.
     */
    public final boolean applyDirectResults(VideoInfo mediaInfo, Document response) {
        Elements nodeList = response.select(StringDecoder.decode(-1737386733997688L));
        if (nodeList.isEmpty()) {
            return false;
        }
        ArrayList results = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            String attribute = ((Element) nodeList.get(i)).attr(StringDecoder.decode(-1737549942754936L));
            results.add(FeedFactory.createFeed(((Element) nodeList.get(i)).attr(StringDecoder.decode(-1737567122624120L)), HttpUtils.getFileName(attribute), response.location(), attribute, 0L));
        }
        mediaInfo.setDownloadInfoList(results);
        mediaInfo.setTitle(NodeUtils.getResponseAttribute(response, StringDecoder.decode(-1737601482362488L), StringDecoder.decode(-1737704561577592L)));
        mediaInfo.setThumbnail(NodeUtils.getResponseAttribute(response, StringDecoder.decode(-1737738921315960L), StringDecoder.decode(-1737842000531064L)));
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
