package android.support.v4.view;

import android.view.VelocityTracker;

/** Stand-in for the old support library's VelocityTrackerCompat (see MotionEventCompat): hands on to the platform. */
public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {}

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
