package pending;

import android.app.Activity;

import kd.DownloadTask;
import qd.DownloadManager;

/**
 * Carries on a request that had to wait for a permission: the download is started now.
 */
public final class PendingRequests {

    private PendingRequests() {
    }

    public static void resume(DownloadTask request, Activity activity) {
        DownloadManager.startDownload(request, activity);
    }
}
