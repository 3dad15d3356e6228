/*
 * Groups one static method per DownloadManager.Listener event: initialized, idle, download changed
 * or removed, requirements, waiting and paused changes. Each takes the listener and the manager
 * that raised the event, followed by that event's payload, so callers can route every manager
 * event through one place.
 */
package app.download;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public abstract class DownloadListenerDispatch {
    public static void notifyInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    public static void notifyIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    /**
     * The exception accompanies a changed download and may be null when the change carries no
     * failure.
     */
    public static void notifyDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Download download, Exception exception) {
    }

    public static void notifyDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {
    }

    /**
     * The int travels with the Requirements, as in the listener's requirements-state callback that
     * reports the unmet requirement flags.
     */
    public static void notifyRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int i) {
    }

    public static void notifyWaitingChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean z) {
    }

    public static void notifyPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean z) {
    }
}
