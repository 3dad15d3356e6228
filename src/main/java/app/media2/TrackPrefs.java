/*
 * Helpers over a private preferences file and TrackFilter: one reads stored positive integers
 * keyed by name, others build TrackFilters with preset flags to filter track lists by duration or
 * source, and one keeps only document items.
 */
package app.media2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.AppContext;
import app.model.MediaItem2;
import app.strings.StringDecoder;

import com.easy.app.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TrackPrefs {

    /**
     * Returns a new TreeMap sorted by key, keeping only non-empty keys with positive Integer
     * values; callers may change it freely.
     */
    public static Map getPositiveIntPrefs() {
        Map result = new TreeMap();
        for (Map.Entry entry : getPrefs().getAll().entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if ((!TextUtils.isEmpty(key)) &&
                    (value != null) && (value instanceof Integer)) {
                Integer intValue = (Integer) value;
                if (intValue.intValue() > 0) {
                    result.put(key, intValue);
                }
            }
        }
        return result;
    }

    public static SharedPreferences getPrefs() {
        return App.peekInstance().getSharedPreferences(StringDecoder.decode(-488143956348536L), Context.MODE_PRIVATE);
    }

    public static List filterForDuration(List list, long durationSeconds) {
        // Passed as the WebM flag; true only above 900 seconds with long-track muxing enabled, so
        // 901 seconds qualifies and 900 does not.
        boolean canMux8k = (durationSeconds > 900) && AppContext.isLongTrackMuxEnabled();
        return filterWithFlags(list, true, true, canMux8k);
    }

    public static List filterWithFlags(List list, boolean allowNativeMux, boolean allowMp3, boolean allowWebM) {
        return new TrackFilter.Builder()
                .setNativeMux(allowNativeMux)
                .setMp3(allowMp3)
                .setWebM(allowWebM)
                .build()
                .filter(list);
    }

    public static List getVisibleTracks(List list) {
        List result = new ArrayList();
        // A null list yields an empty list rather than null.
        if (list == null) {
            return result;
        }
        for (Object o : list) {
            if (((MediaItem2) o).isDocument()) {
                result.add((MediaItem2) o);
            }
        }

        return result;
    }

    public static List filterForSource(List list, String source) {
        // Native mux and MP3 are allowed; WebM stays false, the Builder default.
        return filterForSourceWithFlags(list, source, true, true);
    }

    public static List filterForSourceWithFlags(List list, String source, boolean allowNativeMux, boolean allowMp3) {
        // Unlike filterWithFlags, this path keeps video items and reorders them through
        // filterAndSort.
        return new TrackFilter.Builder()
                .setNativeMux(allowNativeMux)
                .setMp3(allowMp3)
                .build()
                .filterAndSort(list, source);
    }
}
