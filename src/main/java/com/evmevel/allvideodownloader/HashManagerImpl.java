/*
 * Turns a string into a digest string by hashing it again and again. hash picks the algorithm and
 * calls hashRepeatedly, which feeds each round's text output into digestOnce as the next input.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;

/**
 *执行指定的Hash行为
 *
 */
public final class HashManagerImpl implements HashManager {

     private final String digestOnce(String algorithm, String input) throws NoSuchAlgorithmException {
         MessageDigest digest = MessageDigest.getInstance(algorithm);
         Charset charset = Charsets.UTF_8;
         byte[] bytes = digest.digest(input.getBytes(charset));
         // 每个字节按高四位和低四位各取一个字符
         StringBuilder builder = new StringBuilder(bytes.length * 2);
         for (byte b : bytes) {
             // Example: the byte 0xA7 is -89 as a Java byte. -89 >> 4 is -6, and & 0xf turns that
             // into 10, while -89 & 0xf gives 7, so both indexes stay between 0 and 15.
             builder.append(Deobfuscator$sources$Release.a(-558746151386228L).charAt(b >> 4 & 0xf));
             builder.append(Deobfuscator$sources$Release.a(-558836345699444L).charAt(b & 0xf));
         }
         return builder.toString();
    }

    private final String hashRepeatedly(String algorithm, String input, int times) throws NoSuchAlgorithmException {
        // Zero rounds return the input unchanged; a negative count throws.
        if (times < 0) {
            throw new IllegalStateException(Deobfuscator$sources$Release.a(-558024596880500L));
        }
        for (int round = 0; round < times; round++) {
            input = digestOnce(algorithm, input);
        }
        return input;
    }

    @Override
    public String hash(String input, int times) {
        try {
            return hashRepeatedly(Deobfuscator$sources$Release.a(-558260820081780L), input, times);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If the algorithm is not available, the input comes back unchanged instead of hashed.
            return input;
        }
    }
}
