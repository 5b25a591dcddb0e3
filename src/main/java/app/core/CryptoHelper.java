/*
 * Decrypts hex-encoded ciphertext with a symmetric cipher whose key and IV come from decoded
 * strings. The constructor builds the key and IV specs from those strings' bytes and obtains two
 * Cipher instances. decrypt re-initializes the decrypt cipher on each call, converts the hex input
 * with hexToBytes and returns the plaintext bytes.
 */
package app.core;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings.StringDecoder;

public class CryptoHelper {
    public static String defaultKey = StringDecoder.decode(-2739656977323560L);

    public String ivString = StringDecoder.decode(-2739498063533608L);

    public String keyString = StringDecoder.decode(-2739571077977640L);

    public Cipher decryptCipher;
    public Cipher encryptCipher;
    public IvParameterSpec ivSpec;
    public SecretKeySpec keySpec;

    private static final String ALGORITHM = String.valueOf(new char[]{});
    private static final String TRANSFORMATION = String.valueOf(new char[]{});


    public CryptoHelper()  {
        ivSpec = new IvParameterSpec(ivString.getBytes());
        keySpec = new SecretKeySpec(keyString.getBytes(), ALGORITHM);
        // Lookup failures are printed rather than thrown, so the ciphers stay null and a later
        // decrypt fails inside its try block and rethrows.
        try {
            decryptCipher = Cipher.getInstance(TRANSFORMATION);
            encryptCipher = Cipher.getInstance(TRANSFORMATION);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public byte[] decrypt(String sRawData) throws Exception {
        // Null or empty input is rejected with a message-less Exception before the cipher is used.
        if(sRawData == null || sRawData.length() == 0) throw new Exception();
        try {
            // Re-initializing with the same key and IV on every call keeps each call independent
            // of the cipher's state after earlier calls.
            decryptCipher.init(Cipher.DECRYPT_MODE,keySpec,ivSpec);
            byte[] rawData = hexToBytes(sRawData);
            return decryptCipher.doFinal(rawData);
        } catch (Exception e) {
            // Any failure, including a hex parse error, is rethrown as a plain Exception that
            // carries only the original message and not the cause.
            throw new Exception(e.getMessage());
        }
    }

    public static byte[] hexToBytes(String hexString){

        // Strings shorter than two characters return null rather than an empty array.
        if (hexString == null || hexString.length() < 2) return null;

        // Each output byte uses two hex digits, and an odd trailing digit is ignored. For example,
        // "abc" gives length 1 and decodes only "ab".
        int length = hexString.length()/2;
        byte[] bytes = new byte[length];

        int m = 0; int n = 0;
        for (int i = 0;i<length;i++){
            m = i*2+1;
            n = m+1;
            // The two one-character substrings are joined into a two-digit pair and parsed in base
            // 16, so "ff" gives 255. A non-hex digit throws NumberFormatException.
            int intValue = Integer.parseInt(hexString.substring(i*2, m) + hexString.substring(m,n), 16);
            // byteValue narrows to a signed byte, so 255 is stored as -1.
            bytes[i] = (Integer.valueOf(intValue)).byteValue();
        }

        return bytes;
    }
}
