/*
 * Channel repository that answers reads from an in-memory map keyed by channel id and writes
 * through ChannelDao on an executor. The constructor queues a load of all stored rows; the load
 * merges them under any entries saved in the meantime and then reports the loaded ids. Saving
 * updates the map at once, then inserts on the executor and reports the saved ids. Listener calls
 * are made on the main thread: a call from another thread is reposted through MainThreadPost.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class ChannelRepositoryDatabase implements ChannelRepository {

    private final MainThreadPost mainThread;
    /**
     * Reads, saves and the initial load each synchronize on this map's own monitor.
     */
    public final HashMap<String, Channel> channelCache;
    public final ChannelDao dao;
    private final Executor executor;
    private final ArrayList<ChannelsListener> listeners;

    @Override
    public final List<Channel> getChannels (List<String> channelIds) {
        ArrayList<Channel> channels = new ArrayList<Channel>();
        // Keeps the order of channelIds and skips ids that are not cached: ids [a, x, b] with x
        // uncached give [a, b]. A repeated id gives a repeated entry.
        Iterator<String> iterator = channelIds.iterator();

        while (true) {
            String channelId;
            Channel channel;
            // Skip ids that are not cached.
            do {
                if (!iterator.hasNext())
                    return channels;
                channelId = iterator.next();
            } while ((channel = this.getChannel(channelId)) == null);
            channels.add(channel);
        }
    }

    @Override
    public void saveChannels (List<Channel> channels) {
        synchronized (this.channelCache) {
            Iterator<Channel> iterator = channels.iterator();

            while (iterator.hasNext()) {
                Channel channel = iterator.next();
                this.channelCache.put(channel.getId(), channel);
            }

            // This runs while the map's lock is held; the database insert is only queued here and
            // happens later on the executor.
            this.cacheAndPersist(channels);
        }
    }

    @Override
    public Channel getChannel (String channelId) {
        synchronized (this.channelCache) {
            Channel channel = this.channelCache.get(channelId);
            return channel;
        }
    }

    @Override
    public void addListener (ChannelsListener listener) {
        // A listener already registered is not added a second time.
        if (!this.listeners.contains(listener))
            this.listeners.add(listener);
    }

    public final void notifyListeners (List<String> channelIds) {
       // Off the main thread the call is wrapped in a NotifyListenersRunnable, which calls back
       // here on the main thread and so takes the other branch.
       if (!this.mainThread.isOnMainThread())
            MainThreadPost.DefaultImpls.postWithDefaults( this.mainThread, new ChannelRepositoryDatabase.NotifyListenersRunnable(this, channelIds), 0L, 2, (Object) null  );
        else {
            Iterator<ChannelsListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ChannelsListener listener = iterator.next();
                listener.onIdsChanged(channelIds);
            }
        }
    }

    @Override
    public void removeListener (ChannelsListener listener) {
        this.listeners.remove(listener);
    }

    private final void cacheAndPersist (List<Channel> channels) {
        Iterator<Channel> iterator = channels.iterator();
        while (iterator.hasNext()) {
           Channel channel = iterator.next();
            this.channelCache.put( channel.getId(), channel);
        }

        // The insert, and the notification of the saved ids, run on the executor thread after this
        // method returns.
        this.executor.execute( new ChannelRepositoryDatabase.PersistChannelsRunnable(this, channels) );
    }

    static final class PersistChannelsRunnable implements Runnable {

        @Override
        public final void run () {
            // Converts to entities, inserts them, and then reports the entities' ids; because this
            // runs on the executor, notifyListeners reposts to the main thread.
            List<ChannelEntity> entities = ChannelEntity.MAPPER.fromChannels(this.channels);
            this.database.dao.insertAll( entities );
            this.database.notifyListeners(ChannelEntity.MAPPER.toIds(entities));
        }

        PersistChannelsRunnable (ChannelRepositoryDatabase database, List channels) {
            this.database = database;
            this.channels = channels;
        }

        private final ChannelRepositoryDatabase database;
        private final List channels;
    }

    static final class NotifyListenersRunnable implements Runnable {

        @Override
        public final void run () {
            this.database.notifyListeners( this.channels );
        }

        NotifyListenersRunnable (ChannelRepositoryDatabase database, List channels) {
            this.database = database;
            this.channels = channels;
        }

        private final ChannelRepositoryDatabase database;
        private final List channels;
    }

    static final class LoadChannelsRunnable implements Runnable {

        @Override
        public final void run () {
            synchronized (database.channelCache) {
                List<ChannelEntity> channels = database.dao.get();
                // Entries saved before the load finished are set aside and put back after the
                // stored rows, so a newer save wins over a stored row with the same id. Example:
                // stored {a: old} and saved {a: new} end as {a: new}.
                HashMap<String, Channel> saved = new HashMap<String, Channel>(database.channelCache);
                database.channelCache.clear();
                for (ChannelEntity channel : channels){
                        database.channelCache.put(channel.getId(), ChannelEntity.MAPPER.toChannel(channel));
                }
                database.channelCache.putAll(saved);
               // Listeners hear only the ids of the stored rows, not the ids that were already
               // saved.
               database. notifyListeners(ChannelEntity.MAPPER.toIds(channels));
            }
        }

        LoadChannelsRunnable (ChannelRepositoryDatabase database) {
            this.database = database;
        }

        private final ChannelRepositoryDatabase database;
    }

    public ChannelRepositoryDatabase (MainThreadPost mainThread, ChannelDao dao, Executor executor) {
        listeners = new ArrayList<ChannelsListener>();
        channelCache = new HashMap<String, Channel>();
        this.mainThread = mainThread;
        this.dao = dao;
        this.executor = executor;
        // The load is queued last, after every field is set; until it runs, reads see only
        // channels saved since construction.
        executor.execute( new ChannelRepositoryDatabase.LoadChannelsRunnable(this) );
    }
}
