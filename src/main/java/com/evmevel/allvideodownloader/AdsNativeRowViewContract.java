/*
 * View-side callback the presenter uses to open a URL string.
 */
package com.evmevel.allvideodownloader;

public interface AdsNativeRowViewContract {
    void openUrl(String url);
}
