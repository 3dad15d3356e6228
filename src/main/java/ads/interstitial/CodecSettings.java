package ads.interstitial;

/**
 * Values the app is configured with. applicationId is the package name of the manifest. The other
 * three are set nowhere in the first commit: storedSettingOne is the start of the url that
 * Mp3TagWriter adds a fallback cover's path to, lookupKeyFive the name part of the cache folder
 * (Preferences.buildCacheDir), lookupKeyFour the page WebViewSampleActivity opens; they stay null
 * until something sets them.
 */
public abstract class CodecSettings {
    public static final String applicationId = "com.easy.app";
    public static String storedSettingOne;
    public static String lookupKeyFive;
    public static String lookupKeyFour;
}
