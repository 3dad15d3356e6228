package com.easy.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.stream.InfoItem;
import app.stream.PlaybackEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video-page cache that the cache row of the settings clears. */
@RunWith(RobolectricTestRunner.class)
public class InfoCache2Test {

    @Test
    public void aClearedCacheNoLongerHoldsAStoredPage() {
        String url = "https://video.example/cleared";
        PlaybackEvent stored = new PlaybackEvent();
        stored.name = "Stored video";
        InfoCache2.getInstance().put(0, url, stored, InfoItem.InfoType.STREAM);
        assertNotNull(InfoCache2.getInstance().get(0, url, InfoItem.InfoType.STREAM));

        InfoCache2.clear();

        assertNull(InfoCache2.getInstance().get(0, url, InfoItem.InfoType.STREAM));
    }
}
