/*
 * Finds the byte length of a remote resource over HttpURLConnection and follows redirects by hand.
 * fetchContentLength first calls requestLength with the extra-header flag set. If that fails or
 * returns nothing positive, it calls again with another method and the flag cleared. Every attempt
 * builds its headers through applyHeaders. On a 200 reply the length comes from a plain length
 * header, and on a 206 reply from the header matched by CONTENT_RANGE_PATTERN. Failures become
 * StatusException codes, rethrown unchecked through sneakyThrow.
 */
package app.media2;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.StringDecoder;

public class ContentLengthFetcher {
    /**
     * getContentRangeLength parses group 1 of this pattern, and a header where the pattern finds
     * nothing yields 0.
     */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile(StringDecoder.decode(-473489527934584L));
    /**
     * Caller headers, each key mapped to a List of String values; the map may be null.
     */
    public final Map headers;
    public final String cookies;
    public final String url;

    public ContentLengthFetcher(String str, Map map, String str2) {
        this.url = str;
        this.headers = map;
        this.cookies = str2;
    }

    /**
     * An absent or empty header returns 0, so a 200 reply without it yields 0 instead of failing.
     */
    public static long getContentLength(HttpURLConnection httpURLConnection) throws StatusException {
        String headerField = httpURLConnection.getHeaderField(StringDecoder.decode(-471526727880312L));
        if (TextUtils.isEmpty(headerField)) {
            return 0L;
        }
        return parseLength(headerField);
    }

    /**
     * Long.valueOf turns "1234" into 1234 and accepts a leading sign; non-numeric text such as
     * "12ab" becomes StatusException 491 carrying the raw value.
     */
    public static long parseLength(String str) throws StatusException {
        try {
            return Long.valueOf(str).longValue();
        } catch (NumberFormatException unused) {
            throw new StatusException(491, StringDecoder.decode(-471591152389752L) + str);
        }
    }

    public static long getContentRangeLength(HttpURLConnection httpURLConnection) throws StatusException {
        String headerField = httpURLConnection.getHeaderField(StringDecoder.decode(-471698526572152L));
        if (!TextUtils.isEmpty(headerField)) {
            Matcher matcher = CONTENT_RANGE_PATTERN.matcher(headerField);
            if (matcher.find()) {
                return parseLength(matcher.group(1));
            }
        }
        return 0L;
    }

