/*
 * Holds shared decoded string constants and helpers that resolve a config value and forward errors
 * to Firebase Crashlytics. getConfigValue looks in the app preferences first, then falls back to
 * ClientConfig, and may log an analytics event when the fallback yields a value. The two reporting
 * wrappers both go through reportError, which swallows any failure of the crash reporter itself.
 */
package app.ui;

import android.text.TextUtils;

import analytics.Analytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.strings.StringDecoder;

import com.easy.app.App;

import java.util.HashMap;

public abstract class CryptoUtil {

    public static final String lookupA = StringDecoder.decode(-992828383432312L);
    public static final String lookupB = StringDecoder.decode(-993056016699000L);
    public static final String lookupC = StringDecoder.decode(-993283649965688L);
    public static final String lookupD = StringDecoder.decode(-993511283232376L);
    public static final String lookupG = StringDecoder.decode(-993648722185848L);
    public static final String lookupH = StringDecoder.decode(-993786161139320L);
    public static final String lookupI = StringDecoder.decode(-993923600092792L);
    public static final String lookupJ = StringDecoder.decode(-994061039046264L);
    public static final String lookupK = StringDecoder.decode(-994198477999736L);
    public static final String lookupM = StringDecoder.decode(-994335916953208L);
    public static final String lookupN = StringDecoder.decode(-994473355906680L);
    public static final String lookupO = StringDecoder.decode(-994610794860152L);
    public static final String lookupP = StringDecoder.decode(-994748233813624L);
    public static final String lookupQ = StringDecoder.decode(-994885672767096L);
    public static final String lookupR = StringDecoder.decode(-995023111720568L);
    public static final String lookupS = StringDecoder.decode(-995160550674040L);
    public static final String lookupV = StringDecoder.decode(-995297989627512L);
    public static final String lookupW = StringDecoder.decode(-995328054398584L);
    public static final String lookupX = StringDecoder.decode(-995392478908024L);
    /**
     * Unlike the constants above, lookupE, lookupF, lookupL and lookupU are not final and can be
     * reassigned at run time.
     */
    public static String lookupE = StringDecoder.decode(-995439723548280L);
    public static String lookupF = StringDecoder.decode(-995577162501752L);
    public static String lookupL = StringDecoder.decode(-995714601455224L);

    public static boolean debugEnabled =  false;

    public static String lookupU = StringDecoder.decode(-995852040408696L);

    /**
     * A non-empty preference stored under key wins and is returned at once, skipping ClientConfig
     * and the analytics event. Otherwise the result is whatever ClientConfig.get returns when
     * given value as its second argument, which may be empty.
     */
    public static String getConfigValue(final String key, String value) {
        final String sharedValue;
        if (!TextUtils.isEmpty((sharedValue = App.getAppPrefs().getString(key, StringDecoder.decode(-992742484086392L))))) {
            return sharedValue;
        }
        value = ClientConfig.get(key, value);
        final boolean hasValue = !TextUtils.isEmpty(value);
        // The event is logged only when a ClientConfig flag equals a fixed decoded string and the
        // resolved value is non-empty.
        final boolean enabled = StringDecoder.decode(-992746779053688L).equals(ClientConfig.get(StringDecoder.decode(-992755368988280L), StringDecoder.decode(-992794023693944L)));
        if (enabled && hasValue) {
            try {
                // The event name is a fixed prefix plus at most the first 10 characters of key, so
                // a key such as playerBufferSize contributes playerBuff. Analytics failures are
                // printed and ignored, so they never change the returned value.
                Analytics.getInstance().logEvent(StringDecoder.decode(-992802613628536L) + ((key.length() > 10) ? key.substring(0, 10) : key), 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Records a new Exception whose message is text, and prints its stack trace locally first;
     * that trace points at this method, not at the caller's failure.
     */
    public static void reportMessage(String text){
        Exception e = new Exception();
        Exception error = new Exception(text);
        error.printStackTrace();
        reportError(null, error);
    }

    /**
     * With null text the throwable is recorded as it is; otherwise it becomes the cause of a new
     * Exception carrying text. Exceptions from Crashlytics are printed rather than propagated, so
     * callers can report from inside catch blocks without further handling.
     */
    public static void reportError(String text, Throwable th){
        try {
            if (text == null){
                FirebaseCrashlytics.getInstance().recordException(th);
            }
            else{
                FirebaseCrashlytics.getInstance().recordException(new Exception(text, th));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void reportThrowable(Throwable th) {
        reportError(null, th);
    }

    public static HashMap cache = new HashMap();
}
