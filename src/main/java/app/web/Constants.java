package app.web;

import android.content.res.Resources;
import android.view.animation.Interpolator;

public abstract class Constants implements Interpolator {
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Scales springCurve so the normalised curve reaches exactly 1 at t = 1.
     */
    public static final float inverseNorm = 1.0F / springCurve(1.0F);
    public static final float offset;
    /** Bitrate ratio used when the audio bitrate is unknown; a ratio must exceed it to scale. */
    public static final float DEFAULT_RATIO = 0.0F;
    /** Size factor of formats without an estimate of their own. */
    public static final float DEFAULT_FACTOR = 0.0F;
    /** Size estimate of an option built without one. */
    public static final float DEFAULT_VALUE = 0.0F;
    /** Touch coordinate of no gesture in progress; also a zero move. */
    public static final float UNSET = 0.0F;
    /** Least duration, in minutes, a bulk section sizes its rows by. */
    public static final float MINUTE_THRESHOLD = 0.0F;

    static {
        // One minus the normalised end value, so it is zero up to float rounding.
        offset = 1.0F - inverseNorm * springCurve(1.0F);
    }

    public static float springCurve(float t) {
        // Input in 0..1 is stretched to 0..8 before the exponential terms.
        t = t * 8.0F;
        return t < 1.0F
                ? t - (1.0F - (float) Math.exp(t * (float) -1))
                : (float) 0.36787945f + (1.0F - (float) Math.exp((float) 1 - t)) * (float) 0.63212055f;
    }

}
