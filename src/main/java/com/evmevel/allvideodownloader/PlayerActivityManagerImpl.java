/*
 * Adapts PlayerActivityManager calls to whichever PlayerActivityPlayerView is currently attached,
 * and does nothing or returns null, false, zero or an empty list while none is. Attaching a view
 * installs two forwarder objects as its play and progress listeners. On every callback, each
 * forwarder walks the manager's public listener list and repeats the call to each entry. Listeners
 * therefore register once here and keep receiving events from any view attached later.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;
import java.util.List;

public final class PlayerActivityManagerImpl implements PlayerActivityManager {
   /**
    * Kept in registration order without duplicates, which contains checks with equals. Dispatch
    * walks the live list, so a listener that adds or removes listeners inside its own callback
    * makes the ArrayList iterator throw ConcurrentModificationException.
    */
   public final ArrayList<PlaybackControls.FloatingManagerListener> playListeners = new ArrayList<>();
   public final ArrayList<PlaybackControls.ProgressListener> progressListeners = new ArrayList<>();
   private PlayerActivityPlayerView playerView;
   /**
    * Created once in the constructor, so the same instances are installed on each new view and are
    * the ones cleared from the previous view.
    */
   private final PlayerActivityManagerImpl.PlayListenerForwarder playForwarder;
   private final PlayerActivityManagerImpl.ProgressListenerForwarder progressForwarder;

   public PlayerActivityManagerImpl() {
      super();
      this.playForwarder = this.createPlayForwarder();
      this.progressForwarder = this.createProgressForwarder();
   }

   private final PlayerActivityManagerImpl.PlayListenerForwarder createPlayForwarder() {
      return new PlayerActivityManagerImpl.PlayListenerForwarder(this);
   }

   private final PlayerActivityManagerImpl.ProgressListenerForwarder createProgressForwarder() {
      return new PlayerActivityManagerImpl.ProgressListenerForwarder(this);
   }

   /**
    * Hands the id to the view's loadVideo. In container mode that appends the id to the queue and
    * signals a queue change; with no view attached the call is dropped.
    */
   @Override
   public void addItem(String youtubeId) {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.loadVideo(youtubeId);
      }

   }

   @Override
   public void addPlayListener(PlaybackControls.FloatingManagerListener listener) {
      if (!this.playListeners.contains(listener)) {
         this.playListeners.add(listener);
      }

   }

   @Override
   public void addProgressListener(PlaybackControls.ProgressListener listener) {
      if (!this.progressListeners.contains(listener)) {
         this.progressListeners.add(listener);
      }

   }

   /**
    * Nulls the previous view's play and progress listeners before storing the new view, so an old
    * view no longer feeds events into this manager's lists. Passing null only detaches. The inner
    * re-read of the field sees the same previous view, because nothing runs in between.
    */
   @Override
   public void attachPlayerView(PlayerActivityPlayerView playerView) {
      PlayerActivityPlayerView previousView = this.playerView;
      if (previousView != null) {
         previousView.setPlayListener(null);
         PlayerActivityPlayerView currentView = this.playerView;
         if (currentView != null) {
            currentView.setProgressListener(null);
         }
      }

      this.playerView = playerView;
      if (playerView != null) {
         playerView.setPlayListener(this.playForwarder);
         playerView.setProgressListener(this.progressForwarder);
      }

   }

   @Override
   public String getCurrentTitle() {
      PlayerActivityPlayerView view = this.playerView;
      return view != null ? view.getYoutubeId() : null;
   }

   /**
    * Returns the view's id list, or a fresh empty list when no view is attached or the view
    * returns null, so callers never get null.
    */
   @Override
   public List<String> getPlaylist() {
      PlayerActivityPlayerView view = this.playerView;
      List<String> ids = view != null ? view.getYoutubeIds() : null;
      return view != null && ids != null ? ids : new ArrayList<>();
   }

   /**
    * Zero when no view is attached; the view itself also reports 0 unless it runs the YouTube back
    * end.
    */
   @Override
   public long getPosition() {
      PlayerActivityPlayerView view = this.playerView;
      return view != null ? view.getCurrentTimeMs() : 0L;
   }

   @Override
   public void removePlayListener(PlaybackControls.FloatingManagerListener listener) {
      this.playListeners.remove(listener);
   }

   @Override
   public long getTotalTimeMs() {
      PlayerActivityPlayerView view = this.playerView;
      return view != null ? view.getTotalTimeMs() : 0L;
   }

   @Override
   public boolean isPlaying() {
      PlayerActivityPlayerView view = this.playerView;
      boolean playing;
      if (view == null) {
         playing = false;
      } else {
         playing = view.isPlaying();
      }

      return playing;
   }

   @Override
   public void next() {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.next();
      }

   }

   @Override
   public void pause() {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.pausePlayback();
      }

   }

   @Override
   public void previous() {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.previous();
      }

   }

   /**
    * The view's cueVideo removes the id from the container queue and signals a queue change; in
    * YouTube mode it does nothing.
    */
   @Override
   public void removeItem(String youtubeId) {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.cueVideo(youtubeId);
      }

   }

   @Override
   public void play() {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.resume();
      }

   }

   @Override
   public void seekTo(long timeMs) {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.seekTo(timeMs);
      }

   }

   /**
    * The view's queueVideo asks the container to play this id and signals a queue change; in
    * YouTube mode nothing happens.
    */
   @Override
   public void setSourceUrl(String youtubeId) {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.queueVideo(youtubeId);
      }

   }

   @Override
   public void stop() {
      PlayerActivityPlayerView view = this.playerView;
      if (view != null) {
         view.stop();
      }

   }

   /**
    * Installed as the attached view's play listener. It holds the manager and relays each onPlay
    * to every registered play listener, in list order.
    */
   public static final class PlayListenerForwarder implements PlaybackControls.FloatingManagerListener {
      final PlayerActivityManagerImpl manager;

      PlayListenerForwarder(PlayerActivityManagerImpl manager) {
         super();
         this.manager = manager;
      }

      @Override
      public void onPlay() {
         for (PlaybackControls.FloatingManagerListener listener : this.manager.playListeners) {
            listener.onPlay();
         }

      }
   }

   public static final class ProgressListenerForwarder implements PlaybackControls.ProgressListener {
      final PlayerActivityManagerImpl manager;

      ProgressListenerForwarder(PlayerActivityManagerImpl manager) {
         super();
         this.manager = manager;
      }

      /**
       * Passes the position, total and buffered values through unchanged to every registered
       * progress listener.
       */
      @Override
      public void onProgress(long timeMs, long totalMs, float buffered) {
         for (PlaybackControls.ProgressListener listener : this.manager.progressListeners) {
            listener.onProgress(timeMs, totalMs, buffered);
         }

      }
   }
}
