/*
 * Looks up the content length of each URL in a list on a background executor and reports each one
 * through a ResultTask callback. fetch wraps a FetchTask in a FetchRunnable and submits it. The
 * runnable walks the URLs in order, reads a shared LRU cache first and calls ContentLengthFetcher
 * only on a miss. Each size is posted as a KeyValue of URL and size, followed by a finish notice.
 * The task's cancel flag is checked before each URL and after each network fetch.
 */
package com.common.helper.ext;

import android.util.LruCache;

import app.media2.ContentLengthFetcher;
import app.media2.CustomExecutorService;
import app.strings.StringDecoder;
import app.util.KeyValue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Lấy Content-Length / kích thước file cho danh sách URL (có cache + chạy ngầm + callback trả kết quả).
 */
public class FileSizeFetcher {
    public final LruCache sizeCache;
    public final Executor executor;

    public FileSizeFetcher() {
        // Holds at most 15 URL-to-size entries. Lookups and stores lock on the cache itself
        // because runnables use it from executor threads.
        sizeCache = new LruCache(15);
        CustomExecutorService customExecutor = new CustomExecutorService(
                5, 1000L, StringDecoder.decode(-474116593159800L));
        executor = customExecutor;
    }

    public void fetch(ResultTask task) {
        // Only a FetchTask is accepted; any other ResultTask fails this cast with
        // ClassCastException.
        FetchTask fetchTask = (FetchTask) task;
        Executor fetchExecutor = executor;
        FetchRunnable runnable = new FetchRunnable(fetchTask);
        fetchExecutor.execute(runnable);
    }

    public class FetchRunnable implements Runnable {
        public final FetchTask task;

        public FetchRunnable(FetchTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            for (String url : (List<String>) task.urls) {
                if (task.isCancelled()) {
                    return;
                }

                long size = 0L;
                synchronized (sizeCache) {
                    Long cached = (Long) sizeCache.get(url);
                    size = cached != null ? cached.longValue() : 0L;
                }

                // A cached size of zero or less counts as a miss, so such URLs are fetched again
                // on every run.
                if (size <= 0L) {
                    try {
                        ContentLengthFetcher fetcher = new ContentLengthFetcher(url, task.sizeMap, null);
                        size = fetcher.fetchContentLength();
                        synchronized (sizeCache) {
                            sizeCache.put(url, Long.valueOf(size));
                        }
                        if (task.isCancelled()) {
                            return;
                        }
                    } catch (Exception e) {
                        // A failed fetch skips the URL: no result is posted for it and nothing is
                        // cached.
                        continue;
                    }
                }

                task.notifyResult(new KeyValue(url, Long.valueOf(size)));
            }

            // Reached only when the loop is not cut short by cancellation; ResultTask still drops
            // the notice if cancel happens later.
            task.notifyFinished();
        }
    }

    public static class FetchTask extends ResultTask {
        public final List urls;
        public final Map sizeMap;

        public FetchTask(List urls, Map sizeMap, ResultCallback callback) {
            super(callback);
            this.urls = urls;
            this.sizeMap = sizeMap;
        }
    }
}
