package app.cache;

import android.os.Handler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.net.ssl.SSLException;

import app.download.StreamEntry;

/**
 * A download that is not finished yet. Its urls are fetched one after another into the one file of
 * its storage, on a thread of its own; a stopped task goes on from the byte where it stopped when
 * the server accepts a range request. State changes are posted to handler as messages whose obj is
 * the task (MESSAGE_*). Once finished, TaskManager keeps it as a StoredEntry.
 */
public class DownloadTask extends CacheEntry implements Runnable {
    private static final long serialVersionUID = 1L;

    public static final int MESSAGE_RUNNING = 0;
    public static final int MESSAGE_PAUSED = 1;
    public static final int MESSAGE_FINISHED = 2;
    public static final int MESSAGE_ERROR = 3;
    public static final int MESSAGE_DELETED = 4;

    public static final int ERROR_NOTHING = -1;
    public static final int ERROR_FILE_CREATION = 1001;
    public static final int ERROR_UNKNOWN_EXCEPTION = 1002;
    public static final int ERROR_SSL_EXCEPTION = 1004;
    public static final int ERROR_UNKNOWN_HOST = 1005;
    public static final int ERROR_CONNECT_HOST = 1006;
    /**
     * The server sent the whole file again instead of the rest: the task waits until the user
     * lets it start over (cancel(true)) or stops it (cancel(false)).
     */
    public static final int ERROR_RESUME_LOST = 1009;
    /**
     * The storage is full: the task waits until the user lets it try the write again or stops it.
     */
    public static final int ERROR_INSUFFICIENT_STORAGE = 1010;
    public static final int ERROR_TIMEOUT = 1012;

    public static final int PHASE_IDLE = 0;
    public static final int PHASE_CONNECTING = 1;
    public static final int PHASE_RECEIVING = 2;
    public static final int PHASE_WAITING = 3;

    public String[] urls;
    /**
     * Index of the url being fetched.
     */
    public int current;
    /**
     * Bytes written so far; also the file position the next byte goes to.
     */
    public long done;
    /**
     * File position where urls[current] begins.
     */
    public long segmentStart;
    /**
     * Connections asked for by the caller; the transfer itself uses one.
     */
    public int threadCount;
    /**
     * Name and arguments of the processing the caller asked for after the download; kept with the
     * task.
     */
    public String psName;
    public String[] psArgs;
    /**
     * The caller's estimate of the size, shown until the server tells the real one.
     */
    public long nearLength;
    /**
     * What each url was made from, so that a stream can be found again.
     */
    public StreamEntry[] recoveryInfo;
    /**
     * 'i' for MP3 audio, 'r' for anything else, as DownloadController passes it.
     */
    public char mode;
    /**
     * Waiting for its turn in TaskManager's queue.
     */
    public boolean enqueued;
    public boolean unknownLength;
    public boolean finished;
    public int errCode = ERROR_NOTHING;
    public transient Exception errObject;

    public transient volatile boolean running;
    public transient volatile int phase;
    public transient Handler handler;
    /**
     * Where TaskManager keeps this task between runs of the app.
     */
    public transient File metaFile;
    public transient Thread thread;
    public transient volatile HttpURLConnection connection;
    private transient Object holdLock;
    private transient Boolean holdDecision;

