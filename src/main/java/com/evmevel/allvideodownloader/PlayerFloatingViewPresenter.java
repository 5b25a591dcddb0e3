/*
 * Presenter that tracks which player contract is active and turns playback calls into
 * PlayerActions calls for that contract. loadUrl picks the contract from the player manager's
 * state and then loads either through the actions or through the extractor. All other methods
 * delegate using the stored contract.
 */
package com.evmevel.allvideodownloader;

public final class PlayerFloatingViewPresenter implements PlayerPresenter {
   public PlayerFloatingViewContract currentContract;
   private final PlayerManager playerManager;

   private final YoutubeExtractor youtubeExtractor;
   public final PlayerActions actions;

   @Override
   public PlayerFloatingViewContract getContract() {
      return this.currentContract;
   }

   @Override
   public void loadUrl(final String contentUrl) {
      // Example: a state of 1 selects LOCAL and hands the url to the extractor. Any other state
      // selects REMOTE and cues the url directly.
      if (this.playerManager.getState() != 1) {
         this.currentContract = PlayerFloatingViewContract.REMOTE;
         this.actions.load(this.currentContract, contentUrl);
      } else {
         this.currentContract = PlayerFloatingViewContract.LOCAL;
         this.youtubeExtractor.onExtracted(contentUrl, new PresenterCallback(this));
      }

   }

   @Override
   public void pause() {
      // Mapping: pause calls stop2, resume calls hide, and show calls show.
      this.actions.stop2(this.currentContract);
   }

   @Override
   public void resume() {
      this.actions.hide(this.currentContract);
   }

   @Override
   public void seekTo(long position) {
      this.actions.seekTo(this.currentContract, position);
   }

   @Override
   public boolean isPlaying() {
      return this.actions.isPlaying(this.currentContract);
   }

   @Override
   public void show() {
      this.actions.show(this.currentContract);
   }

   @Override
   public void setErrorListener(PlayerFloating.PlayerErrorListener errorListener) {
   }

   /**
    * The extra and downloadPathManager arguments are not stored.
    */
   public PlayerFloatingViewPresenter(PlayerActions actions, Object extra, DownloadPathManager downloadPathManager, PlayerManager playerManager, YoutubeExtractor youtubeExtractor) {
      this.actions = actions;
      this.playerManager = playerManager;
      this.youtubeExtractor = youtubeExtractor;

      // Starts as REMOTE, so calls made before any loadUrl act on the REMOTE view.
      this.currentContract = PlayerFloatingViewContract.REMOTE;
   }

   static final class PresenterCallback {
      PresenterCallback(PlayerFloatingViewPresenter presenter) {
      }
   }
}
