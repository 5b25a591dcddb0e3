/*
 * Floating video player view that holds two PlayerView2 instances, one keyed REMOTE and one LOCAL,
 * inflated from ViewStubs in its layout. Playback commands go either straight to the view picked
 * by the presenter's current contract, or through a lazily created presenter that calls back into
 * PlayerActionsDispatcher to reach that view. loadVideo lets the presenter choose the contract,
 * updatePlayers advances the chosen view and hides the other, and bindListeners attaches
 * forwarders so that only the chosen view's play and state events reach the listeners stored here.
 * When the downloading flag is true, the REMOTE path is used whatever the contract is.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Map;

import kotlin.TypeCastException;

public final class PlayerFloatingView extends FrameLayout implements PlayerFloating {
   /**
    * Filled once in the constructor with a REMOTE and a LOCAL entry. The null checks before
    * touching the inactive view guard these lookups.
    */
   private final Map<PlayerFloatingViewContract, PlayerView2> playerViews;
   /**
    * Each forwarder is created once, so bindListeners attaches and clears the same instances each
    * time.
    */
   private final LocalPlayForwarder localPlayForwarder;
   private final LocalStateForwarder localStateForwarder;
   private final RemotePlayForwarder remotePlayForwarder;
   private final RemoteStateForwarder remoteStateForwarder;
   private final PresenterProvider presenterProvider;
   /**
    * View.inflate with this as the root attaches the layout and returns the root, so lookups
    * through this field search this view's own tree.
    */
   private View contentView;
   public FloatingPlayListener playListener;
   /**
    * Set only through setDow, which does not rebind. The new value takes effect at the next
    * loadVideo, setPlayListener, setStateListener or isVisible call.
    */
   public boolean downloading;
   public PlayerStateListener stateListener;

   /**
    * Returns the same presenter on every call.
    */
   private final PlayerPresenter getUserAction() {
      // Every call returns the same presenter, so the contract read here reflects any earlier
      // loadUrl.
      return this.presenterProvider.getPresenter();
   }

   private final LocalPlayForwarder createLocalPlayForwarder() {
      return new LocalPlayForwarder(this);
   }

   private final LocalStateForwarder createLocalStateForwarder() {
      return new LocalStateForwarder(this);
   }

   private final LocalViewInflater createLocalViewInflater() {
      return new LocalViewInflater(this);
   }

   private final PlayerActionsDispatcher createPlayerActions() {
      return new PlayerActionsDispatcher(this);
   }

   private final RemotePlayForwarder createRemotePlayForwarder() {
      return new RemotePlayForwarder(this);
   }

   private final RemoteStateForwarder createRemoteStateForwarder() {
      return new RemoteStateForwarder(this);
   }

   private final RemoteViewInflater createRemoteViewInflater() {
      return new RemoteViewInflater(this);
   }

   /**
    * Only one PlayerView2 keeps forwarders at a time, and the other has its listeners set to null.
    * Both forwarder pairs relay to the same playListener and stateListener fields, so without this
    * clearing the inactive view's events would also reach them.
    */
   private final void bindListeners() {
      PlayerFloatingViewContract contract = this.getUserAction().getContract();
      // Example: a LOCAL contract with downloading false binds the LOCAL view. The same contract
      // with downloading true falls to the second branch and binds the REMOTE view.
      if (contract == PlayerFloatingViewContract.LOCAL && !this.downloading) {
         this.getPlayerView(PlayerFloatingViewContract.LOCAL).setPlayListener(this.localPlayForwarder);
         if (this.playerViews.get(PlayerFloatingViewContract.REMOTE) != null) {
            this.getPlayerView(PlayerFloatingViewContract.REMOTE).setPlayListener(null);
         }

         this.getPlayerView(PlayerFloatingViewContract.LOCAL).setStateListener(this.localStateForwarder);
         if (this.playerViews.get(PlayerFloatingViewContract.REMOTE) != null) {
            this.getPlayerView(PlayerFloatingViewContract.REMOTE).setStateListener(null);
         }
      } else if (contract == PlayerFloatingViewContract.REMOTE || this.downloading) {
         if (this.playerViews.get(PlayerFloatingViewContract.LOCAL) != null) {
            this.getPlayerView(PlayerFloatingViewContract.LOCAL).setPlayListener(null);
         }

         this.getPlayerView(PlayerFloatingViewContract.REMOTE).setPlayListener(this.remotePlayForwarder);
         if (Maps.mapGet(this.playerViews, PlayerFloatingViewContract.LOCAL) != null) {
            this.getPlayerView(PlayerFloatingViewContract.LOCAL).setStateListener(null);
         }

         this.getPlayerView(PlayerFloatingViewContract.REMOTE).setStateListener(this.remoteStateForwarder);
      }

   }

   /**
    * Uses the same branch conditions as bindListeners. next() is called on the selected view and
    * hide() on the other, so the two always agree on which view is active.
    */
   private final void updatePlayers() {
      PlayerFloatingViewContract contract = this.getUserAction().getContract();
      if (contract == PlayerFloatingViewContract.LOCAL && !this.downloading) {
         this.getPlayerView(PlayerFloatingViewContract.LOCAL).next();

         if (Maps.mapGet(this.playerViews, PlayerFloatingViewContract.REMOTE) != null) {
            this.getPlayerView(PlayerFloatingViewContract.REMOTE).hide();
         }
      } else if (contract == PlayerFloatingViewContract.REMOTE || this.downloading) {
         if (Maps.mapGet(this.playerViews, PlayerFloatingViewContract.LOCAL) != null) {
            this.getPlayerView(PlayerFloatingViewContract.LOCAL).hide();
         }

         this.getPlayerView(PlayerFloatingViewContract.REMOTE).next();
      }

   }

   @Override
   public void play() {
      // With PlayerFloatingViewPresenter this reaches PlayerActionsDispatcher.show, which calls
      // play() on the current contract's view.
      this.getUserAction().show();
   }

   @Override
   public void pause() {
      // Goes straight to the view and calls hide(), without going through the presenter.
      this.getPlayerView(this.getUserAction().getContract()).hide();
   }

   @Override
   public boolean isPlaying() {
      return this.getUserAction().isPlaying();
   }

   @Override
   public void seekTo(long position) {
      this.getUserAction().seekTo(position);
   }

   @Override
   public void previous() {
      // The presenter's resume maps to the dispatcher's hide, which calls pause() on the current
      // contract's view.
      this.getUserAction().resume();
   }

   @Override
   public void next() {
      this.getPlayerView(this.getUserAction().getContract()).next();
   }

   @Override
   public void loadVideo(String src) {
      // The presenter must pick the contract first. updatePlayers and bindListeners both read that
      // contract to choose the active view.
      this.getUserAction().loadUrl(src);
      this.updatePlayers();
      this.bindListeners();
   }

   @Override
   public long getCurrentTimeMs() {
      return this.getPlayerView(this.getUserAction().getContract()).getCurrentTimeMs();
   }

   @Override
   public long getTotalTimeMs() {
      return this.getPlayerView(this.getUserAction().getContract()).getTotalTimeMs();
   }

   @Override
   public boolean isReady() {
      return this.getPlayerView(this.getUserAction().getContract()).isReady();
   }

   public final <T extends View> T findContentViewById(int id) {
      return this.contentView.findViewById(id);
   }

   @Override
   public boolean isVisible() {
      // Not a pure query: each call advances the active view with next() and hides the other
      // before reporting visibility.
      updatePlayers();
      return this.getPlayerView(this.getUserAction().getContract()).isVisible();
   }

   public final PlayerPresenter createPresenter() {
      // In the layout editor, EmptyPresenter avoids touching the application graph. Otherwise the
      // presenter gets a dispatcher bound to this view, a player manager, and null for the other
      // three arguments.
      return this.isInEditMode() ? new EmptyPresenter() : new PlayerFloatingViewPresenter(this.createPlayerActions(), null, null, ApplicationGraph.provider.providePlayerManager(), null);
   }

   public final PlayerView2 getPlayerView(PlayerFloatingViewContract contract) {
      return this.playerViews.get(contract);
   }

   @Override
   public void setDow(boolean downloading) {
      this.downloading = downloading;
   }

   @Override
   public void setErrorListener(PlayerErrorListener errorListener) {
      this.getUserAction().setErrorListener(errorListener);
   }

   @Override
   public void setIsAudioOnly(boolean isAudio) {
      this.getPlayerView(this.getUserAction().getContract()).setIsAudioOnly(isAudio);
   }

   /**
    * Rebinding is not needed for the forwarders to see the new listener, since they read the field
    * at event time. It does reapply the active or inactive split if the contract or downloading
    * flag changed.
    */
   @Override
   public void setPlayListener(FloatingPlayListener playListener) {
      this.playListener = playListener;
      this.bindListeners();
   }

   @Override
   public void setStateListener(PlayerStateListener stateListener) {
      this.stateListener = stateListener;
      this.bindListeners();
   }

   /**
    * The presenter's pause maps to the dispatcher's stop2, which calls stop() on the current view.
    */
   @Override
   public void stop() {
      this.getUserAction().pause();
   }

   public PlayerFloatingView(Context context, AttributeSet attributeSet) {
      // Mask 4 sets bit 4 and not bit 2. The attribute set is kept and the style is forced to 0,
      // so the three-argument constructor receives (context, attributeSet, 0).
      this(context, attributeSet, 0, 4, null);
   }

   // Bits 2 and 4 of mask select the default attribute set and style.
   public PlayerFloatingView(Context context, AttributeSet attributeSet, int defStyle, int mask, Object marker) {
      this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
   }

   public PlayerFloatingView(Context context, AttributeSet attributeSet, int defStyle) {
      super(context, attributeSet, defStyle);
      // Must run first: both inflaters call findContentViewById, which reads contentView.
      this.contentView = View.inflate(context, R.layout.jl, this);
      // Each inflater turns its ViewStub into a PlayerView2.
      this.playerViews = Maps.mapOf(new Tuples<>(PlayerFloatingViewContract.REMOTE, this.createRemoteViewInflater().createPlayerView()), new Tuples<>(PlayerFloatingViewContract.LOCAL, this.createLocalViewInflater().createPlayerView()));
      this.localPlayForwarder = this.createLocalPlayForwarder();
      this.localStateForwarder = this.createLocalStateForwarder();
      this.remotePlayForwarder = this.createRemotePlayForwarder();
      this.remoteStateForwarder = this.createRemoteStateForwarder();
      // Created before updatePlayers, because that call goes through getUserAction and builds the
      // presenter on first use.
      this.presenterProvider = new PresenterProvider(this);
      this.updatePlayers();
      this.bindListeners();
      // -16777216 is 0xFF000000 as an ARGB int, which is opaque black.
      this.setBackgroundColor(-16777216);
   }

   /**
    * The first getPresenter call creates the presenter with createPresenter; later calls return
    * the same one.
    */
   static final class PresenterProvider {
      final PlayerFloatingView floatingView;
      private PlayerPresenter presenter;

      public final PlayerPresenter getPresenter() {
         if (this.presenter == null) {
            this.presenter = this.floatingView.createPresenter();
         }
         return this.presenter;
      }

      PresenterProvider(PlayerFloatingView floatingView) {
         this.floatingView = floatingView;
      }
   }

   /**
    * Relays the REMOTE view's state events to the listener stored on the floating view.
    * onCompleted maps to onEnded, onProgress to onStateChanged, and onBuffered to onStateProgress.
    * The listener is read at each event, so a null listener simply drops it.
    */
   public static final class RemoteStateForwarder implements PlayerView2.PlayerViewStateListener {
      final PlayerFloatingView floatingView;

      @Override
      public void onCompleted() {
         PlayerStateListener listener = this.floatingView.stateListener;
         if (listener != null) {
            listener.onEnded();
         }

      }

      @Override
      public void onProgress(long currentPos, long length, boolean isPlaying) {
         PlayerStateListener listener = this.floatingView.stateListener;
         if (listener != null) {
            listener.onStateChanged(currentPos, length, isPlaying);
         }

      }

      @Override
      public void onBuffered(long bufferedProgress, long totalProgress, float pctProgress) {
         PlayerStateListener listener = this.floatingView.stateListener;
         if (listener != null) {
            listener.onStateProgress(bufferedProgress, totalProgress, pctProgress);
         }

      }

      RemoteStateForwarder(PlayerFloatingView floatingView) {
         this.floatingView = floatingView;
      }
   }

   /**
    * Carries out the presenter's actions on the view for the given contract. Each method first
    * checks whether to show an interstitial ad, then performs its player call. isPlaying, stop2,
    * hide, show and seekTo map to isPlaying, stop, pause, play and seekTo on that view.
    */
   public static final class PlayerActionsDispatcher implements PlayerActions {
      final PlayerFloatingView floatingView;

      @Override
      public boolean isPlaying(PlayerFloatingViewContract contract) {
         try {
            // An ad is shown only when a config value equals a constant and
            // ApplicationGraph.updateChecked is false. Any exception in this check is swallowed so
            // the player call below always runs. The close listener does nothing.
            if (Deobfuscator$sources$Release.a(-500012473613428L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-500029653482612L), Deobfuscator$sources$Release.a(-500042538384500L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception e) {
         }

         return this.floatingView.getPlayerView(contract).isPlaying();
      }

      @Override
      public void stop2(PlayerFloatingViewContract contract) {
         try {
            if (Deobfuscator$sources$Release.a(-499995293744244L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-499875034659956L), Deobfuscator$sources$Release.a(-499887919561844L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception e) {
         }

         this.floatingView.getPlayerView(contract).stop();
      }

      @Override
      public void hide(PlayerFloatingViewContract contract) {
         try {
            if (Deobfuscator$sources$Release.a(-500064013220980L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-500218632043636L), Deobfuscator$sources$Release.a(-500231516945524L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception e) {
         }

         this.floatingView.getPlayerView(contract).pause();
      }

      @Override
      public void show(PlayerFloatingViewContract contract) {
         try {
            if (Deobfuscator$sources$Release.a(-499909394398324L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-499926574267508L), Deobfuscator$sources$Release.a(-500076898122868L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception e) {
         }

         this.floatingView.getPlayerView(contract).play();
      }

      @Override
      public void load(PlayerFloatingViewContract contract, String url) {
         try {
            if (Deobfuscator$sources$Release.a(-500098372959348L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-500115552828532L), Deobfuscator$sources$Release.a(-500128437730420L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception e) {
         }

         // Cues the url into the contract's view through PlayerCueHelper.
         PlayerView2.PlayerCueHelper.cue(this.floatingView.getPlayerView(contract), url, 0L, 2, null);
      }

      @Override
      public void seekTo(PlayerFloatingViewContract contract, long position) {
         try {
            if (Deobfuscator$sources$Release.a(-500252991782004L).equals(AppConstants.getConfigValue(Deobfuscator$sources$Release.a(-500270171651188L), Deobfuscator$sources$Release.a(-500145617599604L))) && !ApplicationGraph.updateChecked) {
               InterstitialUtils.getInstance().showInterstitial(new AdCloseListener() {
                  @Override
                  public void onAdClosed() {
                  }
               });
            }
         } catch (Exception e) {
         }

         this.floatingView.getPlayerView(contract).seekTo(position);
      }

      PlayerActionsDispatcher(PlayerFloatingView floatingView) {
         this.floatingView = floatingView;
      }
   }

   public static final class RemotePlayForwarder implements PlayerView2.PlayerViewPlayListener {
      final PlayerFloatingView floatingView;

      @Override
      public void onPlayRequested() {
         FloatingPlayListener listener = this.floatingView.playListener;
         if (listener != null) {
            listener.onPlay();
         }

      }

      RemotePlayForwarder(PlayerFloatingView floatingView) {
         this.floatingView = floatingView;
      }
   }

   /**
    * A ViewStub can be inflated only once, after which it leaves the hierarchy. Each inflater is
    * therefore used a single time, in the constructor.
    */
   static final class RemoteViewInflater {
      public final PlayerView2 createPlayerView() {
         View view = ((ViewStub) this.floatingView.findContentViewById(R.id.a_x)).inflate();
         if (view == null) {
            // Reached if the stub yields null. A non-null view that is not a PlayerView2 fails at
            // the cast instead.
            throw new TypeCastException(Deobfuscator$sources$Release.a(-500167092436084L));
         } else {
            return (PlayerView2) view;
         }
      }

      RemoteViewInflater(PlayerFloatingView floatingView) {
         this.floatingView = floatingView;
      }

      final PlayerFloatingView floatingView;
   }

   /**
    * Used only in edit mode. It reports the REMOTE contract, so updatePlayers and bindListeners
    * take the REMOTE branch, and every action is a no-op with isPlaying false.
    */
   public static final class EmptyPresenter implements PlayerPresenter {
      EmptyPresenter() {
      }

      @Override
      public PlayerFloatingViewContract getContract() {
         return PlayerFloatingViewContract.REMOTE;
      }

      @Override
      public void loadUrl(String url) {
      }

      @Override
      public void resume() {
      }

      @Override
      public void pause() {
      }

      @Override
      public void seekTo(long position) {
      }

      @Override
      public void setErrorListener(PlayerErrorListener errorListener) {
      }

      @Override
      public boolean isPlaying() {
         return false;
      }

      @Override
      public void show() {
      }
   }

   /**
    * Relays the LOCAL view's state events the same way RemoteStateForwarder does. As a separate
    * instance, bindListeners can attach it to or clear it from the LOCAL view on its own.
    */
   public static final class LocalStateForwarder implements PlayerView2.PlayerViewStateListener {
      final PlayerFloatingView floatingView;

      @Override
      public void onCompleted() {
         PlayerStateListener listener = this.floatingView.stateListener;
         if (listener != null) {
            listener.onEnded();
         }

      }

      @Override
      public void onProgress(long currentPos, long length, boolean isPlaying) {
         PlayerStateListener listener = this.floatingView.stateListener;
         if (listener != null) {
            listener.onStateChanged(currentPos, length, isPlaying);
         }

      }

      @Override
      public void onBuffered(long bufferedProgress, long totalProgress, float pctProgress) {
         PlayerStateListener listener = this.floatingView.stateListener;
         if (listener != null) {
            listener.onStateProgress(bufferedProgress, totalProgress, pctProgress);
         }

      }

      LocalStateForwarder(PlayerFloatingView floatingView) {
         this.floatingView = floatingView;
      }
   }

   /**
    * Same single-use inflation as RemoteViewInflater, but for the LOCAL view's stub.
    */
   static final class LocalViewInflater {
      public final PlayerView2 createPlayerView() {
         View view = ((ViewStub) this.floatingView.findContentViewById(R.id.a_v)).inflate();
         if (view == null) {
            throw new TypeCastException(Deobfuscator$sources$Release.a(-500579409296500L));
         } else {
            return (PlayerView2) view;
         }
      }

      LocalViewInflater(PlayerFloatingView floatingView) {
         this.floatingView = floatingView;
      }

      final PlayerFloatingView floatingView;
   }

   /**
    * Forwards a play request from the LOCAL view to playListener, ignoring it when no listener is
    * set.
    */
   public static final class LocalPlayForwarder implements PlayerView2.PlayerViewPlayListener {
      final PlayerFloatingView floatingView;

      @Override
      public void onPlayRequested() {
         FloatingPlayListener listener = this.floatingView.playListener;
         if (listener != null) {
            listener.onPlay();
         }

      }

      LocalPlayForwarder(PlayerFloatingView floatingView) {
         this.floatingView = floatingView;
      }
   }
}
