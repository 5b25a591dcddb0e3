/*
 * Holds a Cipher with a key and IV built from two fixed strings, and decrypts hex-encoded text
 * with them. decrypt turns the hex into bytes with hexToBytes, sets the cipher to decrypt mode and
 * returns the plaintext bytes.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt {
    String ivText = Deobfuscator$sources$Release.a(-550117562088564L);
    String keyText = Deobfuscator$sources$Release.a(-550053137579124L);
    public IvParameterSpec ivSpec = new IvParameterSpec(ivText.getBytes());
public SecretKeySpec keySpec=new   SecretKeySpec(keyText.getBytes(), String.valueOf(new char[]{}));
    public Cipher cipher;
    public Encrypt(){
        try {
            cipher = Cipher.getInstance(String.valueOf(new char[]{}));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads two hex digits per byte, so "0aff" gives {10, -1}. An odd trailing digit is dropped.
     * Null or a string shorter than 2 returns null, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String hexBin) {
        if (hexBin != null && hexBin.length() >= 2) {
            int len = hexBin.length() / 2;
            byte[] bytes = new byte[len];

            for(int i = 0; i < len; ++i) {
                int offset = i * 2;
                bytes[i] = (byte)Integer.parseInt(hexBin.substring(offset, offset + 2), 16);
            }

            return bytes;
        } else {
            return null;
        }
    }

    /**
     * The 2 is Cipher.DECRYPT_MODE, and the cipher is re-initialised on every call. Any failure is
     * rethrown as a plain Exception that keeps only the message; null or empty input throws an
     * Exception with no message.
     */
    public byte[] decrypt(String Data) throws Exception {
        if (Data != null && Data.length() != 0) {
            try {
                cipher.init(2, keySpec, ivSpec);
                return cipher.doFinal(hexToBytes(Data));
            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }
        } else {
            throw new Exception();
        }
    }
}
