/*
 * Declares a contract for saving a URL into a File while a DownloadListener hears of the start,
 * progress counts and the outcome, and is asked whether it has been cancelled.
 */
package com.milevik.app;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface FileDownloader {
    boolean download(String url, File file, FileDownloader.DownloadListener listener, Context context);

    String buildUrl(String url, Map params);

    public interface DownloadListener {
        void onStart();

        void onProgress(long current, long total);

        boolean isCancelled();

        void onFinished(boolean success, IOException error);
    }
}
