/*
 * Shows a short or long toast from either a string or a string resource id. DefaultImpls holds
 * static helpers that fill in isLong when a mask bit is set, then call the matching interface
 * method on the given manager.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public interface ToastManager {

    void showToast(final String message, final boolean isLong);
    void showToastRes(final int message, final boolean isLong);

    final class DefaultImpls  {
        // mask 第 1 位为 1 时 isLong 取默认值 false
        public static void showToastResDefault( final com.evmevel.allvideodownloader.ToastManager manager,  int resId,  boolean isLong, int mask, Object superCall) {
            // Any non-null superCall is refused with UnsupportedOperationException. Example: mask
            // 2 with isLong true calls showToastRes(resId, false); mask 0 keeps the given isLong.
            if (superCall != null) {
                throw new UnsupportedOperationException(Deobfuscator$sources$Release.a(-409216864975988L));
            } else {
                if ((mask & 2) != 0) {
                    isLong = false;
                }

                manager.showToastRes(resId, isLong);
            }
        }

        // mask 第 1 位为 1 时 isLong 取默认值 false
        public static void showToastDefault( final com.evmevel.allvideodownloader.ToastManager manager,  String message,  boolean isLong, int mask, Object superCall) {
            // Same rules as showToastResDefault, for a message string.
            if (superCall != null) {
                throw new UnsupportedOperationException(Deobfuscator$sources$Release.a(-408602684652660L));
            } else {
                if ((mask & 2) != 0) {
                    isLong = false;
                }

                manager.showToast(message, isLong);
            }
        }
    }
}
