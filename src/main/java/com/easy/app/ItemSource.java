/*
 * Looks up a DownloadJob by path, reports two flags, and holds listeners that are told through
 * onChanged when something changes.
 */
package com.easy.app;

public interface ItemSource {
    DownloadJob lookup(String path);

    boolean isReady();

    boolean isEnabled();

    void addListener(ChangeListener listener);

    void removeListener(ChangeListener listener);

    public interface ChangeListener {
        void onChanged();
    }
}
