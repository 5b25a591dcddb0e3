/*
 * Decides whether onboarding should open and which screen to show, using stored progress, remote
 * config and network state. It stores its choices in the repository and opens screens through the
 * ScreenManager.
 */
package com.evmevel.allvideodownloader;

/** Default {@link OnBoardingManager}: decides whether to show onboarding and which screen to open. */
public final class OnBoardingManagerImpl implements OnBoardingManager {
    private final OnBoardingRepository repository;
    private final NetworkConnectionManager networkManager;
    private final RemoteConfig remoteConfig;
    private final ScreenManager screenManager;

    public OnBoardingManagerImpl(OnBoardingRepository repository, NetworkConnectionManager networkManager, RemoteConfig remoteConfig, ScreenManager screenManager) {
        this.repository = repository;
        this.networkManager = networkManager;
        this.remoteConfig = remoteConfig;
        this.screenManager = screenManager;
    }

    /**
     * Reads the endpoint URL from remote config, discards it, and reports true.
     */
    private boolean fetchRemoteConfig() {
        remoteConfig.getEndpointUrl();
        return true;
    }

    @Override
    public void skipOnBoarding() {
        repository.resetOnboarding();
    }

    @Override
    public void completeOnBoarding() {
        repository.markOnboardingDone();
    }

    @Override
    public boolean shouldShowOnBoarding() {
        // The checks run in order. A finished onboarding shows nothing. With help disabled, the
        // intro opens only when the network is connected; otherwise progress is reset. With help
        // enabled, the boarding screen opens.
        if (repository.isOnboardingDone()) {
            return false;
        }
        if (!remoteConfig.isHelpEnabled()) {
            if (networkManager.isConnected()) {
                screenManager.openIntro();
                return true;
            }
            repository.resetOnboarding();
            return false;
        }
        if (fetchRemoteConfig()) {
            screenManager.openBoarding();
            return true;
        }
        repository.resetOnboarding();
        return false;
    }

    @Override
    public void proceed() {
        // A failed fetch resets progress and falls back to the main screen's browser tab;
        // otherwise the boarding screen opens.
        if (!fetchRemoteConfig()) {
            repository.resetOnboarding();
            screenManager.openMain(ScreenManager.ScreenType.BROWSER);
        } else {
            screenManager.openBoarding();
        }
    }
}
