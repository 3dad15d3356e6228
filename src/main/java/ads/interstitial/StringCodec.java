package ads.interstitial;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the texts StatsReporter reports: Base64 of their UTF-8 bytes, on one line.
 */
public abstract class StringCodec {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
