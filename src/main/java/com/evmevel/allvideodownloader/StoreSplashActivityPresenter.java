/*
 * Closes the store splash as soon as ProductManager reports that a product is available. start
 * registers a listener and checks once right away; every later product change checks again. detach
 * removes that listener, so calls to start and detach must come in pairs.
 */
package com.evmevel.allvideodownloader;

public final class StoreSplashActivityPresenter implements StoreSplashPresenterContract {
   private final StoreSplashActivityPresenter.ProductStateListener timerListener;
   private final StoreSplashActivityContract contract;
   private final ProductManager productManager;

   /**
    * appObject is not stored and not used anywhere in this class.
    */
   public StoreSplashActivityPresenter(StoreSplashActivityContract contract, Object appObject, ProductManager productManager) {
      this.contract = contract;
      this.productManager = productManager;
      this.timerListener = this.createListener();
   }

   private final StoreSplashActivityPresenter.ProductStateListener createListener() {
      return new StoreSplashActivityPresenter.ProductStateListener(this);
   }

   private final void registerCallback(ProductManager.ProductCallback callback) {
      this.productManager.addCallback(callback);
   }

   @Override
   public void detach() {
      this.productManager.removeListener(this.timerListener);
   }

   @Override
   public void finishScreen() {
      this.contract.close();
   }

   @Override
   public void start(boolean firstLaunch) {
      this.productManager.addListener(this.timerListener);
      // The check runs right after registering, so a product that is already available closes the
      // screen at once, and a later change is caught by the listener.
      this.checkAndFinish();
   }

   @Override
   public void addCallback(ProductManager.ProductCallback callback) {
      this.registerCallback(callback);
   }

   public final void checkAndFinish() {
      if(this.productManager.isAvailable()) {
         this.contract.close();
      }

   }

   public static final class ProductStateListener implements ProductManager.ProductListener {
      final StoreSplashActivityPresenter presenter;

      ProductStateListener(StoreSplashActivityPresenter presenter) {
         this.presenter = presenter;
      }

      @Override
      public void onProductChanged() {
         this.presenter.checkAndFinish();
      }
   }
}
