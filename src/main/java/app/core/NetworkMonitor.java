/*
 * Keeps a process-wide list of weakly referenced network listeners and passes a NetworkInfo on to
 * them. addListener registers a listener once. notifyListeners copies the live listeners under the
 * list lock, removing cleared references, and then calls them outside the lock.
 */
package app.core;

import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkMonitor {

    /**
     * The field is static but not final, so it can be replaced, and getInstance returns whatever
     * it currently holds.
     */
    public static NetworkMonitor INSTANCE = new NetworkMonitor();

    public final List observedConnections = new ArrayList<>();

    /**
     * Weak references let listeners be garbage-collected without unregistering. Cleared entries
     * are removed only during notification.
     */
    public final List<WeakReference<NetworkListener>> listeners = new ArrayList<>();
    public final List pendingItems = new ArrayList<>();
    public final List queuedItems = new ArrayList<>();

    public NetworkMonitor() {

        init();
    }

    public interface NetworkListener {
        void onNetworkChanged(NetworkInfo networkInfo);
    }

    public final void init() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void notifyListeners(NetworkInfo networkInfo) {
        // Snapshotting lets listeners run without holding the lock, so a listener can register
        // others. A listener added during delivery misses the current notification.
        ArrayList<NetworkListener> listenerCopy = new ArrayList<>();

        synchronized (listeners) {

            for (Iterator<WeakReference<NetworkListener>> it = listeners.iterator(); it.hasNext(); ) {
                WeakReference<NetworkListener> weakRef = it.next();
                NetworkListener listener = weakRef.get();

                if (listener != null) {
                    listenerCopy.add(listener);
                } else {
                    it.remove();
                }
            }
        }


        for (NetworkListener item : listenerCopy) {
            item.onNetworkChanged(networkInfo);
        }
    }

    public void addListener(NetworkListener listener) {
        // A null listener is ignored rather than stored.
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            for (WeakReference<NetworkListener> ref : listeners) {
                // Duplicates are found with equals against live referents. A cleared reference
                // yields null, which never matches, so it does not block a re-add.
                if (listener.equals(ref.get())) {
                    return;
                }
            }

            listeners.add(new WeakReference<>(listener));
        }
    }
}
