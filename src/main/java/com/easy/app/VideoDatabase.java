/*
 * Room database type exposing one abstract accessor for the ItemCache DAO.
 */
package com.easy.app;

import androidx.room.RoomDatabase;

import app.ui.ItemCache;

public abstract class VideoDatabase extends RoomDatabase {
    public abstract ItemCache getDao();
}
