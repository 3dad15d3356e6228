package ads.interstitial;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * Install-referrer check and the mode flags that follow from it. The splash screen runs the check
 * on every start; the flags live for the process.
 */
public class StatsReporter {

    public interface ResultCallback {
        /**
         * @param data    the install referrer, or the error text when it could not be read
         * @param success true when the referrer holds the key that was asked for
         */
        void onSuccess(String data, boolean success);

        void onFailure(String errorCode);
    }

    public static String sdkVersion;
    public static String productCode;
    public static String packageId;
    public static Context hostContext;
    public static long lastRequestTime;

    public static SharedPreferences prefs;
    public static Object lock;

    /**
     * True once a referrer check has read the install referrer.
     */
    public static boolean isRegistered;
    /**
     * True when the install referrer holds the checked key.
     */
    public static boolean isActive;
    public static boolean enabled;
    /**
     * When set, no interstitial is loaded or shown.
     */
    public static boolean isFeatureEnabled;

    public static void init(Context context, SharedPreferences preferences, Object stateLock) {
        if (hostContext == null) {
            hostContext = context;
        }
        prefs = preferences;
        lock = stateLock;
    }

    public static boolean isNotRegistered() {
        return !isRegistered;
    }

    /**
     * Reads the install referrer through the Play install-referrer service. The callback gets
     * onSuccess when the referrer was read and onFailure with the response code when the service
     * could not give it.
     */
    public static void checkInstallReferrer(Context context, final String key, final ResultCallback callback) {
        final InstallReferrerClient client;
        try {
            client = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        } catch (Exception e) {
            callback.onFailure(String.valueOf(e.getMessage()));
            return;
        }
        client.startConnection(new InstallReferrerStateListener() {
            public boolean done;

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (done) {
                    return;
                }
                done = true;
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                    callback.onFailure(String.valueOf(responseCode));
                    client.endConnection();
                    return;
                }
                String referrer;
                try {
                    ReferrerDetails details = client.getInstallReferrer();
                    referrer = details.getInstallReferrer();
                } catch (Exception e) {
                    client.endConnection();
                    callback.onSuccess(String.valueOf(e.getMessage()), false);
                    return;
                }
                client.endConnection();
                boolean matches = referrer != null && key != null && referrer.contains(key);
                synchronized (StatsReporter.class) {
                    isRegistered = true;
                    isActive = matches;
                    enabled = matches;
                }
                callback.onSuccess(referrer, matches);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                if (done) {
                    return;
                }
                done = true;
                callback.onFailure(String.valueOf(InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED));
            }
        });
    }
}
