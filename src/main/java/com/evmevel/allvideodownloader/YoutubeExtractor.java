/*
 * Callback that receives a video id together with the result produced for it, typed as Object.
 */
package com.evmevel.allvideodownloader;

public interface YoutubeExtractor {
    void onExtracted(String videoId, Object result);
}
