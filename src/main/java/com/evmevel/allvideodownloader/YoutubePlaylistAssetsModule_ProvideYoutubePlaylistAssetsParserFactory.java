/*
 * Pairs a module with the application object and builds a playlist parser on demand: get() goes
 * through the static provideParser to providePlaylistParser.
 */
package com.evmevel.allvideodownloader;

public final class YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsParserFactory {
  private final YoutubePlaylistAssetsModule module;

  private final YApp app;

  public YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsParserFactory(YoutubePlaylistAssetsModule module,
      YApp app) {
    this.module = module;
    this.app = app;
  }

  public static YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsParserFactory create(YoutubePlaylistAssetsModule module,
      YApp app) {
    return new YoutubePlaylistAssetsModule_ProvideYoutubePlaylistAssetsParserFactory(module, app);
  }

  public static YoutubePlaylistAssetsParser provideParser(YoutubePlaylistAssetsModule instance,
      YApp app) {
    return instance.providePlaylistParser(app);
  }

  /**
   * Every call builds a new parser with its own result map and listener list, so callers that need
   * shared state must keep the first instance.
   */
  public YoutubePlaylistAssetsParser get() {
    return provideParser(module, app);
  }
}
