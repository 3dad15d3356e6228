package com.easy.app;

import android.content.Context;

/**
 * One download: its file name, state and byte counts, with listeners told of state and progress
 * changes. DownloadTask downloads a file, AppDownloadTask wraps one for an app package.
 */
public interface DownloadJob {

    enum State {
        IDLE,
        DOWNLOADING,
        DOWNLOADED,
        CANCELING
    }

    /**
     * Why a download went back to IDLE.
     */
    enum Error {
        DOWNLOAD_ERROR,
        EXTRACT_URL_FAILED
    }

    interface Listener {
        String getUrl();

        void onProgress(long downloaded, long total);

        void onStateChanged(State state, Error error);
    }

    State getState();

    String getFileName();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void start(Context context);

    /**
     * Null unless the state is DOWNLOADING.
     */
    Long getDownloadedBytes();

    Long getTotalBytes();
}
