/*
 * Captures a DeviceModule and the app, and on each get asks the module for the DeviceManager;
 * because of the module's static cache, repeated calls return the same manager.
 */
package com.evmevel.allvideodownloader;

public final class DeviceModule_ProvideDeviceManagerFactory {
   private final DeviceModule module;
   private final YApp app;

   public DeviceModule_ProvideDeviceManagerFactory(DeviceModule module, YApp app) {
      this.module = module;
      this.app = app;
   }

   public static DeviceModule_ProvideDeviceManagerFactory create(DeviceModule module, YApp app) {
      return new DeviceModule_ProvideDeviceManagerFactory(module, app);
   }

   public static DeviceManager provideDeviceManager(DeviceModule module, YApp app) {
      return module.provideDeviceManager(app);
   }

   public DeviceManager get() {
      return provideDeviceManager(this.module, this.app);
   }
}