    /**
     * Makes at most five attempts, counted by i. Each redirect hop uses one, and so does each
     * unexpected status that throwForStatus lets pass. Once all five are used, the loop ends with
     * StatusException 497. A failed openConnection or other I/O failure inside an attempt gives
     * 498. Only a malformed starting URL gives 400, because a malformed redirect target is an
     * IOException caught by the inner handler.
     */
    public final long requestLength(String str, boolean z) {
        try {
            try {
                URL url = new URL(this.url);
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    if (i >= 5) {
                        break;
                    }
                    HttpURLConnection httpURLConnection;
                    try {
                        httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    } catch (IOException unused) {
                        throw new StatusException(498, StringDecoder.decode(-472351361601144L));
                    }
                    try {
                        // For hosts on the decoded domain, three headers are set before
                        // applyHeaders runs: the current host, CookieManager cookies for a fixed
                        // address, and a fixed value. The check reruns on every hop, so
                        // redirecting to another domain drops them.
                        if (isTrustedHost(url, StringDecoder.decode(-471758656114296L))) {
                            httpURLConnection.setRequestProperty(StringDecoder.decode(-471810195721848L), url.getHost());
                            httpURLConnection.setRequestProperty(StringDecoder.decode(-471831670558328L), CookieManager.getInstance().getCookie(StringDecoder.decode(-471861735329400L)));
                            httpURLConnection.setRequestProperty(StringDecoder.decode(-471943339708024L), StringDecoder.decode(-471977699446392L));
                        }
                        // Following redirects manually makes every hop count against the attempt
                        // cap and rebuilds the headers for the new host.
                        httpURLConnection.setInstanceFollowRedirects(false);
                        httpURLConnection.setConnectTimeout(10000);
                        httpURLConnection.setReadTimeout(20000);
                        httpURLConnection.setRequestMethod(str);
                        applyHeaders(httpURLConnection, z);
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode == 200) {
                            long contentLength = getContentLength(httpURLConnection);
                            httpURLConnection.disconnect();
                            return contentLength;
                        }
                        if (responseCode == 206) {
                            long contentRangeLength = getContentRangeLength(httpURLConnection);
                            httpURLConnection.disconnect();
                            return contentRangeLength;
                        }
                        // Any status other than 200, 206, 301, 302, 303 or 307 goes to
                        // throwForStatus; if that returns normally, the same URL is tried again.
                        if (responseCode != 301 && responseCode != 302 && responseCode != 303 && responseCode != 307) {
                            try {
                                StatusException.throwForStatus(responseCode, httpURLConnection.getResponseMessage());
                                httpURLConnection.disconnect();
                                i = i2;
                                continue;
                            } catch (IOException e) {
                                if (e instanceof ProtocolException) {
                                    // A ProtocolException whose message has the decoded prefix
                                    // maps to 494; any other IOException here maps to 495.
                                    if (e.getMessage().startsWith(StringDecoder.decode(-472080778661496L))) {
                                        throw new StatusException(494, e);
                                    }
                                }
                                throw new StatusException(495, e);
                            } catch (Throwable e) {
                                // any other failure of the status check is only logged and the redirect path is taken
                                e.printStackTrace();
                            }
                        }
                        // Resolving against the current URL lets a relative location header work;
                        // the connection is closed only after the header is read.
                        url = new URL(url, httpURLConnection.getHeaderField(StringDecoder.decode(-472179562909304L)));
                        httpURLConnection.disconnect();
                        i = i2;
                    } catch (IOException e2) {
                        throw new StatusException(498, StringDecoder.decode(-472218217614968L));
                    }
                }
                throw new StatusException(497, StringDecoder.decode(-472484505587320L));
            } catch (MalformedURLException e3) {
                throw new StatusException(400, e3);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The order matters. A fixed header is added first, then every value of every caller entry, so
     * a key with two values is sent twice. The following setRequestProperty replaces any caller
     * value for its name. Cookies come next, and when z is true, one more fixed header.
     */
    public final void applyHeaders(HttpURLConnection httpURLConnection, boolean z) {
        httpURLConnection.addRequestProperty(StringDecoder.decode(-472566109965944L), StringDecoder.decode(-472613354606200L));
        Map map = this.headers;
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Iterator it = ((List) entry.getValue()).iterator();
                while (it.hasNext()) {
                    httpURLConnection.addRequestProperty((String) entry.getKey(), (String) it.next());
                }
            }
        }
        httpURLConnection.setRequestProperty(StringDecoder.decode(-473236124864120L), StringDecoder.decode(-473304844340856L));
        if (!TextUtils.isEmpty(this.cookies)) {
            httpURLConnection.addRequestProperty(StringDecoder.decode(-473343499046520L), this.cookies);
        }
        if (z) {
            httpURLConnection.setRequestProperty(StringDecoder.decode(-473382153752184L), StringDecoder.decode(-473407923555960L));
        }
    }

    /**
     * A positive first result is returned at once. Zero, a negative value or any exception
     * (printed) leads to the second call, whose failures propagate. Checked failures rethrown
     * through sneakyThrow are still caught here.
     */
    public long fetchContentLength() {
        long j = 0;
        try {
            j = requestLength(StringDecoder.decode(-473450873228920L), true);
            if (j > 0) {
                return j;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestLength(StringDecoder.decode(-473472348065400L), false);
    }

    // true when the URL's host is the given domain or one of its subdomains
    private static boolean isTrustedHost(URL u, String domain) {
        String h = u.getHost();
        if (h == null || TextUtils.isEmpty(domain)) {
            return false;
        }
        h = h.toLowerCase(Locale.ROOT);
        String d = domain.toLowerCase(Locale.ROOT);
        // Dropping a leading dot makes ".example.com" act like "example.com": "cdn.example.com"
        // matches, but "badexample.com" does not, since the suffix needs the dot.
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        return h.equals(d) || h.endsWith("." + d);
    }

    // rethrows checked failures without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
