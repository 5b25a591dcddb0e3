/*
 * A WebView that hosts a script-driven player page and exposes it through PlayerView2. Commands go
 * into the page as loadUrl calls with fixed script strings. Events come back through JsBridge
 * methods the page invokes; these store values in PlayerState, which notifies the state, play and
 * load listeners on the main thread. load either builds a fresh page from PlayerUtils for a new id
 * or seeks to zero and replays the current one. Notifications are skipped while the matching
 * listener is null.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PlayerView extends WebView implements PlayerView2 {
   /**
    * Set by setIsAudioOnly and read by both isAudioOnly and isReady.
    */
   private boolean audioOnly;
   private PlayerView.JsBridge jsBridge;
   public PlayerView2.LoadListener loadListener;
   /**
    * Written on the bridge thread by onPlayerReady and read by the web client's error callback,
    * hence volatile; it stays false until the page reports ready.
    */
   public volatile boolean playerReady;
   public PlayerView2.PlayerViewPlayListener playListener;
   public PlayerView2.PlayerViewStateListener stateListener;
   private String youtubeId;
   private final List<PlayerView2.VolumeListener> volumeListeners = new ArrayList<>();
   /**
    * Starts at 1.0, so calling setVolumePercent(1.0) before any other value sends nothing.
    */
   private float volumePercent = 1.0F;

   public PlayerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   private void init() {
      // Setup is skipped in the layout editor, where jsBridge stays null.
      if (!this.isInEditMode()) {
         this.setBackgroundColor(-16777216);
         WebSettings settings = this.getSettings();
         // Lets script-issued play commands start media without waiting for a user touch.
         settings.setMediaPlaybackRequiresUserGesture(false);
         settings.setDomStorageEnabled(true);
         // JavaScript must be enabled for both the command URLs and the bridge callbacks to work.
         settings.setJavaScriptEnabled(true);
         settings.setUseWideViewPort(true);
         settings.setLoadWithOverviewMode(true);
         settings.setSupportZoom(false);
         settings.setBuiltInZoomControls(false);
         settings.setDisplayZoomControls(false);
         settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
         this.setWebChromeClient(new WebChromeClient());
         // This client reports each finished page and reacts to load errors that come before the
         // player is ready.
         this.setWebViewClient(new PlayerView.PlayerWebViewClient());
         this.setHorizontalScrollBarEnabled(false);
         this.setVerticalScrollBarEnabled(false);
         this.setScrollContainer(false);
         this.setClickable(false);
         PlayerView.JsBridge bridge = new PlayerView.JsBridge();
         this.jsBridge = bridge;
         // Registers the bridge under a fixed name so the page can call its @JavascriptInterface
         // methods.
         this.addJavascriptInterface(bridge, Deobfuscator$sources$Release.a(-494931527302260L));
         this.playerReady = false;
      }

   }

   @Override
   public boolean isPlaying() {
      return this.jsBridge.isPlaying();
   }

   @Override
   public boolean isAudioOnly() {
      return this.audioOnly;
   }

   @Override
   public void hide() {
      this.setVisibility(GONE);
   }

   /**
    * Sends the play script and notifies playListener at once. dispatch notifies it again when the
    * page later reports that the playing flag flipped.
    */
   @Override
   public void play() {
      this.loadUrl(Deobfuscator$sources$Release.a(-495214995143796L));
      PlayerView2.PlayerViewPlayListener listener = this.playListener;
      if (listener != null) {
         listener.onPlayRequested();
      }

   }

   @Override
   public void show() {
      this.setVisibility(VISIBLE);
   }

   /**
    * The active view of a floating window is shown again.
    */
   @Override
   public void next() {
      this.show();
   }

   /**
    * Ready for the floating window means playing sound only: the window then takes no room.
    */
   @Override
   public boolean isReady() {
      return this.audioOnly;
   }

   /**
    * Locale.US keeps the number formatting in the script independent of the device locale.
    */
   @Override
   public void seekTo(long position) {
      this.loadUrl(String.format(Locale.US, Deobfuscator$sources$Release.a(-494416131226740L), Long.valueOf(position)));
   }

   /**
    * Marks loading first, so the load listener hears about it even when the page is reused. A
    * repeated id restarts from zero in the existing page. A new id replaces youtubeId and loads
    * the generated page with a fixed base URL, MIME type, encoding and history URL.
    */
   @Override
   public void load(String videoId, long positionMs) {
      this.jsBridge.startLoading();
      if (videoId.equals(this.youtubeId)) {
         this.seekTo(0L);
         this.play();
      } else {
         this.youtubeId = videoId;
         this.loadDataWithBaseURL(Deobfuscator$sources$Release.a(-494356001684596L), PlayerUtils.INSTANCE.buildPage(videoId, this.getContext()), Deobfuscator$sources$Release.a(-494480555736180L), Deobfuscator$sources$Release.a(-494368886586484L), Deobfuscator$sources$Release.a(-494411836259444L));
      }

   }

   /**
    * This getter and the time and fraction getters below return the last values the bridge stored,
    * not a live query of the page.
    */
   @Override
   public long getCurrentTimeMs() {
      return this.jsBridge.currentTimeMs();
   }

   public float getLoadedFraction() {
      return this.jsBridge.loadedFraction();
   }

   @Override
   public long getTotalTimeMs() {
      return this.jsBridge.totalTimeMs();
   }

   public float getVolumePercent() {
      return this.volumePercent;
   }

   public String getYoutubeId() {
      return this.youtubeId;
   }

   /**
    * Unlike pause, this also notifies playListener straight away.
    */
   @Override
   public void pausePlayback() {
      this.loadUrl(Deobfuscator$sources$Release.a(-495107620961396L));
      PlayerView2.PlayerViewPlayListener listener = this.playListener;
      if (listener != null) {
         listener.onPlayRequested();
      }

   }

   public boolean isBuffering() {
      return this.jsBridge.isBuffering();
   }

   @Override
   public boolean isVisible() {
      boolean visible;
      // 0 is View.VISIBLE, so GONE and INVISIBLE both count as not visible.
      if (this.getVisibility() == 0) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }

   public void pause() {
      this.loadUrl(Deobfuscator$sources$Release.a(-495154865601652L));
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Every measure pass schedules its own PlayerViewMeasureRunnable 150 ms later.
      this.postDelayed(new PlayerViewMeasureRunnable(this), 150L);
   }

   /**
    * Touches are never consumed here, so they go on to parent views.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return false;
   }

   @Override
   public void setIsAudioOnly(boolean audioOnly) {
      this.audioOnly = audioOnly;
      // Stores the flag and sends one of two scripts depending on its value.
      this.loadUrl(Deobfuscator$sources$Release.a(audioOnly ? -494514915474548L : -494656649395316L));
   }

   public void setLoadListener(PlayerView2.LoadListener listener) {
      this.loadListener = listener;
   }

   @Override
   public void setPlayListener(PlayerView2.PlayerViewPlayListener listener) {
      this.playListener = listener;
   }

   public void setRepeat(boolean repeat) {
   }

   @Override
   public void setStateListener(PlayerView2.PlayerViewStateListener listener) {
      this.stateListener = listener;
   }

   public void setVolumePercent(float volumePercent) {
      // Only a changed value sends a script and notifies listeners, on the caller's thread.
      // Example: going from 1.0 to 0.5 sends once, and a second call with 0.5 does nothing. The
      // script places the value between two fixed fragments.
      if (this.volumePercent != volumePercent) {
         StringBuilder builder = new StringBuilder();
         builder = builder.append(Deobfuscator$sources$Release.a(-493685986786420L));
         builder = builder.append(volumePercent);
         String url = builder.append(Deobfuscator$sources$Release.a(-493827720707188L)).toString();
         this.loadUrl(url);
         this.volumePercent = volumePercent;
         Iterator<PlayerView2.VolumeListener> iterator = this.volumeListeners.iterator();

         while(iterator.hasNext()) {
            iterator.next().onVolumeChanged();
         }
      }

   }

   @Override
   public void stop() {
      // A page load in progress is stopped only while buffering; the stop script is sent in every
      // case.
      if (this.isBuffering()) {
         this.stopLoading();
      }

      this.loadUrl(Deobfuscator$sources$Release.a(-493823425739892L));
   }

   private class JsBridge {
      private final PlayerView.JsBridge.PlayerState state = new PlayerView.JsBridge.PlayerState();

      long currentTimeMs() {
         return this.state.getCurrentTimeMs();
      }

      float loadedFraction() {
         return this.state.getLoadedFraction();
      }

      long totalTimeMs() {
         return this.state.getTotalTimeMs();
      }

      boolean isBuffering() {
         return this.state.buffering;
      }

      boolean isPlaying() {
         return this.state.playing;
      }

      void startLoading() {
         this.state.startLoading();
      }

      /**
       * Updates times and the loaded fraction but leaves the playing and buffering flags as they
       * were.
       */
      @JavascriptInterface
      public void onCurrentTimeChanged(long currentTimeMs, long totalTimeMs, float loadedFraction) {
         this.state.update(currentTimeMs, totalTimeMs, loadedFraction);
         this.state.dispatch();
      }

      /**
       * Records the page's error text as an exception; any Exception from the reporting call is
       * swallowed, and an Error only has its stack trace printed.
       */
      @JavascriptInterface
      public void onPlayerError(String message) {
         try {
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
         } catch (Exception e) {
         } catch (Error e) {
            e.printStackTrace();
         }

      }

      @JavascriptInterface
      public void onPlayerReady() {
         PlayerView.this.playerReady = true;
      }

      /**
       * Code 1 sets playing and code 3 sets buffering; any other code clears both before the
       * values are dispatched.
       */
      @JavascriptInterface
      public void onPlayerStateChanged(int playerState, long currentTimeMs, long totalTimeMs, float loadedFraction) {
         this.state.setPlaying(playerState == 1);
         this.state.setBuffering(playerState == 3);
         this.state.update(currentTimeMs, totalTimeMs, loadedFraction);
         this.state.dispatch();
      }

      private class PlayerState {
         public volatile long currentTimeMs;
         public volatile long totalTimeMs;
         public volatile float loadedFraction;
         public volatile boolean playing;
         public volatile boolean buffering;
         /**
          * These hold the flags as of the last dispatch or startLoading, and a listener fires only
          * when the live flag differs from them.
          */
         public boolean lastPlaying = false;
         public boolean lastBuffering = false;
         private MainThreadPost mainThreadPost = new MainThreadModule().providePost();

         public void update(long currentTimeMs, long totalTimeMs, float loadedFraction) {
            this.currentTimeMs = currentTimeMs;
            this.totalTimeMs = totalTimeMs;
            this.loadedFraction = loadedFraction;
         }

         public void setBuffering(boolean buffering) {
            this.buffering = buffering;
         }

         public void setPlaying(boolean playing) {
            this.playing = playing;
         }

         long getCurrentTimeMs() {
            return this.currentTimeMs;
         }

         float getLoadedFraction() {
            return this.loadedFraction;
         }

         long getTotalTimeMs() {
            return this.totalTimeMs;
         }

         /**
          * Notifies the load listener directly and also sets lastBuffering, so the next dispatch
          * with buffering still true does not announce it a second time.
          */
         void startLoading() {
            this.buffering = true;
            this.lastBuffering = true;
            PlayerView2.LoadListener listener = PlayerView.this.loadListener;
            if (listener != null) {
               listener.onLoadingChanged();
            }

         }

         // listeners are only notified on the main thread; other callers re-post
         void dispatch() {
            if (!this.mainThreadPost.isOnMainThread()) {
               this.mainThreadPost.post(new PollRunnable(), 0L);
               return;
            }

            PlayerView2.PlayerViewStateListener stateListener = PlayerView.this.stateListener;
            if (stateListener != null) {
               // Progress goes out on every dispatch; the third argument given to onProgress is
               // true whenever not playing.
               stateListener.onBuffered(this.currentTimeMs, this.totalTimeMs, this.loadedFraction);
               PlayerView.this.stateListener.onProgress(this.currentTimeMs, this.totalTimeMs, !this.playing);
            }

            // playListener hears only about flips since the last dispatch. Example: false to true
            // notifies once, and further true updates stay silent.
            if (this.lastPlaying != this.playing) {
               PlayerView2.PlayerViewPlayListener playListener = PlayerView.this.playListener;
               if (playListener != null) {
                  playListener.onPlayRequested();
               }

               this.lastPlaying = this.playing;
            }

            if (this.lastBuffering != this.buffering) {
               PlayerView2.LoadListener loadListener = PlayerView.this.loadListener;
               if (loadListener != null) {
                  loadListener.onLoadingChanged();
               }

               this.lastBuffering = this.buffering;
            }

         }

         class PollRunnable implements Runnable {
            @Override
            public void run() {
               PlayerState.this.dispatch();
            }
         }
      }
   }

   class PlayerWebViewClient extends WebViewClient {
      /**
       * Every finished page load, including the player page built by load, is reported as
       * onCompleted.
       */
      @Override
      public void onPageFinished(WebView view, String url) {
         PlayerView2.PlayerViewStateListener listener = PlayerView.this.stateListener;
         if (listener != null) {
            listener.onCompleted();
         }

      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
         PlayerView playerView = PlayerView.this;
         // Errors before the page signals ready trigger a fixed script, and once playerReady is
         // true they are ignored.
         if (!playerView.playerReady) {
            playerView.loadUrl(Deobfuscator$sources$Release.a(-494854217890932L));
         }

      }
   }
}
