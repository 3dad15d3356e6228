package app.media2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import app.cache.CacheEntry;
import app.cache.ItemDatabase;
import app.model.MediaItem2;

import com.easy.app.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tells whether a video (by its id or page url) was downloaded already, from the finished
 * downloads kept in ItemDatabase: matches checks one format of it (audio or video), forKey gives
 * a value that turns true or false once the downloads have been read.
 */
public final class TextMatcher {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The finished downloads as last read, or null before the first read.
     */
    public static volatile List<CacheEntry> entries;

    private TextMatcher() {
    }

    /**
     * Reads the downloads on a worker thread and posts the answer for key to the returned value.
     */
    public static LiveData forKey(String key) {
        ObservableValue value = new ObservableValue();
        executor.execute(new ScheduledTask(key, value));
        return value;
    }

    /**
     * Reads the downloads again and sets on the main thread whether any of them is of key.
     */
    public static void match(String key, final ObservableValue target) {
        entries = readEntries();
        final boolean found = findEntry(key, (char) 0) != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.setValue(found);
            }
        });
    }

    /**
     * True when a download of videoId of the same kind as format (audio or video) is finished.
     */
    public static boolean matches(String videoId, MediaItem2 format) {
        if (entries == null) {
            entries = readEntries();
        }
        return format != null && findEntry(videoId, format.isAudio() ? 'a' : 'v') != null;
    }

    /**
     * A kind of 0 takes any kind.
     */
    public static CacheEntry findEntry(String key, char kind) {
        List<CacheEntry> list = entries;
        if (TextUtils.isEmpty(key) || list == null) {
            return null;
        }
        for (CacheEntry entry : list) {
            if ((key.equals(entry.id) || key.equals(entry.source)) && (kind == 0 || entry.kind == kind)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * An unreadable database gives an empty list.
     */
    public static List<CacheEntry> readEntries() {
        try {
            ItemDatabase database = new ItemDatabase(App.getApplication());
            try {
                return new ArrayList<CacheEntry>(database.readAllEntries());
            } finally {
                database.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<CacheEntry>();
        }
    }
}
