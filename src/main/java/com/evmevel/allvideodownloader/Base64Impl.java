/*
 * Decodes with Android's Base64 DEFAULT flags and builds a string with the charset named by a
 * constant. If that charset is unsupported, the stack trace is printed and null is returned.
 * Malformed input makes the Android decoder throw IllegalArgumentException.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.UnsupportedEncodingException;

public final class Base64Impl implements Base64 {

    @Override
    public String decode(String encoded) {
        String str = null;
        byte[] bytes = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
        try {
            str = new String(bytes, Deobfuscator$sources$Release.a(-280569709558900L));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
