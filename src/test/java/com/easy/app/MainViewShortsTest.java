package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import media.StreamItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shorts list (MainView.getShorts): the pending list while no retry runs, else queued batches added once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainViewShortsTest {

    private int retryCount;
    private List pendingTasks;
    private List activeItems;
    private List queuedItems;

    @Before
    public void saveAppLists() {
        retryCount = App.retryCount;
        pendingTasks = App.pendingTasks;
        activeItems = App.activeItems;
        queuedItems = App.queuedItems;
        App.activeItems = null;
    }

    @After
    public void restoreAppLists() {
        App.retryCount = retryCount;
        App.pendingTasks = pendingTasks;
        App.activeItems = activeItems;
        App.queuedItems = queuedItems;
    }

    private static StreamItem item(String url) {
        return new StreamItem(url, "t", "s", "c", "a", 30, "g", null, "tag", "au", "f");
    }

    @Test
    public void thePendingListIsHandedOutOnlyWhileNoRetryRuns() {
        List<StreamItem> pending = new ArrayList<>(List.of(item("p")));
        App.pendingTasks = pending;
        App.queuedItems = new ArrayList<>();
        App.retryCount = 0;
        assertSame(pending, MainView.getShorts());
        App.retryCount = -1;
        List<StreamItem> shorts = MainView.getShorts();
        assertSame(App.activeItems, shorts);
        assertEquals(0, shorts.size());
    }

    @Test
    public void aQueuedBatchIsAddedOnceAndABatchStartingWithAKnownItemIsSkipped() {
        StreamItem a = item("a"), b = item("b"), c = item("c"), d = item("d");
        App.retryCount = 0;
        App.pendingTasks = null;
        App.queuedItems = new ArrayList<>(List.of(a, b));
        assertEquals(List.of(a, b), MainView.getShorts());
        assertEquals(List.of(a, b), MainView.getShorts());
        App.queuedItems = new ArrayList<>(List.of(a, c));
        assertEquals(List.of(a, b), MainView.getShorts());
        App.queuedItems = new ArrayList<>(List.of(c, d));
        assertEquals(List.of(a, b, c, d), MainView.getShorts());
    }
}
