package com.evmevel.allvideodownloader;

/**
 * Switches RemoteConfigImpl to its override maps when set; nothing sets it.
 */
public final class Utility {
    public static boolean disabledFlag;
}
