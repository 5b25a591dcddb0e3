/*
 * Reports whether settings are available for a Context, and lets callers refresh that state and
 * register or remove listeners that are told of changes.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

public interface SettingsAvailableManager {

    interface AvailabilityListener {
        void onChanged();
    }

    void addListener(AvailabilityListener availabilityListener);

    boolean isAvailable(Context context);

    void refresh();

    void removeListener(AvailabilityListener availabilityListener);
}
