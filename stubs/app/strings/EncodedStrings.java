/*
 * Stand-in for app.strings.EncodedStrings, the lost string table of the foreign ads/ classes
 * (ads/AdRules). Like the Deobfuscator stand-in it holds no text and decodes nothing: each id
 * answers the same opaque digit token that stand-in gives for it.
 */
package app.strings;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(long id) {
        return Deobfuscator$sources$Release.a(id);
    }
}
