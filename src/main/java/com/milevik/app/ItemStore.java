/*
 * Declares a named, observable list of item ids that can be added, removed and selected. Its
 * listeners are told of additions, moves, clearing and failures.
 */
package com.milevik.app;

import java.util.List;

public interface ItemStore {
    void addItem(String id);
    void removeItem(String id);
    void selectItem(String id);
    List getItems();
    void addListener(ItemStoreListener listener);
    void removeListener(ItemStoreListener listener);
    String getName();

    public interface ItemStoreListener {
        void onItemAdded(String id);
        void onItemMoved(String id, int i);
        void onCleared();
        void onFailed();
    }

}
