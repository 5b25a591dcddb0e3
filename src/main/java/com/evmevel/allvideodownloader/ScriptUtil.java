/*
 * Holds three public static script strings, which are filled in once by the static initializer
 * when the class is first used.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class ScriptUtil {

    public static String scriptPrimary;
    public static String scriptSecondary;
    public static String scriptTertiary;

    static {
        // These values are resolved during class initialization, so the first read of any of the
        // three fields causes all of them to be set.
        Deobfuscator$sources$Release.a(-460511659392116L);
        scriptPrimary = Deobfuscator$sources$Release.a(-457960448818292L);
        Deobfuscator$sources$Release.a(-467873233337460L);
        Deobfuscator$sources$Release.a(-445290295295092L);
        Deobfuscator$sources$Release.a(-443933085629556L);
        Deobfuscator$sources$Release.a(-441506429107316L);
        scriptSecondary = Deobfuscator$sources$Release.a(-440552946367604L);
        scriptTertiary = Deobfuscator$sources$Release.a(-456461505231988L);
    }
}
