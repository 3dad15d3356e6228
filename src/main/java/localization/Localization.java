package localization;

import java.util.Locale;

/**
 * The language, and optionally the country, that pages are asked for and their texts are read in.
 */
public class Localization {
    public static final Localization DEFAULT = fromLocale(Locale.ENGLISH);
    public final String languageCode;
    public final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public static Localization fromLocale(Locale locale) {
        return new Localization(locale.getLanguage(), locale.getCountry());
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Empty when no country is set.
     */
    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    /**
     * The language code, followed by "-" and the country code when there is one.
     */
    public String getLocalizationCode() {
        return getCountryCode().isEmpty() ? languageCode : languageCode + "-" + countryCode;
    }
}
