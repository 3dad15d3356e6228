package com.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.TrackRepository;

import core.DelayedRunnerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The playlists repository: what changes in a playlist is what the playlist storage keeps, and a
 * shared playlist link loaded as PlayReceiverHandler loads it saves nothing when its request fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaylistRepositoryTest {
    private final List<Playlist> stored = new ArrayList<>();
    private final PlaylistRepository2 playlists = new PlaylistRepository2(new DelayedRunnerBuilder().build(),
            new TrackRepository() {
                public List getItems() { return new ArrayList(); }
                public void add(Playlist playlist) { stored.add(playlist); }
                public void remove(Playlist playlist) { }
            }, Runnable::run, () -> { });

    @Test
    public void aVideoTakenOutOfAPlaylistStaysOutInStorage() {
        playlists.create("pl", "Mix");
        playlists.updateTitle("pl", "v1");
        playlists.updateTitle("pl", "v2");
        // rename(id, videoId) takes the video out (DetailPresenter.onRemoveSelected).
        playlists.rename("pl", "v1");
        assertEquals(Arrays.asList("v2"), stored.get(stored.size() - 1).getVideoIds());
    }

    @Test
    public void aFailedRequestCreatesNoPlaylist() {
        // No session is open, so the request for the playlist's items fails.
        new PlaylistLoader(null, playlists, null).loadPlaylist("PL1", "Mix");
        assertTrue(playlists.get().isEmpty());
        assertTrue(stored.isEmpty());
    }
}
