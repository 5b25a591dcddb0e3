/*
 * Gives access to API settings read from the remote config of ApplicationGraph.provider. getApiKey
 * and getApiSecret fetch the config on each call, so they see its current values.
 * getBlackApiConstants hands out a YoutubeBlackApiConstants whose getters read their values when
 * called, not when the object is built. ApplicationGraph.provider must be set before any of these
 * getters runs.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class Constants {

    /**
     * Holds no state, so any number of instances behave the same; each getter works out its value
     * at call time.
     */
    private static final class DefaultYoutubeBlackApiConstants implements YoutubeBlackApiConstants {
        @Override
        public String getBaseUrl() {
            return Constants.getApiKey();
        }

        @Override
        public String getApiKey() {
            return Deobfuscator$sources$Release.a(-14127118384244L);
        }
    }

    static {
        Deobfuscator$sources$Release.a(-14230197599348L);
        Deobfuscator$sources$Release.a(-13358319238260L);
        Deobfuscator$sources$Release.a(-13637492112500L);
        Deobfuscator$sources$Release.a(-13671851850868L);
        Deobfuscator$sources$Release.a(-12744138914932L);
        Deobfuscator$sources$Release.a(-12653944601716L);
        Deobfuscator$sources$Release.a(-12679714405492L);
        Deobfuscator$sources$Release.a(-12890167802996L);
        Deobfuscator$sources$Release.a(-12817153358964L);
        Deobfuscator$sources$Release.a(-12988952050804L);
        Deobfuscator$sources$Release.a(-13049081592948L);
        Deobfuscator$sources$Release.a(-12954592312436L);
        Deobfuscator$sources$Release.a(-13160750742644L);
        Deobfuscator$sources$Release.a(-13117801069684L);
        Deobfuscator$sources$Release.a(-12228742839412L);
        Deobfuscator$sources$Release.a(-12301757283444L);
        Deobfuscator$sources$Release.a(-12327527087220L);
        Deobfuscator$sources$Release.a(-12318937152628L);
        Deobfuscator$sources$Release.a(-12374771727476L);
        Deobfuscator$sources$Release.a(-12417721400436L);
    }

    /**
     * Read from ApplicationGraph.provider on every call, so a changed config is seen without
     * caching. The key and the secret are remote-config values (the API config the graph once
     * held is not in the tree; the remote config carries the nearest values).
     */
    public static final String getApiKey() {
        return ApplicationGraph.provider.provideRemoteConfig().getApiKey();
    }

    /**
     * Returns a new instance per call; callers may keep it, since its getters read values when
     * called.
     */
    public static final YoutubeBlackApiConstants getBlackApiConstants() {
        return new DefaultYoutubeBlackApiConstants();
    }

    public static final String getApiSecret() {
        return ApplicationGraph.provider.provideRemoteConfig().getEndpointUrl();
    }
}
