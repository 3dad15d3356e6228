package common;

import com.easy.app.DownloadJob;

/**
 * Gives the download job for a key, making it on first use.
 */
public interface TaskFactory {
    DownloadJob getOrCreateTask(String key);
}
