/*
 * Holds the YApp instance so that it can be handed out later.
 */
package com.evmevel.allvideodownloader;

public final class MainModule {
  private final YApp app;

  public MainModule(YApp app) {
    this.app = app;
  }

  public final YApp getApp() {
    return this.app;
  }
}
