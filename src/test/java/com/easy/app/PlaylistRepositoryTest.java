package com.easy.app;

import static org.junit.Assert.assertEquals;

import app.ui.TrackRepository;

import core.DelayedRunnerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The playlists repository: what changes in a playlist is what the playlist storage keeps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaylistRepositoryTest {

    @Test
    public void aVideoTakenOutOfAPlaylistStaysOutInStorage() {
        List<Playlist> stored = new ArrayList<>();
        TrackRepository storage = new TrackRepository() {
            public List getItems() { return new ArrayList(); }
            public void add(Playlist playlist) { stored.add(playlist); }
            public void remove(Playlist playlist) { }
        };
        PlaylistRepository2 playlists = new PlaylistRepository2(new DelayedRunnerBuilder().build(), storage, Runnable::run, () -> { });
        playlists.create("pl", "Mix");
        playlists.updateTitle("pl", "v1");
        playlists.updateTitle("pl", "v2");
        // rename(id, videoId) takes the video out (DetailPresenter.onRemoveSelected).
        playlists.rename("pl", "v1");
        assertEquals(Arrays.asList("v2"), stored.get(stored.size() - 1).getVideoIds());
    }
}
