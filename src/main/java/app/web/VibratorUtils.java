/*
 * Vibrates for a duration in milliseconds only when the system service reports a vibrator;
 * vibrateDefault uses 1000 ms.
 */
package app.web;

import static app.strings.StringDecoder.decode;

import android.content.Context;
import android.os.Vibrator;

public abstract class VibratorUtils {

    public static boolean hasVibrator2(Context context) {
        return ((Vibrator) context.getSystemService(decode(-803325836398200L))).hasVibrator();
    }

    public static void vibrateDefault(Context context) {
        vibrate2(context, 1000L);
    }

    public static void vibrate2(Context context, long duration) {
        if (hasVibrator2(context)) {
            // A SecurityException, such as one from a missing vibrate permission, is swallowed, so
            // the call does nothing.
            try {
                ((Vibrator) context.getSystemService(decode(-803364491103864L))).vibrate(duration);
            } catch (SecurityException e) {
            }
        }
    }
}
