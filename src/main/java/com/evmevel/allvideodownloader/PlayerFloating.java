/*
 * Declares the control surface of a floating player: time and state queries, loading and transport
 * commands, two mode flags and three listener slots. The nested interfaces carry the callbacks:
 * state changes with position and total, end of playback, progress, and a single play
 * notification.
 */
package com.evmevel.allvideodownloader;

public interface PlayerFloating {
   long getCurrentTimeMs();

   long getTotalTimeMs();

   boolean isPlaying();

   boolean isReady();

   boolean isVisible();

   void loadVideo(String youtubeId);

   void next();

   void pause();

   void play();

   void previous();

   void seekTo(long timeMs);

   void setDow(boolean dow);

   void setErrorListener(PlayerFloating.PlayerErrorListener listener);

   void setIsAudioOnly(boolean audioOnly);

   void setPlayListener(PlayerFloating.FloatingPlayListener listener);

   void setStateListener(PlayerFloating.PlayerStateListener listener);

   void stop();

   interface PlayerStateListener {
      void onStateChanged(long currentMs, long totalMs, boolean playing);

      void onEnded();

      void onStateProgress(long currentMs, long totalMs, float progress);
   }

   interface FloatingPlayListener {
      void onPlay();
   }

   /**
    * Declares no methods; it only gives setErrorListener a type to accept.
    */
   interface PlayerErrorListener {
   }
}
