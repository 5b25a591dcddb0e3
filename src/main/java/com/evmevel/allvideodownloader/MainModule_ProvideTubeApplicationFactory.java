/*
 * Hands out the YApp held by a MainModule. get and provideTubeApplication both return
 * module.getApp(), so each call yields the instance given to MainModule's constructor.
 */
package com.evmevel.allvideodownloader;

public final class MainModule_ProvideTubeApplicationFactory {
  private final MainModule module;

  public static MainModule_ProvideTubeApplicationFactory create(MainModule module) {
    return new MainModule_ProvideTubeApplicationFactory(module);
  }

  public YApp get() {
    return provideTubeApplication(module);
  }

  public static YApp provideTubeApplication(MainModule instance) {
    return instance.getApp();
  }

  public MainModule_ProvideTubeApplicationFactory(MainModule module) {
    this.module = module;
  }
}
