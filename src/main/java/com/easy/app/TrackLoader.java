/*
 * Loads a track queue on a background thread. start2 starts one worker unless a load is already
 * running. The worker fetches JSON, parses it into playlist entries, fetches each playlist from
 * the store and hands the names of all Book items to the consumer as its queue.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.List;

import common.Loadable;
import common.MediaEntry;
import common.PlaylistResult;
import app.strings.StringDecoder;

import org.json.JSONObject;

public final class TrackLoader implements Loadable {

    /**
     * True from start2 until the worker finishes, so start2 calls made in between start nothing.
     */
    public boolean loading;
    public final JsonSource trackSource;
    public final PlaylistStore playlistStore;
    public final PlayerState2 trackConsumer;

    public TrackLoader(JsonSource source, PlaylistStore store, PlayerState2 consumer) {
        this.trackSource = source;
        this.playlistStore = store;
        this.trackConsumer = consumer;
    }

    @Override
    public void start2() {
        if (!loading) {
            loading = true;
            new Thread(new LoadTask(this)).start();
        }
    }

    /**
     * Runs on the worker thread started by start2. The flag is cleared when loading ends, whether
     * or not the consumer gets a queue, so later start2 calls can load again.
     */
    public final void loadTracks() {
        loading = true;
        try {
            JSONObject json = JsonSource.JsonDefaults.fetchJsonDefault$default(trackSource, null, 1, null);
            // A null JSON response ends the load without touching the consumer's queue.
            if (json != null) {
                AbstractPlaylistParser parser = AbstractPlaylistParser.Companion.parse(json);
                ArrayList result = new java.util.ArrayList();
                for (AbstractPlaylistParser.ScrollCallback entry : parser.getEntries()) {
                    // Each playlist key is the entry's tag, a decoded separator and the playlist
                    // id; a null result skips that entry.
                    PlaylistResult playlist = PlaylistStore.Companion.fetchPlaylist$default(playlistStore, entry.getTag() + StringDecoder.decode(-1252025364778616L) + entry.getPlaylist().getId(), 0, null, null, null, null, 62, null);
                    if (playlist != null) {
                        for (MediaEntry item : playlist.getItems()) {
                            // Only Book entries contribute, by name, so the queue can be empty
                            // even when playlists were found.
                            if (item instanceof Book) {
                                result.add(((Book) item).getName());
                            }
                        }
                    }
                }
                trackConsumer.setQueue(result);
            }
        } finally {
            loading = false;
        }
    }

    public static final class LoadTask implements Runnable {

        public final TrackLoader owner;

        public LoadTask(TrackLoader outerInstance) {
            owner = outerInstance;
        }

        @Override
        public final void run() {
            owner.loadTracks();
        }
    }
}
