package com.evmevel.allvideodownloader;

/**
 * Sort order; the order is the spinner position order.
 */
public enum SearchSort {
    RELEVANCE(YoutubeBlackApi.Mapping.FIRST),
    UPLOAD_DATE(YoutubeBlackApi.Mapping.SECOND),
    VIEW_COUNT(YoutubeBlackApi.Mapping.THIRD),
    RATING(YoutubeBlackApi.Mapping.FOURTH),
    LENGTH(YoutubeBlackApi.Mapping.FIFTH);

    private final YoutubeBlackApi.Mapping apiValue;

    SearchSort(YoutubeBlackApi.Mapping apiValue) {
        this.apiValue = apiValue;
    }

    public final YoutubeBlackApi.Mapping getApiValue() {
        return this.apiValue;
    }
}
