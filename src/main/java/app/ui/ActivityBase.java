/*
 * Activity base that tracks a coarse lifecycle state and carries a nested Bundle across
 * recreation. state is 0 after onStop, 1 after onStart or onPause, and 2 after onResume. onCreate
 * reads savedState from the incoming bundle under one decoded key, and onSaveInstanceState writes
 * it back under a key decoded separately.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import app.strings.StringDecoder;

public abstract class ActivityBase extends Activity {
    public ActivityHelper helper;
    public int state;
    public Bundle savedState;

    public final class ActivityHelper {
        public ActivityHelper() {
        }

        public ActivityHelper(ActivityBase activityBase, byte b) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.helper = new ActivityHelper(this, (byte) 0);
        this.savedState = savedInstanceState != null ? savedInstanceState.getBundle(StringDecoder.decode(-1030581145964152L)) : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // This is set before super.onPause, while onResume sets 2 only after super.onResume, so
        // state reads 2 only between a completed resume and the next pause.
        this.state = 1;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.state = 2;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstances) {
        super.onSaveInstanceState(savedInstances);
        savedInstances.putBundle(StringDecoder.decode(-1030761534590584L), this.savedState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.state = 1;
    }

    @Override
    public void onStop() {
        this.state = 0;
        super.onStop();
    }
}
