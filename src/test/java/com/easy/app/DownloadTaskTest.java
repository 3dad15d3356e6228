package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A download job as the download module makes it (ItemCache -> DownloadTask): start, URL lookup,
 * the downloader's outcome, the state kept in step with the disk, and changes posted until the
 * callbacks are ready.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTaskTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Runnable> posted = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private boolean ready = true;
    private String resolvedUrl = "https://cdn.example/v.mp4";
    private boolean downloadSucceeds = true;
    private String downloadedUrl;
    private BaseExtractor.DownloadListener2 running;
    private ItemCache cache;

    private final AppContainer.AppCallbacks callbacks = new AppContainer.AppCallbacks() {
        @Override public boolean isReady() { return ready; }
        @Override public void post2(Runnable runnable) { runnable.run(); }
        @Override public void postBackground(Runnable runnable) { posted.add(runnable); }
    };

    private final BaseExtractor downloader = new BaseExtractor() {
        @Override public boolean download(String url, File outFile, DownloadListener2 listener, Context c) {
            downloadedUrl = url;
            running = listener;
            listener.onProgress(5, 10);
            if (downloadSucceeds) {
                try {
                    outFile.createNewFile();
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
            return true;
        }
        @Override public String resolve(String url, Map<String, String> params) { return url; }
    };

    private final DownloadJob.Listener listener = new DownloadJob.Listener() {
        @Override public String getUrl() { return "listener"; }
        @Override public void onProgress(long downloaded, long total) { events.add(downloaded + "/" + total); }
        @Override public void onStateChanged(DownloadJob.State state, DownloadJob.Error error) {
            events.add(state + (error == null ? "" : ":" + error));
        }
    };

    @Before
    public void setUp() {
        cache = new ItemCache(folder.getRoot(), downloader, title -> resolvedUrl, callbacks);
    }

    private DownloadTask task(String title) {
        DownloadTask task = (DownloadTask) cache.getOrCreateTask(title);
        task.addListener(listener);
        return task;
    }

    @Test
    public void startDownloadsTheResolvedUrlIntoTheTaskFileAndEndsDownloaded() {
        DownloadTask task = task("song");
        task.start(context);
        assertEquals("https://cdn.example/v.mp4", downloadedUrl);
        assertEquals(Long.valueOf(5), task.getDownloadedBytes());
        running.onFinished(true, null);
        assertTrue(task.getFile().exists());
        assertEquals(DownloadJob.State.DOWNLOADED, task.getState());
        assertEquals(List.of("DOWNLOADING", "5/10", "DOWNLOADED"), events);
        assertNull("progress is cleared outside DOWNLOADING", task.getDownloadedBytes());
        assertSame(task, cache.getOrCreateTask("song"));
    }

    @Test
    public void noUrlFoundGoesBackToIdleWithTheExtractError() {
        resolvedUrl = null;
        DownloadTask task = task("song");
        task.start(context);
        assertNull(downloadedUrl);
        assertEquals(DownloadJob.State.IDLE, task.getState());
        assertEquals(List.of("DOWNLOADING", "IDLE:EXTRACT_URL_FAILED"), events);
    }

    @Test
    public void aFailedDownloadGoesBackToIdleAndCanBeStartedAgain() {
        downloadSucceeds = false;
        DownloadTask task = task("song");
        task.start(context);
        running.onFinished(false, new IOException("reset"));
        assertEquals(DownloadJob.State.IDLE, task.getState());
        downloadedUrl = null;
        task.start(context);
        assertEquals("https://cdn.example/v.mp4", downloadedUrl);
        assertEquals(List.of("DOWNLOADING", "5/10", "IDLE:DOWNLOAD_ERROR", "DOWNLOADING", "5/10"), events);
    }

    @Test
    public void aRunningOrCancelingTaskIsNotStartedAgainAndCancelingStopsTheDownloader() {
        DownloadTask task = task("song");
        task.setState(DownloadJob.State.DOWNLOADING, null);
        task.start(context);
        assertNull(downloadedUrl);
        task.setState(DownloadJob.State.CANCELING, null);
        task.start(context);
        assertNull(downloadedUrl);
        assertTrue(task.createCallback().isCancelled());
    }

    @Test
    public void theStateFollowsTheFileOnDisk() throws IOException {
        DownloadTask task = task("song");
        assertTrue(task.getFile().createNewFile());
        assertEquals(DownloadJob.State.DOWNLOADED, task.getState());
        assertTrue(task.getFile().delete());
        assertEquals(DownloadJob.State.IDLE, task.getState());
    }

    @Test
    public void changesWaitUntilTheCallbacksAreReadyAndRepeatsAreDropped() {
        DownloadTask task = task("song");
        task.addListener(listener);
        ready = false;
        task.setState(DownloadJob.State.DOWNLOADING, null);
        task.updateProgress(1, 2);
        assertTrue(events.isEmpty());
        assertEquals(DownloadJob.State.IDLE, task.state);
        ready = true;
        for (Runnable r : posted) {
            r.run();
        }
        task.setState(DownloadJob.State.DOWNLOADING, null);
        assertEquals("one notice per event, none for a repeated state", List.of("DOWNLOADING", "1/2"), events);
        assertFalse(task.createCallback().isCancelled());
    }
}
