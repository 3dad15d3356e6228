/*
 * Static HTTP helpers. Most of them build a RequestOptions through newRequest and run it through
 * RequestEngine's configured interceptor; getRedirectLocation and getResponseCode instead open an
 * HttpURLConnection directly. In these requests setUrl receives the method string and setCategory
 * receives the target URL. Callers get a body, a header list, a whole response, a reachability
 * flag or a single header value. Several methods turn failures into sentinel return values rather
 * than exceptions.
 */
package app.media;

import app.strings.StringDecoder;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class HttpUtils {

    /**
     * The pool has no core threads, allows up to 50 threads, lets idle threads end after 1 second
     * and queues up to 50 tasks. Per ThreadPoolExecutor rules, extra threads start only once the
     * queue is full, and beyond that the submitting thread runs the task itself.
     */
    public static ExecutorService executor = new ThreadPoolExecutor(0, 50, 1L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(50), new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * The flag picks one of two decoded method strings. Retries are set to 0, a non-success
     * response throws an IOException that lists the status and every header name/value, and a
     * success returns one response header parsed as a long.
     */
    public static Long fetchLong(String url, boolean useFirstMethod, List<HttpHeader> headers) throws IOException {
        RequestOptions req = newRequest(url);
        // Replaces the default method that createRequest set.
        req.setUrl(useFirstMethod ? StringDecoder.decode(-1617037455396472L) : StringDecoder.decode(-1617058930232952L));
        req.setHeaders(headers);
        req.setRetryCount(0);
        HttpResponse rep = RequestEngine.getInstance().getConfig().intercept(req);
        if (!rep.isSuccessful()) {

            StringBuilder headerString = new StringBuilder();
            for (HttpHeader header : headers)
                headerString.append(header.getName() + StringDecoder.decode(-1617076110102136L) + header.getValue() + StringDecoder.decode(-1617088995004024L));
            throw new IOException(StringDecoder.decode(-1617097584938616L) + rep.getStatusCode() + StringDecoder.decode(-1617183484284536L) + headerString.toString());
        }

        String headerField = rep.getHeader(StringDecoder.decode(-1617192074219128L));

        // A missing header yields 0 rather than an exception.
        if (headerField == null)
            return 0L;

        try {
            return Long.parseLong(headerField);
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }

    public static String resolveUrl(String url) throws IOException {
        return resolveUrlWithHeaders(url, null);
    }

    /**
     * Sends exactly one request. At the check after the early return, nextUrl is already null, so
     * the loop always exits on its first pass. The result is the normalized value of the decoded
     * response header when present, otherwise the original url.
     */
    public static String resolveUrlWithHeaders(String url, List<HttpHeader> liste) throws IOException {

        Interceptor2 interceptor = RequestEngine.getInstance().getConfig();

        String currentUrl = url;
        String nextUrl;

        HttpResponse resp;

        RequestOptions req = newRequest(null);
        req.setRetryCount(0);
        // A null list adds no headers beyond those createRequest set up.
        if (liste != null)
            req.addAllHeaders(liste);
        req.setEnabled(false);

        for (; ; ) {
            req.setCategory(currentUrl);
            resp = interceptor.intercept(req);

            nextUrl = UrlUtils.normalize(resp.getHeader(StringDecoder.decode(-1616324490825336L)));

            if (nextUrl != null) {
                return nextUrl;
            }

            if (resp.getStatusCode() < 300 || resp.getStatusCode() > 303||nextUrl==null) {
                break;
            }

        }

        return url;
    }


    /**
     * Opens a direct connection with per-instance redirect following off and a 5000 ms connect
     * timeout, then reads one header from that first response.
     */
    public static String getRedirectLocation(String url) {
        try {
            URL url2 = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url2.openConnection());

            String field;
            try {
                urlConnection.setInstanceFollowRedirects(false);
                urlConnection.setConnectTimeout(5000);
                // getHeaderField connects implicitly, so connection failures surface here and
                // return null.
                field = urlConnection.getHeaderField(StringDecoder.decode(-1616363145531000L));
            } catch (Exception e) {
                return null;
            }

            // Failures from disconnect are ignored because the header value has already been read.
            try {
                urlConnection.disconnect();
            } catch (Exception e) {
                // ignored
            }

            return field;
        } catch (Exception e) {

            return null;
        } catch (Throwable t) {
            t.printStackTrace();
            return url;
        }
    }




    /**
     * Returns three fixed headers in a fixed order, the third carrying headerValue. A fourth
     * header is added only when optionalValue is non-empty by StringUtils.isNotEmpty.
     */
    public static List buildDefaultHeaders(String optionalValue, String headerValue) {
        List headers = new ArrayList<>();

        headers.add(new HttpHeader(StringDecoder.decode(-1616401800236664L), StringDecoder.decode(-1616470519713400L)));
        headers.add(new HttpHeader(StringDecoder.decode(-1616491994549880L), StringDecoder.decode(-1616522059320952L)));
        headers.add(new HttpHeader(StringDecoder.decode(-1616844181868152L), headerValue));

        if (StringUtils.isNotEmpty(optionalValue)) {
            headers.add(new HttpHeader(StringDecoder.decode(-1616891426508408L), optionalValue));
        }
        return headers;
    }

    /**
     * Returns the response's header list, not its body. The request goes through execute, so
     * setEnabled(false) applies.
     */
    public static List getData(String url, List headers) throws IOException {
        return execute(StringDecoder.decode(-1616925786246776L), url, headers, null).getHeaders();
    }

    public static String fetchText(String url) throws IOException {
        return fetchTextWithHeaders(url, null);
    }

    public static String fetchTextWithHeaders(String url, List headers) throws IOException {
        return sendRequest(StringDecoder.decode(-1616942966115960L), url, headers, null);
    }

    /**
     * Takes the name value from the engine's current context; see createRequest.
     */
    public static RequestOptions newRequest(String url) {
        return createRequest(url, RequestEngine.getInstance().getCurrentContext());
    }

    /**
     * Sets a default decoded method, which sendRequest, execute and fetchLong later overwrite. A
     * null bodyHolder leaves the name unset.
     */
    public static RequestOptions createRequest(String url, TextHolder bodyHolder) {
        RequestOptions request = new RequestOptions();
        request.setUrl(StringDecoder.decode(-1616960145985144L));
        request.setCategory(url);
        if (bodyHolder != null) {
            request.setName(bodyHolder.getValue());
        }
        return request;
    }

    public static String postText(String url, List headers, String body) throws IOException {
        return sendRequest(StringDecoder.decode(-1616977325854328L), url, headers, body);
    }

    /**
     * Follows redirects by hand. A 2xx status gives true. A status from 300 to 303 with a usable
     * header moves to the next URL. Anything else, more than three redirects, or any Exception
     * gives false. Example: four 302 responses in a row take redirCount to 4, so the fourth
     * returns false after four requests.
     */
    public static boolean isReachable(String url) {

        try {
            int redirCount = 0;
            Interceptor2 interceptor = RequestEngine.getInstance().getConfig();

            String currentUrl = url;
            String nextUrl;

            HttpResponse resp;

            RequestOptions req = newRequest(null);


            req.setRetryCount(0);

            req.setEnabled(false);


            for (; ; ) {
                req.setCategory(currentUrl);
                resp = interceptor.intercept(req);

                int statusCode = resp.getStatusCode();

                if (statusCode >= 200 && statusCode < 300) {
                    return true;
                }

                nextUrl = UrlUtils.normalize(resp.getHeader(StringDecoder.decode(-1616998800690808L)));


                // Codes such as 304 or 307, or a redirect with no usable header, end the check as
                // unreachable.
                if (resp.getStatusCode() < 300 || resp.getStatusCode() > 303 || nextUrl == null) {
                    return false;
                }
                redirCount++;
                if (redirCount > 3)
                    return false;
                currentUrl = nextUrl;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns only the response body and does not check the status code. Unlike execute, it leaves
     * setEnabled untouched.
     */
    public static String sendRequest(String method, String url, List headers, String body) throws IOException {
        RequestOptions request = newRequest(url);
        request.setUrl(method);
        request.setToken((String) body);
        if (headers != null) {
            request.setHeaders(headers);
        }
        return RequestEngine.getInstance().getConfig().intercept(request).getBody();
    }

    /**
     * Same as sendRequest but calls setEnabled(false) and returns the whole HttpResponse.
     */
    public static HttpResponse execute(String method, String url, List headers, String body) throws IOException {
        RequestOptions request = newRequest(url);
        request.setEnabled(false);
        request.setUrl(method);
        request.setToken((String) body);
        if (headers != null) {
            request.setHeaders(headers);
        }
        return RequestEngine.getInstance().getConfig().intercept(request);
    }

    /**
     * Returns the HTTP status code. It returns -1 when the URL is malformed or the connection
     * cannot be opened, and 0 when getResponseCode itself throws or a non-Exception throwable
     * occurs.
     */
    public static int getResponseCode(String str) {

        try {
            URL url = new URL(str);
            HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            int responseCode;
            try {
                responseCode = httpURLConnection.getResponseCode();
            } catch (Exception e) {
                return 0;
            }

            try {
                httpURLConnection.disconnect();
            } catch (Exception e) {
                // ignored
            }


            return responseCode;
        } catch (Exception e2) {
            return -1;
        } catch (Throwable t) {
            t.printStackTrace();
            return 0;
        }


    }

    /**
     * Returns the extension after the last dot, with any query string removed. Example:
     * "a/b/clip.mp4?x=1" becomes "a/b/clip.mp4" and yields "mp4". An empty path yields a decoded
     * default.
     */
    public static String getFileName(String path) {
        if (StringUtils.isEmpty(path)) {
            return StringDecoder.decode(-1617256498728568L);
        }

        int qmark = path.indexOf('?');
        if (qmark >= 0) {
            path = path.substring(0, qmark);
        }

        int slash = path.lastIndexOf('/');
        int winBackslash = path.lastIndexOf('\\');
        int dot = path.lastIndexOf('.');

        // A dot inside a directory name, as in "dir.v2/file" (dot at 3, slash at 6), gives the
        // decoded default. With no dot, slash or backslash at all, every index is -1 and the whole
        // path is returned, so "file" yields "file".
        if (dot < slash || dot < winBackslash) {
            return StringDecoder.decode(-1617260793695864L);
        }

        return path.substring(dot + 1);
    }

}
