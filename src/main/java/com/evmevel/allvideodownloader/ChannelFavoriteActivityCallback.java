package com.evmevel.allvideodownloader;

/**
 * What ChFavsActi tells its presenter. The names are paired with the screen's events, not with
 * the Activity lifecycle: onStop sets up (from onCreate), onPause tears down (from onDestroy),
 * onStart is the back button and onResume the footer.
 */
public interface ChannelFavoriteActivityCallback {
    void onStart();

    void onPause();

    void onResume();

    void onStop();
}
