/*
 * Wraps one TradPlus interstitial ad unit for an activity and placement. It loads the ad when
 * constructed and reloads it through tryLoadAd when a show is refused or certain placements record
 * an impression. Three gates apply: StatsReporter.isFeatureEnabled stops initSdk, tryLoadAd and
 * the show methods; isReadyToLoad defers requests until a stored interval has passed since
 * StatsReporter.lastRequestTime; and isCooldownOver spaces shows apart. The show methods store the
 * caller's ResultCallback, which the ad listener invokes later. settingsStore is static, so every
 * instance shares one cooldown timestamp and one interval source.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdSettings;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import app.strings.StringTable;
import analytics.Analytics;

public class InterstitialAdManager {

    /**
     * Gets false when a show request is refused or the feature switch is on, and true from the
     * listener when the shown ad is clicked and again when it is closed.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * getIntervalString, getTimestamp and setTimestamp back the show cooldown in isCooldownOver,
     * while getString supplies the load interval that isReadyToLoad reads.
     */
    public interface SettingsStore {
        String getIntervalString();
        long getTimestamp();
        String getString(String name, String fallback);
        void setTimestamp(long time);
    }


    public Activity activity;
    public String placement;
    public boolean preload;
    public ResultCallback resultCallback;
    /**
     * tryLoadAd sets this when it starts an attempt, not when an ad is shown; zero means no
     * attempt has been made yet, which bypasses the 11-second throttle.
     */
    public long lastShowTime;
    /**
     * tryLoadAd proceeds only while this is false; listener failure, impression, click and close
     * events set it back to false.
     */
    public boolean loading;
    public TPInterstitial interstitialAd;

    /**
     * Shared by all instances; while it is null, isCooldownOver and isReadyToLoad both return
     * true, so stored settings never throttle shows or loads.
     */
    public static SettingsStore settingsStore;

    public InterstitialAdManager(Activity activity, String placement, boolean preload) {
        this.activity = activity;
        this.placement = placement;
        this.preload = preload;

        // An empty options array is passed to AdSettings before any ad request is made.
        AdSettings.setDataProcessingOptions(new String[0]);

        String adUnitId = HttpClient2.interstitialAdUnitId;
        if (StringTable.decode(-84465174253583L).equals(placement)) {
            adUnitId = HttpClient2.interstitialAdUnitId;
        } else if (StringTable.decode(-84486649090063L).equals(placement)) {
            adUnitId = HttpClient2.interstitialAdUnitId;
        }

        this.interstitialAd = new TPInterstitial(activity, adUnitId);
        // Click and close events report true to whatever resultCallback is current at that moment;
        // load and video events are ignored.
        this.interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onAdLoaded(TPAdInfo info) {

            }

            @Override
            public void onAdFailed(TPAdError error) {
                loading = false;
            }

            @Override
            public void onAdImpression(TPAdInfo info) {
                // For these two placements, an impression immediately starts a reload through
                // tryLoadAd, subject to its throttle and to isReadyToLoad, so a later show can
                // find an ad ready.
                if (StringTable.decode(-84370684973071L).equals(placement) ||
                        StringTable.decode(-84392159809551L).equals(placement)) {
                    tryLoadAd();
                }
                loading = false;
            }

            @Override
            public void onAdClicked(TPAdInfo info) {
                if (resultCallback != null) {
                    resultCallback.onResult(true);
                }
                loading = false;
            }

            @Override
            public void onAdVideoStart(TPAdInfo info) {

            }

            @Override
            public void onAdVideoError(TPAdInfo info, TPAdError error) {

            }

            @Override
            public void onAdVideoEnd(TPAdInfo info) {

            }

            @Override
            public void onAdClosed(TPAdInfo info) {
                if (resultCallback != null) {
                    resultCallback.onResult(true);
                }
                loading = false;
            }

        });
        AdSettings.addTestDevice(StringTable.decode(-84512418893839L));

        // The first load is skipped while the request interval has not passed; a later tryLoadAd,
        // for example from a refused show, can load it then.
        if (isReadyToLoad()) {
            this.interstitialAd.loadAd();
        }
    }

    /**
     * Initializes the SDK with the configured app id only when it is not already initialized and
     * the feature switch is off; exceptions are printed rather than rethrown.
     */
    public static void initSdk(Context context) {
        try {
            if(StatsReporter.isFeatureEnabled){
                return;
            }
            if (!TradPlusSdk.getIsInit()) {
                TradPlusSdk.initSdk(context, HttpClient2.tradPlusAppId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true and stamps the current time when there is no store, or the interval string is
     * empty, unparsable or zero. Otherwise it restamps and returns true once the elapsed time since
     * the stored timestamp reaches the interval. Below that, it returns false.
     */
    public static boolean isCooldownOver() {
        if (settingsStore == null) return true;
        String intervalString = settingsStore.getIntervalString();
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(intervalString)) {
            settingsStore.setTimestamp(currentTimeMillis);
            return true;
        }
        long parsedValue = 0;
        try {
            parsedValue = Long.parseLong(intervalString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (parsedValue == 0) {
            settingsStore.setTimestamp(currentTimeMillis);
            return true;
        } else if (currentTimeMillis - settingsStore.getTimestamp() >= parsedValue) {
            settingsStore.setTimestamp(currentTimeMillis);
            return true;
        } else {
            return false;
        }
    }

    // Returns false only while the configured interval since the last request has not yet passed
    public static boolean isReadyToLoad() {
        try {
            if (settingsStore != null) {
                // The stored value, or the fallback when nothing is stored, is compared with a
                // sentinel; any other value is parsed as milliseconds. For example, interval 30000
                // with the last request 10000 ms ago returns false. A non-numeric value throws, is
                // printed and yields true.
                String value = settingsStore.getString(StringTable.decode(-84830246473743L),
                        StringTable.decode(-84868901179407L));
                if (!StringTable.decode(-84873196146703L).equals(value)) {
                    long parseLong = Long.parseLong(value);
                    long lastRequestTime = StatsReporter.lastRequestTime;
                    if (System.currentTimeMillis() - lastRequestTime < parseLong) {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void tryLoadAd() {
        if (StatsReporter.isFeatureEnabled) return;

        // Throttle load attempts to one per 11 seconds
        if (lastShowTime != 0 && System.currentTimeMillis() - lastShowTime <= 11000) return;

        // lastShowTime is stamped before the readiness check, so the 11-second window starts even
        // when the ad is already ready or the load is deferred. An attempt at t+5000 returns
        // early, while one at t+12000 proceeds.
        if (!loading) {
            lastShowTime = System.currentTimeMillis();
            try {
                if (!interstitialAd.isReady()) {
                    // This runs only when no ad is ready, so a ready ad is never reloaded; the
                    // listener installed here behaves like the constructor's listener.
                    interstitialAd.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onAdLoaded(TPAdInfo info) {

                        }

                        @Override
                        public void onAdFailed(TPAdError error) {
                            loading = false;
                        }

                        @Override
                        public void onAdImpression(TPAdInfo info) {
                            if (StringTable.decode(-84417929613327L).equals(placement) ||
                                    StringTable.decode(-84439404449807L).equals(placement)) {
                                tryLoadAd();
                            }
                            loading = false;
                        }

                        @Override
                        public void onAdClicked(TPAdInfo info) {
                            if (resultCallback != null) {
                                resultCallback.onResult(true);
                            }
                            loading = false;
                        }

                        @Override
                        public void onAdVideoStart(TPAdInfo info) {

                        }

                        @Override
                        public void onAdVideoError(TPAdInfo info, TPAdError error) {

                        }

                        @Override
                        public void onAdVideoEnd(TPAdInfo info) {

                        }

                        @Override
                        public void onAdClosed(TPAdInfo info) {
                            if (resultCallback != null) {
                                resultCallback.onResult(true);
                            }
                            loading = false;
                        }

                    });
                    AdSettings.addTestDevice(StringTable.decode(-84671332683791L));
                    if (isReadyToLoad()) {
                        interstitialAd.loadAd();
                    }
                }
            } catch (Exception e) {
                // Failures are sent to Analytics with their message instead of reaching the
                // caller.
                Analytics.getInstance().report(e.getMessage(), 1);
            }
        }
    }

    /**
     * Behaves exactly as tryLoadAd, including its feature switch, throttle and interval checks.
     */
    public void retryLoad() {
        tryLoadAd();
    }

    /**
     * Stores the callback first so that later listener events report to it. If the ad is missing,
     * not ready or still cooling down, it reports false at once and starts a load attempt instead.
     */
    public void show(ResultCallback result) {
        if (StatsReporter.isFeatureEnabled) {
            result.onResult(false);
            return;
        }
        try {
            resultCallback = result;
            // isCooldownOver is evaluated last, so it restamps only when an ad exists and is
            // ready; a passed cooldown therefore records the show time just before showAd runs.
            if (interstitialAd == null ||
                    !interstitialAd.isReady() ||
                    !isCooldownOver()) {
                resultCallback.onResult(false);
                tryLoadAd();
                return;
            }
            // The true result arrives later from the listener; an exception here goes to
            // Analytics, and the callback is not invoked.
            interstitialAd.showAd(activity, StringTable.decode(-84886081048591L));
        } catch (Exception | Error e) {
            Analytics.getInstance().report(e.getMessage(), 1);
        }
    }

    /**
     * Works like show but takes no callback and acts only when value is true; listener events
     * still go to whatever callback an earlier show stored.
     */
    public void showAdWhen(boolean value) {
        if (StatsReporter.isFeatureEnabled) {
            return;
        }
        if (value) {
            try {
                if (interstitialAd == null ||
                        !interstitialAd.isReady() ||
                        !isCooldownOver()) {
                    tryLoadAd();
                    return;
                }
                interstitialAd.showAd(activity, StringTable.decode(-84890376015887L));
            } catch (Exception | Error e) {
                Analytics.getInstance().report(e.getMessage(), 1);
            }
        }
    }

    /**
     * When value is false it reports false without touching the ad or starting a load; when true
     * it behaves like show.
     */
    public void showAdIf(boolean value, ResultCallback callback) {
        if (StatsReporter.isFeatureEnabled) {
            callback.onResult(false);
            return;
        }
        try {
            resultCallback = callback;
            if (value) {
                if (interstitialAd == null || !interstitialAd.isReady() || !isCooldownOver()) {
                    resultCallback.onResult(false);
                    tryLoadAd();
                    return;
                }
                interstitialAd.showAd(activity, StringTable.decode(-84881786081295L));
            } else {
                callback.onResult(false);
            }
        } catch (Exception | Error e) {
            Analytics.getInstance().report(e.getMessage(), 1);
        }
    }

}
