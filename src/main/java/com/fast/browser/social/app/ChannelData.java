/*
 * Room database declaration whose generated subclass supplies the channel DAO.
 */
package com.fast.browser.social.app;

import androidx.room.RoomDatabase;

public abstract class ChannelData extends RoomDatabase {
    public abstract ChannelDao getChannelDao();
}
