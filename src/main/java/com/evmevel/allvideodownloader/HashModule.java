/*
 * Builds a new HashManagerImpl on each call and returns it as a HashManager.
 */
package com.evmevel.allvideodownloader;

import org.jetbrains.annotations.NotNull;

public final class HashModule {
    @NotNull
    public final HashManager createHashManager() {
        return new HashManagerImpl();
    }
}
