/*
 * Fetches a URL with OkHttp and returns the response body as a string. fetch builds the request
 * from the URL and the header map and runs it synchronously on the calling thread. An address
 * OkHttp rejects, an IOException, or another failure during the call gives null instead of an
 * exception. The body and the response are closed quietly on every path through executeRequest.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.Closeable;
import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetworkManagerImpl implements NetworkManager {
    /**
     * Shared instance used for every quiet close in this class.
     */
    public static final Closer closer = new Closer();
    private final OkHttpClient client;

    static {
        MediaType.parse(Deobfuscator$sources$Release.a(-515865197902964L));
    }

    public static final class Closer {
        private Closer() {
        }

        public static void close(Closeable first, Closeable second) {
            closer.closeQuietly(first, second);
        }

        /**
         * Null entries are skipped, and an exception from one close is swallowed so the rest are
         * still closed.
         */
        public final void closeQuietly(Closeable... closeables) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (Throwable unused) {
                    }
                }
            }
        }
    }

    public NetworkManagerImpl(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    private final String executeRequest(Request request) {
        try {
            // execute() blocks until the response arrives, so callers must not be on Android's
            // main thread, where network access is refused.
            Response response = this.client.newCall(request).execute();
            try {
                // lets the IOException handler of this block compile
                if (false) {
                    throw (IOException) null;
                }
                ResponseBody body = response.body();
                if (body != null) {
                    try {
                        String string = body.string();
                        // Closed only after string() has read the whole body.
                        closer.closeQuietly(body, response);
                        return string;
                    } catch (IOException unused) {
                        closer.closeQuietly(body, response);
                        return null;
                    } catch (Throwable th) {
                        closer.closeQuietly(body, response);
                        throw th;
                    }
                }
                // With a null body, StringUtils2.failOnNullBody is called; if it throws, the
                // handler below closes the response and rethrows.
                StringUtils2.failOnNullBody();
            } catch (IOException unused2) {
                closer.closeQuietly(null, response);
                return null;
            } catch (Throwable th) {
                closer.closeQuietly(null, response);
                throw th;
            }
        } catch (IOException unused3) {
            closer.closeQuietly(null, null);
            return null;
        } catch (Throwable th) {
            closer.closeQuietly(null, null);
            return null;
        }
        throw null;
    }

    @Override
    public String fetch(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        // An address OkHttp cannot parse is a failed call too.
        try {
            builder.url(url).headers(Headers.of(headers));
        } catch (IllegalArgumentException e) {
            return null;
        }
        return executeRequest(builder.build());
    }
}
