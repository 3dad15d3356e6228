/*
 * Extractor on BaseExtractor2. fetch adds a fixed entry to the request params, and parse reads a
 * thumbnail attribute, then extractMetadata pulls JSON out of the page with pagePattern. From that
 * JSON come the title and the first source URL. addMedia resolves that URL with followRedirects
 * and a possible second length request, and stores one MediaFormat with the resulting size.
 */
package app.media;

import org.jsoup.nodes.Document;
import app.strings.StringDecoder;
import app.video.MediaFormat;
import app.video.VideoInfo;
import app.web.AppException;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedirectingExtractor extends BaseExtractor2 {

    public static final Pattern pagePattern = Pattern.compile(StringDecoder.decode(-1623711834574456L));

    public RedirectingExtractor() {
        super(StringDecoder.decode(-1620000982830712L), StringDecoder.decode(-1620065407340152L), StringDecoder.decode(-1620138421784184L));

        super.setAliases(new String[]{StringDecoder.decode(-1620185666424440L)});
    }

    @Override
    public VideoInfo fetch(URI url, Map params) throws IOException, JSONException {
        // Writes into the caller's params map; parse later adds its own flag to the same map.
        params.put(StringDecoder.decode(-1620894336028280L), StringDecoder.decode(-1620937285701240L));
        return super.fetch(url, params);
    }


    @Override
    public VideoInfo parse(Document response, Map params) throws AppException {
        VideoInfo info = new VideoInfo();

        info.setThumbnail(NodeUtils.getNodeAttribute(response, StringDecoder.decode(-1620675292696184L), StringDecoder.decode(-1620778371911288L)));
        extractMetadata(info, response);
        params.put(StringDecoder.decode(-1620812731649656L), Boolean.TRUE);

        return info;
    }

    public final void extractMetadata(VideoInfo info, Document response) throws AppException {
        String body = response.html();
        Matcher matcher = pagePattern.matcher(body);
        // A page without the pattern fails before any JSON is parsed.
        if (!matcher.find()) {
            throw new AppException(StringDecoder.decode(-1620585098382968L));
        }

        // Any failure in this block is wrapped in a new AppException with the cause kept. This
        // includes JSON path errors, IOException, and AppException from followRedirects or
        // fetchContentLength.
        try {
            JSONObject ux = new JSONObject(matcher.group(2));
            info.setTitle(readTitle(ux));
            JSONArray sources = ux.getJSONObject(StringDecoder.decode(-1620262975835768L)).getJSONObject(StringDecoder.decode(-1620305925508728L)).getJSONObject(StringDecoder.decode(-1620348875181688L)).getJSONArray(StringDecoder.decode(-1620374644985464L));
            // getString(0) throws JSONException for an empty array, which is wrapped below.
            String sourceUrl = sources.getString(0);
            // A URL that does not start with the first decoded text gets the second decoded text
            // prepended.
            if (!sourceUrl.startsWith(StringDecoder.decode(-1620396119821944L))) {
                sourceUrl = StringDecoder.decode(-1620417594658424L) + sourceUrl;
            }
            addMedia(info, response, sourceUrl);
        } catch (Exception e) {
            throw new AppException(StringDecoder.decode(-1620447659429496L), e);
        }
    }

    /**
     * Makes one request and logs the status and the first value of each header. On 200 it returns
     * [url, header value]; on 302 it returns [redirect header value]. Any other code throws
     * AppException.
     */
    public final List followRedirects(String url) throws IOException {
        HttpURLConnection conn = openConnection(url);
        conn.connect();

        int responseCode = conn.getResponseCode();
        Map<String, List<String>> headers = conn.getHeaderFields();

        StringBuilder headersDesc = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // HttpURLConnection lists the status line under a null key, so that entry is skipped
            // along with empty ones.
            if (entry.getKey() == null
                    || entry.getValue() == null
                    || entry.getValue().isEmpty()) {
                continue;
            }

            headersDesc.append(entry.getKey() + StringDecoder.decode(-1621517106286200L) + entry.getValue().get(0) + StringDecoder.decode(-1621529991188088L));
        }

        AppLog.info(StringDecoder.decode(-1621538581122680L), url, responseCode, headersDesc);

        List resolved = new LinkedList();
        switch (responseCode) {
            case 200:
                resolved.add(url);
                // The second slot is null when the header is absent, and Integer.parseInt in
                // addMedia then throws NumberFormatException.
                resolved.add(conn.getHeaderField(StringDecoder.decode(-1621577235828344L)));
                return resolved;
            case 302:
                resolved.add(conn.getHeaderField(StringDecoder.decode(-1621641660337784L)));
                return resolved;
            default:
                throw new AppException(StringDecoder.decode(-1621680315043448L));
        }
    }

    /**
     * Any missing key or type mismatch returns a decoded fallback title instead of throwing.
     */
    public final String readTitle(JSONObject ux) {
        try {
            return ux.getJSONObject(StringDecoder.decode(-1621783394258552L)).getString(StringDecoder.decode(-1621826343931512L));
        } catch (Exception e) {
            return StringDecoder.decode(-1621847818767992L);
        }
    }

    /**
     * Sets the method and five request properties but does not connect; callers call connect().
     */
    public final HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL(url)).openConnection());
        conn.setRequestMethod(StringDecoder.decode(-1621852113735288L));
        conn.addRequestProperty(StringDecoder.decode(-1621869293604472L), StringDecoder.decode(-1621916538244728L));
        conn.addRequestProperty(StringDecoder.decode(-1621942308048504L), StringDecoder.decode(-1621989552688760L));
        conn.addRequestProperty(StringDecoder.decode(-1622569373273720L), StringDecoder.decode(-1622603733012088L));
        conn.addRequestProperty(StringDecoder.decode(-1622698222292600L), StringDecoder.decode(-1622766941769336L));
        conn.addRequestProperty(StringDecoder.decode(-1622788416605816L), StringDecoder.decode(-1622818481376888L));

        return conn;
    }

    /**
     * Makes a second request. Any status other than 200 throws with the code in the message.
     * Header names are compared case-insensitively, and the first value is parsed as an int.
     */
    public final int fetchContentLength(String url) throws IOException {
        HttpURLConnection conn = openConnection(url);
        conn.connect();

        int responseCode = conn.getResponseCode();
        if (responseCode != 200) {
            throw new AppException(StringDecoder.decode(-1623411186863736L) + responseCode);
        }

        Map<String, List<String>> headers = conn.getHeaderFields();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Skips the status-line entry, which would also throw on equalsIgnoreCase.
            if (entry.getKey() == null) {
                continue;
            }

            if (entry.getKey().equalsIgnoreCase(StringDecoder.decode(-1623140603924088L))) {
                // Lengths above Integer.MAX_VALUE, such as "3000000000", make parseInt throw
                // NumberFormatException.
                return Integer.parseInt(entry.getValue().get(0));
            }
        }

        throw new AppException(StringDecoder.decode(-1623205028433528L));
    }


    public final void addMedia(VideoInfo videoInfo, Document response, String rawUrl) throws IOException {
        List<MediaFormat> formats = new LinkedList<>();

        List parts = followRedirects(rawUrl);
        int size;
        // One element means the 302 path, whose length needs another request to the redirect
        // target. Two elements mean the 200 path, which already carries the header value.
        if (parts.size() == 1) {
            size = fetchContentLength((String) parts.get(0));
        } else {
            size = Integer.parseInt((String) parts.get(1));
        }
        // Exactly one format is created, using the resolved URL and the size found above.
        formats.add(FeedFactory.createFeed(StringDecoder.decode(-1623582985555576L), StringDecoder.decode(-1623600165424760L), StringDecoder.decode(-1623617345293944L), (String) parts.get(0), (int) size));
        videoInfo.setDownloadInfoList(formats);
    }
}
