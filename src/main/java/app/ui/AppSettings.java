package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import ads.interstitial.InterstitialAdManager;

import app.strings.StringDecoder;

import com.easy.app.MainActivity;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Random;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Application settings and configuration for ads and features
 */
public class AppSettings {
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static AppSettings instance;

    public boolean isRegional;
    public boolean isTrial;

    public static boolean isLegacyBuild;

    public boolean isEnabled;

    public SettingsData config;

    public static int adStatus = 0;

    /**
     * These are parsed once, when the class loads. A value that is not an integer throws
     * NumberFormatException, and class initialisation then fails.
     */
    public static int tierOneLimit = Integer.parseInt(ClientConfig.get(StringDecoder.decode(-1272207416102520L), StringDecoder.decode(-1272237480873592L)));
    public static int tierTwoLimit = Integer.parseInt(ClientConfig.get(StringDecoder.decode(-1272254660742776L), StringDecoder.decode(-1272284725513848L)));
    public static int tierThreeLimit = Integer.parseInt(ClientConfig.get(StringDecoder.decode(-1272301905383032L), StringDecoder.decode(-1272336265121400L)));
    public static int tierFourLimit = Integer.parseInt(ClientConfig.get(StringDecoder.decode(-1272353444990584L), StringDecoder.decode(-1272387804728952L)));

    public boolean isPremium;

    public static String sourceTag;
    public static boolean isRestricted = false;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * Fills config and the flags from client config and stored preferences. An exception or error
     * stops the load at that point, and fields keep whatever was set before it.
     */
    public void load(final Context context) {
        try {
            // Audience Network is initialised only once; later loads skip this because it reports
            // as initialised.
            AdsInitializer.initializeAds(context);

            isRegional = StringDecoder.decode(-1268981895663224L).equals(ClientConfig.get(StringDecoder.decode(-1268990485597816L), StringDecoder.decode(-1269037730238072L)));
            // isTrial is always true when isRegional is true.
            isTrial = StringDecoder.decode(-1269042025205368L).equals(ClientConfig.get(StringDecoder.decode(-1269050615139960L), StringDecoder.decode(-1269076384943736L))) || isRegional;
            // This uses endsWith, so any suffix of the decoded string matches, including an empty
            // config value.
            isLegacyBuild = StringDecoder.decode(-1269080679911032L).endsWith(ClientConfig.get(StringDecoder.decode(-1269089269845624L), StringDecoder.decode(-1269119334616696L)));
            if (StringDecoder.decode(-1269127924551288L).equals(ClientConfig.get(StringDecoder.decode(-1269136514485880L), StringDecoder.decode(-1269162284289656L))) || isTrial) {
                onError();
            }

            try {
                // A non-numeric value leaves adStatus unchanged, which is 0 before the first
                // successful parse.
                adStatus = Integer.parseInt(ClientConfig.get(StringDecoder.decode(-1269166579256952L), StringDecoder.decode(-1269188054093432L)));
            } catch (Exception ignored) {}

            // Package checks run only for status 0 or 4. With any other status, isRestricted keeps
            // its previous value, which starts as false.
            if (adStatus == 0 || adStatus == 4) {
                try {
                    // If any check throws, the assignment is skipped and isRestricted keeps its
                    // value.
                    isRestricted = StringDecoder.decode(-1269196644028024L).equals(PackageChecker.getPackageStatus(context, StringDecoder.decode(-1269205233962616L))) ||
                            StringDecoder.decode(-1269291133308536L).equals(PackageChecker.getPackageStatus(context, StringDecoder.decode(-1269299723243128L))) ||
                            StringDecoder.decode(-1269381327621752L).equals(PackageChecker.getPackageStatus(context, StringDecoder.decode(-1269389917556344L))) ||
                            StringDecoder.decode(-1269467226967672L).equals(PackageChecker.getPackageStatus(context, StringDecoder.decode(-1269475816902264L)));
                } catch (Exception ignored) {}
            }

            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1269553126313592L), 0);

