package app.ui;

import static org.junit.Assert.assertEquals;

import com.easy.app.App;
import com.player.models.VideoData;

import app.stream.StreamType;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import media.StreamItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shorts pager's videos: the app's shorts list, keeping only items up to 60 s that are not live. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRepositoryTest {

    private int retryCount;
    private List pendingTasks;

    @Before
    public void saveAppLists() {
        retryCount = App.retryCount;
        pendingTasks = App.pendingTasks;
    }

    @After
    public void restoreAppLists() {
        App.retryCount = retryCount;
        App.pendingTasks = pendingTasks;
    }

    private static StreamItem item(String url, long duration, StreamType kind) {
        return new StreamItem(url, "t", "s", "cover-" + url, "a", duration, "g", kind, "tag", "au", "f");
    }

    @Test
    public void onlyShortVideosThatAreNotLiveReachThePager() throws InterruptedException {
        App.retryCount = 0;
        App.pendingTasks = new ArrayList<>(List.of(item("short", 60, StreamType.VIDEO_STREAM),
                item("long", 61, StreamType.VIDEO_STREAM), item("live", 30, StreamType.LIVE_STREAM)));
        List<List<VideoData>> emitted = (List<List<VideoData>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(new VideoRepository().videoData(), new ArrayList<>(), (Continuation) continuation));
        assertEquals(1, emitted.size());
        List<VideoData> videos = emitted.get(0);
        assertEquals(1, videos.size());
        assertEquals("short", videos.get(0).getMediaUri());
        assertEquals("cover-short", videos.get(0).getPreviewImageUri());
        assertEquals(0.5625f, videos.get(0).getAspectRatio(), 0f);
    }
}
