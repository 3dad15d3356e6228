/*
 * Builds the set of query parameters appended to outgoing request URLs and keeps the per-install
 * identifiers they carry. addCommonParams fills the static version fields and uniqueId through
 * initIdentifiers on first use. initIdentifiers takes the install id from preferences or, on a
 * first run, from the first line of a bundled asset, and then saves it. The other parameters are
 * read again on every call: the install source with its fallback, the default locale, the sample
 * bucket and a boolean preference flag. The sample bucket and install id are cached in static
 * fields after their first lookup, so later calls skip preferences.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Random;

import app.strings.StringDecoder;
import app.util.ActivityGuard;
import app.core.AppContext;
import app.util.Config;
import app.media.CommonUtils;
import app.util.PrefsEditor;
import okhttp3.HttpUrl;

public abstract class ApiParams {

    public static final String KEY_A = StringDecoder.decode(-947804241268344L);
    public static final String KEY_B = StringDecoder.decode(-947817126170232L);
    public static final String KEY_C = StringDecoder.decode(-947864370810488L);
    public static final String KEY_D = StringDecoder.decode(-947933090287224L);
    public static final String KEY_E = StringDecoder.decode(-947993219829368L);
    public static final String KEY_F = StringDecoder.decode(-948070529240696L);
    public static final String KEY_G = StringDecoder.decode(-948130658782840L);
    public static final String KEY_H = StringDecoder.decode(-948207968194168L);
    public static final String KEY_I = StringDecoder.decode(-948255212834424L);
    public static final String KEY_J = StringDecoder.decode(-948268097736312L);
    public static final String KEY_K = StringDecoder.decode(-948298162507384L);
    public static final String KEY_L = StringDecoder.decode(-948375471918712L);
    public static final String KEY_M = StringDecoder.decode(-948388356820600L);
    public static final String KEY_N = StringDecoder.decode(-948401241722488L);
    public static final String KEY_O = StringDecoder.decode(-948444191395448L);
    public static final String KEY_P = StringDecoder.decode(-948474256166520L);
    public static final String KEY_Q = StringDecoder.decode(-948487141068408L);
    public static final String KEY_R = StringDecoder.decode(-948495731003000L);
    /**
     * Set by initIdentifiers from getOrCreateInstallId; stays null until the first addCommonParams
     * call or a direct initIdentifiers call.
     */
    public static String uniqueId = null;
    public static String installId = null;
    /**
     * Volatile so the unlocked fast path in getSampleBucket sees a value written inside the lock
     * by another thread; -1 means no bucket has been chosen yet.
     */
    public static volatile int sampleBucket = -1;
    /**
     * versionName and versionCode are written together by initIdentifiers; addCommonParams runs it
     * again while either is still null.
     */
    public static String versionName;
    public static String versionCode;

    /**
     * Returns null for a null URL. Otherwise it returns a new URL built from u with eleven query
     * parameters appended, in a fixed order, after any it already has.
     * HttpUrl.Builder.addQueryParameter appends rather than replaces, so passing the result back
     * in repeats every parameter.
     */
    public static HttpUrl addCommonParams(HttpUrl u) {
        if (u == null) {
            return null;
        }

        // initIdentifiers also sets uniqueId, so one call fills all three identifier fields used
        // below.
        if (versionName == null || versionCode == null) {
            initIdentifiers(AppContext.get());
        }

        return u.newBuilder()
                .addQueryParameter(StringDecoder.decode(-946760564215416L), versionName)
                .addQueryParameter(StringDecoder.decode(-946769154150008L), versionCode)
                .addQueryParameter(StringDecoder.decode(-946782039051896L), uniqueId)
                .addQueryParameter(StringDecoder.decode(-946794923953784L), AppContext.get().getPackageName())
                .addQueryParameter(StringDecoder.decode(-946807808855672L), getInstallSource(AppContext.get()))
                .addQueryParameter(StringDecoder.decode(-946837873626744L), ActivityGuard.getDefaultSource(AppContext.get()))
                .addQueryParameter(StringDecoder.decode(-946915183038072L), Locale.getDefault().toString())
                .addQueryParameter(StringDecoder.decode(-946945247809144L), StringDecoder.decode(-946992492449400L))
                .addQueryParameter(StringDecoder.decode(-947005377351288L), String.valueOf(getSampleBucket()))
                .addQueryParameter(StringDecoder.decode(-947048327024248L), String.valueOf(isTrackingEnabled()))
                .addQueryParameter(StringDecoder.decode(-947065506893432L), String.valueOf(Build.VERSION.SDK_INT))
                .build();
    }

    /**
     * Reads one string from the app preferences, with a fixed default when the key is absent;
     * getInstallSource treats an empty result as not set.
     */
    public static String getStoredKey() {
        SharedPreferences prefs = getPrefs();
        return prefs.getString(StringDecoder.decode(-947078391795320L), StringDecoder.decode(-947155701206648L));
    }

    /**
     * Prefers the stored preference value and falls back to ActivityGuard.getDefaultSource when it
     * is null or empty. In that case addCommonParams sends the same default value in two of its
     * parameters.
     */
    public static String getInstallSource(Context context) {
        String key = getStoredKey();
        if (!TextUtils.isEmpty(key)) {
            return key;
        }

        return ActivityGuard.getDefaultSource(context);
    }

    /**
     * Synchronized on the class, the same lock getSampleBucket takes, so two first-time callers
     * cannot both read the asset. Lookup order is the in-memory field, then preferences, then
     * readAssetLine, whose result is written back through PrefsEditor so later launches read it
     * from preferences.
     */
    public static synchronized String getOrCreateInstallId() {
        if (TextUtils.isEmpty(installId)) {
            SharedPreferences prefs = getPrefs();
            installId = prefs.getString(StringDecoder.decode(-947159996173944L), StringDecoder.decode(-947220125716088L));
            if (TextUtils.isEmpty(installId)) {
                installId = readAssetLine(AppContext.get());
                PrefsEditor.save(prefs.edit().putString(StringDecoder.decode(-947224420683384L), installId));
            }
        }
        return installId;
    }

    /**
     * Every preference read in this class goes to the private file named by Config.PREFS_NAME;
     * getSampleBucket opens that same file directly.
     */
    public static SharedPreferences getPrefs() {
        return AppContext.get().getSharedPreferences(Config.PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Bucket in [0, 100), picked once and kept in preferences.
    public static int getSampleBucket() {
        // Fast path without the lock, relying on the volatile write at the end of the locked
        // block.
        if (sampleBucket >= 0) {
            return sampleBucket;
        }

        // The second check inside the lock stops two threads that both missed the fast path from
        // each drawing and storing a different bucket.
        synchronized (ApiParams.class) {
            if (sampleBucket >= 0) {
                return sampleBucket;
            }

            SharedPreferences prefs = AppContext.get().getSharedPreferences(Config.PREFS_NAME, Context.MODE_PRIVATE);
            int bkt = prefs.getInt(StringDecoder.decode(-947284550225528L), -1);
            // A missing key yields -1, and any stored value outside 0..99 is also redrawn; a
            // stored 150, for example, is replaced by a fresh nextInt(100) result.
            if (bkt < 0 || bkt >= 100) {
                // Seeded from uptime since boot; nextInt(100) returns 0 to 99 inclusive. apply()
                // writes to disk asynchronously, while the static field makes the bucket visible
                // to this process at once.
                long seed = SystemClock.uptimeMillis();
                Random rd = new Random(seed);
                bkt = rd.nextInt(100);
                prefs.edit().putInt(StringDecoder.decode(-947344679767672L), bkt).apply();
            }

            // Written last, so the fast path never sees a bucket before it has been checked and
            // saved.
            sampleBucket = bkt;
            return ApiParams.sampleBucket;
        }
    }

    /**
     * Defaults to false when the key is absent; isTrackingEnabled returns this same value.
     */
    public static boolean isFlagEnabled() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(StringDecoder.decode(-947404809309816L), false);
    }

    /**
     * Overwrites all three fields on every call; on a first run uniqueId may come from reading an
     * asset file.
     */
    public static void initIdentifiers(Context context) {
        versionName = ActivityGuard.getVersionName(context);
        versionCode = String.valueOf(ActivityGuard.getVersionCode(context));
        uniqueId = getOrCreateInstallId();
    }

    public static boolean isTrackingEnabled() {
        return isFlagEnabled();
    }

    /**
     * Returns only the first line of a bundled asset. If opening fails, the line is null or empty,
     * or reading throws, each case returns its own decoded fallback string instead of throwing.
     * Once the reader is open, the finally block closes it on every path.
     */
    public static String readAssetLine(Context context) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(StringDecoder.decode(-947482118721144L))));
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.closeQuietly(reader);
            return StringDecoder.decode(-947666802314872L);
        }
        try {
            String line = reader.readLine();
            if (TextUtils.isEmpty(line)) {
                return StringDecoder.decode(-947529363361400L);
            }
            return line;
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(-947598082838136L);
        } finally {
            CommonUtils.closeQuietly(reader);
        }
    }
}
