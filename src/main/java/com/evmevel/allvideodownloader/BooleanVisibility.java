package com.evmevel.allvideodownloader;

import app.core.Flags;

/** The visibility helper under the names callers use; app.core.Flags does the work. */
public final class BooleanVisibility {
    public static final Flags INSTANCE = Flags.INSTANCE;
    public static final Flags instance = Flags.INSTANCE;
}
