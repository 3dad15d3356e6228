/*
 * Room database declaration that exposes the playlist DAO.
 */
package com.fast.browser.social.app;

import androidx.room.RoomDatabase;

public abstract class PlaylistDatabase extends RoomDatabase 
{
    public abstract PlaylistDao playlistDao();
}
