package app.util;

import android.content.SharedPreferences;

/**
 * Saves a preferences edit without waiting for the disk write; a null editor is ignored.
 */
public abstract class PrefsEditor {
    public static void save(SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }
}
