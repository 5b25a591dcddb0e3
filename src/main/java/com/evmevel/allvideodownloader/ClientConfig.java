package com.evmevel.allvideodownloader;

/**
 * The interstitial settings InterstitialUtils.loadConfig builds from remote values and the ad
 * prefs: whether ads show, how often, and the networks' keys.
 */
public class ClientConfig {
    public int showPercent;
    public int disabled;
    public int maxAdvance;
    public int intervalSeconds;
    public int enabled;
    public int mode;
    public String admobKey;
    public String ironKey;
    public String unityKey;
    public String fanKey;
    public String startioKey;
    public String startioLiteKey;

    public ClientConfig() {
    }
}
