/*
 * Bundles four collaborators, a Marker, a NetworkSource, a Player and a ContextInitializer, as
 * public final fields behind the DataProvider type. It has no behavior of its own.
 */
package app.core;

import com.milevik.app.NetworkSource;
import com.milevik.app.Player;

public final class DataRepository implements DataProvider {
    public final Marker remote;
    public final NetworkSource config;
    public final Player cache;
    public final ContextInitializer scheduler;

    public DataRepository(Marker remote, NetworkSource config, Player cache, ContextInitializer scheduler) {
        this.remote = remote;
        this.config = config;
        this.cache = cache;
        this.scheduler = scheduler;
    }
}
