/*
 * Declares reading a list of channel rows and inserting a list of them.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface ChannelDao {
    List<ChannelEntity> get();

    void insertAll(List<ChannelEntity> list);
}
