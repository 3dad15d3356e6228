package app.playlist2;

import java.util.function.Function;

import app.playlist.PlaylistEntry;

/**
 * Maps a playlist entry to the PlaybackSource it is tagged with, or empty.
 */
public final class PlaybackSourceFinder implements Function {

    @Override
    public final Object apply(Object entry) {
        return ConcatenatedPlaylist.findPlaybackSource((PlaylistEntry) entry);
    }
}
