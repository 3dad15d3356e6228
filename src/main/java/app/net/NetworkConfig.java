/*
 * Holds a single shared OkHttpClient with a disk cache and a header interceptor, plus preference
 * lookups that other classes use for network behaviour. The instance is created when the class
 * loads, using AppContext, so AppContext must be ready before NetworkConfig is first touched.
 * getSettings copies every entry of one preferences file, minus three keys, into an in-memory map.
 * UrlRewriter reads that map as pattern-to-replacement rules. The copy is made once and then
 * reused.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;
import app.core.AppContext;
import app.util.Config;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class NetworkConfig {

    /**
     * Created during class initialization, so the constructor's preference reads and client setup
     * happen the first time any member of this class is touched.
     */
    public static final NetworkConfig INSTANCE = new NetworkConfig(AppContext.get());
    public static final String PREF_KEY_A = StringDecoder.decode(-945021102460536L);
    public static final String PREF_KEY_B = StringDecoder.decode(-945188606185080L);
    public static final String PREF_KEY_C = StringDecoder.decode(-945403354549880L);
    public static final String PREF_KEY_D = StringDecoder.decode(-945450599190136L);
    public static final String PREF_KEY_E = StringDecoder.decode(-945480663961208L);
    public static final String PREF_KEY_F = StringDecoder.decode(-945566563307128L);
    public static final String PREF_KEY_G = StringDecoder.decode(-945691117358712L);
    public static final String PREF_KEY_H = StringDecoder.decode(-945729772064376L);
    public static final String PREF_KEY_I = StringDecoder.decode(-945751246900856L);
    public static final String PREF_KEY_J = StringDecoder.decode(-945785606639224L);
    public static final String PREF_KEY_K = StringDecoder.decode(-945807081475704L);
    public static final String PREF_KEY_L = StringDecoder.decode(-945832851279480L);
    public static final String PREF_KEY_M = StringDecoder.decode(-945871505985144L);
    public static final String PREF_KEY_N = StringDecoder.decode(-945978880167544L);

    public final Context appContext;
    /**
     * Filled by the first getSettings call that finds entries; nothing in this class clears it, so
     * later edits to the preferences file are not picked up.
     */
    public final Map cachedSettings = new HashMap<>();
    public final OkHttpClient httpClient;
    /**
     * A one-row table holding one name and one value. The value joins one of two base strings,
     * chosen by isFlagEnabled, with a fixed suffix.
     */
    public String headers[][];

    public NetworkConfig(Context context) {
        appContext = context.getApplicationContext();
        // The interceptor receives AppContext.get() rather than the appContext field.
        httpClient = new OkHttpClient.Builder()
                .cache(createCache())
                .addInterceptor(new HeaderInterceptor(AppContext.get()))
                .build();

        String baseUrl = isFlagEnabled(appContext) ?
                StringDecoder.decode(-942834964106872L) :
                StringDecoder.decode(-943002467831416L);
        headers = new String[][]{
                {StringDecoder.decode(-943217216196216L), baseUrl + StringDecoder.decode(-943324590378616L)}
        };
    }

    public static NetworkConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        SharedPreferences p = appContext.getSharedPreferences(
                StringDecoder.decode(-943741202206328L), Context.MODE_PRIVATE);
        // Defaults to true when the key is absent.
        return p.getBoolean(StringDecoder.decode(-943848576388728L), true);
    }

    public Map getSettings() {
        // A non-empty cache is returned as is. If the file yields nothing after the removals, the
        // file is read again on the next call.
        if (cachedSettings.size() > 0) {
            return cachedSettings;
        }

        SharedPreferences p = appContext.getSharedPreferences(
                StringDecoder.decode(-943973130440312L), Context.MODE_PRIVATE);
        Map m = p.getAll();
        // These three keys are kept out of the rule map, so they never reach UrlRewriter as
        // patterns.
        m.remove(StringDecoder.decode(-944080504622712L));
        m.remove(StringDecoder.decode(-944119159328376L));
        m.remove(StringDecoder.decode(-944205058674296L));
        try {
            cachedSettings.putAll(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedSettings;
    }

    public final Cache createCache() {
        // Disk cache in a subdirectory of the app cache dir, capped at 20971520 bytes (20 MiB);
        // OkHttp evicts entries beyond that size.
        File cacheDir = new File(appContext.getCacheDir(), StringDecoder.decode(-943522158874232L));
        return new Cache(cacheDir, 20971520L);
    }

    /**
     * True only when the stored string equals one fixed value. A missing key first falls back to
     * the default string, and TextUtils.equals handles null without throwing.
     */
    public final boolean isFlagEnabled(Context context) {
        SharedPreferences p = context.getSharedPreferences(Config.PREFS_NAME, Context.MODE_PRIVATE);
        String value = p.getString(StringDecoder.decode(-943599468285560L),
                StringDecoder.decode(-943616648154744L));
        return TextUtils.equals(StringDecoder.decode(-943569403514488L), value);
    }
}
