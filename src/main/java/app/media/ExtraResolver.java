package app.media;

import java.net.URI;
import java.util.Collections;
import java.util.Map;

import app.mime.MimeUtils;
import app.video.VideoInfo;

/**
 * Takes links that point straight at a video or audio file: the file itself is the one format.
 */
public class ExtraResolver implements HttpFetcher2 {

    @Override
    public boolean isSupported(URI uri) {
        MimeUtils.MediaType type = MimeUtils.getType(uri.toString());
        return type == MimeUtils.MediaType.VIDEO || type == MimeUtils.MediaType.AUDIO;
    }

    @Override
    public VideoInfo fetch(URI uri, Map<String, String> options) {
        String url = uri.toString();
        VideoInfo videoInfo = new VideoInfo();
        String path = uri.getPath();
        videoInfo.setTitle(path == null ? url : path.substring(path.lastIndexOf('/') + 1));
        videoInfo.setDownloadInfoList(Collections.singletonList(FeedFactory.newFeedFromName(url, url)));
        return videoInfo;
    }

    @Override
    public void close() {
    }
}
