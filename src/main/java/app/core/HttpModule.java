/*
 * Supplies one shared OkHttpClient, held in a static singleton subclass. Each provideApiService
 * call builds a new HttpFileDownloader around that same client.
 */
package app.core;

import com.milevik.app.FileDownloader;
import com.milevik.app.HttpFileDownloader;

import okhttp3.OkHttpClient;

public final class HttpModule {
    public static final OkHttpClient client = SharedClientHolder.INSTANCE;

    public final OkHttpClient provideHttpClient() {
        return client;
    }

    public final FileDownloader provideApiService() {
        return new HttpFileDownloader(client);
    }

    /**
     * A subclass with no constructor uses OkHttpClient's default configuration, and its static
     * INSTANCE is the one client shared by all users of this module.
     */
    public static final class SharedClientHolder extends OkHttpClient {
        public static final SharedClientHolder INSTANCE = new SharedClientHolder();
    }
}
