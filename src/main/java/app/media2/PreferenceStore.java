/*
 * Singleton that reads and writes one string under a fixed encoded key in the app's shared
 * preferences; getToken simply returns getStoredValue.
 */
package app.media2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.strings.StringDecoder;
import app.web.Preferences;

public final class PreferenceStore {
   public static final PreferenceStore INSTANCE = new PreferenceStore();
   public final String getToken() {
      return this.getStoredValue();
   }

   public final String getStoredValue() {
      String stored = Preferences.getPrefs().getString(StringDecoder.decode(-475563997138552L), null);
      String result;
      // Null and empty both count as unset and fall back to Preferences.getDefaultCacheDir.
      if (!TextUtils.isEmpty(stored)) {
         result = stored;
      } else {
         result = Preferences.getDefaultCacheDir();
      }

      return result;
   }

   public final void storeValue(String value) {
      TextUtils.isEmpty(value);
      SharedPreferences.Editor editor = Preferences.getPrefs().edit();
      // A null or empty value is written as given. Since reads treat it as unset, later reads then
      // return the default directory.
      editor.putString(StringDecoder.decode(-475714320993912L), value);
      // The write is handed to apply rather than committed on this line.
      editor.apply();
   }
}
