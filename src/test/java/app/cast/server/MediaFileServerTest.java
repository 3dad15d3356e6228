package app.cast.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import app.strings.StringDecoder;
import app.util.MediaUris;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The cast media server on its own port: a song request streams the song from the media store,
 * one without a song id is a server error, and any other path is not found.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaFileServerTest {

    private static HttpURLConnection get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:9090" + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        return connection;
    }

    private static String encoded(long id) {
        return URLEncoder.encode(StringDecoder.decode(id), StandardCharsets.UTF_8);
    }

    @Test
    public void songRequestsAreStreamedFromTheMediaStore() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        byte[] song = {1, 2, 3, 4, 5};
        shadowOf(context.getContentResolver()).registerInputStream(MediaUris.getSongUri(42), new ByteArrayInputStream(song));
        MediaFileServer server = new MediaFileServer(context);
        server.start();
        try {
            String songPath = "/" + encoded(-85245959212664L);
            HttpURLConnection ok = get(songPath + "?" + encoded(-85284613918328L) + "=42");
            assertEquals(200, ok.getResponseCode());
            try (InputStream body = ok.getInputStream()) {
                assertEquals(new String(song, StandardCharsets.ISO_8859_1), new String(body.readAllBytes(), StandardCharsets.ISO_8859_1));
            }
            assertEquals(500, get(songPath).getResponseCode());
            assertEquals(404, get("/other").getResponseCode());
        } finally {
            server.stop();
        }
    }
}
