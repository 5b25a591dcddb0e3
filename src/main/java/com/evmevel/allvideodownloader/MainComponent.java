/*
 * Exposes the app-wide services that the UI reads through YApp.Companion.getComponent().
 * MainBottomBar uses it for the video player and MainTopBar for DeviceManager.
 */
package com.evmevel.allvideodownloader;

public interface MainComponent {

  VideoRepository getVideoRepository();

  PlayerManager getPlayerManager();

  DeviceManager getDeviceManager();

  PlaylistImportManager getPlaylistImportManager();

  YoutubePlaylistManager getYoutubePlaylistManager();

  SearchManager getSearchManager();

  VideoManagerImpl getVideoManager();

  FavoriteManager getFavoriteManager();

  PlaylistRepository getPlaylistRepository();

  YoutubePlaylistAssetsParser getYoutubePlaylistAssetsParser();

  YoutubePlaylistAssetsManager getYoutubePlaylistAssetsManager();

  Object getAppObject();

  YtDownloader getDownloader();
}
