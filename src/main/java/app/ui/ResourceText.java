/*
 * Loads Android string resources and passes each through a one-time transform: TextCodec decoding,
 * the replacements table, then HTML and Java unescaping. The result is cached per resource id.
 * getString2 and getFormatted are the entry points, and both go through translate.
 */
package app.ui;

import app.strings.StringDecoder;

import com.easy.app.App;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.text.StringEscapeUtils;

public abstract class ResourceText {

    public static TextCodec decoder;
    public static boolean hasTranslated = false;
    public static boolean enabled = true;

    /**
     * Returns a decoded fallback string if the resource lookup or the translation throws.
     */
    public static String getString2(int resId) {
        String translated = StringDecoder.decode(-1420830464413304L);
        try {
            translated = App.getAppResources().getString(resId);
            translated = translate(resId, translated);
        } catch (Exception ex) {

        }
        return translated;
    }

    public static String getFormatted(int resId, Object... args) {
        try {
            String text = App.getAppResources().getString(resId);
            text = translate(resId, text);
            text = String.format(text, args);
            return text;
        } catch (Exception ex) {
            // If formatting fails, for example on arguments that do not fit the format, the
            // translated but unformatted text is returned. An invalid resId makes this line throw
            // as well.
            return translate(resId, App.getAppResources().getString(resId));
        }
    }

    public static String translate(int resId, String text){

        long startTime = System.currentTimeMillis();

        ensureTranslator();
        // A cached id returns its stored text and ignores the text argument, so the first
        // translation of an id is the one reused.
        if (cache.containsKey(resId)) {
            return (String) cache.get(resId);
        }
        try {
            text = new String(decoder.decode(text));
            text = applyReplacements(text);
            text = StringEscapeUtils.unescapeHtml4(text);
            text = StringEscapeUtils.unescapeJava(text);
        } catch (Exception ex) {
            // On any transform failure the raw resource string is cached instead, so that id is
            // not transformed again.
            text = App.getAppResources().getString(resId);
            ex.printStackTrace();
        }
        cache.putIfAbsent(resId, text);
        hasTranslated = true;
        return text;
    }

    /**
     * Keys are ordered longest first, with ties broken alphabetically, so longer patterns are
     * replaced before shorter ones they contain. Keys are regular expressions passed to
     * replaceAll.
     */
    public static Map<String, String> replacements = new TreeMap<String, String>(new Comparator<String>(){
        int compareStrings(final String L, final String R){
            if (L.length() > R.length()) {
                return -1;
            }

            if (L.length() < R.length()) {
                return 1;
            }

            return L.compareTo(R);
        }

        @Override
        public int compare(final String L, final String R) {
            return compareStrings(L, R);
        }
    } );
    public static ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Lazily creates the shared codec on the first translation.
     */
    public static void ensureTranslator() {
        if (decoder == null) {
            decoder = new TextCodec();
        }
    }

    public static String applyReplacements(String text) {

        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            text = text.replaceAll(entry.getKey(), entry.getValue());
        }
        return text;
    }

}
