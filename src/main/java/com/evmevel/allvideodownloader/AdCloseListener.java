/*
 * Single-method callback, onAdClosed, taking no arguments and returning nothing.
 */
package com.evmevel.allvideodownloader;

public interface AdCloseListener {
    void onAdClosed();
}
