package com.evmevel.allvideodownloader;

import android.app.Activity;

/**
 * User actions of the video settings card, handed from SettingsVideoView to its presenter.
 */
public interface SettingsVideoPresenterContract {
    void chooseFloatingOpening(Activity activity);

    void onAttach();

    void onDetach();

    void setAutoPlay(boolean enabled);

    void onFloatingSizeClick();

    void setBackgroundPlay(boolean enabled);

    void onResetClick();

    void onAccountClick();
}
