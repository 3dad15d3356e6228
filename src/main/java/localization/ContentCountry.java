package localization;

import java.util.Locale;

/**
 * The country whose content the pages are asked for.
 */
public class ContentCountry {
    public final String countryCode;

    public ContentCountry(String countryCode) {
        this.countryCode = countryCode;
    }

    public static ContentCountry fromLocale(Locale locale) {
        return new ContentCountry(locale.getCountry());
    }

    public String getCountryCode() {
        return countryCode;
    }
}
