/*
 * Treats DPAD_CENTER (23), SPACE (62), ENTER (66) and NUMPAD_ENTER (160) as select keys.
 */
package com.evmevel.allvideodownloader;

public final class AndroidTvUtils {
    public static boolean isSelectKey(int i) {
        return i == 23 || i == 62 || i == 66 || i == 160;
    }
}
