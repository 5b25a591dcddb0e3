/*
 * Hosts one of two playback back ends, chosen by initPlayer: a PlayerActivityYoutubePlayerRectView
 * or a TubePlayerContainerView, each filling the frame. The id and playing-state queries check the
 * YouTube view first and fall back to the container through Objects.requireNonNull, so they throw
 * NullPointerException if initPlayer has not run. Queue edits exist only in container mode, and
 * each is followed by PlaybackNotifier.onQueueChanged. Seeking, state saving and time reporting
 * exist only in YouTube mode. Container events reach the outside through a PlaybackEventForwarder,
 * which calls both the event listener and the play listener.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PlayerActivityPlayerView extends FrameLayout {
   /**
    * Read directly by PlaybackEventForwarder and by stop; while it is null, those notifications
    * are skipped.
    */
   public PlayerActivityPlayerView.PlaybackEventListener playbackEventListener;
   /**
    * PlayerActivityManagerImpl.attachPlayerView sets this to its forwarder. Every container event
    * (ended, paused, playing) calls its onPlay.
    */
   public PlaybackControls.FloatingManagerListener playListener;
   private PlaybackControls.ProgressListener progressListener;
   private TubePlayerContainerView tubePlayerContainer;
   private PlayerActivityYoutubePlayerRectView youtubePlayerView;

   /**
    * This two-argument form is the constructor Android's layout inflater calls. Mask 4 resets only
    * defStyleAttr to 0 and keeps the inflated attrs.
    */
   public PlayerActivityPlayerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public PlayerActivityPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   // Set bits in mask replace the matching arguments with their defaults.
   public PlayerActivityPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   private final PlayerActivityPlayerView.PlaybackEventForwarder createPlaybackEventForwarder() {
      return new PlayerActivityPlayerView.PlaybackEventForwarder(this);
   }

   /**
    * Same effect as pausePlayback: pauses whichever back end exists.
    */
   public final void pause() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView != null) {
         youtubeView.pause();
      }

      TubePlayerContainerView container = this.tubePlayerContainer;
      if (container != null) {
         container.pause();
      }

   }

   public final void pausePlayback() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView != null) {
         youtubeView.pause();
      }

      TubePlayerContainerView container = this.tubePlayerContainer;
      if (container != null) {
         container.pause();
      }

   }

   public final void resume() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView != null) {
         youtubeView.play();
      }

      TubePlayerContainerView container = this.tubePlayerContainer;
      if (container != null) {
         container.play();
      }

   }

   /**
    * Only the container keeps a queue, so next and previous do nothing in YouTube mode.
    */
   public final void next() {
      TubePlayerContainerView container = this.tubePlayerContainer;
      if (container != null) {
         container.playNext();
      }

   }

   public final void previous() {
      TubePlayerContainerView container = this.tubePlayerContainer;
      if (container != null) {
         container.playPrevious();
      }

   }

   /**
    * Removes the id from the container queue. In YouTube mode the call is ignored and no
    * queue-change signal is sent.
    */
   public final void cueVideo(String videoId) {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView == null) {
         TubePlayerContainerView container = this.tubePlayerContainer;
         Objects.requireNonNull(container);
         container.removeId(videoId);
         PlaybackNotifier.INSTANCE.onQueueChanged();
      }

   }

   public final String getYoutubeId() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView == null) {
         TubePlayerContainerView container = this.tubePlayerContainer;
         Objects.requireNonNull(container);
         return container.getYoutubeId();
      } else {
         return youtubeView.getYoutubeId();
      }
   }

   /**
    * In YouTube mode the list holds just the one current id, or is empty when that id is null. In
    * container mode the container's list is returned as given.
    */
   public final List<String> getYoutubeIds() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView == null) {
         TubePlayerContainerView container = this.tubePlayerContainer;
         Objects.requireNonNull(container);
         return container.getYoutubeIds();
      }

      String youtubeId = youtubeView.getYoutubeId();
      if (youtubeId == null) {
         return new ArrayList<>();
      }

      ArrayList<String> ids = new ArrayList<>();
      ids.add(youtubeId);
      return ids;
   }

   public final boolean isPlaying() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      boolean playing;
      if (youtubeView == null) {
         TubePlayerContainerView container = this.tubePlayerContainer;
         Objects.requireNonNull(container);
         playing = container.isPlaying();
      } else {
         playing = youtubeView.isPlaying();
      }

      return playing;
   }

   /**
    * The container is never asked for times, so both time getters return 0 outside YouTube mode.
    */
   public final long getCurrentTimeMs() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      return youtubeView == null ? 0L : youtubeView.getCurrentTimeMs();
   }

   public final long getTotalTimeMs() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView == null) {
         return 0L;
      } else {
         return youtubeView.getTotalTimeMs();
      }
   }

   /**
    * Must run before the container-dependent methods, which otherwise throw. True selects the
    * YouTube view, false the container. LayoutParams(-1, -1) is MATCH_PARENT in both directions.
    * Mask 6 gives the child null attrs and default style 0.
    */
   public final void initPlayer(boolean useYoutubePlayer) {
      LayoutParams params = new LayoutParams(-1, -1);
      if (useYoutubePlayer) {
         Context context = this.getContext();
         PlayerActivityYoutubePlayerRectView youtubeView = new PlayerActivityYoutubePlayerRectView(context, null, 0, 6, null);
         this.youtubePlayerView = youtubeView;
         this.addView(youtubeView, params);
      } else {
         Context context = this.getContext();
         TubePlayerContainerView container = new TubePlayerContainerView(context, null, 0, 6, null);
         this.tubePlayerContainer = container;
         this.addView(container, params);
         container = this.tubePlayerContainer;
         if (container != null) {
            // A new forwarder that routes the container's ended, paused and playing events to this
            // view's listeners.
            container.setPlaybackEventListener(this.createPlaybackEventForwarder());
         }
      }

   }

   /**
    * The YouTube view only cues the first id, so an empty list throws IndexOutOfBoundsException
    * there; the container receives the whole list.
    */
   public final void loadPlaylist(List<String> youtubeIds) {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView != null) {
         PlayerView2.PlayerCueHelper.cueVideo(youtubeView, youtubeIds.get(0), 0L, 2, null);
      }

      TubePlayerContainerView container = this.tubePlayerContainer;
      if (container != null) {
         container.setIds(youtubeIds);
      }

   }

   /**
    * Appends the id to the container queue and signals a queue change; nothing happens in YouTube
    * mode.
    */
   public final void loadVideo(String youtubeId) {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView == null) {
         TubePlayerContainerView container = this.tubePlayerContainer;
         Objects.requireNonNull(container);
         container.addId(youtubeId);
         PlaybackNotifier.INSTANCE.onQueueChanged();
      }

   }

   /**
    * Asks the container to play this id, then signals a queue change; ignored in YouTube mode.
    */
   public final void queueVideo(String videoId) {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView == null) {
         TubePlayerContainerView container = this.tubePlayerContainer;
         Objects.requireNonNull(container);
         container.playId(videoId);
         PlaybackNotifier.INSTANCE.onQueueChanged();
      }

   }

   public final void saveState(Bundle bundle) {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView != null) {
         youtubeView.saveState(bundle);
      }

   }

   public final void seekTo(long timeMs) {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView != null) {
         youtubeView.seekTo(timeMs);
      }

   }

   /**
    * Notifies PlaybackNotifier before the base class runs its own detach handling.
    */
   @Override
   protected void onDetachedFromWindow() {
      PlaybackNotifier.INSTANCE.onPlayerDetached();
      super.onDetachedFromWindow();
   }

   /**
    * Keeps the width from super and derives the height from it. A 1080 px width gives 1080 ×
    * 0.5625 = 607.5, truncated to 607.
    */
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int measuredWidth = this.getMeasuredWidth();
      // keep a 16:9 aspect ratio
      this.setMeasuredDimension(measuredWidth, (int)((float)measuredWidth * 0.5625F));
   }

   public final void setOnCustomWebViewListener(PlayerView2.PlayerViewStateListener listener) {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView != null) {
         youtubeView.setStateListener(listener);
      }

   }

   public final void setOverlayViewVisibility(boolean visible) {
      TubePlayerContainerView container = this.tubePlayerContainer;
      if (container != null) {
         container.setOverlayViewVisibility(visible);
      }

   }

   public final void setPlayListener(PlaybackControls.FloatingManagerListener listener) {
      this.playListener = listener;
   }

   public final void setPlaybackEventListener(PlayerActivityPlayerView.PlaybackEventListener eventListener) {
      this.playbackEventListener = eventListener;
   }

   public final void setProgressListener(PlaybackControls.ProgressListener progressListener) {
      this.progressListener = progressListener;
   }

   /**
    * Stops the YouTube view, then releases the container, then tells the event listener
    * onReleased, acting on whichever back end is present.
    */
   public final void stop() {
      PlayerActivityYoutubePlayerRectView youtubeView = this.youtubePlayerView;
      if (youtubeView != null) {
         youtubeView.stop();
      }

      TubePlayerContainerView container = this.tubePlayerContainer;
      if (container != null) {
         container.release();
      }

      PlayerActivityPlayerView.PlaybackEventListener eventListener = this.playbackEventListener;
      if (eventListener != null) {
         eventListener.onReleased();
      }

   }

   public static final class PlaybackEventForwarder implements TubePlayerContainer {
      final PlayerActivityPlayerView playerView;

      PlaybackEventForwarder(PlayerActivityPlayerView playerView) {
         super();
         this.playerView = playerView;
      }

      /**
       * Reports completion to the event listener, then calls onPlay on the play listener, the same
       * call the paused and playing events make.
       */
      @Override
      public void onEnded() {
         PlaybackEventListener eventListener = this.playerView.playbackEventListener;
         if (eventListener != null) {
            eventListener.onCompleted();
         }

         PlaybackControls.FloatingManagerListener listener = this.playerView.playListener;
         if (listener != null) {
            listener.onPlay();
         }

      }

      @Override
      public void onPaused() {
         PlaybackEventListener eventListener = this.playerView.playbackEventListener;
         if (eventListener != null) {
            eventListener.onPaused();
         }

         PlaybackControls.FloatingManagerListener listener = this.playerView.playListener;
         if (listener != null) {
            listener.onPlay();
         }

      }

      /**
       * The only event that also sets PlaybackNotifier's playback state, passing 0, after the two
       * listener calls.
       */
      @Override
      public void onPlaying() {
         PlaybackEventListener eventListener = this.playerView.playbackEventListener;
         if (eventListener != null) {
            eventListener.onStarted();
         }

         PlaybackControls.FloatingManagerListener listener = this.playerView.playListener;
         if (listener != null) {
            listener.onPlay();
         }

         PlaybackNotifier.INSTANCE.setPlaybackState(0);
      }
   }

   /**
    * onPaused, onStarted and onCompleted are driven by container events; onReleased comes from
    * stop.
    */
   public interface PlaybackEventListener {
      void onPaused();

      void onStarted();

      void onCompleted();

      void onReleased();
   }
}
