/*
 * Declares a string hash applied a given number of times, plus a helper that applies a default
 * count.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

/**
 *哈希接口
 */
public interface HashManager {
    String hash(String input, int times);

    final class Defaults {
        // 默认参数：mask 第 2 位置位时次数取 1
        public static String hash(HashManager instance, String input, int times, int mask, Object marker) {
            // A non-null marker always throws. Example: mask 2 with times 5 calls hash(input, 1),
            // while mask 0 passes 5 on.
            if (marker == null) {
                if ((mask & 2) != 0) {
                    times = 1;
                }
                return instance.hash(input, times);
            }
            throw new UnsupportedOperationException(Deobfuscator$sources$Release.a(-559639504583796L));
        }
    }
}
