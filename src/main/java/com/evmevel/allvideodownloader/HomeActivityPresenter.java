/*
 * Drives the home screen from the activity lifecycle, video player events and remote config
 * fetches. The initial load and each player event read the player's current URL and qualities and
 * show either an error or the results. Each config change re-checks the security status, which can
 * send the user to the start screen. Listeners are added in onInitialLoad and removed in onPause,
 * using instances built once in the constructor.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class HomeActivityPresenter implements HomeActivityCallbacks {
    @NotNull
    private final HomeActivityContract view;
    @NotNull
    private final OnBoardingManager onBoardingManager;
    @NotNull
    private final RemoteConfig remoteConfig;
    @NotNull
    private final SecurityApkManager securityApkManager;
    @NotNull
    private final StoreSplashManager storeSplashManager;
    @NotNull
    private final VideoPlayer videoPlayer;
    @NotNull
    private final HomeActivityPresenter.ActivityRemoteObserver remoteListener;
    @NotNull
    private final HomeActivityPresenter.ActivityPlayerObserver playerListener;

    public HomeActivityPresenter(@NotNull HomeActivityContract view, @NotNull OnBoardingManager onBoardingManager, @NotNull RemoteConfig remoteConfig, @NotNull SecurityApkManager securityApkManager, @NotNull StoreSplashManager storeSplashManager, @NotNull VideoPlayer videoPlayer) {
        super();
        this.view = view;
        this.onBoardingManager = onBoardingManager;
        this.remoteConfig = remoteConfig;
        this.securityApkManager = securityApkManager;
        this.storeSplashManager = storeSplashManager;
        this.videoPlayer = videoPlayer;
        // Built once and kept, so onPause removes the same objects that onInitialLoad added.
        this.remoteListener = this.createRemoteListener();
        this.playerListener = this.createPlayerListener();
    }

    private final HomeActivityPresenter.ActivityRemoteObserver createRemoteListener() {
        return new HomeActivityPresenter.ActivityRemoteObserver(this);
    }

    private final HomeActivityPresenter.ActivityPlayerObserver createPlayerListener() {
        return new HomeActivityPresenter.ActivityPlayerObserver(this);
    }

    /**
     * Logs an event on every call, including the error case. A null URL shows the error and leaves
     * any loading indicator as it is. Otherwise the loading indicator is hidden first, if shown,
     * and the results are shown, with qualities possibly null.
     */
    private final void handleUrlResult(String currentUrl, List<String> qualities) {
        InterstitialUtils.getInstance().logEvent(Deobfuscator$sources$Release.a(-557788373679220L));
        if (currentUrl == null) {
            this.view.showError();
        } else {
            if (this.view.isLoadingShown()) {
                this.view.hideLoading();
            }

            this.view.showResults(currentUrl, qualities);
        }
    }

    // Bit 1 of mask takes the player's current URL, bit 2 its qualities, in place of the passed values.
    static void handleUrlResultWithDefaults(HomeActivityPresenter presenter, String currentUrl, List<String> qualities, int mask, Object marker) {
        if ((mask & 1) != 0) {
            currentUrl = presenter.videoPlayer.getCurrentUrl();
        }

        if ((mask & 2) != 0) {
            qualities = presenter.videoPlayer.getQualities();
        }

        // For example, mask 2 with URL "u" shows "u" with the player's qualities, while mask 3
        // ignores both passed values.
        presenter.handleUrlResult(currentUrl, qualities);
    }

    @Override
    public void refresh() {
        this.view.scheduleReload();
    }

    @Override
    public void onInitialLoad(boolean isFirstLaunch, @NotNull MainActivity2.MainScreenType mainScreenType) {
        boolean isColdStart = mainScreenType == MainActivity2.MainScreenType.COLD_START;
        if (!isColdStart && this.onBoardingManager.shouldShowOnBoarding()) {
            this.view.showExitDialog();
        } else {
            // Remote and player listeners are added here and removed in onPause.
            this.remoteConfig.addFetchListener(this.remoteListener);
            this.view.setAdsEnabled(isFirstLaunch);
            this.videoPlayer.addListener(this.playerListener);
            // The player listener is already registered, so a change right after this first render
            // is not missed.
            handleUrlResultWithDefaults(this, null, null, 3, null);
            if (!isColdStart && isFirstLaunch) {
                this.storeSplashManager.shouldShow(StoreSplashManager.SplashEntry.ON_START);
            }

            this.checkSecurity();
        }
    }

    @Override
    public void onPause() {
        this.remoteConfig.removeFetchListener(this.remoteListener);
        this.videoPlayer.removeListener(this.playerListener);
    }

    @Override
    public void onDismiss() {
        this.view.showLoading();
    }

    @Override
    public void onRetry() {
        this.view.resetState();
    }

    public final void checkSecurity() {
        // Only UPDATE_REQUIRED opens the start screen; any other status leaves the screen as it
        // is. This runs on the initial load and again after each remote config change.
        SecurityApkManager.Status status = this.securityApkManager.getStatus();
        if (status == SecurityApkManager.Status.UPDATE_REQUIRED) {
            this.view.openStartScreen();
        }

    }

    /**
     * Start and completion both re-read the URL and the qualities from the player, using mask 3.
     */
    public static final class ActivityPlayerObserver implements VideoPlayer.PlayerListener {
        @NotNull
        final HomeActivityPresenter presenter;

        ActivityPlayerObserver(@NotNull HomeActivityPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onStarted() {
            HomeActivityPresenter.handleUrlResultWithDefaults(this.presenter, null, null, 3, null);
        }

        @Override
        public void onCompleted() {
            HomeActivityPresenter.handleUrlResultWithDefaults(this.presenter, null, null, 3, null);
        }

        @Override
        public void onPlayerChanged(@Nullable String url) {
            // A non-null URL therefore shows results, and a null one shows the error.
            HomeActivityPresenter.handleUrlResultWithDefaults(this.presenter, url, null, 2, null);
        }
    }

    /**
     * Re-checks security after each config fetch, so a status that reads UPDATE_REQUIRED after the
     * fetch opens the start screen.
     */
    public static final class ActivityRemoteObserver implements RemoteConfig.RemoteConfigListener {
        @NotNull
        final HomeActivityPresenter presenter;

        ActivityRemoteObserver(@NotNull HomeActivityPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onConfigChanged() {
            this.presenter.checkSecurity();
        }
    }
}
