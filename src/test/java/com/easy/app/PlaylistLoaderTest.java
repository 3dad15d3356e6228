package com.easy.app;

import static org.junit.Assert.assertTrue;

import app.ui.TrackRepository;

import core.DelayedRunnerBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A shared playlist link, loaded as PlayReceiverHandler loads it: a failed request saves nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaylistLoaderTest {

    @Test
    public void aFailedRequestCreatesNoPlaylist() {
        List<Playlist> stored = new ArrayList<>();
        TrackRepository storage = new TrackRepository() {
            public List getItems() { return new ArrayList(); }
            public void add(Playlist playlist) { stored.add(playlist); }
            public void remove(Playlist playlist) { }
        };
        PlaylistRepository2 playlists = new PlaylistRepository2(new DelayedRunnerBuilder().build(), storage, Runnable::run, () -> { });
        // No session is open, so the request for the playlist's items fails.
        new PlaylistLoader(null, playlists, null).loadPlaylist("PL1", "Mix");
        assertTrue(playlists.get().isEmpty());
        assertTrue(stored.isEmpty());
    }
}
