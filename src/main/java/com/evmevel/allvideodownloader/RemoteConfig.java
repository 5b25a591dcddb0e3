/*
 * Declares a set of configuration getters (flags, strings and long values), together with refresh
 * and listener registration. Listeners receive a single onConfigChanged callback.
 */
package com.evmevel.allvideodownloader;

public interface RemoteConfig {
    /**
     * No return value, so any fetched result reaches callers only through the getters and
     * onConfigChanged.
     */
    void refresh();

    boolean isBetaChannel();

    String getApiKey();

    boolean isUpdateAvailable();

    boolean isAdsDisabled();

    boolean isDebugMode();

    boolean isCrashReportingEnabled();

    boolean isDarkTheme();

    String getSupportEmail();

    boolean isDownloadEnabled();

    boolean isPremiumUser();

    boolean isNotificationEnabled();

    String getEndpointUrl();

    long getMaxFileSize();

    long getRetryDelay();

    long getCacheTtl();

    long getCacheDuration();

    boolean isLoggingEnabled();

    long getSessionTimeout();

    long getAdIntervalMillis();

    boolean isTrackingEnabled();

    String getRegionCode();

    long getBatchSize();

    long getConnectTimeout();

    boolean isWifiOnly();

    String getVersionTag();

    boolean isCompressionEnabled();

    boolean isHttpCacheEnabled();

    boolean isRateLimited();

    boolean isRetryEnabled();

    boolean isSafeSearch();

    boolean isAutoPlay();

    long getLastSyncTime();

    long getReadTimeout();

    long getWriteTimeout();

    boolean isPrefetchEnabled();

    long getPollInterval();

    boolean isOfflineMode();

    boolean isProxyEnabled();

    String getBannerUrl();

    boolean isHelpEnabled();

    String getUserAgent();

    boolean isHttpsOnly();

    boolean isUnlockRequired();

    boolean isAutoPlayLimited();

    boolean isAdEnabled();

    /**
     * Both registration methods take ConfigListener, so RemoteConfigListener and FetchListener
     * instances are accepted unchanged.
     */
    void addFetchListener(ConfigListener listener);

    void removeFetchListener(ConfigListener listener);

    interface ConfigListener {
        void onConfigChanged();
    }

    /** Other names of ConfigListener. */
    interface RemoteConfigListener extends ConfigListener {
    }

    /**
     * Adds no methods of its own, so it is registered and called exactly like a ConfigListener.
     */
    interface FetchListener extends ConfigListener {
    }
}
