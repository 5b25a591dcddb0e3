/*
 * Assembles a ToastManagerImpl from injected providers. The manager gets the application context
 * of the provided context, together with the MainThreadPost that runs its off-thread toasts.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

public final class ToastModule {
    private final ContextProvider contextProvider;
    private final MainThreadProvider mainThreadProvider;

    public final ToastManager provideToastManager() {
        // getApplicationContext ties the manager to the application, not to whichever component
        // the provider returns.
        Context applicationContext = this.contextProvider.getContext().getApplicationContext();
        MainThreadPost post = this.mainThreadProvider.getMainThreadPost();
        return (ToastManager)(new ToastManagerImpl(applicationContext, post));
    }

    public ToastModule(ContextProvider contextProvider, MainThreadProvider mainThreadProvider) {
        super();
        this.contextProvider = contextProvider;
        this.mainThreadProvider = mainThreadProvider;
    }
}
