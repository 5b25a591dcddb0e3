package com.evmevel.allvideodownloader;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Closes an OkHttp body and its response; either may be null, and a failing close is ignored.
 */
public final class ResponseCloser {
    public static final ResponseCloser INSTANCE = new ResponseCloser();

    private ResponseCloser() {
    }

    public final void close(ResponseBody body, Response response) {
        try {
            if (body != null) {
                body.close();
            }
            if (response != null) {
                response.close();
            }
        } catch (Exception e) {
            // nothing left to release
        }
    }
}
