/*
 * Downloads one item to a file under baseDir and tracks its state and progress for listeners.
 * start moves IDLE to DOWNLOADING and posts an ExtractUrlRunnable. That runnable resolves the id
 * to a URL and hands it, with a DownloadCallback, to the BaseExtractor; the callback feeds
 * progress and the final state back into the task. setState and updateProgress act directly only
 * when appCallbacks.isReady; otherwise they repost themselves through postBackground. getState
 * also reconciles the stored state with whether the file exists on disk.
 */
package com.easy.app;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ui.StreamUrlResolver;
import app.strings.StringDecoder;

public final class DownloadTask implements DownloadJob {
    public final File baseDir;
    public final BaseExtractor downloader;
    public final StreamUrlResolver urlExtractor;
    public final String id;
    public Long downloadedSize;
    public Long totalSize;
    public final AppContainer.AppCallbacks appCallbacks;

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public State state = State.IDLE;

    public DownloadTask(final File baseDir, final BaseExtractor downloader, final StreamUrlResolver urlExtractor, final String title, final AppContainer.AppCallbacks appCallbacks) {
        this.baseDir = baseDir;
        this.downloader = downloader;
        this.urlExtractor = urlExtractor;
        this.id = title;
        this.appCallbacks = appCallbacks;
    }

    @Override
    public String getFileName() {
        return id;
    }

    @Override
    public void addListener(final Listener listener) {
        // Duplicates are ignored, so each listener hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public State getState() {
        // Both checks use the current disk state. A file that appears while IDLE turns the task
        // into DOWNLOADED, and a deleted DOWNLOADED file falls back to IDLE. These changes set the
        // field directly and notify no listener.
        final File file = getFile();
        if (state == State.IDLE && file.exists()) {
            state = State.DOWNLOADED;
        }
        if ((state == State.DOWNLOADED) && !file.exists()) {
            state = State.IDLE;
        }
        return state;
    }

    /**
     * Setting the same state again notifies nobody. Moving to any state other than DOWNLOADING
     * clears both sizes, so the byte getters return null outside an active download.
     */
    public final void setState(final State newState, final Error detail) {
        if (!appCallbacks.isReady()) {
            // Retried later with the same state and detail through a StateRunnable.
            appCallbacks.postBackground(new StateRunnable(this, newState,detail));
            return;
        }
        if (this.state != newState) {
            if (newState != State.DOWNLOADING) {
                downloadedSize = null;
                totalSize = null;
            }
            this.state = newState;
            for (final Listener listener : listeners) {
                listener.onStateChanged(newState, detail);
            }
        }
    }

    // Default-argument form: when bit 2 of mask is set the detail falls back to null.
    public static void setStateDefault(DownloadTask task, State state, Error detail, int mask, Object marker) {
        // For example, start and the success path pass mask 2, so the detail is null whatever was
        // supplied.
        task.setState(state, (mask & 2) != 0 ? null : detail);
    }

    @Override
    public Long getTotalBytes() {
        return totalSize;
    }

    @Override
    public void start(final Context context) {
        // DOWNLOADING returns at once, so a second start posts no second extraction. DOWNLOADED
        // and CANCELING also do nothing; only IDLE or any other state begins a download.
        switch (getState()) {
            case DOWNLOADING:
                return;
            case DOWNLOADED:
                break;
            case CANCELING:
                break;
            case IDLE:
            default:
                // When isReady is true, the state changes before posting, so a start arriving
                // before the runnable runs already sees DOWNLOADING.
                setStateDefault(this, State.DOWNLOADING, null, 2, null);
                appCallbacks.post2(new ExtractUrlRunnable(this, context));
                break;
        }
    }

    @Override
    public void removeListener(final Listener l) {
        listeners.remove(l);
    }

    public File getFile() {
        // The file name is the id plus a suffix from StringDecoder.a; getState and
        // DownloadCallback rely on this same path.
        return new File(baseDir, this.id + StringDecoder.a(-1549597878914680L));
    }

    @Override
    public Long getDownloadedBytes() {
        return downloadedSize;
    }

    public final DownloadCallback createCallback() {
        return new DownloadCallback(this);
    }

    /**
     * The sizes are stored and listeners called only when isReady; otherwise a ProgressRunnable
     * repeats the call later with the same numbers.
     */
    public final void updateProgress(long downloaded, long total) {
        if (!appCallbacks.isReady()) {
            appCallbacks.postBackground(new ProgressRunnable(this, downloaded, total));
            return;
        }
        downloadedSize = downloaded;
        totalSize = total;
        for (Listener listener : listeners) {
            listener.onProgress(downloaded, total);
        }
    }

    public static final class StateRunnable implements Runnable {
        public final DownloadTask task;
        public final State state;
        public final Error detail;

        public StateRunnable(DownloadTask task, State state, Error detail) {
            this.task = task;
            this.state = state;
            this.detail = detail;
        }
        @Override public final void run() {
            task.setState(state, detail);
        }
    }

    public static final class DownloadCallback implements BaseExtractor.DownloadListener2 {
        public final DownloadTask task;

        public DownloadCallback(DownloadTask task) {
            this.task = task;
        }

        @Override public boolean isCancelled() {
            // Reports cancellation exactly while the task's state is CANCELING.
            return task.getState() == State.CANCELING;
        }

        /**
         * Success becomes DOWNLOADED with no detail. Failure becomes IDLE with DOWNLOAD_ERROR, and
         * the IOException itself is not passed on.
         */
        @Override public void onFinished(boolean success, IOException error) {
            if (success) {
                DownloadTask.setStateDefault(task, State.DOWNLOADED, null, 2, null);
            } else {
                task.setState(State.IDLE, Error.DOWNLOAD_ERROR);
            }
        }

        @Override public void onProgress(long downloaded, long total) {
            task.updateProgress(downloaded, total);
        }

        @Override public void onStart() {
        }
    }

    public static final class ProgressRunnable implements Runnable {
        public final DownloadTask task;
        public final long downloaded;
        public final long total;

        public ProgressRunnable(DownloadTask task, long downloaded, long total) {
            this.task = task;
            this.downloaded = downloaded;
            this.total = total;
        }

        @Override public final void run() {
            task.updateProgress(downloaded, total);
        }
    }

    public static final class ExtractUrlRunnable implements Runnable {
        public final DownloadTask task;
        public Context context;

        public ExtractUrlRunnable(DownloadTask task, Context context) {
            this.task = task;
            this.context = context;
        }

        @Override public final void run() {
            String url = task.urlExtractor.resolve(task.id);
            // A null URL shows a long Toast with text from StringDecoder.a. Any exception from
            // showing it is ignored, so the state still returns to IDLE with EXTRACT_URL_FAILED.
            if (url == null) {
                try {
                    Toast.makeText(context, StringDecoder.a(-1549318706040440L), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                }
                task.setState(State.IDLE, Error.EXTRACT_URL_FAILED);
            } else {
                // Each attempt gets a new DownloadCallback that routes progress and the result
                // back to this task.
                task.downloader.download(url, task.getFile(), task.createCallback(), context);
            }
        }
    }
}
