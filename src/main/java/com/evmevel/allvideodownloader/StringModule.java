/*
 * Builds a new StringManagerImpl on each call, from whatever context ContextProvider returns at
 * that moment.
 */
package com.evmevel.allvideodownloader;

public final class StringModule {
    private final ContextProvider contextProvider;

    public StringModule(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final StringManager createStringManager() {
        return new StringManagerImpl(this.contextProvider.getContext());
    }
}
