package app.ui;

/**
 * The ad settings that AppSettings.load works out from the remote config and the saved choices.
 */
public class SettingsData {
    public int adPercentage;
    public int minDelay;
    public int maxDelay;
    public int adsEnabled;
    public int mode;
    public int disabled;

    public String bannerId;
    public String interstitialId;
    public String nativeId;
    public String rewardedId;
    public String appOpenId;
    public String splashId;
}
