package com.evmevel.allvideodownloader;

/**
 * What the store splash screen (StoreSplashActivity) asks of its presenter
 * (StoreSplashActivityPresenter).
 */
public interface StoreSplashPresenterContract {
    void start(boolean firstLaunch);

    void detach();

    void finishScreen();

    void addCallback(ProductManager.ProductCallback callback);
}
