/*
 * Performs one request to a URL with the API key, and callers treat a null result as failure.
 */
package com.evmevel.allvideodownloader;

public interface YoutubeBlackApiNetwork {
    String request(String url, String apiKey);
}
