/*
 * Builds the settings item list and pushes it to its SettingsViewContract. onAttach registers
 * listeners with the product manager and remote config, then loads the list right away. A product
 * or config change reloads the list, and onDetach removes both listeners. The listener objects are
 * kept in fields so that removal matches registration.
 */
package com.evmevel.allvideodownloader;

import java.util.ArrayList;

public final class SettingsViewPresenter implements UserAction2 {

    /**
     * Field initializers run before the constructor body, but these listeners only capture this,
     * so the view and managers, which are still null at that point, are not read.
     */
    private final ConfigChangeListener configListener = createConfigListener();

    private final ProductChangeListener productListener = createProductListener();

    private final ProductManager productManager;

    private final RemoteConfig remoteConfig;

    private final SettingsViewContract view;

    public static final class ProductChangeListener implements ProductManager.ProductListener {

        final SettingsViewPresenter presenter;

        ProductChangeListener(SettingsViewPresenter settingsViewPresenter) {
            this.presenter = settingsViewPresenter;
        }

        @Override // com.evmevel.allvideodownloader.ProductManager.ProductListener
        public void onProductChanged() {
            this.presenter.reloadItems();
        }
    }

    public static final class ConfigChangeListener implements RemoteConfig.ConfigListener {

        final SettingsViewPresenter presenter;

        ConfigChangeListener(SettingsViewPresenter settingsViewPresenter) {
            this.presenter = settingsViewPresenter;
        }

        @Override // com.evmevel.allvideodownloader.RemoteConfig.ConfigListener
        public void onConfigChanged() {
            this.presenter.reloadItems();
        }
    }

    private final ConfigChangeListener createConfigListener() {
        return new ConfigChangeListener(this);
    }

    private final ProductChangeListener createProductListener() {
        return new ProductChangeListener(this);
    }

    /**
     * The list is rebuilt from scratch on every call with video, theme and storage items in that
     * order, and it is passed to the view in a single call.
     */
    public final void reloadItems() {
        this.productManager.isAvailable();
        this.productManager.isBillingReady();
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SettingsAdapter.VideoItem());
        arrayList.add(new SettingsAdapter.ThemeItem());
        arrayList.add(new SettingsAdapter.StorageItem());
        this.view.showItems(arrayList);
    }

    @Override // com.evmevel.allvideodownloader.UserAction2
    public void onDetach() {
        // Removes the same instances added in onAttach, so the managers stop holding this
        // presenter after detach.
        this.productManager.removeListener(this.productListener);
        this.remoteConfig.removeFetchListener(this.configListener);
    }

    @Override // com.evmevel.allvideodownloader.UserAction2
    public void onAttach() {
        this.productManager.addListener(this.productListener);
        this.remoteConfig.addFetchListener(this.configListener);
        // Listeners are added before the first reload, so a change that arrives right afterwards
        // still triggers a reload.
        reloadItems();
    }

    public SettingsViewPresenter(SettingsViewContract settingsViewContract, ProductManager productManager2, RemoteConfig remoteConfig2) {
        this.view = settingsViewContract;
        this.productManager = productManager2;
        this.remoteConfig = remoteConfig2;
    }
}
