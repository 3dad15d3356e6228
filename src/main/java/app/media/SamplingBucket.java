/*
 * Assigns the app a sampling bucket from 0 to 99, chosen once and kept in SharedPreferences so it
 * survives restarts. The volatile field plus the synchronized block make sure only one thread
 * loads or creates the value. Every later call returns the cached field without touching
 * preferences.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.core.AppContext;
import app.util.Config;
import app.strings.StringDecoder;

import java.util.Random;

public abstract class SamplingBucket {
    public static volatile int bucket = -1;

    public static int getBucket() {
        SharedPreferences prefs;
        // Fast path without the lock, valid because the field is volatile and only ever moves from
        // -1 to 0..99.
        if (bucket >= 0) {
            return bucket;
        }
        synchronized (SamplingBucket.class) {
            // Checked again inside the lock, since another thread may have assigned the bucket
            // while this one waited.
            if (bucket < 0) {
                prefs = AppContext.getContext().getSharedPreferences(Config.PREFS_NAME,
                        Context.MODE_PRIVATE);
                int stored = prefs.getInt(StringDecoder.decode(-1757259547676280L), -1);
                // The stored value is missing when it comes back as the -1 default. That value, or
                // one outside 0..99, is replaced with a fresh random one.
                if (stored >= 0 && stored < 100) {
                    bucket = stored;
                } else {
                    bucket = new Random(SystemClock.uptimeMillis()).nextInt(100);
                    // apply writes asynchronously, and the field is already set, so the write need
                    // not finish first.
                    prefs.edit().putInt(StringDecoder.decode(-1757319677218424L), bucket).apply();
                }
                // Runs only on the call that first assigns the bucket in this process.
                onBucketAssigned();
                return bucket;
            }
            return bucket;
        }
    }

    public static void onBucketAssigned() {

    }
}
