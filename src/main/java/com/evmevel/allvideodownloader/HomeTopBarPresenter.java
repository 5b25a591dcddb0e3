/*
 * Sets the home top bar from remote config, device state, product availability and theme.
 * onAttached adds device, remote and theme observers and runs all four updates. A config fetch
 * reruns the title, top bar and menu updates, and a theme change reruns only the colors. Search
 * clicks go straight to the view.
 */
package com.evmevel.allvideodownloader;

import org.jetbrains.annotations.NotNull;

public final class HomeTopBarPresenter implements HomeTopBarCallbacks {
    @NotNull
    private final HomeTopBarContract view;
    @NotNull
    private final DeviceManager deviceManager;
    @NotNull
    private final ProductManager productManager;
    @NotNull
    private final RemoteConfig remoteConfig;
    @NotNull
    private final ThemeManager themeManager;
    /**
     * Built once and kept, so onDetached removes the same instances that onAttached added.
     */
    @NotNull
    private final HomeTopBarPresenter.TopBarDeviceObserver deviceObserver;
    @NotNull
    private final HomeTopBarPresenter.TopBarRemoteObserver remoteObserver;
    @NotNull
    private final HomeTopBarPresenter.TopBarThemeObserver themeObserver;

    public HomeTopBarPresenter(@NotNull HomeTopBarContract view, @NotNull DeviceManager deviceManager, @NotNull ProductManager productManager, @NotNull RemoteConfig remoteConfig, @NotNull ThemeManager themeManager) {
        super();
        this.view = view;
        this.deviceManager = deviceManager;
        this.productManager = productManager;
        this.remoteConfig = remoteConfig;
        this.themeManager = themeManager;
        this.deviceObserver = this.createDeviceObserver();
        this.remoteObserver = this.createRemoteObserver();
        this.themeObserver = this.createThemeObserver();
    }

    private final HomeTopBarPresenter.TopBarDeviceObserver createDeviceObserver() {
        return new HomeTopBarPresenter.TopBarDeviceObserver(this);
    }

    private final HomeTopBarPresenter.TopBarRemoteObserver createRemoteObserver() {
        return new HomeTopBarPresenter.TopBarRemoteObserver(this);
    }

    private final HomeTopBarPresenter.TopBarThemeObserver createThemeObserver() {
        return new HomeTopBarPresenter.TopBarThemeObserver(this);
    }

    /**
     * True whenever compression is enabled or the device is suspended. Otherwise it is true only
     * when the beta channel is on and the product is available. For example, compression off, not
     * suspended, beta on and product unavailable gives false.
     */
    private final boolean isFeatureEnabled() {
        if (!this.remoteConfig.isCompressionEnabled() && !this.deviceManager.isSuspended()) {
            boolean isBeta = this.remoteConfig.isBetaChannel();
            boolean isAvailable = this.productManager.isAvailable();
            return isBeta && isAvailable;
        } else {
            return true;
        }
    }

    /**
     * Runs all four updates so the bar matches the current state after onAttached.
     */
    private final void refreshAll() {
        this.updateTopBarVisibility();
        this.applyTheme();
        this.updateTitle();
        this.updateMenuVisibility();
    }

    @Override
    public void onSearchClicked() {
        this.view.openSearch();
    }

    @Override
    public void onAttached() {
        // Device, remote and theme observers are added here and removed in onDetached.
        this.deviceManager.addObserver(this.deviceObserver);
        this.remoteConfig.addFetchListener(this.remoteObserver);
        this.themeManager.addListener(this.themeObserver);
        this.refreshAll();
    }

    @Override
    public void onDetached() {
        this.deviceManager.removeObserver(this.deviceObserver);
        this.remoteConfig.removeFetchListener(this.remoteObserver);
        this.themeManager.removeListener(this.themeObserver);
    }

    /**
     * Drives view.setMenuVisible from isFeatureEnabled.
     */
    public final void updateTopBarVisibility() {
        this.view.setMenuVisible(this.isFeatureEnabled());
    }

    public final void applyTheme() {
        Theme theme = this.themeManager.getTheme();
        this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
        this.view.setBackgroundColor(theme.getBackgroundColor());
    }

    public final void updateTitle() {
        // The title is the text that remoteConfig.getBannerUrl returns, refreshed on each config
        // fetch.
        this.view.setTitle(this.remoteConfig.getBannerUrl());
    }

    public final void updateMenuVisibility() {
        // Drives view.setTopBarVisible, which is true when HTTPS-only is on or the device is
        // suspended. For example, HTTPS-only off on a suspended device still shows the bar.
        this.view.setTopBarVisible(this.remoteConfig.isHttpsOnly() || this.deviceManager.isSuspended());
    }

    /**
     * A theme change reruns only applyTheme, since the title and the visibilities do not read the
     * theme.
     */
    public static final class TopBarThemeObserver implements ThemeManager.ThemeChangeCallback {
        @NotNull
        final HomeTopBarPresenter presenter;

        TopBarThemeObserver(@NotNull HomeTopBarPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            this.presenter.applyTheme();
        }
    }

    /**
     * A fetch can change every value taken from remote config, so it reruns the title, top bar and
     * menu updates and leaves the colors alone.
     */
    public static final class TopBarRemoteObserver implements RemoteConfig.RemoteConfigListener {
        @NotNull
        final HomeTopBarPresenter presenter;

        TopBarRemoteObserver(@NotNull HomeTopBarPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onConfigChanged() {
            this.presenter.updateTitle();
            this.presenter.updateMenuVisibility();
            this.presenter.updateTopBarVisibility();
        }
    }

    public static final class TopBarDeviceObserver implements DeviceManager.Observer {
        TopBarDeviceObserver(HomeTopBarPresenter presenter) {
        }
    }
}
