/*
 * Declares the Room database type that hands out the ChannelDao.
 */
package com.evmevel.allvideodownloader;

import androidx.room.RoomDatabase;

public abstract class ChannelData extends RoomDatabase {
    public abstract ChannelDao getChannelDao();
}
