package app.media;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.video.MediaFormat;
import app.video.VideoInfo;
import app.web.ResolveException;

/**
 * Reads a plain video page: its metadata, and one format per file its HTML5 video elements or
 * og:video tags point at.
 */
public class BaseFetcher extends BaseExtractor2 {
    public static final String VIDEO_SOURCES = "video[src], video source[src]";
    public static final String VIDEO_TAGS = "meta[property=og:video], meta[property=og:video:url], meta[property=og:video:secure_url]";

    public BaseFetcher(String name, String... hosts) {
        super(name, hosts);
    }

    @Override
    public VideoInfo parse(Document document, Map<String, String> params) throws ResolveException {
        VideoInfo videoInfo = new VideoInfo();
        MetadataReader.fillMetadata(document, videoInfo);
        Set<String> urls = new LinkedHashSet<>();
        for (Element element : document.select(VIDEO_SOURCES)) {
            urls.add(element.absUrl("src"));
        }
        for (Element element : document.select(VIDEO_TAGS)) {
            urls.add(element.absUrl("content"));
        }
        urls.remove("");
        if (urls.isEmpty()) {
            throw new ResolveException("no video in page");
        }
        List<MediaFormat> formats = new ArrayList<>();
        for (String url : urls) {
            formats.add(FeedFactory.newFeedFromName(url, document.baseUri()));
        }
        videoInfo.setDownloadInfoList(formats);
        return videoInfo;
    }
}
