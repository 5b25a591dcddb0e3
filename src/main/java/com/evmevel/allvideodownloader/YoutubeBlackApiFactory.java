package com.evmevel.allvideodownloader;

/**
 * Builds the API client from the network and the base URL and key of the constants.
 */
public final class YoutubeBlackApiFactory {
    private final YoutubeBlackApiNetwork network;
    private final YoutubeBlackApiConstants constants;

    public YoutubeBlackApiFactory(YoutubeBlackApiNetwork network, YoutubeBlackApiConstants constants) {
        this.network = network;
        this.constants = constants;
    }

    public final YoutubeBlackApi create() {
        return new YoutubeBlackApiImpl(this.network, this.constants.getBaseUrl(), this.constants.getApiKey());
    }
}
