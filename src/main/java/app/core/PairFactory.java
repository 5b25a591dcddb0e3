/*
 * Static helper that wraps two objects in a new Pair instance.
 */
package app.core;

public abstract class PairFactory {
    public static final Pair createPair(Object first, Object second) {
        return new Pair(first, second);
    }
}