            // A new SettingsData is made on every load. Fields not set below keep SettingsData's
            // own defaults.
            config = new SettingsData();
            isPremium = StringDecoder.decode(-1269596075986552L).equals(ClientConfig.get(StringDecoder.decode(-1269604665921144L), StringDecoder.decode(-1269621845790328L)));
            isEnabled = StringDecoder.decode(-1269626140757624L).equals(ClientConfig.get(StringDecoder.decode(-1269634730692216L), StringDecoder.decode(-1269651910561400L)));

            String apiBannerId = ClientConfig.get(StringDecoder.decode(-1269656205528696L), StringDecoder.decode(-1269686270299768L));
            String apiRewardedId = ClientConfig.get(StringDecoder.decode(-1269690565267064L), StringDecoder.decode(-1269716335070840L));
            String apiAppOpenId = ClientConfig.get(StringDecoder.decode(-1269720630038136L), StringDecoder.decode(-1269750694809208L));
            String apiSplashId = ClientConfig.get(StringDecoder.decode(-1269754989776504L), StringDecoder.decode(-1269789349514872L));
            String apiMinDelay = ClientConfig.get(StringDecoder.decode(-1269793644482168L), StringDecoder.decode(-1269828004220536L));
            String apiMaxDelay = ClientConfig.get(StringDecoder.decode(-1269845184089720L), StringDecoder.decode(-1269870953893496L));
            String apiLimit = ClientConfig.get(StringDecoder.decode(-1269875248860792L), StringDecoder.decode(-1269901018664568L));
            String apiInterstitialId = ClientConfig.get(StringDecoder.decode(-1269905313631864L), StringDecoder.decode(-1269943968337528L));
            String apiNativeId = ClientConfig.get(StringDecoder.decode(-1269948263304824L), StringDecoder.decode(-1269986918010488L));

