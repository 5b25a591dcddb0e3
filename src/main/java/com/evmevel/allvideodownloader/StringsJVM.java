/*
 * Offers regex replacement that tolerates a null input and prefix matching with optional case
 * folding.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class StringsJVM {
    public static final String replace(String str, String regex, String replacement, boolean ignoreCase) {
        if (str == null) {
            return Deobfuscator$sources$Release.a(-412073018227828L);
        }
        return str.replaceAll(regex, replacement);
    }

    public static String replace$default(String str, String regex, String replacement, boolean z, int i, Object obj) {
        // Bit 4 of the mask means the flag was not supplied, so it defaults to false.
        if ((i & 4) != 0) {
            z = false;
        }
        return replace(str, regex, replacement, z);
    }

    public static boolean startsWith(String param, String prefix, boolean ignoreCase, int mask, Object unused) {
        // With ignoreCase set, only the first prefix.length() characters are compared, and the
        // result is false when param is shorter.
        return ignoreCase ? param.regionMatches(true, 0, prefix, 0, prefix.length()) : param.startsWith(prefix);
    }
}
