package app.webview2;

import static org.junit.Assert.assertTrue;

import app.model.MediaItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The media-kind checks that group found items into audio, video and image rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaUtilsTest {

    @Test
    public void anItemWithAnImageMimeTypeIsAnImage() {
        MediaItem2 item = new MediaItem2();
        item.setMimeType("image/jpeg");
        item.setFileName("jpg");
        assertTrue(MediaUtils.isImage(item));
    }
}
