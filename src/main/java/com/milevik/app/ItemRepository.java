/*
 * Keeps an in-memory map of Item objects by id in front of an ItemStorage, and runs storage work
 * on the given Executor. Construction queues a load that replaces the map with the stored
 * entities. Cache, update and add calls write the map under its monitor and queue an UpdateTask,
 * which saves entities and passes the converted items to persistItems. Lookups check this map
 * first and then App.cacheMap.
 */
package com.milevik.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import core.CollectionUtils;
import core.ItemSource;
import core.ItemStorage;
import app.core.Preconditions2;
import app.strings.StringDecoder;
import support.Stubs;

public final class ItemRepository implements ItemSource {

    public final Repository storage;
    public final ItemStorage dataSource;
    public final Executor executor;
    public final ArrayList items = new ArrayList();
    public final HashMap itemMap = new HashMap();

    public ItemRepository(Repository storage, ItemStorage dataSource, Executor executor) {
        this.storage = storage;
        this.dataSource = dataSource;
        this.executor = executor;
        // The load runs later on the executor, so calls made right after construction can see an
        // empty map. Because the task clears the map before filling it, entries added in between
        // are dropped.
        executor.execute(new ItemRepository.LoadTask(this));
    }

    @Override
    public List getAllItems() {
        synchronized(itemMap) {
            return CollectionUtils.copyOf(itemMap.values());
        }
    }

    @Override
    public void clear() {
        synchronized(itemMap) {
            // The map is emptied at once; the storage clear follows later on the executor.
            itemMap.clear();
            executor.execute(new ItemRepository.ClearTask(this));
        }
    }

    @Override
    public void cacheItems(List items) {
        synchronized(itemMap) {
            // An item whose id is already present replaces the earlier entry. cacheAndSave repeats
            // these puts and queues the storage write.
            for(Item item : (List<Item>) items) {
                itemMap.put(item.getId(), item);
            }

            cacheAndSave(items);
        }
    }

    @Override
    public void updateItems(List items) {
        synchronized(itemMap) {
            for(Item item : (List<Item>) items) {
                itemMap.put(item.getId(), item);
            }

            // After its own puts this delegates to cacheItems, so each item is put three times and
            // one UpdateTask is queued.
            cacheItems(items);
        }
    }

    @Override
    public List resolveItems(List ids) {
        ArrayList result= new ArrayList();
        // A null list gives an empty result rather than an exception.
        if (ids == null) {
            return result;
        } else {

            for (String id : (List<String>) ids) {
                Item item = findItem(id);
                if (item == null) {
                    // An unknown id still yields an entry: a placeholder Item with the id in both
                    // of its first two fields, -1 for the long field and false for the flag. So
                    // the result has one element per id, in input order.
                    item = new Item(
                        id,
                        id,
                        StringDecoder.decode(-2908659645453864L),
                        StringDecoder.decode(-2908663940421160L),
                        StringDecoder.decode(-2908668235388456L),
                        -1L,
                        StringDecoder.decode(-2908672530355752L),
                        false
                    );
                }
                result.add(item);
            }

            return result;
        }
    }

    @Override
    public Item findItem(String id) {
        Item entry = null;
        // The two monitors are taken one after the other, never nested, and App.cacheMap is
        // consulted only when this repository has no entry.
        synchronized(itemMap) {
            entry = (Item)itemMap.get(id);
        }

        Object lock = App.cacheMap;
        synchronized(lock) {
            if(entry == null) {
                entry = (Item)App.cacheMap.get(id);
            }

            return entry;
        }
    }

    public final void persistItems(List items) {
        // While storage is not ready, the same list is handed back to Repository.Scheduler in a
        // PersistTask.
        if(!storage.isReady()) {
            Repository.Scheduler.schedule(storage, new ItemRepository.PersistTask(this, items), 0L, 2, null);
        } else {
            Iterator iterator = this.items.iterator();
            if (iterator.hasNext()) {
                Stubs.consume(iterator.next());
                throw null;
            }
        }

    }

    @Override
    public void addItem(Item item) {
        // A null item is rejected before the lock is taken.
        Preconditions2.requireNonNull(item);
        synchronized(itemMap) {
            itemMap.put(item.getId(), item);
            ArrayList collector = new ArrayList();
            collector.add(item);
            cacheItems(collector);
        }
    }

    /**
     * Callers in this class already hold the itemMap monitor here. The save runs later on the
     * executor with the same list object.
     */
    public final void cacheAndSave(List items) {
        for(Item item : (List<Item>) items) {
            itemMap.put(item.getId(), item);
        }

        executor.execute(new ItemRepository.UpdateTask(this, items));
    }

    // Static inner class for executor task
    public static final class LoadTask implements Runnable {
        public final ItemRepository owner;

        public LoadTask(ItemRepository owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Holding the map monitor for the whole load keeps other callers from seeing a
            // half-filled map.
            synchronized(owner.itemMap) {
                List itemEntities = owner.dataSource.get();

                owner.itemMap.clear();

                // Map ItemEntity -> Item
                for(ItemEntity entity : (List<ItemEntity>) itemEntities) {
                    Item item = ItemEntity.companion.toItem(entity);
                    owner.itemMap.put(entity.getId(), item);
                }

                List items = ItemEntity.companion.toItems(itemEntities);
                owner.persistItems(items);
            }
        }
    }

    public static final class ClearTask implements Runnable {
        public final ItemRepository owner;

        public ClearTask(ItemRepository owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            owner.dataSource.clear();
        }
    }

    public static final class PersistTask implements Runnable {
        public final ItemRepository owner;
        public final List items;

        public PersistTask(ItemRepository owner, List items) {
            this.owner = owner;
            this.items = items;
        }

        @Override
        public final void run() {
            owner.persistItems(items);
        }
    }

    public static final class UpdateTask implements Runnable {
        public final ItemRepository owner;
        public final List items;

        public UpdateTask(ItemRepository owner, List items) {
            this.owner = owner;
            this.items = items;
        }

        @Override
        public final void run() {
            ItemEntity.Companion companion = ItemEntity.companion;
            // Items are converted to entities, saved, and then converted back, so persistItems
            // sees what was stored.
            List entities = companion.toEntities(items);

            owner.dataSource.save(entities);

            List updatedItems = companion.toItems(entities);
            owner.persistItems(updatedItems);
        }
    }
}
