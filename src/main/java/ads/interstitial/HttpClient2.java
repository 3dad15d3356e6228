package ads.interstitial;

/**
 * The ad ids the interstitial, the banners and the rewarded ad use. The first commit does not hold
 * their values; they stay null until set.
 */
public final class HttpClient2 {
    public static String interstitialAdUnitId;
    public static String bannerAdUnitId;
    public static String rewardedAdUnitId;
    public static String tradPlusAppId;
}
