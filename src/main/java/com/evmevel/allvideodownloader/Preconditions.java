package com.evmevel.allvideodownloader;

import java.util.Collection;

/**
 * Argument checks (Checks extends this class); app.core.Preconditions2 does the null checks.
 */
public class Preconditions {
    public static void checkNotNull(Object value) {
        app.core.Preconditions2.requireNonNull(value);
    }

    public static void requireNonNull(Object value) {
        app.core.Preconditions2.requireNonNull(value);
    }

    /**
     * Rejects a null or empty collection (Videos' factories).
     */
    public static void checkNotEmpty(Collection value) {
        app.core.Preconditions2.requireNonNull(value);
        if (value.isEmpty()) {
            throw new IllegalArgumentException();
        }
    }
}
