/*
 * Implementation of AppRequiredManager whose constructor takes a context and a device manager and
 * does nothing with them.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

public final class AppRequiredManagerImpl implements AppRequiredManager {

    public AppRequiredManagerImpl(Context context, DeviceManager deviceManager) {
    }
}
