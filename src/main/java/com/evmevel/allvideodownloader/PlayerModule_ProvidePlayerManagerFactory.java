/*
 * Wraps PlayerModule.providePlayerManager as a factory. The constructor or create stores the
 * module and the arguments, and each get() forwards them. Because PlayerProvider caches the
 * manager, every get() after the first returns the same instance.
 */
package com.evmevel.allvideodownloader;

public final class PlayerModule_ProvidePlayerManagerFactory {
    private final PlayerModule module;
    private final YApp app;
    private final DeviceManager deviceManager;
    private final Object owner;

    public PlayerModule_ProvidePlayerManagerFactory(PlayerModule module, YApp app, DeviceManager deviceManager, Object owner) {
        super();
        this.module = module;
        this.app = app;
        this.deviceManager = deviceManager;
        this.owner = owner;
    }

    public PlayerManager get() {
        return PlayerModule_ProvidePlayerManagerFactory.providePlayerManager(this.module, this.app, this.deviceManager, this.owner);
    }

    public static PlayerModule_ProvidePlayerManagerFactory create(PlayerModule module, YApp app, DeviceManager deviceManager, Object owner) {
        return new PlayerModule_ProvidePlayerManagerFactory(module, app, deviceManager, owner);
    }

    /**
     * Static path that skips the factory instance and calls the module directly with the given
     * arguments.
     */
    public static PlayerManager providePlayerManager(PlayerModule module, YApp app, DeviceManager deviceManager, Object owner) {
        return module.providePlayerManager(app, deviceManager, owner);
    }
}
