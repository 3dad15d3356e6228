package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ui.HistoryStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The recent-playlists order store, built as the app builds it: most recent first, no repeats,
 * unknown ids shown as placeholder items, and callbacks told of each change on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaylistOrderStoreTest {

    private final MediaItem2 known = new MediaItem2("known", "Known list", "", "", "", 10L, "", false);

    private PlaylistStore3 newStore() {
        HistoryStore tracks = new HistoryStore() {
            public void replaceAll(List list) { }
            public void insert(MediaItem2 item) { }
            public List getAll() { return Collections.emptyList(); }
            public void clear() { }
            public void addAll(List list) { }
            public MediaItem2 findByName(String name) { return name.equals("known") ? known : null; }
            public List filterNew(List list) { return list; }
        };
        PlaylistStore3 store = new PlaylistStoreFactory().newPlaylistStore((App) RuntimeEnvironment.getApplication(), tracks);
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    @Test
    public void usingAListAgainMovesItToTheFrontAndTellsCallbacks() {
        PlaylistStore3 store = newStore();
        int[] changes = {0};
        PlaylistStore3.StoreCallback callback = () -> changes[0]++;
        assertTrue(store.addCallback(callback));
        assertFalse(store.addCallback(callback));
        store.add("a");
        store.add("b");
        store.add("a");
        assertEquals(Arrays.asList("a", "b"), store.getIds());
        store.remove("b");
        assertEquals(Arrays.asList("a"), store.getIds());
        assertEquals(4, changes[0]);
        store.getIds().clear();
        assertTrue(store.contains("a"));
        store.clear();
        assertTrue(store.getIds().isEmpty());
    }

    @Test
    public void setItemsPutsEachGivenIdOnTopWithoutRepeats() {
        PlaylistStore3 store = newStore();
        store.add("y");
        store.add("w");
        store.setItems(Arrays.asList("x", "y", "z"));
        assertEquals(Arrays.asList("z", "y", "x", "w"), store.getIds());
    }

    @Test
    public void itemsAreTheStoredOnesOrPlaceholdersNamedByTheirId() {
        PlaylistStore3 store = newStore();
        store.add("unknown");
        store.add("known");
        List items = store.get();
        assertSame(known, items.get(0));
        MediaItem2 placeholder = (MediaItem2) items.get(1);
        assertEquals("unknown", placeholder.getMediaId());
        assertEquals("unknown", placeholder.getTitle());
    }

    @Test
    public void aChangeFromAnotherThreadReachesCallbacksOnTheMainThread() throws Exception {
        PlaylistStore3 store = newStore();
        Thread[] heardOn = {null};
        store.addCallback(() -> heardOn[0] = Thread.currentThread());
        Thread worker = new Thread(() -> store.add("from-worker"));
        worker.start();
        worker.join();
        assertEquals(null, heardOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), heardOn[0]);
        assertEquals(Arrays.asList("from-worker"), store.getIds());
    }
}
