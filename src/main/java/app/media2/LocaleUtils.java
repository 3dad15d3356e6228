/*
 * Chooses the app's language and locale. getCurrentLanguage resolves a language from AppContext
 * overrides or saved settings. parseLocale turns a two-part code into a Locale. getAppLocale keeps
 * the system locale only when its language is in SUPPORTED_LANGUAGES, and otherwise returns
 * FALLBACK_LOCALE.
 */
package app.media2;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import app.core.AppContext;
import app.strings.StringDecoder;

public abstract class LocaleUtils {
    public static final Locale FALLBACK_LOCALE = new Locale(StringDecoder.decode(-473717161201272L));
    /**
     * Thirty codes that isSupportedLanguage matches exactly against the lowercased input.
     */
    public static String[] SUPPORTED_LANGUAGES = {StringDecoder.decode(-473730046103160L), StringDecoder.decode(-473742931005048L), StringDecoder.decode(-473755815906936L), StringDecoder.decode(-473768700808824L), StringDecoder.decode(-473781585710712L), StringDecoder.decode(-473794470612600L), StringDecoder.decode(-473807355514488L), StringDecoder.decode(-473820240416376L), StringDecoder.decode(-473833125318264L), StringDecoder.decode(-473846010220152L), StringDecoder.decode(-473858895122040L), StringDecoder.decode(-473871780023928L), StringDecoder.decode(-473884664925816L), StringDecoder.decode(-473897549827704L), StringDecoder.decode(-473910434729592L), StringDecoder.decode(-473923319631480L), StringDecoder.decode(-473936204533368L), StringDecoder.decode(-473949089435256L), StringDecoder.decode(-473961974337144L), StringDecoder.decode(-473974859239032L), StringDecoder.decode(-473987744140920L), StringDecoder.decode(-474000629042808L), StringDecoder.decode(-474013513944696L), StringDecoder.decode(-474026398846584L), StringDecoder.decode(-474039283748472L), StringDecoder.decode(-474052168650360L), StringDecoder.decode(-474065053552248L), StringDecoder.decode(-474077938454136L), StringDecoder.decode(-474090823356024L), StringDecoder.decode(-474103708257912L)};

    /**
     * Resolution order is the override language, or the override fallback when that is empty.
     * Without an override it is the saved language. If the result is still empty, the device
     * default language is used.
     */
    public static String getCurrentLanguage() {
        String strC;
        if (AppContext.hasLanguageOverride()) {
            strC = AppContext.getOverrideLanguage();
            if (TextUtils.isEmpty(strC)) {
                strC = AppContext.getOverrideFallbackLanguage();
            }
        } else {
            strC = AppContext.getSavedLanguage();
        }
        return !TextUtils.isEmpty(strC) ? strC : Locale.getDefault().getLanguage();
    }

    public static Locale parseLocale(String str) {
        String[] strArrSplit;
        if (TextUtils.isEmpty(str)) {
            return Locale.getDefault();
        }
        // Only a value that splits into exactly two parts with a non-empty first part becomes a
        // language-and-country Locale. String.split treats the separator as a regex. Anything
        // else, such as a three-part code or one without the separator, yields the device default.
        if (str.contains(StringDecoder.decode(-473566837345912L)) && (strArrSplit = str.split(StringDecoder.decode(-473575427280504L))) != null && strArrSplit.length == 2 && !TextUtils.isEmpty(strArrSplit[0])) {
            return new Locale(strArrSplit[0], strArrSplit[1]);
        }
        return Locale.getDefault();
    }

    public static Locale getAppLocale() {
        Locale locale = Resources.getSystem().getConfiguration().locale;
        // Only the language is compared, so a supported language with any region keeps the full
        // system locale.
        return isSupportedLanguage(locale.getLanguage()) ? locale : FALLBACK_LOCALE;
    }

    public static boolean isSupportedLanguage(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        for (String supported : SUPPORTED_LANGUAGES) {
            if (supported.equals(lowerCase)) {
                return true;
            }
        }
        return false;
    }
}
