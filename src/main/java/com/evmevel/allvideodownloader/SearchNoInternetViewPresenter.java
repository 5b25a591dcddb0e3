/*
 * Decides whether the no-internet view is shown and which colors it uses, driven by a
 * NetworkConnectionManager and a ThemeManager. onAttach registers one listener with each manager
 * and calls refresh at once, so a state change made while detached is not missed; onDetach
 * unregisters both. Connectivity changes rerun refresh, which reapplies the theme and then shows
 * or hides the view. Theme changes only reapply the colors.
 */
package com.evmevel.allvideodownloader;

public final class SearchNoInternetViewPresenter implements NoInternetPresenter {
    private final SearchNoInternetViewContract contract;
    private final NetworkListener networkListener;
    private final NetworkConnectionManager networkManager;
    private final ThemeListener themeListener;
    private final ThemeManager themeManager;

    public SearchNoInternetViewPresenter(SearchNoInternetViewContract contract, NetworkConnectionManager networkManager, ThemeManager themeManager) {
        this.networkListener = new NetworkListener(this);
        this.themeListener = new ThemeListener(this);
        this.contract = contract;
        this.networkManager = networkManager;
        this.themeManager = themeManager;
    }

    @Override
    public void onRetryClicked() {
        // A retry click first notifies the view's retry hook and then opens settings, in that
        // order every time.
        this.contract.onRetry();
        this.contract.openSettings();
    }

    @Override
    public void onAttach() {
        this.networkManager.addListener(this.networkListener);
        this.themeManager.addListener(this.themeListener);
        refresh();
    }

    @Override
    public void onDetach() {
        this.networkManager.removeListener(this.networkListener);
        this.themeManager.removeListener(this.themeListener);
    }

    /**
     * The view is shown only when isConnected reports false. For example, a switch to offline
     * makes NetworkListener call this method, and the contract's show runs.
     */
    public final void refresh() {
        applyTheme$default(this, null, 1, null);
        if (this.networkManager.isConnected()) {
            this.contract.hide();
        } else {
            this.contract.show();
        }
    }

    private final void applyTheme(Theme theme) {
        this.contract.setBackgroundColorRes(theme.getBackgroundColorRes());
        this.contract.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
    }

    // Applies the current theme when bit 0 of the mask is set.
    static void applyTheme$default(SearchNoInternetViewPresenter searchNoInternetViewPresenter, Theme theme, int mask, Object marker) {
        // The theme argument is overwritten here. Every caller in this class passes null with mask
        // 1, so the colors come from the ThemeManager at call time.
        if ((mask & 1) != 0) {
            theme = searchNoInternetViewPresenter.themeManager.getTheme();
        }
        searchNoInternetViewPresenter.applyTheme(theme);
    }

    public static final class ThemeListener implements ThemeManager.ThemeChangeListener {
        final SearchNoInternetViewPresenter presenter;

        ThemeListener(SearchNoInternetViewPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onThemeChanged() {
            SearchNoInternetViewPresenter.applyTheme$default(presenter, null, 1, null);
        }
    }

    public static final class NetworkListener implements NetworkConnectionManager.ConnectivityListener {
        final SearchNoInternetViewPresenter presenter;

        NetworkListener(SearchNoInternetViewPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onConnectivityChanged() {
            presenter.refresh();
        }
    }
}
