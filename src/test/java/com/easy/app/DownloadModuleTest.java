package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The download module's task cache (DownloadModule.CachingTaskFactory over the ItemCache of
 * AppContainer): one wrapped task per key, and the URL callback told of every state but IDLE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadModuleTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> resolved = new ArrayList<>();

    private final AppContainer.AppCallbacks callbacks = new AppContainer.AppCallbacks() {
        @Override public boolean isReady() { return true; }
        @Override public void post2(Runnable runnable) { runnable.run(); }
        @Override public void postBackground(Runnable runnable) { runnable.run(); }
    };

    private final BaseExtractor downloader = new BaseExtractor() {
        @Override public boolean download(String url, File outFile, DownloadListener2 listener, Context c) { return true; }
        @Override public String resolve(String url, Map<String, String> params) { return url; }
    };

    private ItemCache loader() {
        return new ItemCache(folder.getRoot(), downloader, title -> null, callbacks);
    }

    private DownloadModule.CachingTaskFactory factory(ItemCache loader) {
        return new DownloadModule.CachingTaskFactory(new HashMap<>(), null, null, null, null, null, null,
                loader, resolved::add);
    }

    @Test
    public void eachKeyGetsOneTaskWrappingTheLoadersTask() {
        ItemCache loader = loader();
        DownloadModule.CachingTaskFactory factory = factory(loader);
        DownloadJob song = factory.getOrCreateTask("song");
        assertSame(song, factory.getOrCreateTask("song"));
        assertSame(loader.getOrCreateTask("song"), ((AppDownloadTask) song).delegate);
        assertSame(loader.getOrCreateTask("clip"), ((AppDownloadTask) factory.getOrCreateTask("clip")).delegate);
    }

    @Test
    public void theCallbackHearsEveryStateButIdleOncePerChange() {
        ItemCache loader = loader();
        DownloadModule.CachingTaskFactory factory = factory(loader);
        factory.getOrCreateTask("song");
        factory.getOrCreateTask("song");
        DownloadTask task = (DownloadTask) loader.getOrCreateTask("song");
        task.setState(DownloadJob.State.DOWNLOADING, null);
        task.setState(DownloadJob.State.CANCELING, null);
        task.setState(DownloadJob.State.IDLE, DownloadJob.Error.DOWNLOAD_ERROR);
        task.setState(DownloadJob.State.DOWNLOADED, null);
        assertEquals(List.of("song", "song", "song"), resolved);
    }

    @Test
    public void backgroundPostsRunOnOneThread() throws Exception {
        DownloadModule module = new DownloadModule(RuntimeEnvironment.getApplication());
        Thread[] ran = new Thread[2];
        CountDownLatch done = new CountDownLatch(2);
        module.createDispatcher().post2(() -> { ran[0] = Thread.currentThread(); done.countDown(); });
        module.createDispatcher().post2(() -> { ran[1] = Thread.currentThread(); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(ran[0], ran[1]);
        module.getHandler().getLooper().quit();
    }
}
