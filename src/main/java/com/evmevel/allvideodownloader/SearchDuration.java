package com.evmevel.allvideodownloader;

/**
 * Duration filter; the order is the spinner position order.
 */
public enum SearchDuration {
    ANY(YoutubeBlackApi.ContentType.FIRST),
    SHORT(YoutubeBlackApi.ContentType.SECOND),
    LONG(YoutubeBlackApi.ContentType.THIRD);

    private final YoutubeBlackApi.ContentType apiValue;

    SearchDuration(YoutubeBlackApi.ContentType apiValue) {
        this.apiValue = apiValue;
    }

    public final YoutubeBlackApi.ContentType getApiValue() {
        return this.apiValue;
    }
}
