/*
 * Keeps a newest-first list of strings that is loaded once in the background and then saved to
 * shared preferences and, when permissions are granted, to a file. The constructor starts
 * LoadHistoryTask, which fills the list from preferences or, failing that, from the file, and then
 * opens loadLatch. remove, addFirst and clear wait on that latch, so they never change a
 * half-loaded list. Each change then runs persist, which serializes the whole list once and writes
 * that text to both stores. It then runs notifyListeners, which runs the callbacks only on the
 * main thread and otherwise reposts itself.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.core.ExceptionUtils;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class HistoryManagerImpl implements HistoryManager {
    @NotNull
    public final FileManager fileManager;
    /**
     * A CopyOnWriteArrayList, so contains and get can read while another thread writes, without
     * locking. Index 0 is the newest entry from addFirst, and the list is also the lock taken by
     * the load and persist paths.
     */
    @NotNull
    private final List<String> history;
    @NotNull
    private final MainThreadPost mainThreadPost;
    @NotNull
    private final PermissionManager permissionManager;
    @NotNull
    private final SharedPreferences preferences;
    @NotNull
    private final ArrayList<HistoryManager.HistoryListener> listeners;
    // Released once the background load has finished, so changes never race the stored history.
    private final CountDownLatch loadLatch = new CountDownLatch(1);

    /**
     * If the thread is interrupted, it restores the interrupt flag and returns at once, so the
     * caller goes on without waiting for the load.
     */
    private void awaitLoad() {
        try {
            this.loadLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public HistoryManagerImpl(@NotNull FileManager fileManager, @NotNull MainThreadPost mainThreadPost, @NotNull PermissionManager permissionManager, @NotNull SharedPreferences preferences) {
        Deobfuscator$sources$Release.a(-557526380674164L);
        this.history = new CopyOnWriteArrayList<>();
        this.listeners = new ArrayList<>();
        this.fileManager = fileManager;
        this.mainThreadPost = mainThreadPost;
        this.permissionManager = permissionManager;
        this.preferences = preferences;
        // Started last, after every field is set, because the task reads history, preferences and
        // fileManager through this instance.
        new HistoryManagerImpl.LoadHistoryTask(this, null).execute();
    }

    /**
     * Appends each incoming item at the end and removes any older copy first, so a duplicate moves
     * to its incoming position. For example, [b, a] merged with [b, c] becomes [a, b, c]. It saves
     * and notifies once for the whole batch.
     */
    private final void mergeHistory(List<String> newItems) {
        for (String item : newItems) {
            if (this.history.contains(item)) {
                this.history.remove(item);
            }
            this.history.add(item);
        }
        this.persist();
        this.notifyListeners();
    }

    /**
     * Reads the file only when permissions are granted, and a null parse result leaves the list
     * untouched. When this is called from loadFromPreferences, the thread already holds the
     * history lock, which Java monitors allow it to take again. The merge then writes the merged
     * list back to preferences and the file.
     */
    private final void loadFromFile() {
        if (this.permissionManager.hasPermissions()) {
            synchronized (this.history) {
                List<String> fileItems = StringUtils.parseJsonList(this.fileManager.readFile(Deobfuscator$sources$Release.a(-557513495772276L)));
                if (fileItems != null) {
                    this.mergeHistory(fileItems);
                }
            }
        }
    }

    /**
     * Serializes the list once. It writes the text to preferences with apply, which does not wait
     * for the disk, and with permissions hands the same text to a SaveHistoryTask. Without
     * permissions, only preferences change.
     */
    private final void persist() {
        synchronized (this.history) {
            SharedPreferences.Editor editor = this.preferences.edit();
            String jsonHistory = StringUtils.toJsonArray(this.history);
            editor.putString(Deobfuscator$sources$Release.a(-557723949169780L), jsonHistory);
            editor.apply();
            if (this.permissionManager.hasPermissions()) {
                new HistoryManagerImpl.SaveHistoryTask(jsonHistory, null, this).execute();
            }
        }
    }

    /**
     * Removes the first equal entry. An absent value leaves the list as it is, but the list is
     * still saved and listeners are still told.
     */
    @Override
    public void remove(@NotNull String channelId) {
        this.awaitLoad();
        this.history.remove(channelId);
        this.persist();
        this.notifyListeners();
    }

    @Override
    public boolean contains(@NotNull String channelId) {
        return this.history.contains(channelId);
    }

    @Override
    public void addFirst(@NotNull String channelId) {
        this.awaitLoad();
        // A value already at index 0 is neither moved nor saved, but listeners are still told. For
        // example, with [b, a, c], addFirst("b") only notifies, while addFirst("a") gives [a, b,
        // c].
        if (!this.history.isEmpty() && ExceptionUtils.equalsSafe(channelId, this.history.get(0))) {
            this.notifyListeners();
            return;
        }

        // Removing the old copy first keeps this value from appearing twice.
        if (this.history.contains(channelId)) {
            this.history.remove(channelId);
        }

        this.history.add(0, channelId);
        this.persist();
        this.notifyListeners();
    }

    @Override
    public void clear() {
        this.awaitLoad();
        this.history.clear();
        this.persist();
        this.notifyListeners();
    }

    /**
     * With no stored string it falls back to the file. Otherwise the list is replaced by the
     * parsed items, and an empty parse also falls back to the file, which then merges into the now
     * empty list. Items taken from preferences are only announced, not saved again.
     */
    public final void loadFromPreferences() {
        synchronized (this.history) {
            String storedJson = this.preferences.getString(Deobfuscator$sources$Release.a(-557479136033908L), null);
            if (storedJson == null) {
                loadFromFile();
                return;
            }
            this.history.clear();
            List<String> loadedItems = StringUtils.parseJsonList(storedJson);
            if (loadedItems.isEmpty()) {
                loadFromFile();
                return;
            }
            this.history.addAll(loadedItems);
            this.notifyListeners();
            return;
        }
    }

    @Override
    @NotNull
    public List<String> get() {
        // Returns a copy, so callers can change it without touching the stored history.
        return new ArrayList<>(this.history);
    }

    /**
     * Off the main thread it posts a NotifyHistoryRunnable through mainThreadPost, which calls
     * this method again. The callbacks run only in the on-main-thread branch, while holding the
     * listeners lock.
     */
    public final void notifyListeners() {
        if (!this.mainThreadPost.isOnMainThread()) {
            MainThreadPost.DefaultImpls.postWithDefaults(this.mainThreadPost, new HistoryManagerImpl.NotifyHistoryRunnable(this), 0L, 2, null);
        } else {
            synchronized (this.listeners) {
                for (HistoryManager.HistoryListener listener : this.listeners) {
                    listener.onHistoryChanged();
                }
            }
        }
    }

    static final class NotifyHistoryRunnable implements Runnable {
        @NotNull
        final HistoryManagerImpl owner;

        NotifyHistoryRunnable(@NotNull HistoryManagerImpl owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            this.owner.notifyListeners();
        }
    }

    /**
     * Writes the JSON text captured by persist, so the file holds the list as it stood when
     * persist ran, not when the task runs.
     */
    static final class SaveHistoryTask extends AsyncTask {
        int state;
        @NotNull
        final String payload;
        @NotNull
        final HistoryManagerImpl owner;

        SaveHistoryTask(@NotNull String payload, Object completion, HistoryManagerImpl owner) {
            super();
            this.payload = payload;
            this.owner = owner;
        }

        @Override
        @Nullable
        public final Object doInBackground(@NotNull Object[] params) {
            // With state at 0 the file is written once per execution. Any other state writes
            // nothing and returns null.
            switch (this.state) {
                case 0:
                    this.owner.fileManager.writeFile(Deobfuscator$sources$Release.a(-558428323806324L), this.payload);
                    return Deobfuscator$sources$Release.a(-557522085706868L);
            }
            return null;
        }
    }

    static final class LoadHistoryTask extends AsyncTask {
        int state;
        @NotNull
        final HistoryManagerImpl owner;

        LoadHistoryTask(@NotNull HistoryManagerImpl owner, Object completion) {
            super();
            this.owner = owner;
        }

        @Override
        @Nullable
        public final Object doInBackground(@NotNull Object[] params) {
            switch (this.state) {
                case 0:
                    try {
                        this.owner.loadFromPreferences();
                    } finally {
                        this.owner.loadLatch.countDown();
                    }
                    return Deobfuscator$sources$Release.a(-558424028839028L);
            }
            return null;
        }
    }
}
