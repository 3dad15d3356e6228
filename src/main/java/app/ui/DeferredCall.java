package app.ui;

import com.easy.app.MainActivity;

/**
 * Runnable that hands path to the activity's handleAction, catching any exception so the posting
 * thread does not fail.
 */
public final class DeferredCall implements Runnable {
    public final MainActivity activity;
    public final String path;

    public DeferredCall(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.path = str;
    }

    @Override
    public final void run() {
        try {
            this.activity.handleAction(this.path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
