package app.playback2;

import android.content.Context;

import com.easy.app.App;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

/**
 * The player's settings from the default preferences: the size of each cache file, whether audio
 * sessions are announced to equalizer apps, and whether playback resumes when audio focus returns.
 */
public final class DataStore2 {
    public static final String KEY_CACHE_FRAGMENT_SIZE = "player_cache_fragment_size";
    public static final String KEY_BROADCAST_AUDIO_SESSION = "player_broadcast_audio_session";
    public static final String KEY_RESUME_ON_FOCUS = "player_resume_on_focus_gain";

    private DataStore2() {
    }

    public static long getCacheFragmentSize() {
        return App.getDefaultPrefs(App.getApplication())
                .getLong(KEY_CACHE_FRAGMENT_SIZE, CacheDataSink.DEFAULT_FRAGMENT_SIZE);
    }

    public static boolean isBroadcastEnabled() {
        return App.getDefaultPrefs(App.getApplication()).getBoolean(KEY_BROADCAST_AUDIO_SESSION, true);
    }

    public static boolean shouldResumeOnFocus(Context context) {
        return App.getDefaultPrefs(context).getBoolean(KEY_RESUME_ON_FOCUS, false);
    }
}
