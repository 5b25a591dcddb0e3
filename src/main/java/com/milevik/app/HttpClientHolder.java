/*
 * Keeps one process-wide Network.HttpClient, built from an OkHttp builder by Factory.createClient
 * and stored in the static httpClient field. Each call rebuilds the client and replaces the stored
 * one.
 */
package com.milevik.app;

import app.core.ConstructorMarker2;
import app.core.ExceptionUtils;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder extends remote.HttpClientBase {
    public static Network.HttpClient httpClient;
    public static final HttpClientHolder.Factory factory = new HttpClientHolder.Factory(null);

    protected HttpClientHolder() {
        super(null);
    }

    public static final class Factory {
        public Factory(ConstructorMarker2 marker) {
            this();
        }

        public final Network.HttpClient createClient(OkHttpClient.Builder builder) {
            Network.HttpClient client;
            // A null builder falls back to a default OkHttpClient.Builder, so callers can pass
            // null to get stock settings.
            if (builder == null) {
                builder = new OkHttpClient.Builder();
            }

            httpClient = remote.HttpClientBase.wrap(builder);
            client = httpClient;
            // A null result from wrap ends in an exception instead of being returned.
            if (client == null) {
                ExceptionUtils.throwNpe();
                throw null;
            }

            return client;
        }

        public Factory() {
        }
    }
}
