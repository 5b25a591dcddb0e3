package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Lister {
    String ivText = Deobfuscator$sources$Release.a(-529338510310516L);
    public IvParameterSpec iv;
    public SecretKeySpec secretKey;
    String keyText = Deobfuscator$sources$Release.a(-528449452080244L);
    public Cipher cipher;

    static {
        Deobfuscator$sources$Release.a(-528535351426164L);
    }

    public Lister() {
        iv = new IvParameterSpec(ivText.getBytes());
        secretKey = new SecretKeySpec(keyText.getBytes(), new String(new char[0]));
        try {
            cipher = Cipher.getInstance(String.valueOf(new char[0]));
            Cipher.getInstance(String.valueOf(new char[0]));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public static byte[] hexToBytes(String str) {
        if (str == null || str.length() < 2) {
            return null;
        }
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            bArr[i] = (byte) Integer.parseInt(str.substring(i2, i2 + 2), 16);
        }
        return bArr;
    }

    public byte[] decrypt(String str) throws Exception {
        if (str == null || str.length() == 0) {
            throw new Exception();
        }
        try {
            cipher.init(2, secretKey, iv);
            return cipher.doFinal(hexToBytes(str));
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
}
