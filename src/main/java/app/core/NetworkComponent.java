/*
 * Wires together the pieces needed to build a NetworkSource: an app context, the system
 * ConnectivityManager and a Repository from SettingsProvider. Four small provider classes each
 * keep a back-reference to the component and delegate to one of its methods. getActiveSource
 * resolves through the source provider to selectNetworkSource. Nothing is cached, so each call
 * builds new monitors and looks up the system service again.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import app.strings.StringDecoder;

import com.milevik.app.CapabilityNetworkMonitor;
import com.milevik.app.LegacyNetworkMonitor;
import com.milevik.app.NetworkSource;
import com.milevik.app.Repository;

import kotlin.TypeCastException;

public final class NetworkComponent {

    public final ApplicationHolder systemServices;
    public final SettingsProvider networkFactory;

    /**
     * These fields are initialized before the constructor body assigns systemServices and
     * networkFactory. The providers read the component only when get() is called, so by then they
     * see the assigned values.
     */
    public final ContextProvider contextProvider = new ContextProvider(this);
    public final ConnectivityManagerProvider connectivityProvider = new ConnectivityManagerProvider(this);
    public final NetworkConfigProvider configProvider = new NetworkConfigProvider(this);
    public final NetworkSourceProvider sourceProvider = new NetworkSourceProvider(this);

    public NetworkComponent(ApplicationHolder systemServices, SettingsProvider networkFactory) {
        this.systemServices = systemServices;
        this.networkFactory = networkFactory;
    }

    public final NetworkSource getActiveSource() {
        // getActiveSource and getSourceOrFallback both end in selectNetworkSource; no separate
        // fallback is chosen here.
        return getSourceOrFallback();
    }

    public final NetworkSource getSourceOrFallback() {
        return sourceProvider.get();
    }

    public final ConnectivityManager getConnectivityManager() {
        Context ctx = getAppContext();
        Object manager = ctx.getSystemService(StringDecoder.decode(-2802732867032616L));
        // A null service lookup throws TypeCastException rather than NullPointerException. A
        // non-null object of another type would still fail at the cast with ClassCastException.
        if (manager == null) {
            throw new TypeCastException(StringDecoder.decode(-2802788701607464L));
        }
        return (ConnectivityManager) manager;
    }

    public final NetworkSource selectNetworkSource() {
        // On API 23 (M) and above, a capability-based monitor wraps a legacy monitor. Older
        // devices, for example SDK 21, get the legacy monitor alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return createModernSource();
        } else {
            return createLegacySource();
        }
    }

    public final NetworkSource createLegacySource() {
        ConnectivityManager manager = getSystemConnectivity();
        Repository config = getConfig();
        return new LegacyNetworkMonitor(manager, config);
    }

    public final NetworkSource createModernSource() {
        // The ConnectivityManager is looked up once here and again inside createLegacySource, so
        // each monitor receives its own lookup.
        ConnectivityManager manager = getSystemConnectivity();
        NetworkSource fallback = createLegacySource();
        return new CapabilityNetworkMonitor(manager, fallback);
    }

    public final ConnectivityManager getSystemConnectivity() {
        return connectivityProvider.get();
    }

    public final Context getAppContext() {
        return contextProvider.get();
    }

    public final Repository getConfig() {
        return configProvider.get();
    }

    /**
     * Each provider forwards to the component on every get() and keeps no state beyond the
     * back-reference.
     */
    public static final class ContextProvider {
        public final NetworkComponent component;

        public ContextProvider(NetworkComponent component) {
            this.component = component;
        }

        public final Context get() {
            return component.systemServices.getContext();
        }
    }

    public static final class ConnectivityManagerProvider {
        public final NetworkComponent component;

        public ConnectivityManagerProvider(NetworkComponent component) {
            this.component = component;
        }

        public final ConnectivityManager get() {
            return component.getConnectivityManager();
        }
    }

    public static final class NetworkConfigProvider {
        public final NetworkComponent component;

        public NetworkConfigProvider(NetworkComponent component) {
            this.component = component;
        }

        public final Repository get() {
            return component.networkFactory.getRepository();
        }
    }

    public static final class NetworkSourceProvider {
        public final NetworkComponent component;

        public NetworkSourceProvider(NetworkComponent component) {
            this.component = component;
        }

        public final NetworkSource get() {
            return component.selectNetworkSource();
        }
    }
}
