/*
 * Null checks that throw NullPointerException through Objects.requireNonNull, each with a message
 * from StringDecoder.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import app.strings.StringDecoder;

public abstract class Preconditions2 {
    public static void requireNonNull(Object value) {
        String message = StringDecoder.decode(-2464263674304040L);
        requireNonNullWith(value, message);
    }

    /**
     * Checks the collection itself first, then each element in iteration order, stopping at the
     * first null.
     */
    public static void requireAllNonNull(Collection value) {
        requireNonNullWith(value, StringDecoder.decode(-2464366753519144L));
        Iterator iterator = value.iterator();

        while(iterator.hasNext() ) {
            requireNonNullWith(iterator.next(), StringDecoder.decode(-2464469832734248L));
        }
    }

    public static void requireNonNullWith(Object value, String message) {
        Objects.requireNonNull(value, message);
    }


}
