/*
 * Holds a list source module, an app store and a mapper, and builds an IdListHolder by delegating
 * to the module's provideIdListHolder. create is a static alias for the constructor, and build
 * routes through the static createFromSource.
 */
package app.core;

import com.milevik.app.App;
import com.milevik.app.ListSourceModule;

public final class ListFactory {
    public final ListSourceModule source;
    public final App store;
    public final ListMapper mapper;

    public ListFactory(ListSourceModule source, App store, ListMapper mapper) {
        this.source = source;
        this.store = store;
        this.mapper = mapper;
    }

    public static ListFactory create(ListSourceModule source, App store, ListMapper mapper) {
        return new ListFactory(source, store, mapper);
    }

    public static IdListHolder createFromSource(ListSourceModule source, App store, ListMapper mapper) {
        return source.provideIdListHolder(store, mapper);
    }

    /**
     * Each call asks the module again, so whether holders are shared depends only on
     * provideIdListHolder.
     */
    public IdListHolder build() {
        return createFromSource(source, store, mapper);
    }
}