    public DownloadTask(String[] urls, ContentStorage storage, char kind) {
        this.urls = urls;
        this.storage = storage;
        this.kind = kind;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * The size from the server, or the caller's estimate while that is not known.
     */
    public long getTotalSize() {
        return length > 0 ? length : nearLength;
    }

    public boolean isConnecting() {
        return running && phase == PHASE_CONNECTING;
    }

    public boolean isReceiving() {
        return running && phase == PHASE_RECEIVING;
    }

    /**
     * Running but held until the user answers through cancel(boolean).
     */
    public boolean isWaiting() {
        return running && phase == PHASE_WAITING;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Stopped with no storage it can write to: it needs a new file before it can go on.
     */
    public boolean isPaused() {
        return !running && !finished && (storage == null || storage.isRestricted());
    }

    /**
     * Answers a waiting task: true lets it go on, false stops it with its error. Does nothing when
     * the task is not waiting.
     */
    public void cancel(boolean keepGoing) {
        if (!isWaiting()) {
            return;
        }
        Object lock = lock();
        synchronized (lock) {
            holdDecision = keepGoing;
            lock.notifyAll();
        }
    }

    /**
     * Clears the error; rollback also drops the progress, so the next start begins at the first
     * byte of the first url. persist saves the task at once.
     */
    public void setState(boolean rollback, boolean persist, int errorCode) {
        if (rollback) {
            current = 0;
            done = 0;
            segmentStart = 0;
            length = 0;
            unknownLength = false;
            finished = false;
        }
        errCode = errorCode;
        errObject = null;
        if (persist) {
            save();
        }
    }

    /**
     * Starts the transfer thread; a task that runs already is left alone. A thread still ending
     * after pause is waited for, so two never write the file at once.
     */
    public void start() {
        if (running || finished) {
            return;
        }
        Thread old = thread;
        if (old != null && old.isAlive()) {
            try {
                old.join(5000L);
            } catch (InterruptedException ignored) {
            }
            if (old.isAlive()) {
                // Still ending: queued, so that TaskManager starts it once the old thread posts
                // MESSAGE_PAUSED.
                enqueued = true;
                return;
            }
        }
        running = true;
        enqueued = false;
        errCode = ERROR_NOTHING;
        errObject = null;
        phase = PHASE_CONNECTING;
        thread = new Thread(this, "download " + storage.getName());
        thread.start();
        post(MESSAGE_RUNNING);
    }

    /**
     * Stops the transfer; the thread ends soon after and posts MESSAGE_PAUSED.
     */
    public void pause() {
        if (!running) {
            return;
        }
        running = false;
        HttpURLConnection open = connection;
        if (open != null) {
            open.disconnect();
        }
        Object lock = lock();
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Writes the task to metaFile, when it has one. A failed write is printed and the old copy
     * stays.
     */
    public synchronized void save() {
        if (metaFile == null) {
            return;
        }
        File temp = new File(metaFile.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(this);
        } catch (IOException e) {
            e.printStackTrace();
            temp.delete();
            return;
        }
        if (!temp.renameTo(metaFile)) {
            temp.delete();
        }
    }

    @Override
    public void run() {
        FileChannel channel = null;
        try {
            try {
                channel = storage.openChannel();
            } catch (IOException e) {
                throw new StopException(ERROR_FILE_CREATION, e);
            }
            while (running && current < urls.length) {
                transfer(channel);
                if (!running) {
                    break;
                }
                segmentStart = done;
                current++;
                save();
            }
            if (!running) {
                phase = PHASE_IDLE;
                save();
                post(MESSAGE_PAUSED);
                return;
            }
            // A task started over may leave old bytes past the new end.
            channel.truncate(done);
            length = done;
            unknownLength = false;
            finished = true;
            phase = PHASE_IDLE;
            running = false;
            post(MESSAGE_FINISHED);
        } catch (Exception e) {
            phase = PHASE_IDLE;
            if (!running) {
                // pause closed the connection under the read.
                save();
                post(MESSAGE_PAUSED);
                return;
            }
            running = false;
            errCode = e instanceof StopException ? ((StopException) e).code : errorCodeOf(e);
            errObject = e instanceof StopException && e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            save();
            post(MESSAGE_ERROR);
        } finally {
            connection = null;
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Fetches the rest of urls[current] into the file from position done.
     */
    private void transfer(FileChannel channel) throws IOException {
        long offset = done - segmentStart;
        phase = PHASE_CONNECTING;
        HttpURLConnection conn = (HttpURLConnection) new URL(urls[current]).openConnection();
        connection = conn;
        try {
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            if (offset > 0) {
                conn.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = conn.getResponseCode();
            if (code == 416 && offset > 0) {
                // Nothing is left of this url.
                return;
            }
            if (code == 204 || code >= 400) {
                throw new StopException(code, null);
            }
            if (offset > 0 && code != 206) {
                // The server ignores the range and sends everything from the first byte.
                if (!hold(ERROR_RESUME_LOST)) {
                    throw new StopException(ERROR_RESUME_LOST, null);
                }
                done = segmentStart;
                offset = 0;
            }
            long contentLength = conn.getContentLengthLong();
            if (current == urls.length - 1) {
                unknownLength = contentLength < 0;
                length = unknownLength ? 0 : segmentStart + offset + contentLength;
            }
            phase = PHASE_RECEIVING;
            post(MESSAGE_RUNNING);
            byte[] buffer = new byte[64 * 1024];
            long lastSave = System.currentTimeMillis();
            try (InputStream in = conn.getInputStream()) {
                while (running) {
                    int read = in.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    write(channel, ByteBuffer.wrap(buffer, 0, read));
                    done += read;
                    long now = System.currentTimeMillis();
                    if (now - lastSave >= 1000L) {
                        lastSave = now;
                        save();
                        post(MESSAGE_RUNNING);
                    }
                }
            }
        } finally {
            conn.disconnect();
            connection = null;
        }
    }

    /**
     * Writes the whole buffer at position done. When the storage is full the task waits, and
     * tries the same bytes again if the user lets it go on.
     */
    private void write(FileChannel channel, ByteBuffer data) throws IOException {
        while (true) {
            try {
                while (data.hasRemaining()) {
                    channel.write(data, done + data.position());
                }
                return;
            } catch (IOException e) {
                if (!isNoSpace(e)) {
                    throw new StopException(ERROR_FILE_CREATION, e);
                }
                if (!hold(ERROR_INSUFFICIENT_STORAGE)) {
                    throw new StopException(ERROR_INSUFFICIENT_STORAGE, e);
                }
                data.rewind();
            }
        }
    }

    /**
     * Waits for cancel(boolean); true means go on. A pause ends the wait with false.
     */
    private boolean hold(int code) {
        Object lock = lock();
        boolean goOn;
        synchronized (lock) {
            holdDecision = null;
            errCode = code;
            phase = PHASE_WAITING;
            post(MESSAGE_ERROR);
            while (holdDecision == null && running) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
            goOn = running && Boolean.TRUE.equals(holdDecision);
        }
        if (goOn) {
            errCode = ERROR_NOTHING;
            phase = PHASE_RECEIVING;
        }
        return goOn;
    }

    private synchronized Object lock() {
        if (holdLock == null) {
            holdLock = new Object();
        }
        return holdLock;
    }

    private void post(int what) {
        Handler target = handler;
        if (target != null) {
            target.obtainMessage(what, this).sendToTarget();
        }
    }

    private static boolean isNoSpace(IOException e) {
        String message = e.getMessage();
        return message != null && (message.contains("ENOSPC") || message.contains("No space left"));
    }

    private static int errorCodeOf(Exception e) {
        if (e instanceof UnknownHostException) {
            return ERROR_UNKNOWN_HOST;
        }
        if (e instanceof SSLException) {
            return ERROR_SSL_EXCEPTION;
        }
        if (e instanceof SocketTimeoutException) {
            return ERROR_TIMEOUT;
        }
        if (e instanceof ConnectException || e instanceof NoRouteToHostException) {
            return ERROR_CONNECT_HOST;
        }
        if (e instanceof FileNotFoundException) {
            return ERROR_FILE_CREATION;
        }
        return ERROR_UNKNOWN_EXCEPTION;
    }

    /**
     * Ends the transfer with the given error code: an HTTP status, or one of ERROR_*.
     */
    public static class StopException extends IOException {
        public final int code;

        public StopException(int code, Throwable cause) {
            super("Download stopped with code " + code, cause);
            this.code = code;
        }
    }
}