            ClientConfig.testMode = StringDecoder.decode(-1269991212977784L).equals(ClientConfig.get(StringDecoder.decode(-1269999802912376L), StringDecoder.decode(-1270016982781560L)));
            // The first branch that matches wins. Only the last two branches write a flag, true or
            // false.
            if (prefs.contains(StringDecoder.decode(-1270021277748856L))) {
                // The percentage starts at 0 here, while the other enabled branches start at 100.
                // Delays and ids are not set in this branch.
                config.adPercentage = 0;

                // A value equal to the compared string, or one that is not numeric, leaves the
                // current value in place.
                if (!StringDecoder.decode(-1270055637487224L).equals(apiLimit)) {
                    try {
                        config.adPercentage = Integer.parseInt(apiLimit);
                    } catch (Exception ignored) {}
                }

                if (!StringDecoder.decode(-1270059932454520L).equals(apiMinDelay)) {
                    try {
                        config.minDelay = Integer.parseInt(apiMinDelay);
                    } catch (Exception ignored) {}
                }

                if (!StringDecoder.decode(-1270064227421816L).equals(apiMaxDelay)) {
                    try {
                        config.maxDelay = Integer.parseInt(apiMaxDelay);
                    } catch (Exception ignored) {}
                }

                config.adsEnabled = 1;
                config.mode = 0;
                config.disabled = 0;
            }
            else if (prefs.contains(StringDecoder.decode(-1270068522389112L))) {
                boolean legacySetting = prefs.getBoolean(StringDecoder.decode(-1270107177094776L), false);
                if (legacySetting) {
                    config.adPercentage = 100;
                    config.adsEnabled = 1;
                    config.mode = 0;
                    config.disabled = 0;

                    // Defaults of 30 and 60 apply unless config supplies integers.
                    config.minDelay = 30;
                    if (!StringDecoder.decode(-1270145831800440L).equals(apiMinDelay)) {
                        try {
                            config.minDelay = Integer.parseInt(apiMinDelay);
                        } catch (Exception ignored) {}
                    }

                    config.maxDelay = 60;
                    if (!StringDecoder.decode(-1270150126767736L).equals(apiMaxDelay)) {
                        try {
                            config.maxDelay = Integer.parseInt(apiMaxDelay);
                        } catch (Exception ignored) {}
                    }

                    // Each id uses a built-in value when the config value equals the compared
                    // string; otherwise the config value is used as it is.
                    config.bannerId = StringDecoder.decode(-1270154421735032L).equals(apiBannerId) ? StringDecoder.decode(-1270158716702328L) : apiBannerId;
                    config.interstitialId = StringDecoder.decode(-1270326220426872L).equals(apiInterstitialId) ? StringDecoder.decode(-1270330515394168L) : apiInterstitialId;
                    config.nativeId = StringDecoder.decode(-1270467954347640L).equals(apiNativeId) ? StringDecoder.decode(-1270472249314936L) : apiNativeId;
                    config.rewardedId = StringDecoder.decode(-1270609688268408L).equals(apiRewardedId) ? StringDecoder.decode(-1270613983235704L) : apiRewardedId;
                    config.appOpenId = StringDecoder.decode(-1270781486960248L).equals(apiAppOpenId) ? StringDecoder.decode(-1270785781927544L) : apiAppOpenId;
                    config.splashId = StringDecoder.decode(-1270953285652088L).equals(apiSplashId) ? StringDecoder.decode(-1270957580619384L) : apiSplashId;
                } else {
                    config.adPercentage = 0;
                    config.adsEnabled = 0;
                    config.mode = 0;
                    config.disabled = 1;
                }
            }
            else if (!prefs.contains(StringDecoder.decode(-1271095019572856L)) && !PackageChecker.isCompromised(context)) {
                // apply() writes in the background, so a crash right after this may lose the flag.
                prefs.edit().putBoolean(StringDecoder.decode(-1271163739049592L), true).apply();

                config.adPercentage = 100;
                config.adsEnabled = 1;
                config.mode = 0;
                config.disabled = 0;

                config.minDelay = 30;
                if (!StringDecoder.decode(-1271202393755256L).equals(apiMinDelay)) {
                    try {
                        config.minDelay = Integer.parseInt(apiMinDelay);
                    } catch (Exception ignored) {}
                }

                config.maxDelay = 60;
                if (!StringDecoder.decode(-1271206688722552L).equals(apiMaxDelay)) {
                    try {
                        config.maxDelay = Integer.parseInt(apiMaxDelay);
                    } catch (Exception ignored) {}
                }

                config.bannerId = StringDecoder.decode(-1271210983689848L).equals(apiBannerId) ? StringDecoder.decode(-1271215278657144L) : apiBannerId;
                config.interstitialId = StringDecoder.decode(-1271382782381688L).equals(apiInterstitialId) ? StringDecoder.decode(-1271387077348984L) : apiInterstitialId;
                config.nativeId = StringDecoder.decode(-1271524516302456L).equals(apiNativeId) ? StringDecoder.decode(-1271528811269752L) : apiNativeId;
                config.rewardedId = StringDecoder.decode(-1271666250223224L).equals(apiRewardedId) ? StringDecoder.decode(-1271670545190520L) : apiRewardedId;
                config.appOpenId = StringDecoder.decode(-1271838048915064L).equals(apiAppOpenId) ? StringDecoder.decode(-1271842343882360L) : apiAppOpenId;
                config.splashId = StringDecoder.decode(-1272009847606904L).equals(apiSplashId) ? StringDecoder.decode(-1272014142574200L) : apiSplashId;

            } else {
                // Any state that reaches this branch stores false and turns ads off.
                prefs.edit().putBoolean(StringDecoder.decode(-1271125084343928L), false).apply();

                config.adPercentage = 0;
                config.adsEnabled = 0;
                config.mode = 0;
                config.disabled = 1;
            }

