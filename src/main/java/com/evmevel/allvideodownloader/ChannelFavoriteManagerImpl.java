/*
 * Keeps favorite channel ids in memory. They are loaded once from SharedPreferences at
 * construction and written back with StringUtils.toJsonArray after each change. FavoriteStore
 * holds the parsed list. Each add or remove notifies every listener before saveIds runs, and
 * listeners already see the new list through isFavorite and getIds. Listeners sit in a
 * CopyOnWriteArrayList, whose iterator works on a snapshot, so a listener may unregister during
 * notification without breaking the loop.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChannelFavoriteManagerImpl implements ChannelFavoriteManager {
    private final CopyOnWriteArrayList<FavoriteChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final FavoriteStore store;
    public final SharedPreferences preferences;

    public static final class PreferencesKeys {
        private PreferencesKeys() {
        }

        public final String getPreferencesName() {
            return Deobfuscator$sources$Release.getString(-16712688696436L);
        }
    }

    static final class FavoriteStore {
        /**
         * Raw preference string as read at construction, or null when the key was absent; later
         * saves do not update it.
         */
        String rawIds;
        final ChannelFavoriteManagerImpl owner;
        List<String> ids;

        FavoriteStore(ChannelFavoriteManagerImpl channelFavoriteManagerImpl) {
            this.owner = channelFavoriteManagerImpl;
            // A missing key gives a new empty list; otherwise the stored string is parsed into the
            // list.
            String string = this.owner.preferences.getString(Deobfuscator$sources$Release.getString(-16674033990772L), null);
            this.rawIds = string;
            if (string == null) {
                this.ids = new ArrayList<>();
            } else {
                this.ids = StringUtils.parseJsonList(string);
            }
        }
    }

    public ChannelFavoriteManagerImpl(SharedPreferences preferences) {
        this.preferences = preferences;
        this.store = new FavoriteStore(this);
    }

    public static final PreferencesKeys KEYS;

    static {
        Deobfuscator$sources$Release.getString(-16828652813428L);
        KEYS = new PreferencesKeys();
    }

    private final void saveIds() {
        String jSONArray = StringUtils.toJsonArray(this.store.ids);
        String key = Deobfuscator$sources$Release.getString(-16871602486388L);
        // apply writes in the background, but the in-memory list is already updated, so reads see
        // the change at once.
        this.preferences.edit().putString(key, jSONArray).apply();
    }

    @Override
    public void addListener(FavoriteChangeListener listener) {
        // A listener already present is not added again, so it is notified at most once per
        // change.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeFavorite(String id) {
        // Notifies listeners and saves even when the id was not in the list. addFavorite differs:
        // it returns early for an id already present.
        this.store.ids.remove(id);
        Iterator<FavoriteChangeListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            FavoriteChangeListener listener = it.next();
            listener.onFavoritesChanged();
        }
        saveIds();
    }

    @Override
    public void addFavorite(String id) {
        // Repeated ids are rejected, so ids added through this method appear at most once in the
        // list.
        if (this.store.ids.contains(id)) {
            return;
        }
        this.store.ids.add(id);
        Iterator<FavoriteChangeListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            FavoriteChangeListener listener = it.next();
            listener.onFavoritesChanged();
        }
        saveIds();
    }

    @Override
    public void removeListener(FavoriteChangeListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public boolean isFavorite(String id) {
        return this.store.ids.contains(id);
    }

    @Override
    public List<String> getIds() {
        // Returns a copy, so callers can change it without touching the stored list.
        return new ArrayList<>(this.store.ids);
    }
}
