/*
 * Obtains a key string once per process and caches it in cachedKey. getKey tries fetchRemoteKey
 * first and falls back to fetchKeyFallback with the caller's argument. It normalizes the result
 * with normalizeUrl and fetches it with processKey. Failures surface as ExtractionException with
 * code 6. cachedKey is a plain static without locking, so concurrent first calls may each fetch.
 */
package app.media;

import java.util.Iterator;

import app.web.ExtractionException;
import app.strings.StringDecoder;
import app.util.RegexUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public abstract class UrlResolver {

    /**
     * Stays null until a whole getKey succeeds, so a failed attempt is retried on the next call.
     */
    public static String cachedKey;

    public static String normalizeUrl(String url) {
        // Adds a decoded prefix when url starts with either of two decoded markers. Any other url
        // is returned unchanged.
        if (url.startsWith(StringDecoder.decode(-1611355213663864L))) {
            return StringDecoder.decode(-1611368098565752L) + url;
        }
        if (url.startsWith(StringDecoder.decode(-1611398163336824L))) {
            return StringDecoder.decode(-1611406753271416L) + url;
        }
        return url;
    }

    public static String processKey(String str) throws ExtractionException {
        try {
            return HttpHelper.fetchWithReferrer(str, StringDecoder.decode(-1611509832486520L));
        } catch (Exception e) {
            throw new ExtractionException(6, StringDecoder.decode(-1612033818496632L) + str);
        }
    }

    public static String getKey(String str) throws ExtractionException {
        // str matters only until a key is cached. Later calls return the cached key whatever str
        // is.
        if (cachedKey == null) {
            String keyFallback;
            try {
                keyFallback = fetchRemoteKey();
            } catch (Exception e) {
                // Any exception on the primary path triggers the fallback. If the fallback also
                // fails, its exception propagates and cachedKey stays null.
                keyFallback = fetchKeyFallback(str);
            }
            cachedKey = processKey(normalizeUrl(keyFallback));
        }
        return cachedKey;
    }

    public static String fetchRemoteKey() throws ExtractionException {
        try {
            // Fetches a page, extracts a value with a regex, and formats it into a decoded
            // template.
            return String.format(StringDecoder.decode(-1612205617188472L), RegexUtils.extract(StringDecoder.decode(-1612497674964600L), HttpHelper.fetchWithReferrer(StringDecoder.decode(-1612617934048888L), StringDecoder.decode(-1612768257904248L))));
        } catch (Exception e) {
            throw new ExtractionException(6, StringDecoder.decode(-1613292243914360L));
        }
    }

    public static String fetchKeyFallback(String str) throws ExtractionException {
        try {
            String html = HttpHelper.fetchWithReferrer(StringDecoder.decode(-1613502697311864L) + str, StringDecoder.decode(-1613635841298040L));
            try {
                // The regex result gets two literal replacements. If the regex finds nothing, the
                // code falls back to scanning elements selected by jsoup.
                return RegexUtils.extract(StringDecoder.decode(-1614159827308152L), html).replace(StringDecoder.decode(-1614288676327032L), StringDecoder.decode(-1614297266261624L)).replace(StringDecoder.decode(-1614301561228920L), StringDecoder.decode(-1614310151163512L));
            } catch (RegexUtils.RegexException unused) {
                // Elements.attr(key, value) sets that attribute on every selected element before
                // the iteration. The loop returns the attribute of the first element whose checked
                // attribute contains the decoded marker.
                Iterator iterator = Jsoup.parse(html).select(StringDecoder.decode(-1614314446130808L)).attr(StringDecoder.decode(-1614344510901880L), StringDecoder.decode(-1614365985738360L)).iterator();
                while (iterator.hasNext()) {
                    Node elementBody = (Element) iterator.next();
                    if (elementBody.attr(StringDecoder.decode(-1614434705215096L)).contains(StringDecoder.decode(-1614451885084280L))) {
                        return elementBody.attr(StringDecoder.decode(-1614486244822648L));
                    }
                }
                // The outer catch replaces this exception with the generic one below, so callers
                // always see the outer message.
                throw new ExtractionException(6, StringDecoder.decode(-1614503424691832L));
            }
        } catch (Exception e) {
            throw new ExtractionException(6, StringDecoder.decode(-1614726762991224L));
        }
    }
}
