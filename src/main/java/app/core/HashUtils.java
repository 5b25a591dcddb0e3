/*
 * Folds a long into an int by XORing its upper and lower 32 bits.
 */
package app.core;

public abstract class HashUtils {

    public static int hashLong(long v) {
        return (int)(v ^ (v >>> 32));
    }
}
