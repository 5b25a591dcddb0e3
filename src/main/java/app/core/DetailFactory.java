/*
 * Builds a SearchService as a SearchRepository from a KeyResolver and the two strings of a
 * PairSource. first() and second() are called again on every createDetail call.
 */
package app.core;

import com.milevik.app.SearchRepository;
import com.milevik.app.SearchService;

public final class DetailFactory {
    public final KeyResolver source;
    public final PairSource pair;

    public DetailFactory(KeyResolver source, PairSource pair) {
        this.source = source;
        this.pair = pair;
    }

    public final SearchService createDetail() {
        return new SearchRepository(this.source, this.pair.first(), this.pair.second());
    }

}
