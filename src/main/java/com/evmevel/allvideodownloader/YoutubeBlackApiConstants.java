/*
 * Supplies the API key and base URL that configure the API client.
 */
package com.evmevel.allvideodownloader;

public interface YoutubeBlackApiConstants {
    String getApiKey();

    String getBaseUrl();
}
