/*
 * Contract for anything that can supply the file-downloader service instance.
 */
package app.core;

public interface ApiServiceProvider {
    com.milevik.app.FileDownloader getApiService();
}