            // The hooks run only when ads are not disabled and the percentage is non-zero. config
            // is always non-null here because it was assigned above.
            if (config != null && config.disabled != 1 && config.adPercentage != 0) {
                Random random = new Random();
                int randomValue = random.nextInt(100);
                int timerDelay = config.minDelay;

                // onLoaded always runs before onReady.
                onLoaded();

                onReady();

            }
        }
        catch (Exception e) {
            // Any exception ends the load early, and the fields set so far keep their values.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        catch (Error e) {
            // Errors are recorded as well, so load itself never throws.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Empty hook for subclasses. It is called after a load that leaves ads on.
     */
    public void onLoaded() {}

    /**
     * Empty hook for subclasses, called right after onLoaded.
     */
    public void onReady() {
    }

    public final void onError() {
    }


    /**
     * Ads are turned on when name equals the fixed string, or when name's config value is one of
     * two accepted codes. If anything throws, the manager is not touched.
     */
    public void appendSource(String name) {
        sourceTag = sourceTag + name;
        try {
            boolean testModeEnabled = ClientConfig.get(StringDecoder.decode(-1268895996317304L), StringDecoder.decode(-1268921766121080L)).equals(StringDecoder.decode(-1268926061088376L));
            String adStatusCode = ClientConfig.get(name, StringDecoder.decode(-1268934651022968L));
            boolean isAdAllowed = StringDecoder.decode(-1268938945990264L).equals(adStatusCode) || StringDecoder.decode(-1268956125859448L).equals(adStatusCode);

            setAdsEnabled(StringDecoder.decode(-1268964715794040L).equals(name) || isAdAllowed);

        } catch (Exception ignored) {

        }
    }

    /**
     * In test mode, or when canShowAd is false, the callback gets false and nothing is shown.
     */
    public void showInterstitial(InterstitialAdManager.ResultCallback callback, boolean canShowAd) {
        boolean testModeEnabled = ClientConfig.get(StringDecoder.decode(-1272160171462264L), StringDecoder.decode(-1272185941266040L)).equals(StringDecoder.decode(-1272194531200632L));
        if (testModeEnabled) {
            callback.onResult(false);
            return;
        }
        // Each entry point creates the shared manager lazily, so any of them can be called first.
        if (MainActivity.interstitialManager == null) {
            MainActivity.interstitialManager = new InterstitialAdManager(MainActivity.controllerHolder, StringDecoder.decode(-1272203121135224L), false);
        }
        if (canShowAd)
            MainActivity.interstitialManager.show(callback);
        else
            callback.onResult(false);
    }

    /**
     * Passes the enabled flag to the interstitial manager
     * @param enabled True to enable ads, false to disable
     */
    public void setAdsEnabled(boolean enabled) {
        if (MainActivity.interstitialManager == null) {
            MainActivity.interstitialManager = new InterstitialAdManager(MainActivity.controllerHolder, StringDecoder.decode(-1272155876494968L), false);
        }

        // This is also called when enabled is false, so the manager is told to turn ads off.
        MainActivity.interstitialManager.showAdWhen(enabled);
    }

    public void showBanner(boolean nativeDestroy, InterstitialAdManager.ResultCallback callback) {
        if (MainActivity.interstitialManager == null) {
            MainActivity.interstitialManager = new InterstitialAdManager(MainActivity.controllerHolder, StringDecoder.decode(-1272151581527672L), false);
        }
        // The manager is created on demand here as well, before nativeDestroy and the callback are
        // handed on.
        MainActivity.interstitialManager.showAdIf(nativeDestroy, callback);
    }


    /**
     * Starts Audience Network when it is not yet initialised. It also serves as the listener and
     * ignores the result.
     */
    public static class AdsInitializer implements AudienceNetworkAds.InitListener {
        public static void initializeAds(Context context) {
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds.buildInitSettings(context)
                        .withInitListener(new AdsInitializer())
                        .initialize();
            }
        }

        @Override
        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
            // Facebook ads initialized
        }
    }
}
