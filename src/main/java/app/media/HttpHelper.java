/*
 * Static HTTP helpers built on RequestOptions and HttpResponse. followRedirects walks Location
 * headers hop by hop, and fetchFirstRedirect returns the first hop. executeRequest is the single
 * point where a request is built and sent; fetchGet and fetchBody funnel into it. The fetchWith*
 * variants only assemble headers, pulling cookie, referrer and user agent from a Details or from
 * WebView cookies. parseQueryString and getFileExtension are pure string helpers.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.extraction.EventTracker;
import app.model.Details;
import app.strings.StringDecoder;
import app.web.HttpFetcher;
import lombok.SneakyThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class HttpHelper {

    public static List followRedirects(String url, List headers) {
        // The client interceptor and the optional context come from the RequestEngine singleton,
        // which must be set up before this is called.
        Interceptor2 client = RequestEngine.getInstance().getConfig();
        TextHolder config = RequestEngine.getInstance().getCurrentContext();
        RequestOptions request = new RequestOptions();
        // As in executeRequest, setUrl carries the HTTP method and setCategory carries the target
        // URL.
        request.setUrl(StringDecoder.decode(-1605728806506104L));
        request.setCategory(url);
        request.setBufferSize(0);
        if (headers != null) {
            request.setHeaders(headers);
        }
        if (config != null) {
            request.setName(config.getValue());
        }
        request.setEnabled(false);
        List redirects = new ArrayList();
        String location = url;
        // An IOException ends the loop and returns the list collected so far.
        while (true) {
            request.setCategory(location);
            try {
                HttpResponse response = client.intercept(request);
                String locationHeader = UrlUtils.normalize(response.getHeader(StringDecoder.decode(-1605745986375288L)));
                if (locationHeader != null) {
                    redirects.add(locationHeader);
                }
                // Only statuses 300 to 303 that carry a Location not seen before move to the next
                // hop; any other response returns the list so far.
                if (response.getStatusCode() >= 300
                        && response.getStatusCode() <= 303
                        && locationHeader != null
                        && redirects.indexOf(locationHeader) == redirects.size() - 1) {
                    location = locationHeader;
                } else {
                    return redirects;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return redirects;
            }
        }
    }

    /**
     * SneakyThrows lets checked exceptions from intercept escape without being declared. The
     * method returns null only for an empty URL.
     */
    @SneakyThrows
    public static HttpResponse executeRequest(String url, String method, Map headers,
            String body, EventTracker listener) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpFetcher fetcher = new HttpFetcher();
        RequestOptions request = new RequestOptions();
        // 4194304 is 4 MiB.
        request.setBufferSize(4194304);
        request.setUrl(method);
        // The body is attached only when the method equals one specific method string. Any other
        // method sends no body.
        if (TextUtils.equals(StringDecoder.decode(-1605784641080952L), method)) {
            request.setToken(body);
        }
        request.setCategory(url);
        if (headers != null) {
            List list = new ArrayList();
            // Each key and value is cast to String, so a map with non-String entries throws
            // ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                list.add(new HttpHeader((String) entry.getKey(), (String) entry.getValue()));
            }
            request.setHeaders(list);
        }
        HttpResponse response = fetcher.intercept(request);
        if (listener != null) {
            // The listener receives only the status code, after the request has completed.
            listener.record(StringDecoder.decode(-1605806115917432L),
                    response.getStatusCode());
        }
        return response;
    }

    public static HttpResponse fetchGet(String url, Map headers, EventTracker listener) {
        return executeRequest(url, StringDecoder.decode(-1605849065590392L), headers, null,
                listener);
    }

    public static String fetchWithRequest(Details request, String referrer,
            EventTracker listener, ResponseListener responseListener) {
        String urlStr;
        if (request == null) {
            urlStr = null;
        } else {
            urlStr = request.getType();
        }
        if (TextUtils.isEmpty(urlStr)) {
            return null;
        }
        // Header precedence: a cookie stored in the Details beats WebView cookies, and an explicit
        // referrer beats the one stored in the Details.
        Map<String, String> headers = new HashMap<>();
        String cookie = request.getStringValue(StringDecoder.decode(-1605866245459576L));
        if (TextUtils.isEmpty(cookie)) {
            cookie = getCookieFallback(urlStr, responseListener);
        }
        if (!TextUtils.isEmpty(cookie)) {
            headers.put(StringDecoder.decode(-1605896310230648L), cookie);
        }
        if (TextUtils.isEmpty(referrer)) {
            referrer = request.getStringValue(StringDecoder.decode(-1605926375001720L));
        }
        if (!TextUtils.isEmpty(referrer)) {
            headers.put(StringDecoder.decode(-1605969324674680L), referrer);
        }
        String userAgent = request.getStringValue(StringDecoder.decode(-1606016569314936L));
        // A stored user agent also adds three fixed headers alongside it. Without one, none of the
        // four is sent.
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put(StringDecoder.decode(-1606046634086008L),
                    StringDecoder.decode(-1606111058595448L));
            headers.put(StringDecoder.decode(-1606132533431928L), StringDecoder.decode(-1606196957941368L));
            headers.put(StringDecoder.decode(-1606209842843256L),
                    StringDecoder.decode(-1606274267352696L));
            headers.put(StringDecoder.decode(-1606312922058360L), userAgent);
        }
        if (listener != null) {
            // The listener sees the assembled headers before the request is sent.
            listener.record(StringDecoder.decode(-1606342986829432L), headers);
        }
        return fetchBody(request.getType(), headers, listener);
    }

    public static String fetchWithRequestDefaults(Details request, String referrer) {
        // fetchWithRequestDefaults, fetchWithListener and fetchWithRequest form a chain that fills
        // in a null listener and then a null ResponseListener.
        return fetchWithListener(request, referrer, null);
    }

    public static String fetchWithListener(Details request, String referrer, EventTracker listener) {
        return fetchWithRequest(request, referrer, listener, null);
    }

    public static String fetchWithReferrer(String url, String referrer) throws IOException {
        return fetchWithHeaders(url, referrer, null, null);
    }

    public static String fetchWithHeaders(String url, String referrer, String cookie, EventTracker listener) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(referrer)) {
            headers.put(StringDecoder.decode(-1606364461665912L), referrer);
        }
        if (!TextUtils.isEmpty(cookie)) {
            headers.put(StringDecoder.decode(-1606411706306168L), cookie);
        }
        return fetchBody(url, headers, listener);
    }

    public static String fetchWithParams(String url, Map headers) {
        return fetchBody(url, headers, null);
    }

    public static String fetchFirstRedirect(String url, List headers) {
        List redirects = followRedirects(url, headers);
        // Returns null when the first request yields no Location header or fails.
        return !redirects.isEmpty() ? (String) redirects.get(0) : null;
    }

    public static String getCookies(String url, Context context) {
        if (context != null) {
            // A failure to start cookie sync returns null without reading any cookies. With a null
            // context, cookies are read directly.
            try {
                CookieSyncManager.createInstance(context).startSync();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return CookieManager.getInstance().getCookie(url);
    }

    public static String getCookieFallback(String url, ResponseListener listener) {
        try {
            // Any exception becomes null, so callers just send no Cookie header.
            return getCookies(url, AppContext.getContext());
        } catch (Exception e) {
            return null;
        }
    }

    public static String fetchBody(String url, Map headers, EventTracker listener) {
        if (!TextUtils.isEmpty(url)) {
            HttpResponse response = fetchGet(url, headers, listener);
            if (response != null) {
                // The body itself may still be null.
                return response.getBody();
            }
        }
        return null;
    }

    public static Map parseQueryString(String query) {
        Map result = new HashMap();
        if (!TextUtils.isEmpty(query)) {
            String[] parts = query.split(StringDecoder.decode(-1606441771077240L));
            if (parts != null) {
                for (String part : parts) {
                    int separatorIndex;
                    // Each part is trimmed and split at the first occurrence of the pair
                    // separator. A part where the separator is missing or comes first is skipped,
                    // and a repeated key keeps its last value. Values are not URL-decoded.
                    if (!(part == null
                            || (separatorIndex = (part = part.trim()).indexOf(StringDecoder.decode(
                            -1606450361011832L))) <= 0)) {
                        result.put(part.substring(0, separatorIndex), part.substring(separatorIndex + 1));
                    }
                }
            }
        }
        return result;
    }

    public static String getFileExtension(String url) {
        if (StringUtils.isBlank(url)) {
            return StringDecoder.decode(-1606458950946424L);
        }
        // Strips the query first so that a dot in it is not taken for the extension.
        int iQuery = url.indexOf('?');
        if (iQuery >= 0) {
            url = url.substring(0, iQuery);
        }
        int iSlash = url.lastIndexOf('/');
        int iSlash2 = url.lastIndexOf('\\');
        int iDot = url.lastIndexOf('.');
        // The last dot must come after the last forward slash and backslash; otherwise the path
        // has no extension. For example, "/a.b/c" has its dot before its slash, giving the
        // default, while "/a/b.mp4?x=1" gives "mp4".
        if (iDot < iSlash || iDot < iSlash2) {
            return StringDecoder.decode(-1606463245913720L);
        }
        return url.substring(iDot + 1);
    }
}
