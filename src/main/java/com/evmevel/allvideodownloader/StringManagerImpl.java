/*
 * Implements StringManager over an Android Context, asking its Resources for the quantity string
 * with a copy of the arguments as format values.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import java.util.Arrays;

public final class StringManagerImpl implements StringManager {
    private final Context context;

    public StringManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getPluralString(int id, int quantity, Object... args) {
        return this.context.getResources().getQuantityString(id, quantity, Arrays.copyOf(args, args.length));
    }
}
