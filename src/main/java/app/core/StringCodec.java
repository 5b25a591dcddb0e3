/*
 * encrypt forwards to AdRules.decrypt, and decrypt forwards to AdRules.encrypt.
 */
package app.core;

import ads.AdRules;

public abstract class StringCodec {

    public static String encrypt(String key) {
        return AdRules.decrypt(key);
    }

    public static String decrypt(String key) {
        return AdRules.encrypt(key);
    }

}
