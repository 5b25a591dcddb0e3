/*
 * Callback for a finished video lookup, given the requested URL and its result.
 */
package com.evmevel.allvideodownloader;

public interface VideoManagerListener  {
    void onVideoLoaded(String str, Video1 video);
}
