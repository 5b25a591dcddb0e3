/*
 * Returns a size hint without iterating. A Collection gives its real size, and any other iterable,
 * including null, gives the caller's default.
 */
package app.core;

import java.util.Collection;

public abstract class CollectionUtils {

    public static int sizeOrDefault(Iterable<?> source, int defaultSize) {
        if (source instanceof Collection) {
            return ((Collection<?>) source).size();
        } else {
            return defaultSize;
        }
    }
}
