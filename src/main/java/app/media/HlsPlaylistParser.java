package app.media;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.video.MediaFormat;
import app.video.VideoInfo;

/**
 * Reads an HLS playlist (.m3u8): each variant stream of a master playlist becomes one format named
 * by its height (or its bandwidth); a media playlist becomes a single format.
 */
public class HlsPlaylistParser implements HttpFetcher2 {
    public static final Pattern RESOLUTION_PATTERN = Pattern.compile("RESOLUTION=\\d+x(\\d+)");
    public static final Pattern BANDWIDTH_PATTERN = Pattern.compile("BANDWIDTH=(\\d+)");

    @Override
    public boolean isSupported(URI uri) {
        String path = uri.getPath();
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".m3u8");
    }

    @Override
    public VideoInfo fetch(URI uri, Map<String, String> options) throws IOException {
        String url = uri.toString();
        String userAgent = options.get("userAgent");
        if (StringUtils.isEmpty(userAgent)) {
            userAgent = UserAgentHelper.getUserAgent();
        }
        List<HttpHeader> headers = HttpUtils.buildDefaultHeaders(url, userAgent);
        String cookies = options.get("cookie");
        if (StringUtils.isNotEmpty(cookies)) {
            headers.add(new HttpHeader("Cookie", cookies));
        }
        String playlist = HttpUtils.fetchTextWithHeaders(url, headers);
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setTitle(HttpUtils.getFileName(uri.getPath()));
        videoInfo.setDownloadInfoList(parseVariants(playlist, uri));
        return videoInfo;
    }

    /**
     * The line after each #EXT-X-STREAM-INF tag is the variant's URI, resolved against the playlist.
     */
    public List<MediaFormat> parseVariants(String playlist, URI base) {
        List<MediaFormat> formats = new ArrayList<>();
        String info = null;
        for (String line : playlist.split("\\r?\\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                info = line;
            } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                formats.add(FeedFactory.createFeed(getAlias(info), "m3u8", base.toString(), base.resolve(line).toString(), 0L));
                info = null;
            }
        }
        if (formats.isEmpty()) {
            formats.add(FeedFactory.createFeed("M3U8", "m3u8", base.toString(), base.toString(), 0L));
        }
        return formats;
    }

    public String getAlias(String info) {
        Matcher resolution = RESOLUTION_PATTERN.matcher(info);
        if (resolution.find()) {
            return resolution.group(1) + "P";
        }
        Matcher bandwidth = BANDWIDTH_PATTERN.matcher(info);
        if (bandwidth.find()) {
            return (Long.parseLong(bandwidth.group(1)) / 1000) + "K";
        }
        return "M3U8";
    }

    @Override
    public void close() {
    }
}
