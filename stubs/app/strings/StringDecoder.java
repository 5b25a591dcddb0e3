/*
 * Stand-in for app.strings.StringDecoder, the lost string table of the foreign helper classes
 * (app/core). Like the Deobfuscator stand-in it holds no text and decodes nothing: each id
 * answers the same opaque digit token that stand-in gives for it.
 */
package app.strings;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return Deobfuscator$sources$Release.a(id);
    }

    public static String a(long id) {
        return decode(id);
    }
}
