/*
 * Assembles the remote configuration object. A client is built from ApplicationGraph.Companion,
 * which fills all four builder arguments, and is wrapped in a RemoteConfigImpl together with the
 * two double-default keys from ConfigDefaults.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

/**
 * 远程配置模块：
 * 通过 ApplicationGraph 构建远程配置客户端，并创建 RemoteConfigImpl。
 * ConfigDefaults 提供两个浮点默认值的键。
 */
public final class RemoteConfigModule {

    public static final ConfigDefaults defaults = new ConfigDefaults();

    /**
     * 提供 RemoteConfig 实例：
     * 通过 ApplicationGraph 构建的客户端与 ConfigDefaults 的两个键创建。
     */
    public final RemoteConfig provideRemoteConfig() {
        ApplicationGraph.GraphAccessor companion = ApplicationGraph.Companion;
        RemoteConfigCallbacks client =
                new RemoteConfigClientBuilder(companion, companion, companion, companion).build();
        // Each call builds a new client and a new RemoteConfigImpl, so every instance registers
        // its own change notifier with its own client.
        return new RemoteConfigImpl(client, defaults.getFirstDoubleKey(), defaults.getSecondDoubleKey());
    }

    /**
     * ConfigDefaults：提供 getFirstDoubleKey / getSecondDoubleKey。
     */
    public static final class ConfigDefaults {
        public final String getSecondDoubleKey() {
            return Deobfuscator$sources$Release.a(-490361682099316L);
        }

        public final String getFirstDoubleKey() {
            return Deobfuscator$sources$Release.a(-489283645308020L);
        }

        private ConfigDefaults() {}
    }
}
