/*
 * Answers NetworkState queries by reading boolean flags from SharedPreferences. Each method reads
 * its own preferences file and key, both given by decoded strings, and uses a fixed fallback when
 * the key is absent. Methods that take a Context use it directly. isLowPowerMode and isDebugBuild
 * get the context from AppContextHolder and return false when none is set. The static fields hold
 * configuration strings, toggles and time constants.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;
import app.strings.StringDecoder;
import java.util.concurrent.TimeUnit;

public class PreferenceStore implements NetworkState {
    public static String apiKeyName = StringDecoder.decode(-1594385797877368L);
    public static String defaultEndpoint = StringDecoder.decode(-1594544711667320L);
    public static String userIdKey = StringDecoder.decode(-1594690740555384L);
    public static String optOutKey = StringDecoder.decode(-1594841064410744L);
    /**
     * Public, static and mutable, so any code can flip these at runtime; they start as false and
     * true.
     */
    public static boolean debugEnabled = false;
    public static boolean sendingEnabled = true;

    /**
     * The array reference is final, but its single element can still be replaced.
     */
    public static final String[] blockedHosts = {StringDecoder.decode(-1594463107288696L)};
    /**
     * 30 days is 2,592,000 seconds.
     */
    public static final long CACHE_TTL_SECONDS = TimeUnit.DAYS.toSeconds(30L);
    /**
     * 5 minutes is 300,000 milliseconds.
     */
    public static final long REFRESH_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5L);

    @Override
    public boolean isWifiConnected(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The flag reads as true when the key is absent.
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1593780207488632L), 0);
        return prefs.getBoolean(StringDecoder.decode(-1593840337030776L), true);
    }

    @Override
    public boolean isMobileConnected(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1594123804872312L), 0);
        // Reads as false when the key is absent.
        return prefs.getBoolean(StringDecoder.decode(-1594183934414456L), false);
    }

    @Override
    public boolean isLowPowerMode() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(StringDecoder.decode(-1592732235468408L), 0)
            .getBoolean(StringDecoder.decode(-1592792365010552L), false);
    }

    @Override
    public boolean isDebugBuild() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        // The key comes from the mutable optOutKey field, so reassigning that field changes which
        // flag is read.
        return context.getSharedPreferences(StringDecoder.decode(-1594325668335224L), 0)
            .getBoolean(optOutKey, false);
    }

    @Override
    public boolean isVpnActive(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1593621293698680L), 0);
        return prefs.getBoolean(StringDecoder.decode(-1593681423240824L), false);
    }

    @Override
    public boolean isRoaming(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1592951278800504L), 0);
        // Reads as true when the key is absent, as does isAirplaneModeOn.
        return prefs.getBoolean(StringDecoder.decode(-1593011408342648L), true);
    }

    @Override
    public boolean isAirplaneModeOn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1593161732198008L), 0);
        return prefs.getBoolean(StringDecoder.decode(-1593221861740152L), true);
    }

    /**
     * Returns a decoded default string when the key is missing.
     */
    public String readStoredString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1593367890628216L), 0);
        return prefs.getString(StringDecoder.decode(-1593453789974136L),
            StringDecoder.decode(-1593565459123832L));
    }
}
