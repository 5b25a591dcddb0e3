/*
 * Keeps a context and builds the AppRequiredManager, fetching the device manager from the main
 * component each time the provider method is called.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

public final class AppRequiredModule {

    private final Context context;

    public AppRequiredModule(Context context) {
        this.context = context;
    }


    public final AppRequiredManager provideAppRequiredManager() {
        return new AppRequiredManagerImpl(this.context, YApp.Companion.getMainComponent().getDeviceManager());
    }
}
