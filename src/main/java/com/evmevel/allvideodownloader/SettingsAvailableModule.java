/*
 * Builds a fresh SettingsAvailableManagerImpl on each call, wired to the app's device manager and
 * remote config.
 */
package com.evmevel.allvideodownloader;

public final class SettingsAvailableModule {
    
    public final SettingsAvailableManager provideSettingsAvailableManager() {
        return new SettingsAvailableManagerImpl(YApp.Companion.getMainComponent().getDeviceManager(), ApplicationGraph.provider.provideRemoteConfig());
    }
}
