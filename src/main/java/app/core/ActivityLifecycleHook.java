/*
 * Callback contract for start and stop events and for an activity being attached or detached.
 */
package app.core;

import android.app.Activity;

public interface ActivityLifecycleHook {
    void onStart();
    void onStop();

    void onActivityAttached(Activity activity);
    void onActivityDetached(Activity activity);
}
