/*
 * Tracks whether the device has a connected active network, and tells listeners when that answer
 * flips. The platform network callback is registered when the first listener arrives and
 * unregistered when the list empties. Its onAvailable and onLost both lead to onNetworkChanged,
 * which compares a fresh isConnected against lastConnected. The one callback instance from
 * CallbackProvider serves both registration and unregistration.
 */
package com.milevik.app;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.ExceptionUtils;

public final class NetworkMonitor implements ConnectionMonitor {
    public final ConnectivityManager connectivityManager;
    public final Repository scheduler;
    public final ArrayList listeners = new ArrayList();
    /**
     * Null until registerCallback seeds it from isConnected.
     */
    public Boolean lastConnected;
    public final NetworkMonitor.CallbackProvider callbackProvider = new NetworkMonitor.CallbackProvider(this);

    public NetworkMonitor(ConnectivityManager connectivityManager, Repository scheduler) {
        this.connectivityManager = connectivityManager;
        this.scheduler = scheduler;
    }

    @Override
    public boolean isConnected() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void addListener(ConnectionMonitor.Listener listener) {
        // Duplicates are ignored. The callback is registered before the first listener is added,
        // which seeds lastConnected so that only later changes are reported.
        if (!this.listeners.contains(listener)) {
            if (this.listeners.isEmpty()) {
                this.registerCallback();
            }

            this.listeners.add(listener);
        }

    }

    @Override
    public void removeListener(ConnectionMonitor.Listener listener) {
        // Removing the last listener, or removing one while the list is already empty, unregisters
        // the callback.
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            this.unregisterCallback();
        }

    }

    public final NetworkMonitor.ConnectivityCallback createCallback() {
        return new NetworkMonitor.ConnectivityCallback(this);
    }

    public final NetworkMonitor.ConnectivityCallback callback() {
        return this.callbackProvider.provideCallback();
    }

    public final void onNetworkChanged() {
        if (!this.scheduler.isReady()) {
            Repository.Scheduler.schedule(this.scheduler, new NetworkMonitor.RefreshTask(this), 0L, 2, (Object)null);
        } else {
            boolean newState = this.isConnected();
            Boolean previous = lastConnected;
            // Listeners fire only on a real change. Example: with lastConnected true, a lost
            // network leaves isConnected false, so the listeners run and lastConnected becomes
            // false. An onAvailable for a second network while still connected leaves the state
            // true and notifies no one.
            if (!ExceptionUtils.equalsSafe((Object)previous, (Object)newState)) {
                Iterator iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    ((ConnectionMonitor.Listener) iterator.next()).onConnectivityChanged();
                }

                this.lastConnected = newState;
            }

        }
    }

    public final void registerCallback() {
        lastConnected = isConnected();
        connectivityManager.registerNetworkCallback(
            new NetworkRequest.Builder().build(),
            callback()
        );
    }

    public final void unregisterCallback() {
        try {
            // Uses the same cached instance that was registered. Any exception is dropped, such as
            // the platform's rejection of a callback that is not registered.
            connectivityManager.unregisterNetworkCallback(callback());
        } catch (java.lang.Exception e) {
            // ignore
        }
    }

    // Hands out the network callback, created once so it can be unregistered again
    public static final class CallbackProvider {
        public final NetworkMonitor owner;
        private ConnectivityCallback callback;

        public CallbackProvider(NetworkMonitor owner) {
            this.owner = owner;
        }

        /**
         * Synchronized so that concurrent first calls still create only one callback.
         */
        public final synchronized ConnectivityCallback provideCallback() {
            if (callback == null) {
                callback = owner.createCallback();
            }
            return callback;
        }
    }

    // Network callback that re-checks connectivity on every change
    public static final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        public final NetworkMonitor owner;

        public ConnectivityCallback(NetworkMonitor owner) {
            this.owner = owner;
        }

        @Override
        public void onAvailable(Network network) {
            // Both events only trigger a recheck; the Network argument plays no part in the
            // decision.
            super.onAvailable(network);
            owner.onNetworkChanged();
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            owner.onNetworkChanged();
        }
    }

    // Class to hold the owner reference for schedulable task
    public static final class RefreshTask implements Runnable {
        public final NetworkMonitor owner;

        public RefreshTask(NetworkMonitor owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            // Reruns the whole check, including the readiness test, so it may defer itself again.
            owner.onNetworkChanged();
        }
    }
}
