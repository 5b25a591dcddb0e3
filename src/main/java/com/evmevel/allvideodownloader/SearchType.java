package com.evmevel.allvideodownloader;

/**
 * Result type filter; the order is the spinner position order.
 */
public enum SearchType {
    ANY(YoutubeBlackApi.Sort.FIRST),
    VIDEO(YoutubeBlackApi.Sort.SECOND),
    CHANNEL(YoutubeBlackApi.Sort.THIRD),
    PLAYLIST(YoutubeBlackApi.Sort.FOURTH);

    private final YoutubeBlackApi.Sort apiValue;

    SearchType(YoutubeBlackApi.Sort apiValue) {
        this.apiValue = apiValue;
    }

    public final YoutubeBlackApi.Sort getApiValue() {
        return this.apiValue;
    }
}
