/*
 * Hands out one downloader per asset name and builds each from the same four settings given to the
 * constructor. The first request for a name creates an AssetDownloader and stores it in a HashMap.
 * Later requests for that name skip creation. The map is never cleared, so entries live as long as
 * this object.
 */
package com.milevik.app;

import java.io.File;
import java.util.HashMap;

import core.DownloadSink;
import core.DownloaderProvider;

public final class StoreCache implements DownloaderProvider {

    public final File directory;
    public final FileDownloader options;
    public final DownloadSink sink;
    public final DownloadTask.Listener listener;
    /**
     * Keyed by asset name. HashMap allows a null key, so a null name gets cached like any other
     * name.
     */
    public final HashMap cache = new HashMap();

    public StoreCache(File directory, FileDownloader mediaCacheProgressCacheOptions, DownloadSink downloadErrorType, DownloadTask.Listener downloadListener) {
        this.directory = directory;
        this.options = mediaCacheProgressCacheOptions;
        this.sink = downloadErrorType;
        this.listener = downloadListener;
    }

    @Override
    public Downloader getDownloader(String assetName) {
        // createStore runs only for names not yet in the map, so at most once per name over the
        // life of this cache.
        if (cache.containsKey(assetName)) {
            return (Downloader) app.core.U2_2.b(cache, assetName);
        }

        Downloader store = createStore(assetName);
        cache.put(assetName, store);
        return store;
    }

    public final Downloader createStore(String assetName) {
        return new AssetDownloader(
            directory,
            options,
            sink,
            assetName,
            listener);
    }
}
