package ads.interstitial;

/**
 * The ad ids the interstitial uses. The first commit does not hold their values; they stay null
 * until set.
 */
public final class HttpClient2 {
    public static String interstitialAdUnitId;
    public static String tradPlusAppId;
}
