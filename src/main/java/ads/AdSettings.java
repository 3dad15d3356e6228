package ads;

import java.util.Locale;

/**
 * Settings shared by the ad code; language is the language code pages and store links are asked
 * for in, the device's language.
 */
public final class AdSettings {
    public static String language = Locale.getDefault().getLanguage();

    private AdSettings() {
    }
}
