/*
 * Room database exposing a single accessor for the playlist TrackRepository.
 */
package com.easy.app;

import app.ui.TrackRepository;

public abstract class PlaylistDatabase extends androidx.room.RoomDatabase {
    public abstract TrackRepository playlistDao();
}
