/*
 * Watches connectivity through a broadcast receiver on the context, registered when the first
 * listener is added and unregistered once the list becomes empty. Each matching broadcast that
 * carries extras calls every listener, moving to the main thread first if needed. Unlike the SDK
 * 21 version, no previous state is kept, so listeners are called on every such broadcast whether
 * or not connectivity changed. One receiver instance is reused for both registering and
 * unregistering.
 */
package com.evmevel.allvideodownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;

public final class NetworkConnectionManagerPre21Impl implements NetworkConnectionManager {
    private final ConnectivityManager connectivityManager;
    private final Context context;
    private final ArrayList<ConnectivityListener> listeners;
    private final MainThreadPost mainThread;
    private final ReceiverFactory receiverFactory;
    private ConnectivityReceiver receiver;

    /**
     * An inner, non-static class, so onReceive can reach the enclosing manager's notifyListeners.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with a null intent or no extras are ignored.
            if (intent != null && intent.getExtras() != null) {
                NetworkConnectionManagerPre21Impl.this.notifyListeners();
            }
        }
    }

    /**
     * Inner so that create can build the inner receiver; the constructor argument is not stored.
     */
    final class ReceiverFactory {
        ReceiverFactory(NetworkConnectionManagerPre21Impl impl) {
        }

        public final ConnectivityReceiver create() {
            return new ConnectivityReceiver();
        }
    }

    static final class NotifyListenersRunnable implements Runnable {
        final NetworkConnectionManagerPre21Impl impl;

        NotifyListenersRunnable(NetworkConnectionManagerPre21Impl impl2) {
            this.impl = impl2;
        }

        @Override
        public final void run() {
            this.impl.notifyListeners();
        }
    }

    public NetworkConnectionManagerPre21Impl(Context context2, ConnectivityManager connectivityManager2, MainThreadPost mainThreadPost) {
        this.context = context2;
        this.connectivityManager = connectivityManager2;
        this.mainThread = mainThreadPost;
        this.listeners = new ArrayList<>();
        this.receiverFactory = new ReceiverFactory(this);
    }

    // One receiver instance, so that unregistering removes the one that was registered
    private final ConnectivityReceiver obtainReceiver() {
        if (this.receiver == null) {
            this.receiver = this.receiverFactory.create();
        }
        return this.receiver;
    }

    private final void registerReceiver() {
        this.context.registerReceiver(obtainReceiver(), new IntentFilter(Deobfuscator$sources$Release.a(-516298989599860L)));
    }

    private final void unregisterReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and nothing here catches it, so removeListener should only be called when a
        // listener was added.
        this.context.unregisterReceiver(obtainReceiver());
    }

    @Override
    public void addListener(ConnectivityListener listener) {
        // A listener already present is ignored; the first one triggers registration before it is
        // added.
        if (!this.listeners.contains(listener)) {
            if (this.listeners.isEmpty()) {
                registerReceiver();
            }
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeListener(ConnectivityListener listener) {
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            unregisterReceiver();
        }
    }

    @Override
    public boolean isConnected() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void notifyListeners() {
        // Off the main thread, the notification is posted as a NotifyListenersRunnable and this
        // call returns, so listeners always run on the main thread.
        if (!this.mainThread.isOnMainThread()) {
            MainThreadPost mainThreadPost = this.mainThread;
            NotifyListenersRunnable notifyListenersRunnable = new NotifyListenersRunnable(this);
            MainThreadPost.DefaultImpls.postWithDefaults(mainThreadPost, notifyListenersRunnable, 0L, 2, null);
            return;
        }
        for (ConnectivityListener listener : this.listeners) {
            listener.onConnectivityChanged();
        }
    }
}
