/*
 * Fetches the page for a media URL and hands the parsed HTML to a subclass's parse method, then
 * tags the formats it returns. fetch runs the steps in order: resolveUri, header building through
 * mapUrl and prepareHeaders, the HTTP fetch, parse, and applyFileName, which calls assignTrackIds
 * and buildTrackId. The default hooks either return their input unchanged or do nothing, so a
 * subclass overrides only the steps it needs. fetch writes "origin_url" into the caller's params
 * map, so that map must be mutable.
 */
package app.media;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import app.video.MediaFormat;
import app.video.VideoInfo;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public abstract class BaseExtractor2 extends UrlHandler {

    public BaseExtractor2(String name, String... hosts) {
        super(name, hosts);
    }

    @Override // app.media.UrlHandler
    public VideoInfo fetch(URI uri, Map<String, String> params) throws IOException, JSONException {
        URI resolvedUri = resolveUri(uri);
        String urlString = resolvedUri.toString();
        String cookies = params.get("cookie");
        String userAgent = params.get("userAgent");
        // The resolved URL is stored before parse runs, so parse can read it from params. An
        // unmodifiable map would reject this put.
        params.put("origin_url", urlString);
        if (StringUtils.isEmpty(userAgent)) {
            userAgent = getUserAgent2();
        }
        // mapUrl's result is used only to build the headers. The request at the fetch step still
        // goes to urlString.
        List<HttpHeader> headers = HttpUtils.buildDefaultHeaders(mapUrl(urlString), userAgent);
        if (StringUtils.isNotEmpty(cookies)) {
            headers.add(new HttpHeader("Cookie", cookies));
        }
        prepareHeaders(headers);
        // Passing urlString as the base URI lets jsoup resolve relative links, and it is what
        // applyFileName later matches through apiRequest.baseUri().
        Document apiRequest = Jsoup.parse(HttpUtils.fetchTextWithHeaders(urlString, headers), urlString);
        VideoInfo videoInfoParse = parse(apiRequest, params);
        applyFileName(videoInfoParse, apiRequest);
        return videoInfoParse;
    }

    public void prepareHeaders(List<HttpHeader> list) {
    }

    public URI resolveUri(URI uri) {
        return uri;
    }

    public void applyFileName(VideoInfo videoInfo, Document apiRequest) {
        if (CollectionUtils.isNotEmpty(videoInfo.getDownloadInfoList())) {
            assignTrackIds(videoInfo);
            // Only the first format's extension is checked. The meta key is set only when a
            // pattern exists, that extension is mp3 and the document is present.
            String formatExt = videoInfo.getDownloadInfoList().get(0).getFormatExt();
            if (StringUtils.isNotEmpty(getFileNamePattern()) && "mp3".equalsIgnoreCase(formatExt) && apiRequest != null) {
                // The pattern needs at least one capturing group, because group(1) throws without
                // one. For example, a first match whose group 1 is "123" gives the meta key
                // getUserAgent() + "_123".
                Matcher matcher = Pattern.compile(getFileNamePattern()).matcher(apiRequest.baseUri());
                if (matcher.find()) {
                    videoInfo.setMetaKey(String.format("%s_%s", getUserAgent(), matcher.group(1)));
                }
            }
        }
    }

    public String getFileNamePattern() {
        return null;
    }

    public String getUserAgent2() {
        return "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1";
    }

    public String mapUrl(String str) {
        return str;
    }

    public abstract VideoInfo parse(Document apiRequest, Map<String, String> params) throws IOException, JSONException;

    public void assignTrackIds(VideoInfo videoInfo) {
        for (int i = 0; i < videoInfo.getDownloadInfoList().size(); i++) {
            MediaFormat mediaFormat = videoInfo.getDownloadInfoList().get(i);
            mediaFormat.setTag(buildTrackId(mediaFormat, i));
        }
    }

    /**
     * For example, alias "720p", extension "mp4" and index 2 give "720p:mp4:2". The index keeps
     * tags distinct even when alias and extension repeat.
     */
    public String buildTrackId(MediaFormat mediaFormat, int i) {
        return String.format("%s:%s:%d", mediaFormat.getFormatAlias(), mediaFormat.getFormatExt(), Integer.valueOf(i));
    }
}
