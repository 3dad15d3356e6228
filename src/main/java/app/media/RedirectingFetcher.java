/*
 * Resolves a URI by requesting its redirect location, pulling a target out of that location with a
 * regex, and handing the rebuilt URI to the base fetcher.
 */
package app.media;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import app.strings.StringDecoder;
import app.video.VideoInfo;
import app.web.ResolveException;

public class RedirectingFetcher extends BaseFetcher {
    public RedirectingFetcher() {
        super(StringDecoder.decode(-1785559087189624L), StringDecoder.decode(-1785589151960696L));
    }

    /**
     * Returns the decoded prefix plus the first capture group of the first match; a miss or any
     * exception, such as one from a null input, gives null.
     */
    public final String extractRedirect(String str) {
        try {
            Matcher matcher = Pattern.compile(StringDecoder.decode(-1785649281502840L)).matcher(str);
            if (matcher.find()) {
                return StringDecoder.decode(-1785846849998456L) + matcher.group(1);
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public VideoInfo fetch(URI uri, Map map) throws IOException, JSONException {
        String redirectLocation = HttpUtils.getRedirectLocation(uri.toString());
        String strExtractRedirect = extractRedirect(redirectLocation);
        if (strExtractRedirect == null) {
            // A location that yields no target fails with ResolveException instead of calling the
            // base fetch.
            throw new ResolveException(StringDecoder.decode(-1786065893330552L));
        }
        try {
            return super.fetch(new URI(strExtractRedirect), map);
        } catch (URISyntaxException e) {
            throw new ResolveException(StringDecoder.decode(-1785979993984632L), e);
        }
    }
}
