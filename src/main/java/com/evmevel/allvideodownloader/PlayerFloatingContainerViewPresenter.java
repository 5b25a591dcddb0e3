/*
 * Keeps an ordered list of URLs and a current index for a floating player view, and drives the
 * view and the player from it. An index of -1 means nothing is selected. Every queue or index
 * change goes through a private helper that runs a hook and then hides the view's status.
 * Navigation methods move the index and call view.startPlayback(). Adding or replacing items asks
 * the auto-play manager for a suggestion based on the last queued URL. attach() registers the size
 * listener, the media-button receiver and the auto-play listener, and detach() removes the same
 * three, so the two calls should be paired.
 */
package com.evmevel.allvideodownloader;

import android.content.ComponentName;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public final class PlayerFloatingContainerViewPresenter implements PlaylistPresenter {
   /**
    * When auto-play is switched on or off, this re-requests a suggestion for the last queued URL.
    * Ready results are ignored here; next() reads them when it reaches the end of the queue.
    */
   public static final class AutoPlayListener implements AutoPlayManager.AutoPlayListener {
      final PlayerFloatingContainerViewPresenter presenter;

      AutoPlayListener(PlayerFloatingContainerViewPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onEnabledChanged() {
         this.presenter.syncAutoPlayQueue();
      }
      @Override
      public void onResultReady(String url) {}
   }

   public static final class DownloaderCallbackStub implements YtDownloader.Listener {
      DownloaderCallbackStub(PlayerFloatingContainerViewPresenter presenter) {}
   }

   /**
    * Relays size-manager events straight to the view: a reset leaves audio-only mode, and a size
    * change resizes the window.
    */
   public static final class SizeListener implements PlayerFloatingSizeManager.SizeListener {
      final PlayerFloatingContainerViewPresenter presenter;

      SizeListener(PlayerFloatingContainerViewPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onReset() {
         this.presenter.view.exitAudioOnly();
      }
      @Override
      public void onSizeChanged(int size) {
         this.presenter.view.setWindowSize(size);
      }
   }


   public final PlayerFloatingContainerViewContract view;
   private final SizeListener sizeListener;
   private final AutoPlayListener autoPlayListener;
   /**
    * Order is playback order. addItem does not check for duplicates, and removeFromQueue uses
    * ArrayList.remove(Object), which drops only the first equal entry.
    */
   private final ArrayList<String> queue;
   /**
    * Starts at -1 and is set back to -1 by stop(). setIndex does not range-check it, so
    * getCurrentItem treats any out-of-range value as no item.
    */
   private int index;
   private final AudioManager audioManager;
   private final AutoPlayManager autoPlayManager;
   private final FavoriteManager favoriteManager;
   private final PlayerFloatingSizeManager sizeManager;
   private final ComponentName mediaButtonReceiver;
   private final PlayerManager playerManager;
   private final VideoPlayer videoPlayer;

   public PlayerFloatingContainerViewPresenter(
      PlayerFloatingContainerViewContract view,
      AudioManager audioManager,
      AutoPlayManager autoPlayManager,
      Object ignored,
      FavoriteManager favoriteManager,
      PlayerFloatingSizeManager sizeManager,
      PlayerManager playerManager,
      ComponentName componentName,
      VideoPlayer videoPlayer) {
      // The listeners only store this and read view when an event arrives, so creating them before
      // the fields are assigned does not expose unset fields.
      this.sizeListener = createSizeListener();
      this.autoPlayListener = createAutoPlayListener();
      createDownloaderCallback();
      this.queue = new ArrayList<>();
      this.index = -1;
      this.view = view;
      this.audioManager = audioManager;
      this.autoPlayManager = autoPlayManager;
      this.favoriteManager = favoriteManager;
      this.sizeManager = sizeManager;
      this.playerManager = playerManager;
      this.mediaButtonReceiver = componentName;
      this.videoPlayer = videoPlayer;
   }

   @Override
   public void addItem(String url) {
      addToQueue(url);
      playerManager.pause();
      syncAutoPlayQueue();
   }
   private void addToQueue(String url) {
      noopHook();
      queue.add(url);
      onPlaylistChanged();
   }
   private SizeListener createSizeListener() {
      return new SizeListener(this);
   }
   private AutoPlayListener createAutoPlayListener() {
      return new AutoPlayListener(this);
   }
   private DownloaderCallbackStub createDownloaderCallback() {
      return new DownloaderCallbackStub(this);
   }
   @Override
   public void detach() {
      this.sizeManager.removeSizeListener(this.sizeListener);
      this.audioManager.unregisterMediaButtonEventReceiver(this.mediaButtonReceiver);
      this.autoPlayManager.removeListener(this.autoPlayListener);
   }
   @Override
   public ArrayList<String> getQueue() {
      // Returning a copy keeps callers from changing the internal queue.
      return new ArrayList<>(this.queue);
   }
   @Override
   public String getCurrentItem() {
      // With a queue of 3, index 3 or index -1 both return null; only indexes 0 to 2 return an
      // item.
      int queueSize = this.queue.size();
      return (queueSize >= 1 && this.index < queueSize && this.index >= 0)
         ? this.queue.get(this.index)
         : null;
   }
   public final void hideStatus() {
      this.view.setStatusVisible(false);
   }
   private void hideStatusNow() {
      hideStatus();
   }
   @Override
   public void next() {
      int lastIndex = this.queue.size() - 1;
      boolean isLastItem = this.index >= lastIndex;
      boolean queueNotEmpty = !this.queue.isEmpty();
      boolean autoPlayEnabled = this.autoPlayManager.isEnabled();
      // At the end of the queue, load the auto-play suggestion for the last item if one is available
      if (isLastItem && queueNotEmpty && autoPlayEnabled) {
         String lastUrl = this.queue.get(lastIndex);
         AutoPlayResult result = this.autoPlayManager.getResult(lastUrl);
         if (result.getKind() == AutoPlayResult.ResultKind.LOADED) {
            String autoPlayUrl = result.getUrl();
            if (autoPlayUrl == null) {
               StringUtils2.throwNull();
               throw null;
            }
            this.videoPlayer.loadUrl(autoPlayUrl);
         }
      }
      // Wraps to the start: with size 3, index 2 becomes 0 and index 0 becomes 1. With an empty
      // queue, newIndex is -1, so the index becomes 0, and getCurrentItem still returns null.
      int newIndex = this.queue.size() - 1;
      setIndex(this.index < newIndex ? this.index + 1 : 0);
      renderView();
   }
   // Hook invoked before every queue or index change; currently does nothing
   private void noopHook() {
   }
   private void onPlaylistChanged() {
      hideStatus();
   }
   @Override
   public void playItem(String url) {
      // Selecting the item that is already current does nothing, so playback is not restarted.
      if (StringUtils2.isEqual(url, getCurrentItem())) {
         return;
      }
      // A negative position leaves the index, the view and the player untouched.
      int position = Video1.MAPPER.indexOf(this.queue, url);
      if (position >= 0) {
         setIndex(position);
         renderView();
         this.playerManager.pause();
      }
   }
   @Override
   public void previous() {
      // Wraps backwards: with size 3, index 0 or -1 becomes 2, and index 2 becomes 1. An empty
      // queue ends at -1.
      int newIndex = this.queue.size();
      if (this.index <= 0) {
         newIndex = this.queue.size() - 1;
      } else {
         newIndex = this.index - 1;
      }
      setIndex(newIndex);
      renderView();
   }
   @Override
   public void removeItem(String url) {
      // The comparison must happen before removal, because afterwards getCurrentItem could return
      // a different URL. If the current URL is the only item, the view is stopped and the queue is
      // kept. Otherwise the index is not changed. With [a,b,c] at index 1, removing b leaves [a,c]
      // with index 1 on c, and then view.next() is called.
      boolean isCurrentUrl = StringUtils2.isEqual(url, getCurrentItem());
      if (isCurrentUrl && this.queue.size() == 1) {
         this.view.stop();
         return;
      }
      removeFromQueue(url);
      if (isCurrentUrl) {
         this.view.next();
      }
      this.playerManager.pause();
   }
   private void removeFromQueue(String url) {
      noopHook();
      this.queue.remove(url);
      onPlaylistChanged();
   }
   @Override
   public void replaceItems(List<String> items) {
      // An empty list is ignored, so the current queue stays. Otherwise playback restarts at the
      // first new item.
      if (items.isEmpty()) {
         return;
      }
      setIndex(0);
      replaceQueue(items);
      renderView();
      syncAutoPlayQueue();
   }
   private void renderView() {
      this.view.startPlayback();
   }
   private void replaceQueue(List<String> items) {
      noopHook();
      this.queue.clear();
      this.queue.addAll(items);
      onPlaylistChanged();
   }
   private void setIndex(int newIndex) {
      noopHook();
      this.index = newIndex;
      onPlaylistChanged();
   }
   @Override
   public void stop() {
      // Clears only the selection; the queue contents stay.
      setIndex(-1);
   }
   @Override
   public void attach() {
      this.sizeManager.addSizeListener(this.sizeListener);
      this.audioManager.registerMediaButtonEventReceiver(this.mediaButtonReceiver);
      this.autoPlayManager.addListener(this.autoPlayListener);
      hideStatusNow();
   }
   @Override
   public void toggleFavorite(String url) {
      if (this.favoriteManager.contains(url)) {
         this.favoriteManager.remove(url);
         this.view.showRetryError();
      } else {
         this.favoriteManager.add(url);
         this.view.showPlayerError();
      }
   }
   /**
    * Targets the last queued URL rather than the current one. This lets next() find a LOADED
    * result for that same URL at the end of the queue. Nothing happens if the queue is empty or
    * auto-play is off.
    */
   public final void syncAutoPlayQueue() {
      boolean queueNotEmpty = !this.queue.isEmpty();
      if (queueNotEmpty && this.autoPlayManager.isEnabled()) {
         String lastUrl = Collections.last(this.queue);
         this.autoPlayManager.requestAutoPlay(lastUrl);
      }
   }
}
