package com.evmevel.allvideodownloader;

import android.app.Activity;

/**
 * Presenter of the store settings card.
 */
public interface StorePresenter {
    void onStop();

    void onStart();

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);
}
