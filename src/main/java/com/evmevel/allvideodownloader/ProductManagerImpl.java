/*
 * Keeps a list of product listeners with no duplicates, and tells them when product data may have
 * changed. refresh registers observers with the device manager and the remote config. A remote
 * config change then calls notifyListeners, which reposts itself to the main thread when it is
 * called from another thread, so listener callbacks run on the main thread. Billing readiness
 * depends only on whether the remote config returns a non-null endpoint URL, and it is checked
 * again on every call.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;

public final class ProductManagerImpl implements ProductManager {
    private final DeviceManager deviceManager;

    private final MainThreadPost mainThreadPost;

    private final RemoteConfig remoteConfig;

    /**
     * The list has no lock: addListener and removeListener change it, and notifyListeners iterates
     * it directly.
     */
    private final ArrayList<ProductManager.ProductListener> listeners = new ArrayList();

    /**
     * The third argument is accepted but not stored.
     */
    public ProductManagerImpl(DeviceManager deviceManager, MainThreadPost mainThreadPost, Object ignored, RemoteConfig remoteConfig) {
        this.deviceManager = deviceManager;
        this.mainThreadPost = mainThreadPost;
        this.remoteConfig = remoteConfig;
    }

    private final DeviceListener createDeviceListener() {
        return new DeviceListener(this);
    }

    private final RemoteConfigListener createRemoteConfigListener() {
        return new RemoteConfigListener(this);
    }

    private final String getToken() {
        return this.remoteConfig.getEndpointUrl();
    }

    @Override
    public void addListener(ProductManager.ProductListener productListener) {
        // contains uses equals, so adding the same listener twice keeps one entry, and that
        // listener is notified once per change.
        if (!this.listeners.contains(productListener)) {
            this.listeners.add(productListener);
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isBillingReady() {
        return getToken() != null;
    }

    @Override
    public void refresh() {
        // Each call creates a new pair of listener objects and registers both. Nothing in this
        // class unregisters them.
        DeviceListener deviceListener = createDeviceListener();
        RemoteConfigListener remoteConfigListener = createRemoteConfigListener();
        this.deviceManager.addObserver(deviceListener);
        this.remoteConfig.addFetchListener(remoteConfigListener);
    }

    @Override
    public void removeListener(ProductManager.ProductListener productListener) {
        this.listeners.remove(productListener);
    }

    @Override
    public void setCallback(ProductManager.ProductCallback productCallback) {
        getToken();
    }

    @Override
    public void addCallback(ProductManager.ProductCallback productCallback) {
        getToken();
    }

    @Override
    public void requestProduct(ProductManager.ProductCallback productCallback) {
        getToken();
    }

    @Override
    public void startUpgrade(ProductManager.ProductCallback productCallback) {
        getToken();
    }

    public final void notifyListeners() {
        // Off the main thread this posts a ProductRefreshRunnable with zero delay and returns. The
        // runnable calls this method again on the main thread, where the loop below runs.
        if (!this.mainThreadPost.isOnMainThread()) {
            MainThreadPost.DefaultImpls.postWithDefaults(this.mainThreadPost, new ProductRefreshRunnable(this), 0L, 2, null);
            return;
        }
        // This iterates the live ArrayList, so a listener that adds or removes listeners inside
        // onProductChanged makes the iterator throw ConcurrentModificationException.
        for (ProductManager.ProductListener listener : this.listeners) {
            listener.onProductChanged();
        }
    }

    public static final class DeviceListener implements DeviceManager.Observer {
        DeviceListener(ProductManagerImpl productManager) {
        }
    }

    /**
     * Forwards remote config changes to notifyListeners, which handles the move to the main
     * thread, so this callback needs no thread check.
     */
    public static final class RemoteConfigListener implements RemoteConfig.ConfigListener {
        final ProductManagerImpl productManager;

        RemoteConfigListener(ProductManagerImpl productManager) {
            this.productManager = productManager;
        }

        @Override
        public void onConfigChanged() {
            this.productManager.notifyListeners();
        }
    }

    /**
     * notifyListeners posts this when it is not on the main thread. When run, it calls
     * notifyListeners again, now on the main thread.
     */
    static final class ProductRefreshRunnable implements Runnable {
        final ProductManagerImpl productManager;

        ProductRefreshRunnable(ProductManagerImpl productManager) {
            this.productManager = productManager;
        }

        @Override
        public void run() {
            this.productManager.notifyListeners();
        }
    }
}
