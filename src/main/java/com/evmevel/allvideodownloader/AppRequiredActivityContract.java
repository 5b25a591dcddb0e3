/*
 * Single callback the app-required presenter uses to let the screen move on.
 */
package com.evmevel.allvideodownloader;

public interface AppRequiredActivityContract {

    void onContinue();
}
