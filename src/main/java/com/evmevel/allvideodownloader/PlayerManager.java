/*
 * Contract for a playback engine: preparing and releasing it, setting playlists and URLs, seeking,
 * querying state, and registering completion callbacks. PlayerFloatingViewPresenter compares
 * getState with 1 to choose the LOCAL player.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface PlayerManager {

   void prepare();

   void release();

   void setLooping(boolean looping);

   boolean isLoaded();

   void seekTo(int ms);

   void pause();

   void setPlaylist(List<String> playlist);

   boolean isPlaying();

   int getState();

   void addPlaybackCallback(PlaybackCallback callback);

   void removePlaybackCallback(PlaybackCallback callback);

   VideoPlayer getVideoPlayer();

   void setPlaybackEnabled(boolean enabled);

   public interface PlaybackCallback {

      void onCompleted();
   }

   void setVideoUrl(String finalVideoUrl);
}
