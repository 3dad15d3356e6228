/*
 * Turns a page request into a MediaInfo by fetching the page with a header value and a cookie,
 * then reading media entries out of the returned HTML. handle collects the two values from the
 * request details and passes them to resolveUrl. resolveUrl takes one of three routes. It can
 * decode a JSON query parameter without any network call. It can read the first matching container
 * element and turn its child entries into items through parseItem. When no container exists, it
 * follows an embedded link, either by recursion or through RequestUtils. The details map is shared
 * across that recursion and carries the page title that findFirstMediaUrl finds.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.ApiResponse;
import app.model.MediaItem2;
import app.model.Details;
import app.model.MediaInfo;
import app.strings.StringDecoder;
import app.extractor.RequestUtils;
import app.script.ScriptSource;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class CookieResolver extends BaseParser {

    public CookieResolver() {
        // Registers under ScriptSource.COOKIE and passes two fixed string lists to BaseParser,
        // whose use is decided there.
        super(ScriptSource.COOKIE, new String[] { StringDecoder.decode(-1582205270625912L), StringDecoder.decode(-1582243925331576L) },
                new String[] { StringDecoder.decode(-1582273990102648L), StringDecoder.decode(-1582372774350456L),
                        StringDecoder.decode(-1582467263630968L), StringDecoder.decode(-1582561752911480L) });
    }

    @Override
    public ApiResponse handle(Details info, ResponseListener listener) {
        ApiResponse response = new ApiResponse();
        response.setDetails(info);

        Map<String, String> params = new HashMap<>();
        String headerValue = info.getStringValue(StringDecoder.decode(-1582630472388216L));
        String cookie = info.getStringValue(StringDecoder.decode(-1582673422061176L));
        if(TextUtils.isEmpty(cookie)){
            // When the request carries no cookie, the WebView cookie store is asked for the cookie
            // it holds for that same URL.
            cookie = CookieManager.getInstance().getCookie(info.getType());
        }
        if(TextUtils.isEmpty(headerValue)){
            // With no header value in the request, a fixed default is sent instead, so the header
            // key is always present in params.
            headerValue = StringDecoder.decode(-1582703486832248L);
        }
        params.put(StringDecoder.decode(-1583343436959352L), headerValue);
        params.put(StringDecoder.decode(-1583386386632312L), cookie);
        // resolveUrl can return null, leaving the response without info. An empty request type
        // makes it throw IllegalArgumentException, which is not caught here.
        response.setInfo(resolveUrl(info.getType(), params));
        response.setDetails(info);
        return response;
    }

    public final MediaInfo resolveUrl(String url, Map<String, String> details) {
        // Precondition: a non-empty URL. Every recursive call below also passes through this
        // check.
        if(TextUtils.isEmpty(url)){
            throw new IllegalArgumentException(StringDecoder.decode(-1583416451403384L));
        }
        // URLs containing this marker carry their data inline and are decoded by parseQueryJson
        // without fetching anything.
        if(url.contains(StringDecoder.decode(-1583472285978232L))){
            return parseQueryJson(url);
        }
        String headerValue = (String) details.get(StringDecoder.decode(-1583631199768184L));
        Map<String, String> params = new HashMap<>();
        // The cookie entry is always added, even when its value is null. The header is added only
        // when it is not blank.
        params.put(StringDecoder.decode(-1583661264539256L), details.get(StringDecoder.decode(-1583708509179512L)));
        if(StringUtils.isNotBlank(headerValue)){
            params.put(StringDecoder.decode(-1583751458852472L), headerValue);
        }
        String html = HttpHelper.fetchWithParams(url, params);
        // Passing the URL as base URI lets jsoup resolve relative links found in the page.
        Document doc = Jsoup.parse(html, url);
        String title = findFirstMediaUrl(doc);
        if(StringUtils.isNotBlank(title)){
            // The title is written into the shared details map. A title found on an outer page
            // therefore survives into a recursive call whose page has none, and the else branch
            // below reads it back.
            details.put(StringDecoder.decode(-1583781523623544L), title);
        }
        Elements elements = doc.select(StringDecoder.decode(-1583807293427320L));
        // No container found: the code falls back to scanning link elements and, failing that, a
        // nested value lookup.
        if(elements.size() == 0){
            elements = doc.select(StringDecoder.decode(-1583833063231096L));
            for (Element element : elements){
                String urlString = element.attr(StringDecoder.decode(-1583863128002168L));
                // Only elements whose tag name equals a fixed value and whose link attribute is
                // not blank are considered. All others are skipped.
                if(element.tagName().equals(StringDecoder.decode(-1583880307871352L)) && StringUtils.isNotBlank(urlString)){
                    try{
                        if(urlString.startsWith(StringDecoder.decode(-1583949027348088L))){
                            // Links that start with one fixed prefix get another fixed string put
                            // in front before they are checked or fetched.
                            urlString = StringDecoder.decode(-1583961912249976L) + urlString;
                        }
                        if(isSearchUrl(urlString))
                            return resolveUrl(urlString, details);
                        RequestUtils handler = new RequestUtils();
                        if(!handler.isSupportedUrl(urlString))
                            return null;
                        Details r = new Details();
                        r.setType(urlString);
                        // Delegates to RequestUtils with a fresh Details holding only the link,
                        // and with no listener. None of the cookie or header values are passed on.
                        return handler.handle(r, null).getInfo();
                    }catch (Exception e){
                        // A failure on one element is printed and the loop moves on to the next
                        // candidate.
                        e.printStackTrace();
                    }
                }
            }

            // Last resort when no usable link element was found: a nested value is looked up in
            // the document. If present, it is resolved recursively; otherwise the result is null.
            String urlString = FieldLookup.lookupNestedValue(doc, StringDecoder.decode(-1583991977021048L), StringDecoder.decode(-1584107941138040L));
            if(TextUtils.isEmpty(urlString))
                return null;
            return resolveUrl(urlString, details);
        }else {
            MediaInfo info = new MediaInfo();
            // Only the first container is used, even if several match.
            Element element = elements.first();
            String label = NodeUtils.getAttribute(element, StringDecoder.decode(-1584129415974520L));
            if(label != null)
                info.setSource(label);
            if (details.containsKey(StringDecoder.decode(-1584159480745592L)))
                info.setTitle(details.get(StringDecoder.decode(-1584185250549368L)));

            // Each child entry goes through parseItem. Entries that yield null are dropped, so the
            // item list may be empty but is never null.
            elements = element.select(StringDecoder.decode(-1584211020353144L));
            ArrayList<MediaItem2> formats = new ArrayList<>();
            for (Element e : elements){
                MediaItem2 videoInfo = parseItem(e);
                if(videoInfo != null)
                    formats.add(videoInfo);
            }

            info.setItems(formats);
            return info;
        }
    }

    /**
     * Builds an item only when three things hold: the URL attribute is non-empty, its file
     * extension equals a fixed value, and the entry's child text equals another fixed value.
     * Otherwise it returns null. The caption comes from extractPathUrl and may be null. The
     * extension is stored as the file name.
     */
    public final MediaItem2 parseItem(Element srcElement) {
        String videoFormat = NodeUtils.getChildText(srcElement, StringDecoder.decode(-1584241085124216L));
        String videoUrl = NodeUtils.getAttribute(srcElement, StringDecoder.decode(-1584262559960696L));
        if(!TextUtils.isEmpty(videoUrl)){
            String ext = HttpHelper.getFileExtension(videoUrl);
            // The null check on ext comes first, so URLs without an extension are rejected without
            // a comparison.
            if(ext != null && ext.equals(StringDecoder.decode(-1584279739829880L)) && videoFormat.equals(StringDecoder.decode(-1584296919699064L))){
                String name = extractPathUrl(videoUrl);
                MediaItem2 videoInfo = new MediaItem2();
                videoInfo.setUrl(videoUrl);
                videoInfo.setCaption(name);
                videoInfo.setFileName(ext);
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * Expects one query parameter holding a JSON object with two required string fields: a name,
     * used as title and caption, and a media URI. The result always has exactly one item.
     */
    public final MediaInfo parseQueryJson(String url){
        Uri uri = Uri.parse(url);
        String json = uri.getQueryParameter(StringDecoder.decode(-1584339869372024L));
        if(TextUtils.isEmpty(json)){
            // A missing or empty parameter is reported with the full URL embedded in the message.
            throw new IllegalArgumentException(StringDecoder.decode(-1584485898260088L) + url + StringDecoder.decode(-1584507373096568L));
        }
        try{
            JSONObject obj = new JSONObject(json);
            String name = obj.getString(StringDecoder.decode(-1584361344208504L));
            String uriValue = obj.getString(StringDecoder.decode(-1584387114012280L));
            MediaInfo info = new MediaInfo();
            ArrayList<MediaItem2> formats = new ArrayList<>();
            MediaItem2 format = new MediaItem2();
            format.setUrl(uriValue);
            format.setCaption(name);
            format.setFileName(HttpHelper.getFileExtension(uriValue));
            formats.add(format);
            info.setTitle(name);
            info.setItems(formats);
            return info;

        }catch (JSONException e){
            // getString throws JSONException when a field is missing or the JSON is malformed.
            // Both cases surface as IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException(StringDecoder.decode(-1584408588848760L),e);
        }
    }

    /**
     * Returns the first capture group of a fixed pattern, with a fixed suffix appended. It returns
     * null for blank input or no match. The pattern is compiled again on every call.
     */
    public final String extractPathUrl(String path){
        if(StringUtils.isBlank(path)){
            return null;
        }
        Pattern p = Pattern.compile(StringDecoder.decode(-1584631927148152L));
        Matcher m = p.matcher(path);
        if(!m.find()) return null;
        return m.group(1) + StringDecoder.decode(-1584687761723000L);
    }

    public final String findFirstMediaUrl(Document document) {
        // Returns the text of the first element matching a fixed selector, or null when nothing
        // matches. resolveUrl stores it as the title.
        Elements titles = document.select(StringDecoder.decode(-1584696351657592L));
        if(titles == null || (titles.size() == 0))
            return null;
        Element title = titles.first();
        return title.text();
    }
}
