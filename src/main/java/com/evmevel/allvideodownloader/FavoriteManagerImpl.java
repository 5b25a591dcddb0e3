/*
 * Keeps favourite video IDs in memory, newest first. Each change is mirrored to SharedPreferences
 * and, when permissions allow, to a file through FileManager. The constructor starts LoadTask,
 * which fills ids from preferences or else from the file and then opens loadLatch. Each public
 * mutating method waits on that latch first, so edits apply on top of the stored list. After each
 * change, persist writes the list and notifyListeners calls every ChangeListener on the main
 * thread, posting itself there when needed.
 */
package com.evmevel.allvideodownloader;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class FavoriteManagerImpl implements FavoriteManager {
    public final FileManager fileManager;
    private final MainThreadPost mainThread;
    private final PermissionManager permissions;
    private final SharedPreferences prefs;
    private final VideoRepository repository;
    /**
     * A CopyOnWriteArrayList lets readers such as contains, get and getIds iterate without locking
     * while writers change it.
     */
    private final List<String> ids = new CopyOnWriteArrayList<String>();
    /**
     * Guarded by synchronizing on the list itself in addListener, removeListener and
     * notifyListeners.
     */
    private final ArrayList<ChangeListener> listeners = new ArrayList<>();
    // Released once the background load has finished, so changes never race the stored favourites.
    private final CountDownLatch loadLatch = new CountDownLatch(1);

    /**
     * If the thread is interrupted, restores its interrupt flag and returns without the load
     * having finished.
     */
    private void awaitLoad() {
        try {
            this.loadLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public FavoriteManagerImpl(FileManager fileManager, MainThreadPost mainThread, PermissionManager permissions, SharedPreferences prefs, VideoRepository repository) {
        Deobfuscator$sources$Release.a(-546484019756148L);
        this.fileManager = fileManager;
        this.mainThread = mainThread;
        this.permissions = permissions;
        this.prefs = prefs;
        this.repository = repository;
        (new LoadTask(this)).execute();
    }

    /**
     * Removes each id if present, so none is ever duplicated, then puts it at the head or the
     * tail. With atHead true, ids go one by one to index 0, so their order reverses: inserting [a,
     * b] into [c] gives [b, a, c]. With atHead false the result is [c, a, b]. Persists and
     * notifies once, after the whole batch.
     */
    private final void insertIds(List<String> ids, boolean atHead) {
        Iterator<String> iterator = ids.iterator();

        while(true) {
            while(iterator.hasNext()) {
                String id = iterator.next();
                if (this.ids.contains(id)) {
                    this.ids.remove(id);
                }

                if (atHead) {
                    this.ids.add(0, id);
                } else {
                    this.ids.add(id);
                }
            }

            this.persist();
            this.notifyListeners();
            return;
        }
    }

    /**
     * Reached from load while the ids lock is held; the lock is reentrant, so the nested
     * synchronized is allowed. Does nothing without permissions or when the file text parses to
     * null. Imported IDs are added at the tail.
     */
    private final void importFromFile() {
        if (permissions.hasPermissions()) {
            synchronized(this.ids) {
                List<String> list = StringUtils.parseJsonList(this.fileManager.readFile(Deobfuscator$sources$Release.a(-546608573807732L)));
                if (list != null) {
                    this.insertIds(list, false);
                }
            }
        }
    }

    /**
     * Serialises the list once under the ids lock and writes the same JSON to preferences with
     * apply, which is asynchronous. When permissions are granted, SaveTask also writes it to the
     * file off the calling thread.
     */
    private final void persist() {
        synchronized(this.ids) {
            SharedPreferences.Editor editor = this.prefs.edit();
            String dataJson = StringUtils.toJsonArray(this.ids);
            editor.putString(Deobfuscator$sources$Release.a(-546827617139828L), dataJson);
            editor.apply();
            if (this.permissions.hasPermissions()) {
                (new SaveTask(dataJson, this)).execute();
            }
        }
    }

    @Override
    public void add(String videoID) {
        this.awaitLoad();
        // Removing first moves an existing ID to the top instead of duplicating it: adding b to
        // [a, b, c] gives [b, a, c].
        if (this.ids.contains(videoID)) {
            this.ids.remove(videoID);
        }

        this.ids.add(0, videoID);
        this.persist();
        this.notifyListeners();
    }

    @Override
    public boolean removeListener(ChangeListener listener) {
        synchronized(this.listeners) {
            return this.listeners.remove(listener);
        }
    }

    @Override
    public void clear() {
        this.awaitLoad();
        this.ids.clear();
        this.persist();
        this.notifyListeners();
    }

    @Override
    public void remove(String videoID) {
        this.awaitLoad();
        this.ids.remove(videoID);
        this.persist();
        this.notifyListeners();
    }

    /**
     * Does not wait for the load, so it can return false for a stored ID until LoadTask has
     * finished.
     */
    @Override
    public boolean contains(String videoID) {
        return this.ids.contains(videoID);
    }

    @Override
    public void addAllToTop(List<String> videoIDList) {
        this.awaitLoad();
        this.insertIds(videoIDList, true);
    }

    /**
     * A listener already registered is refused, and the call returns false.
     */
    @Override
    public boolean addListener(ChangeListener listener) {
        synchronized(this.listeners) {
            return this.listeners.contains(listener) ? false : this.listeners.add(listener);
        }
    }

    /**
     * An ID the repository does not know becomes a placeholder Video1 built with the ID as its
     * first two arguments and -1L as its sixth. The result therefore has one entry per ID, in list
     * order.
     */
    @Override
    public List<Video1> get() {
        ArrayList<Video1> videos = new ArrayList<>();
        Iterator<String> iterator = this.ids.iterator();

        while(true) {
            while(iterator.hasNext()) {
                String id = iterator.next();
                Video1 video = this.repository.get(id);
                if (video == null) {
                    video = new Video1(id, id, Deobfuscator$sources$Release.a(-546853386943604L),
                            Deobfuscator$sources$Release.a(-546857681910900L),
                            Deobfuscator$sources$Release.a(-546741717793908L), -1L,
                            Deobfuscator$sources$Release.a(-546746012761204L), false);
                }

                videos.add(video);
            }

            return videos;
        }
    }

    @Override
    public List<String> getIds() {
        // Returns a copy, so callers cannot change the internal list through it.
        return new ArrayList<>(this.ids);
    }

    /**
     * Runs on LoadTask's background thread. A missing preference, or stored data that parses to an
     * empty list, falls back to the file import. Otherwise ids is cleared first, so the stored
     * list replaces whatever was held. Listeners are notified here only on the preference path;
     * the import path notifies through insertIds.
     */
    public final void load() {
        synchronized(this.ids) {
            String data = this.prefs.getString(Deobfuscator$sources$Release.a(-546685883219060L), null);
            if (data == null) {
                this.importFromFile();
            } else {
                this.ids.clear();
                List<String> list = StringUtils.parseJsonList(data);
                if (list.isEmpty()) {
                    this.importFromFile();
                } else {
                    this.ids.addAll(list);
                    this.notifyListeners();
                }
            }
        }
    }

    /**
     * Off the main thread, this posts a NotifyRunnable that calls back into this method on the
     * main thread, where the else branch runs. Listeners are called while the listeners lock is
     * held.
     */
    public final void notifyListeners() {
        if (!this.mainThread.isOnMainThread()) {
            MainThreadPost.DefaultImpls.postWithDefaults(this.mainThread, new FavoriteManagerImpl.NotifyRunnable(this), 0L, 2, (Object)null);
        } else {
            synchronized(this.listeners) {
                Iterator<ChangeListener> iterator = this.listeners.iterator();

                while(iterator.hasNext()) {
                    ChangeListener it = iterator.next();
                    it.onChanged();
                }

            }
        }
    }

    public static final class LoadTask extends AsyncTask {
        int state;
        final FavoriteManagerImpl manager;

        LoadTask(FavoriteManagerImpl manager) {
            this.manager = manager;
        }

        /**
         * The latch is counted down in finally, so waiting writers are released even if load
         * throws; otherwise add, remove, clear and addAllToTop would block forever.
         */
        @Override
        public final Object doInBackground(Object[] args) {
            if (this.state == 0) {
                try {
                    this.manager.load();
                } finally {
                    this.manager.loadLatch.countDown();
                }
                return Deobfuscator$sources$Release.a(-547476157201524L);
            } else {
                return null;
            }
        }
    }

    /**
     * Lets a call from a background thread rerun notifyListeners on the main thread.
     */
    static final class NotifyRunnable implements Runnable {
        final FavoriteManagerImpl manager;
        @Override
        public final void run() {
            this.manager.notifyListeners();
        }

        NotifyRunnable(FavoriteManagerImpl manager) {
            this.manager = manager;
        }
    }

    /**
     * Writes the JSON string captured in persist, not the live list, so later changes cannot alter
     * what this task writes.
     */
    static final class SaveTask extends AsyncTask {
        final String json;
        int state;
        final FavoriteManagerImpl manager;
        @Override
        public final Object doInBackground(Object[] unused) {
            if(state == 0) {
                manager.fileManager.writeFile(Deobfuscator$sources$Release.a(-546535559363700L), json);
                return Deobfuscator$sources$Release.a(-546462544919668L);
            }
            return null;
        }
        SaveTask(String str, FavoriteManagerImpl favoriteManagerImpl) {
            json = str;
            manager = favoriteManagerImpl;
        }
    }
}
