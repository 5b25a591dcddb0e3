/*
 * Calls a no-internet presenter makes on its view: visibility, colors, settings and retry.
 */
package com.evmevel.allvideodownloader;

public interface SearchNoInternetViewContract {
    void hide();

    void onRetry();

    void openSettings();

    void setBackgroundColorRes(int i);

    void setTextPrimaryColorRes(int i);

    void show();
}
