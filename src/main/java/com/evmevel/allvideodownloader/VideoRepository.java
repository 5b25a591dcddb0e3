/*
 * Contract for a store of Video1 objects looked up by string id; ChangeListener callbacks receive
 * lists of ids.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface VideoRepository {
    interface ChangeListener {
        void onChanged(List<String> ids);
    }

    void clear();

    void put(Video1 videoInfo);

    void putAll(List<Video1> list);

    Video1 get(String str);

    List<Video1> getOrPlaceholders(List<String> list);

    List<Video1> getAll();
}
