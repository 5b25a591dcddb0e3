/*
 * Builds a JSON API backed by HttpJsonFetcher from the given OkHttp client and the base URL held
 * by ApiConfig.
 */
package app.core;

import com.milevik.app.JsonApi;

import okhttp3.OkHttpClient;

public final class ApiFactory {
    public final JsonApi createApi(OkHttpClient client) {
        return new HttpJsonFetcher(client, ApiConfig.INSTANCE.getBaseUrl());
    }
}
