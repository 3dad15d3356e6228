/*
 * Room database declaration whose only data access point is videoDao().
 */
package com.fast.browser.social.app;

public abstract class VideoDatabase extends androidx.room.RoomDatabase {
    public abstract VideoDao videoDao();
}
