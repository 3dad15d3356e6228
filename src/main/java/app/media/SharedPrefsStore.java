/*
 * A DeviceIdStore backed by SharedPreferences opened in mode 0 (private). isEnabled is always
 * true. Reads return null when no app context is available, and writes skip empty values or a
 * missing context. The read path and the write path each use their own decoded file and key names.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;
import app.context.AppContextHolder;

public class SharedPrefsStore implements DeviceIdStore {
    @Override // app.media.DeviceIdStore
    public boolean isEnabled() {
        return true;
    }

    @Override // app.media.DeviceIdStore
    public String getStoredId() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(StringDecoder.decode(-1553390335037048L), 0).getString(StringDecoder.decode(-1553467644448376L), null);
    }

    @Override // app.media.DeviceIdStore
    public void storeId(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // apply() commits in memory at once and writes to disk in the background.
            context.getSharedPreferences(StringDecoder.decode(-1553205651443320L), 0).edit().putString(StringDecoder.decode(-1553282960854648L), str).apply();
        }
    }
}
