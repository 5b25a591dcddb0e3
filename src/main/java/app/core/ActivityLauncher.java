/*
 * Forwards a launch request to MainActivity2, using a bit mask to adjust the request code, and
 * rejects a non-null final argument with UnsupportedOperationException.
 */
package app.core;

import com.milevik.app.MainActivity2;

import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

public abstract class ActivityLauncher {
    public static void launchWithDefaults(MainActivity2 activity, List kvItems, Map kvMap, int requestCode, int mask, Object ignored) {
        if (ignored != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(-2869773011555880L));
        } else {
            // Bit 4 of mask zeroes the request code, so mask 4 with requestCode 7 launches with 0.
            int actualRequestCode = ((mask & 4) != 0) ? 0 : requestCode;
            activity.launch(kvItems, kvMap, actualRequestCode, false);
        }
    }
}
