/*
 * Callbacks for lifecycle events, attaching to an Activity and window inset changes.
 */
package app.core;

import android.app.Activity;

public interface LifecycleListener {
    void onResume();

    void onPause();

    void onInsetsChanged(int left, int top, int right, int bottom);

    void onStop();

    void onDestroy();

    void onAttach(Activity activity);
}
