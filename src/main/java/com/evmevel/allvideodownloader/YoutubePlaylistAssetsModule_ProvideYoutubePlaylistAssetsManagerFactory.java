/*
 * Holds a module and a URL, and on each get() asks the module for a manager for that URL through
 * the static provideManager, which only delegates to createManager.
 */
package com.evmevel.allvideodownloader;

public final class YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsManagerFactory {
  private final YoutubePlaylistAssetsModule module;

  String url;

  public YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsManagerFactory(YoutubePlaylistAssetsModule module,
      String url) {
    this.url = url;
    this.module = module;
  }

  public static YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsManagerFactory create(YoutubePlaylistAssetsModule module,
      String url) {
    return new YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsManagerFactory(module, url);
  }

  public static YoutubePlaylistAssetsManager provideManager(YoutubePlaylistAssetsModule instance,
      String url) {
    return instance.createManager(url);
  }

  /**
   * Not cached: every call returns a new manager built by createManager.
   */
  public YoutubePlaylistAssetsManager get() {
    return provideManager(module, url);
  }
}
