/*
 * A Room database declaration with one abstract accessor for the DownloadItemStore DAO.
 */
package com.easy.app;

import app.ui.DownloadItemStore;

import androidx.room.RoomDatabase;

public abstract class ChannelData extends RoomDatabase {
    public abstract DownloadItemStore getDao();
}
