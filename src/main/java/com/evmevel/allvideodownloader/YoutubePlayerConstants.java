/*
 * Exposes one constant string through a shared instance created in the static initializer.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class YoutubePlayerConstants {
    public static final YoutubePlayerConstants instance;

    /**
     * Returns the same text on every call, computed again from a fixed key each time.
     */
    public final String getConstant() {
        return Deobfuscator$sources$Release.a(-380878670756980L);
    }

    private YoutubePlayerConstants() {
    }

    static {
        YoutubePlayerConstants created = new YoutubePlayerConstants();
        instance = created;
    }
}
