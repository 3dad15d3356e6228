package app.cache;

import java.util.Locale;

/**
 * Names of locales for lists the user picks a language or region from.
 */
public final class LocaleFormatter {
    private LocaleFormatter() {
    }

    /**
     * The name of locale (language, and region when it has one) in the language of inLocale.
     */
    public static String format(Locale locale, Locale inLocale) {
        return locale.getDisplayName(inLocale);
    }
}
