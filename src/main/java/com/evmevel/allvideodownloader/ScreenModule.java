/*
 * Builds ScreenManagerImpl from a stored Context, and gives a new instance on each call to
 * createScreenManager.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ScreenModule {
    @NotNull
    public final ScreenManager createScreenManager() {
        return new ScreenManagerImpl(this.context);
    }

    public ScreenModule(@NotNull Context context) {

        this.context = context;
    }

    private final Context context;
}
