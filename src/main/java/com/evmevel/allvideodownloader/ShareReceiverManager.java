/*
 * Holds a shared link and a source id between parsing and routing.
 */
package com.evmevel.allvideodownloader;

public interface ShareReceiverManager {
    void clear();

    String getSharedUrl();

    String getSourceId();

    void setSharedUrl(String str);
}
