/*
 * Keeps videos in an in-memory HashMap keyed by video id, mirrors writes into VideoDao on the
 * executor, and reports changed ids to listeners on the main thread. Callers see map updates at
 * once, while DAO inserts, deletes and the initial DAO load run later as Runnable tasks. The map
 * is also the lock that the public methods, StoreTask and LoadTask synchronize on. The clears
 * counter acts as a generation number, so store and load work queued before a clear() is dropped
 * when it finally runs.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoRepositoryDatabase implements VideoRepository {
    /**
     * Iterated only inside the main-thread branch of notifyListeners; calls from executor threads
     * reach it by reposting.
     */
    private final ArrayList<ChangeListener> listeners;
    /**
     * Doubles as the monitor for the public methods and the background tasks, so cache changes,
     * the clears check and the DAO writes in StoreTask and LoadTask each happen in one critical
     * section.
     */
    public final HashMap<String, Video1> cache;
    private final Executor executor;
    public final VideoDao dao;
    private final MainThreadPost mainThread;
    /**
     * Bumped by every clear(). Example: putAll at clears 0 queues a StoreTask holding 0; clear()
     * then makes it 1; when the task runs it sees 0 != 1 and returns without inserting or
     * notifying.
     */
    private int clears;

    public VideoRepositoryDatabase(MainThreadPost mainThreadPost, VideoDao videoDao, Executor executor) {
        super();
        this.mainThread = mainThreadPost;
        this.dao = videoDao;
        this.executor = executor;
        this.listeners = new ArrayList<>();
        this.cache = new HashMap<>();
        // The initial load runs on the executor and adds the DAO contents to the map under its
        // lock; videos put before it ran are newer and stay.
        this.executor.execute(new LoadTask(this));
    }

    /**
     * Runs with the cache lock held by putAll, so the StoreTask constructor reads clears under
     * that same lock. Each video is written to the map again under its getVideoId before the task
     * is queued.
     */
    private final void storeAndNotify(List<Video1> list) {
        Iterator<Video1> iterator = list.iterator();

        while (iterator.hasNext()) {
            Video1 video = iterator.next();
            this.cache.put(video.getVideoId(), video);
        }

        this.executor.execute(new StoreTask(this, list));
    }

    @Override
    public void putAll(List<Video1> list) {
        // With duplicate ids in the list, the later entry wins in the map. An empty list still
        // queues a StoreTask.
        synchronized (this.cache) {
            Iterator<Video1> iterator = list.iterator();

            while (iterator.hasNext()) {
                Video1 video = iterator.next();
                this.cache.put(video.getVideoId(), video);
            }
            this.storeAndNotify(list);
        }
    }

    @Override
    public void put(Video1 video) {
        Preconditions.requireNonNull(video);
        // Java monitors are reentrant, so calling putAll while this lock is already held does not
        // block; the single video goes through the same map-and-store path as a batch.
        synchronized (this.cache) {
            this.cache.put(video.getVideoId(), video);
            ArrayList<Video1> list = new ArrayList<>();
            list.add(video);
            this.putAll(list);
        }
    }

    @Override
    public List<Video1> getAll() {
        synchronized (this.cache) {
            // Built while the lock is held. The order follows HashMap iteration and is therefore
            // unspecified.
            return Collections.toList(this.cache.values());
        }
    }

    @Override
    public void clear() {
        synchronized (this.cache) {
            this.cache.clear();
            this.clears++;
            // ClearTask does not take the cache lock. Any StoreTask still queued will see the new
            // count and skip its insert.
            this.executor.execute(new ClearTask(this));
        }
    }

    @Override
    public Video1 get(String id) {
        synchronized (this.cache) {
            // Returns null for an id that is not cached; getOrPlaceholders relies on that.
            return this.cache.get(id);
        }
    }

    @Override
    public List<Video1> getOrPlaceholders(List<String> ids) {
        // Yields exactly one entry per input id, in input order. Each id is looked up under a
        // separate lock acquisition, so the list is not one consistent snapshot. Placeholder
        // objects are built fresh for every missing id and are not put into the cache.
        ArrayList<Video1> result = new ArrayList<>();
        Iterator<String> iterator = ids.iterator();

        while (iterator.hasNext()) {
            String id = iterator.next();
            Video1 video = this.get(id);
            if (video == null) {
                video = (new Video1(id, id, Deobfuscator$sources$Release.getString(-391345506057332L),
                        Deobfuscator$sources$Release.getString(-390404908219508L),
                        Deobfuscator$sources$Release.getString(-390409203186804L), -1L,
                        Deobfuscator$sources$Release.getString(-390396318284916L), false));
            }

            result.add(video);
        }

        return result;
    }

    public final void notifyListeners(List<String> ids) {
        // StoreTask and LoadTask call this from the executor while holding the cache lock.
        // Reposting through NotifyTask keeps listener callbacks out of that thread and out of that
        // lock.
        if (!this.mainThread.isOnMainThread()) {
            MainThreadPost.DefaultImpls.postWithDefaults(this.mainThread, new NotifyTask(this, ids), 0L, 2, null);
        } else {
            Iterator<ChangeListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                (iterator.next()).onChanged(ids);
            }
        }

    }

    /**
     * Deletes every DAO row on the executor; the cache itself was already emptied by clear().
     */
    static final class ClearTask implements Runnable {
        final VideoRepositoryDatabase repository;

        ClearTask(VideoRepositoryDatabase videoRepositoryDatabase) {
            this.repository = videoRepositoryDatabase;
        }

        @Override
        public final void run() {
            this.repository.dao.deleteAll();
        }
    }

    /**
     * Carries the id list to the mainThread poster and re-enters notifyListeners, which checks the
     * thread again.
     */
    static final class NotifyTask implements Runnable {
        final VideoRepositoryDatabase repository;
        final List videos;

        NotifyTask(VideoRepositoryDatabase videoRepositoryDatabase, List videoList) {
            this.repository = videoRepositoryDatabase;
            this.videos = videoList;
        }

        @Override
        public final void run() {
            this.repository.notifyListeners(this.videos);
        }
    }

    /**
     * Converts the videos to entities, inserts them and notifies with the entities' ids. All of
     * this happens under the cache lock and only when no clear() has happened since the task was
     * created.
     */
    static final class StoreTask implements Runnable {
        final VideoRepositoryDatabase repository;
        final List videos;

        final int clears;

        StoreTask(VideoRepositoryDatabase videoRepositoryDatabase, List videoList) {
            this.repository = videoRepositoryDatabase;
            this.videos = videoList;
            // Snapshot taken when the task is created, not when it runs; run() compares it with
            // the live counter.
            this.clears = videoRepositoryDatabase.clears;
        }

        @Override
        public final void run() {
            synchronized (this.repository.cache) {
                if (this.clears != this.repository.clears) {
                    return;
                }
                VideoEntity.Converter converter = VideoEntity.Companion;
                List<VideoEntity> entities = converter.toEntities(this.videos);
                this.repository.dao.insertAll(entities);
                this.repository.notifyListeners(converter.toIds(entities));
            }
        }
    }

    static final class LoadTask implements Runnable {
        final VideoRepositoryDatabase repository;

        LoadTask(VideoRepositoryDatabase videoRepositoryDatabase) {
            this.repository = videoRepositoryDatabase;
        }

        @Override
        public final void run() {
            synchronized (this.repository.cache) {
                // After any clear() the stored rows are meant to be gone, so loading them here
                // would bring deleted videos back into the cache.
                if (this.repository.clears != 0) {
                    return;
                }
                List<VideoEntity> list = this.repository.dao.get();
                Iterator<VideoEntity> iterator = list.iterator();

                while (iterator.hasNext()) {
                    VideoEntity entity = iterator.next();
                    // putIfAbsent lets videos put before the load keep their newer values over the
                    // stored copies.
                    this.repository.cache.putIfAbsent(entity.getId(), VideoEntity.Companion.toVideoInfo(entity));
                }
                // The notification lists every loaded id, including ids that putIfAbsent left
                // unchanged.
                this.repository.notifyListeners(VideoEntity.Companion.toIds(list));
            }

        }
    }
}
