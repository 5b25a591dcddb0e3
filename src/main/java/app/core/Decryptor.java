package app.core;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings.StringDecoder;

/**
 * Decrypts hex-encoded data with a fixed key and IV.
 */
public class Decryptor {
    public String ivText = StringDecoder.decode(-2726948169094696L);

    public String keyText = StringDecoder.decode(-2727021183538728L);

    public IvParameterSpec iv = new IvParameterSpec(ivText.getBytes());

    public SecretKeySpec key = new SecretKeySpec(keyText.getBytes(), String.valueOf(new char[]{}));

    public Cipher cipher;

    // Initialize the cipher
    {
        try {
            cipher = Cipher.getInstance(String.valueOf(new char[]{}));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a hex string to a byte array.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() < 2) return null;
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int index = i * 2;
            bytes[i] = (byte) Integer.parseInt(hex.substring(index, index + 2), 16);
        }
        return bytes;
    }

    /**
     * Decrypts the given hex-encoded encrypted string.
     * @param encrypted The hex-encoded encrypted string.
     * @return The decrypted bytes.
     * @throws Exception If decryption fails.
     */
    public byte[] decrypt(String encrypted) throws Exception {
        if (encrypted == null || encrypted.length() == 0) {
            throw new Exception();
        }
        try {
            // 2 = Cipher.DECRYPT_MODE
            cipher.init(2, key, iv);
            return cipher.doFinal(hexToBytes(encrypted));
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
}
