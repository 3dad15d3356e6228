package qd;

import android.app.Activity;

import com.quavelio.AppRegistry;

import kd.DownloadTask;
import permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of downloads. A download starts once the storage permission is granted; until then it
 * waits in AppRegistry and the permission is asked for. Removing a download drops it from the list;
 * deleting it also deletes its file.
 */
public final class DownloadManager {
    private static final List<DownloadTask> downloads = new ArrayList<>();

    private DownloadManager() {
    }

    public static synchronized List<DownloadTask> getDownloads() {
        return new ArrayList<>(downloads);
    }

    public static synchronized void startDownload(DownloadTask task, Activity activity) {
        if (!PermissionHelper.hasPermissions(activity, 1)) {
            AppRegistry.instance().pendingPermissionRequest = task;
            return;
        }
        downloads.add(task);
    }

    public static synchronized void removeDownload(String id) {
        DownloadTask task = find(id);
        if (task != null) {
            downloads.remove(task);
        }
    }

    public static synchronized void deleteDownload(String id) {
        DownloadTask task = find(id);
        if (task != null) {
            downloads.remove(task);
            if (task.file != null) {
                task.file.delete();
            }
        }
    }

    private static DownloadTask find(String id) {
        for (DownloadTask task : downloads) {
            if (task.getId().equals(id)) {
                return task;
            }
        }
        return null;
    }
}
