/*
 * Contract for saving a URL's content to a file while reporting start, progress, cancellation
 * checks and completion to a listener, and for resolving a URL plus parameters to a string.
 */
package com.easy.app;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface BaseExtractor {

    public interface DownloadListener2 {
        boolean isCancelled();

        void onFinished(boolean z, IOException iOException);

        void onProgress(long downloadedBytes, long totalBytes);

        void onStart();
    }

    boolean download(String url, File outFile, DownloadListener2 listener, Context context);

    String resolve(String url, Map<String, String> params);
}
