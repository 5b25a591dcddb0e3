/*
 * Translates Downloader.DownloadState ordinals into small case numbers so that switch statements
 * can branch on an int. The static block fills both tables the same way: IDLE gives 1, DOWNLOADING
 * 2, DOWNLOADED 3 and CANCELING 4.
 */
package com.milevik.app;

// Ordinal-to-branch tables for switches over Downloader.DownloadState.
public abstract class DownloadStateMap {
    public static final int[] activeStateCodes = new int[Downloader.DownloadState.values().length];
    public static final int[] stateCodes;

    static {
        Downloader.DownloadState idle = Downloader.DownloadState.IDLE;
        activeStateCodes[idle.ordinal()] = 1;
        Downloader.DownloadState downloading = Downloader.DownloadState.DOWNLOADING;
        activeStateCodes[downloading.ordinal()] = 2;
        Downloader.DownloadState downloaded = Downloader.DownloadState.DOWNLOADED;
        activeStateCodes[downloaded.ordinal()] = 3;
        Downloader.DownloadState canceling = Downloader.DownloadState.CANCELING;
        activeStateCodes[canceling.ordinal()] = 4;
        // Any constant not assigned below keeps the array default 0, which matches none of the
        // case numbers 1 to 4.
        stateCodes = new int[Downloader.DownloadState.values().length];
        stateCodes[idle.ordinal()] = 1;
        stateCodes[downloading.ordinal()] = 2;
        stateCodes[downloaded.ordinal()] = 3;
        stateCodes[canceling.ordinal()] = 4;
    }
}
