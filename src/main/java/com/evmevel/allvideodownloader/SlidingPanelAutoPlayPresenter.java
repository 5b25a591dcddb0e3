/*
 * Drives the auto-play panel from the auto-play manager and the theme. onAttach registers a theme
 * listener, applies the current text color, and sets the switch and its label from the stored
 * auto-play state before refreshing the panel. Theme changes reapply the color until onDetach
 * removes the listener. Toggling stores the new state and updates the label. The store action
 * opens a store page for the remote region code or shows a toast.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class SlidingPanelAutoPlayPresenter implements SlidingPanelAutoPlayListener {

    private final AutoPlayManager autoPlayManager;

    private final DeviceManager deviceManager;
    private final Object extra;

    private final RemoteConfig remoteConfig;

    /**
     * Kept in a field so that onDetach removes the same instance onAttach added.
     */
    private final ThemeChangeListener themeListener = createThemeListener();

    private final ThemeManager themeManager;
    private final ToastManager toastManager;

    private final SlidingPanelAutoPlayContract view;

    public static final class ThemeChangeListener implements ThemeManager.ThemeChangeListener {

        final SlidingPanelAutoPlayPresenter presenter;

        ThemeChangeListener(SlidingPanelAutoPlayPresenter slidingPanelAutoPlayPresenter) {
            this.presenter = slidingPanelAutoPlayPresenter;
        }

        @Override // com.evmevel.allvideodownloader.ThemeManager.ThemeChangeCallback
        public void onThemeChanged() {
            SlidingPanelAutoPlayPresenter.refreshTextColor$default(this.presenter, null, 1, null);
        }
    }

    private final ThemeChangeListener createThemeListener() {
        return new ThemeChangeListener(this);
    }

    private final void refreshView() {
        this.view.refreshPanel();
    }

    private final void updateText(boolean z) {
        // Picks one of two string resources based on the enabled flag; the checked state is not
        // sent to the view here.
        this.view.setText(z ? R.string.a5b : R.string.a5a);
    }

    /**
     * Bit 1 of the mask means no theme was passed, so the theme manager's current theme is used;
     * onAttach and the theme listener both call it that way.
     */
    static void refreshTextColor$default(SlidingPanelAutoPlayPresenter slidingPanelAutoPlayPresenter, Theme theme, int i, Object obj) {
        if ((i & 1) != 0) {
            theme = slidingPanelAutoPlayPresenter.themeManager.getTheme();
        }
        slidingPanelAutoPlayPresenter.applyTextColor(theme);
    }

    private final void applyTextColor(Theme theme) {
        this.view.setTextPrimaryColorRes(theme.getTextPrimaryColorRes());
    }

    @Override // com.evmevel.allvideodownloader.SlidingPanelAutoPlayListener
    public void onAutoPlayToggled(boolean z) {
        // Only turning auto-play on shows a toast; turning it off is silent.
        if (z) {
            ToastManager toastManager2 = this.toastManager;
            ToastManager.DefaultImpls.showToastDefault(toastManager2, Deobfuscator$sources$Release.a(-439728312646772L), false, 2, null);
        }
        // The state is stored before the label changes, so the label follows the stored value.
        this.autoPlayManager.setEnabled(z);
        updateText(z);
    }

    @Override // com.evmevel.allvideodownloader.SlidingPanelAutoPlayListener
    public void onAttach() {
        this.themeManager.addListener(this.themeListener);
        // Color is applied before the checked state and text, and refreshPanel runs after all the
        // view updates.
        refreshTextColor$default(this, null, 1, null);
        boolean isEnabled = this.autoPlayManager.isEnabled();
        this.view.setChecked(isEnabled);
        updateText(isEnabled);
        refreshView();
    }

    @Override // com.evmevel.allvideodownloader.SlidingPanelAutoPlayListener
    public void onDetach() {
        this.themeManager.removeListener(this.themeListener);
    }

    @Override // com.evmevel.allvideodownloader.SlidingPanelAutoPlayListener
    public void onStoreClicked() {
        String regionCode = this.remoteConfig.getRegionCode();
        // A missing region code, or one equal to a stored value, shows a toast resource instead of
        // opening the store page.
        if (regionCode == null || StringUtils2.areEqual(regionCode, Deobfuscator$sources$Release.a(-439706837810292L))) {
            ToastManager.DefaultImpls.showToastResDefault(this.toastManager, R.string.tw, false, 2, null);
        } else {
            this.deviceManager.openStorePage(regionCode);
        }
    }

    public SlidingPanelAutoPlayPresenter(SlidingPanelAutoPlayContract slidingPanelAutoPlayContract, ThemeManager themeManager2, ToastManager toastManager2, Object obj, AutoPlayManager autoPlayManager2, DeviceManager deviceManager2, RemoteConfig remoteConfig2) {
        this.view = slidingPanelAutoPlayContract;
        this.themeManager = themeManager2;
        this.toastManager = toastManager2;
        this.extra = obj;
        this.autoPlayManager = autoPlayManager2;
        this.deviceManager = deviceManager2;
        this.remoteConfig = remoteConfig2;
    }
}
