/*
 * Looks up a plural string resource for a quantity and formats it with the given arguments, using
 * the Context held since construction.
 */
package app.core;

import android.content.Context;

import java.util.Arrays;

public final class QuantityStringProvider {
    public final Context context;

    public QuantityStringProvider(Context context) {
        this.context = context;
    }

    public String getQuantityString2(int plurals, int quantity, Object... args) {
        // args must not be null, because its length is read.
        return context.getResources().getQuantityString(plurals, quantity, Arrays.copyOf(args, args.length));
    }
}
