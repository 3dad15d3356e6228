package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.stream.InfoItem;
import app.stream.PlaybackEvent;

import com.easy.app.ui.InfoCache2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A video page's streams as the download screen loads them (forceLoad off): a page read before
 * comes from InfoCache2, kept under its service and url, and is not read again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StreamLoaderTest {

    @Test
    public void pageReadBeforeComesFromTheCache() {
        String url = "https://video.example/page";
        assertNull(InfoCache2.getInstance().get(0, url, InfoItem.InfoType.STREAM));
        PlaybackEvent stored = new PlaybackEvent();
        stored.name = "Stored video";
        stored.thumbnailUrl = "https://video.example/cover.jpg";
        InfoCache2.getInstance().put(0, url, stored, InfoItem.InfoType.STREAM);

        PlaybackEvent loaded = StreamLoader.load(0, url, false, true, false).blockingGet();
        assertEquals("Stored video", loaded.getName());
        assertEquals("https://video.example/cover.jpg", loaded.getThumbnailUrl());
        // Another service's page under the same url is not the stored one.
        assertNull(InfoCache2.getInstance().get(1, url, InfoItem.InfoType.STREAM));
    }
}
