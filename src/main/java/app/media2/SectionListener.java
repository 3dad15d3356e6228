/*
 * Callbacks for a task being bound to its media info and, later, cleared.
 */
package app.media2;

import app.model.MediaInfo;

public interface SectionListener {
    void onItemBound(BaseDownloadTask baseDownloadTask, MediaInfo mediaInfo);

    void onItemCleared(BaseDownloadTask baseDownloadTask);
}
