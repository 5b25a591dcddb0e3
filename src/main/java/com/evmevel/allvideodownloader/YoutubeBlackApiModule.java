/*
 * Builds the API client. provideApi asks the holder for a network client, the holder calls back
 * into createNetwork, and so each call creates a new NetworkClient. The factory combines that
 * client with the constants. Each request is sent through the network manager from the application
 * graph, with the API key as the only entry in a one-pair map.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class YoutubeBlackApiModule {
    private final ModuleHolder holder = new ModuleHolder(this);

    private final NetworkClient getNetwork() {
        return this.holder.getNetwork();
    }

    public final NetworkClient createNetwork() {
        return new NetworkClient();
    }

    public final YoutubeBlackApi provideApi() {
        return new YoutubeBlackApiFactory(getNetwork(), Constants.getBlackApiConstants()).create();
    }

    static final class ModuleHolder {
        final YoutubeBlackApiModule module;

        ModuleHolder(YoutubeBlackApiModule ownerModule) {
            this.module = ownerModule;
        }

        public final NetworkClient getNetwork() {
            return this.module.createNetwork();
        }
    }

    public static final class NetworkClient implements YoutubeBlackApiNetwork {
        NetworkClient() {
        }

        @Override
        public String request(String url, String apiKey) {
            String id = Deobfuscator$sources$Release.a(-386676876606580L);
            // The key travels under one fixed name in a single-entry map, and the manager's result
            // is returned unchanged.
            return ApplicationGraph.provider.provideNetworkManager().fetch(url, Maps.singletonPairMap(TupleFactory.to(id, apiKey)));
        }
    }
}
