/*
 * Abstract WebView base whose static block reads the display density and derives a normalising
 * scale and offset from smoothCurve, a piecewise exponential function.
 */
package app.webview3;

import android.content.res.Resources;

public abstract class DisplayCurve extends BaseWebView {
    public static final String TAG = "d";

    public static final float scale;

    public static final float offset;

    public static float density;

    static {
        density = Resources.getSystem().getDisplayMetrics().density;
        // smoothCurve(1) ≈ 0.99942, so scale ≈ 1.00058 and offset comes out near zero.
        scale = 1.0F / smoothCurve(1.0F);
        offset = 1.0F - scale * smoothCurve(1.0F);
    }

    // Easing curve: exponential rise below 1/8 of the input, exponential approach to 1 above it.
    public static float smoothCurve(float input) {
        // Example: input 0.0625 gives scaled 0.5 and a result of 0.5 − (1 − e^−0.5) ≈ 0.1065; at
        // scaled 1 both branches give about 0.3679.
        float scaled = 8.0F * input;
        float decay;
        if(scaled < 1.0F) {
            decay = 1.0F - (float)Math.exp((double)(-scaled));
            input = scaled - decay;
        } else {
            decay = 1.0F - (float)Math.exp((double)(1.0F - scaled));
            input = decay * 0.63212055F + 0.36787945F;
        }

        return input;
    }
}
