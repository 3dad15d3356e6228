/*
 * Empties one named SharedPreferences file, opened in private mode (0).
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.StringDecoder;

public abstract class PrefsCleaner {

    public static void clearPreferences(Context context, DurationCalculator calc) {
        String str = StringDecoder.decode(-930804760710776L);
        SharedPreferences prefs = context.getSharedPreferences(str, 0);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(StringDecoder.decode(-930916429860472L), 1);
        // Android applies clear() first at commit, whatever the call order, so the file ends up
        // holding only this one int with value 1.
        editor.clear().commit();
    }
}
