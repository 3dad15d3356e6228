/*
 * Contract for a fetcher that says whether it handles a URI, fetches that URI into a VideoInfo
 * using string options, and releases its resources in close().
 */
package app.media;

import app.video.VideoInfo;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import org.json.JSONException;

public interface HttpFetcher2 {
    boolean isSupported(URI uri);

    VideoInfo fetch(URI uri, Map<String, String> options) throws IOException, JSONException;

    void close();
}
