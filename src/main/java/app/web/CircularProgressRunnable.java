/*
 * Defers CircularProgress.refresh on one fixed progress instance behind the Runnable interface, so
 * the refresh can be posted and run later.
 */
package app.web;

import com.common.helper.ext.CircularProgress;

public final class CircularProgressRunnable implements Runnable {
    public final CircularProgress progress;

    public CircularProgressRunnable(CircularProgress progress) {
        this.progress = progress;
    }

    @Override
    public final void run() {
        CircularProgress.refresh(this.progress);
    }
}
