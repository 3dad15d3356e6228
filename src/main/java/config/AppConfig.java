package config;

/**
 * Build settings of the drawer screen. The first commit does not hold their values; they stay at
 * their defaults until set.
 */
public final class AppConfig {
    public static boolean promptRatingOnStart;
    public static String pangleAppId;

    private AppConfig() {
    }
}
