/*
 * Loads the size from SharedPreferences when constructed, falling back to 200, keeps it in memory
 * and writes it back after each setSize has notified listeners. hold raises a counter and fires
 * the size callbacks. isIdle is true only while that counter is zero, and reset zeroes it and
 * notifies the size listeners. Reading and saving the opening are passed straight to the storage
 * given at construction.
 */
package com.evmevel.allvideodownloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.ListIterator;

public final class PlayerFloatingSizeManagerImpl implements PlayerFloatingSizeManager {
    private final Context context;
    private final PlayerFloatingSizeOpeningStorage openingStorage;
    private final SharedPreferences prefs;
    /**
     * Only hold raises it and only reset brings it back to zero; nothing lowers it one step at a
     * time.
     */
    private int activeHolds;
    private int size;

    private final ArrayList<SizeListener> sizeListeners = new ArrayList<>();
    private final ArrayList<SizeCallback> sizeCallbacks = new ArrayList<>();
    public PlayerFloatingSizeManagerImpl(Context context, PlayerFloatingSizeOpeningStorage openingStorage) {
        this.context = context;
        this.openingStorage = openingStorage;
        String prefsName = Deobfuscator$sources$Release.a(-519095013309556L);
        SharedPreferences it = context.getSharedPreferences(prefsName, 0);
        this.prefs = it;
        this.size = it.getInt(Deobfuscator$sources$Release.a(-519223862328436L), 200);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public void setSize(int i) {
        this.size = i;
        synchronized (this.sizeListeners) {
            ListIterator<SizeListener> it = this.sizeListeners.listIterator();
            while (it.hasNext()) {
                it.next().onSizeChanged(i);
            }
        }
        this.prefs.edit().putInt(Deobfuscator$sources$Release.a(-519339826445428L), i).apply();
    }

    @Override
    public void removeSizeCallback(SizeCallback callback) {
        sizeCallbacks.remove(callback);
    }

    @Override
    public void removeSizeListener(SizeListener listener) {
        sizeListeners.remove(listener);
    }

    @Override
    public boolean isIdle() {
        return this.activeHolds == 0;
    }

    @Override
    public void reset() {
        // Clears the hold count without touching the size; listeners hear onReset even if the
        // count was already zero.
        this.activeHolds = 0;
        synchronized (this.sizeListeners) {
            ListIterator<SizeListener> it = sizeListeners.listIterator();
            while (it.hasNext()) {
                it.next().onReset();
            }
        }
    }

    @Override
    public void addSizeListener(SizeListener listener) {
        // A listener is added once even if registered again.
        if (!sizeListeners.contains(listener)){
            sizeListeners.add(listener);
        }
    }

    @Override
    public PendingIntent getPendingIntent() {
        return PlayerFloatingSizeReceiver.factory.createPendingIntent(this.context);
    }

    @Override
    public void hold() {
        // Each hold makes isIdle false until reset, and every registered callback runs once per
        // hold.
        this.activeHolds++;
        for (SizeCallback it : this.sizeCallbacks) {
            it.onChanged();
        }
    }

    @Override
    public PlayerFloatingSizeOpening getOpening() {
        return this.openingStorage.getOpening();
    }

    @Override
    public void addSizeCallback(SizeCallback callback) {
        // A callback is added once even if registered again.
        if(!this.sizeCallbacks.contains(callback)){
            sizeCallbacks.add(callback);
        }

    }

    @Override
    public void saveOpening(PlayerFloatingSizeOpening opening) {
        openingStorage.saveOpening(opening);
    }
}
