package media;

import android.app.Activity;
import android.util.Log;

/**
 * A LogWrapper tied to the activity it was made for; messages go to the Android log under tag.
 */
public class ActivityLogWrapper implements LogWrapper {
    public final Activity activity;
    public final String tag;

    public ActivityLogWrapper(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void log(String message) {
        Log.d(tag, message);
    }
}
