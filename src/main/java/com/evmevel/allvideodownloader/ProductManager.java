/*
 * Contract for a purchasable-product service: checks for availability and billing readiness,
 * registration of callbacks, request, upgrade and refresh operations, and listeners told of
 * product changes through onProductChanged.
 */
package com.evmevel.allvideodownloader;

public interface ProductManager {

    boolean isAvailable();

    boolean isBillingReady();

    void setCallback(ProductCallback productCallback);

    void addCallback(ProductCallback productCallback);

    void requestProduct(ProductCallback productCallback);

    void startUpgrade(ProductCallback productCallback);

    void refresh();

    void addListener(ProductListener productListener);

    void removeListener(ProductListener productListener);

    public interface ProductCallback {
    }

    public interface ProductListener {
        void onProductChanged();
    }

}
