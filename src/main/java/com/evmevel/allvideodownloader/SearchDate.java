package com.evmevel.allvideodownloader;

/**
 * Upload date filter; the order is the spinner position order.
 */
public enum SearchDate {
    ANY(YoutubeBlackApi.Duration.FIRST),
    LAST_HOUR(YoutubeBlackApi.Duration.SECOND),
    TODAY(YoutubeBlackApi.Duration.THIRD),
    THIS_WEEK(YoutubeBlackApi.Duration.FOURTH),
    THIS_MONTH(YoutubeBlackApi.Duration.FIFTH),
    THIS_YEAR(YoutubeBlackApi.Duration.SIXTH);

    private final YoutubeBlackApi.Duration apiValue;

    SearchDate(YoutubeBlackApi.Duration apiValue) {
        this.apiValue = apiValue;
    }

    public final YoutubeBlackApi.Duration getApiValue() {
        return this.apiValue;
    }
}
