/*
 * Watches connectivity through a ConnectivityManager network callback that is registered only
 * while at least one listener exists. Callback events are moved to the main thread, where the
 * current isConnected result is compared with lastConnected, and listeners are called only when it
 * differs. lastConnected is recorded when the callback is registered, so the first event notifies
 * only if the state has changed since then. One callback instance is reused, so registering and
 * unregistering act on the same object.
 */
package com.evmevel.allvideodownloader;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.ArrayList;

public final class NetworkConnectionManagerPost21Impl implements NetworkConnectionManager {
    private final CallbackFactory callbackFactory;
    private ConnectivityCallback callback;
    private final ConnectivityManager connectivityManager;
    /**
     * Null until the first listener causes registration; after that it holds the state last passed
     * to listeners.
     */
    private Boolean lastConnected;
    private final ArrayList<ConnectivityListener> listeners;
    private final MainThreadPost mainThread;

    public static final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
        final NetworkConnectionManagerPost21Impl impl;

        ConnectivityCallback(NetworkConnectionManagerPost21Impl impl2) {
            this.impl = impl2;
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            this.impl.notifyIfChanged();
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            this.impl.notifyIfChanged();
        }
    }

    static final class CallbackFactory {
        final NetworkConnectionManagerPost21Impl impl;

        CallbackFactory(NetworkConnectionManagerPost21Impl impl2) {
            this.impl = impl2;
        }

        public final ConnectivityCallback create() {
            return this.impl.createCallback();
        }
    }

    static final class CheckConnectivityRunnable implements Runnable {
        final NetworkConnectionManagerPost21Impl impl;

        CheckConnectivityRunnable(NetworkConnectionManagerPost21Impl impl2) {
            this.impl = impl2;
        }

        @Override
        public final void run() {
            this.impl.notifyIfChanged();
        }
    }

    public NetworkConnectionManagerPost21Impl(ConnectivityManager connectivityManager2, MainThreadPost mainThreadPost) {
        this.connectivityManager = connectivityManager2;
        this.mainThread = mainThreadPost;
        this.listeners = new ArrayList<>();
        this.callbackFactory = new CallbackFactory(this);
    }

    // One callback instance, so that unregistering removes the one that was registered
    private final ConnectivityCallback obtainCallback() {
        if (this.callback == null) {
            this.callback = this.callbackFactory.create();
        }
        return this.callback;
    }

    private final void registerCallback() {
        // Recorded before registering, so events are compared against the state at registration
        // time.
        this.lastConnected = Boolean.valueOf(isConnected());
        // Below SDK 21 no callback is registered, so only the initial state is recorded.
        if (Build.VERSION.SDK_INT >= 21) {
            this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), obtainCallback());
        }
    }

    private final void unregisterCallback() {
        // Exceptions are swallowed, such as when the manager does not hold the callback.
        try {
            this.connectivityManager.unregisterNetworkCallback(obtainCallback());
        } catch (Exception unused) {
        }
    }

    public final ConnectivityCallback createCallback() {
        return new ConnectivityCallback(this);
    }

    @Override
    public void addListener(ConnectivityListener listener) {
        // A listener already present is ignored; the first one triggers registration before it is
        // added.
        if (!this.listeners.contains(listener)) {
            if (this.listeners.isEmpty()) {
                registerCallback();
            }
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ConnectivityListener listener) {
        this.listeners.remove(listener);
        // Runs whenever the list is empty after a removal, even if it was already empty; a failed
        // unregister is then swallowed.
        if (this.listeners.isEmpty()) {
            unregisterCallback();
        }
    }

    @Override
    public boolean isConnected() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void notifyIfChanged() {
        // Off the main thread, the check is posted as a CheckConnectivityRunnable and this call
        // returns, so the listener list and lastConnected are only touched on the main thread.
        if (!this.mainThread.isOnMainThread()) {
            MainThreadPost mainThreadPost = this.mainThread;
            CheckConnectivityRunnable checkConnectivityRunnable = new CheckConnectivityRunnable(this);
            MainThreadPost.DefaultImpls.postWithDefaults(mainThreadPost, checkConnectivityRunnable, 0L, 2, null);
            return;
        }
        boolean isConnected = isConnected();
        // Example: lastConnected is true, onLost fires, and isConnected() is now false, so every
        // listener is called and false is stored; a second onLost while still false calls no one.
        if (!StringUtils2.areEqual(this.lastConnected, Boolean.valueOf(isConnected))) {
            for (ConnectivityListener listener : this.listeners) {
                listener.onConnectivityChanged();
            }
            this.lastConnected = Boolean.valueOf(isConnected);
        }
    }
}
