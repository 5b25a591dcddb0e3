/*
 * Stand-in for the old support-library VelocityTrackerCompat, called at run time by
 * com.sothree.slidinguppanel 3.4.0. Each member forwards to the platform VelocityTracker.
 */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
