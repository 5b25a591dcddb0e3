/*
 * Contract for an ordered list of favourite video IDs, with listeners that are told of changes.
 * get returns Video1 objects for the IDs, and getIds returns the IDs themselves.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface FavoriteManager {
    void add(String videoID);
    void remove(String videoID);
    boolean contains(String videoID);
    void addAllToTop(List<String> videoIDList);
    List<Video1> get();
    List<String> getIds();
    void clear();
    boolean addListener(ChangeListener listener);
    boolean removeListener(ChangeListener listener);
    public static interface ChangeListener {
        void onChanged();
    }
}
