package com.easy.app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.cache.CacheEntry;
import app.cache.ContentStorage;
import app.cache.DownloadTask;
import app.download.StreamEntry;

import com.easy.app.MainActivity;
import com.easy.app.R;
import com.easy.app.ThumbnailTask;

/**
 * The download service. enqueue starts it with a new download; the downloads list binds to it
 * (DownloadBinder) for the TaskManager and for the tasks' messages. It shows a notification per
 * download while no list is in the foreground, and stops itself when nothing runs and nothing is
 * bound.
 */
public class Service1 extends Service implements Handler.Callback {
    public static final String CHANNEL_ID = "downloads";
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_STORAGE = "storage";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_THREADS = "threads";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_PS_NAME = "ps_name";
    public static final String EXTRA_PS_ARGS = "ps_args";
    public static final String EXTRA_NEAR_LENGTH = "near_length";
    public static final String EXTRA_RECOVERY = "recovery";
    public static final String EXTRA_MODE = "mode";

    public Handler handler;
    public TaskManager manager;
    public final ArrayList<Handler.Callback> listeners = new ArrayList<>();
    public final DownloadBinder binder = new DownloadBinder();
    public NotificationManagerCompat notificationManager;
    /**
     * Notifications shown now, by the timestamp of their entry.
     */
    public final HashSet<Long> shown = new HashSet<>();
    public boolean notificationsEnabled = true;
    public long lastProgressNotification;
    /**
     * Set while the service is started, not only bound.
     */
    public boolean started;
    /**
     * Set in onDestroy: messages of tasks still ending then change nothing.
     */
    public boolean destroyed;

    /**
     * Starts the service with a new download. urls are fetched one after another into storage.
     */
    public static void enqueue(Context context, String[] urls, ContentStorage storage, char kind, int threads, String source, String id, String psName, String[] psArgs, long nearLength, StreamEntry[] recoveryInfo, char mode) {
        Intent intent = new Intent(context, Service1.class);
        intent.putExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_STORAGE, storage);
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_THREADS, threads);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_PS_NAME, psName);
        intent.putExtra(EXTRA_PS_ARGS, psArgs);
        intent.putExtra(EXTRA_NEAR_LENGTH, nearLength);
        intent.putExtra(EXTRA_RECOVERY, recoveryInfo);
        intent.putExtra(EXTRA_MODE, mode);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper(), this);
        manager = new TaskManager(this, handler, new File(getFilesDir(), "pending_downloads"));
        notificationManager = NotificationManagerCompat.from(this);
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.downloads_title))
                .build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        started = true;
        manager.load();
        if (intent != null && intent.hasExtra(EXTRA_URLS)) {
            DownloadTask task = new DownloadTask(intent.getStringArrayExtra(EXTRA_URLS), (ContentStorage) intent.getSerializableExtra(EXTRA_STORAGE), intent.getCharExtra(EXTRA_KIND, 'v'));
            task.threadCount = intent.getIntExtra(EXTRA_THREADS, 1);
            task.source = intent.getStringExtra(EXTRA_SOURCE);
            task.id = intent.getStringExtra(EXTRA_ID);
            task.psName = intent.getStringExtra(EXTRA_PS_NAME);
            task.psArgs = intent.getStringArrayExtra(EXTRA_PS_ARGS);
            task.nearLength = intent.getLongExtra(EXTRA_NEAR_LENGTH, 0L);
            Object[] recovery = (Object[]) intent.getSerializableExtra(EXTRA_RECOVERY);
            if (recovery != null) {
                task.recoveryInfo = new StreamEntry[recovery.length];
                for (int i = 0; i < recovery.length; i++) {
                    task.recoveryInfo[i] = (StreamEntry) recovery[i];
                }
            }
            task.mode = intent.getCharExtra(EXTRA_MODE, 'r');
            manager.add(task);
        }
        manager.startNext();
        stopWhenIdle();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        HashSet<Long> ongoing = new HashSet<>();
        for (DownloadTask task : new ArrayList<>(manager.pending)) {
            if (task.running) {
                ongoing.add(task.timestamp);
            }
            task.pause();
        }
        for (Long key : ongoing) {
            notificationManager.cancel(notificationId(key));
        }
        shown.clear();
        super.onDestroy();
    }

    /**
     * Every message of a task goes to the manager first, then to each listener, then to the
     * notifications.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (destroyed) {
            return true;
        }
        manager.onMessage(message);
        for (Handler.Callback listener : new ArrayList<>(listeners)) {
            Message copy = Message.obtain(message);
            listener.handleMessage(copy);
            copy.recycle();
        }
        if (message.obj instanceof CacheEntry) {
            updateNotification((CacheEntry) message.obj, message.what);
        }
        if (message.what == DownloadTask.MESSAGE_RUNNING && !started) {
            // A download started from the list goes on after the list unbinds.
            startService(new Intent(this, Service1.class));
        } else {
            stopWhenIdle();
        }
        return true;
    }

    public void stopWhenIdle() {
        if (started && manager.runningCount() == 0) {
            // A bound list keeps the service alive until it unbinds.
            started = false;
            stopSelf();
        }
    }

    /**
     * Progress is shown at most once a second; finished and failed downloads stay until tapped.
     */
    public void updateNotification(CacheEntry entry, int what) {
        long key = entry.timestamp;
        if (what == DownloadTask.MESSAGE_DELETED) {
            notificationManager.cancel(notificationId(key));
            shown.remove(key);
            return;
        }
        if (!notificationsEnabled || !(entry instanceof DownloadTask)) {
            return;
        }
        DownloadTask task = (DownloadTask) entry;
        long now = System.currentTimeMillis();
        if (what == DownloadTask.MESSAGE_RUNNING) {
            if (now - lastProgressNotification < 1000L) {
                return;
            }
            lastProgressNotification = now;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_tile_download)
                .setContentTitle(task.storage.getName())
                .setOnlyAlertOnce(true)
                .setContentIntent(openApp());
        if (task.finished) {
            builder.setContentText(getString(R.string.downloads_header_finished)).setAutoCancel(true);
        } else if (task.running && !task.isWaiting()) {
            long total = task.getTotalSize();
            boolean unknown = task.unknownLength || total <= 0;
            int percent = unknown ? 0 : (int) (task.done * 100L / total);
            builder.setOngoing(true)
                    .setProgress(100, percent, unknown)
                    .setContentText(unknown ? getString(R.string.download_connecting) : percent + "%");
        } else if (task.errCode != DownloadTask.ERROR_NOTHING) {
            builder.setContentText(getString(task.isWaiting() ? R.string.download_waiting : R.string.download_failed)).setAutoCancel(true);
        } else {
            builder.setContentText(getString(task.enqueued ? R.string.download_queued : R.string.download_paused)).setAutoCancel(true);
        }
        Notification notification = builder.build();
        notificationManager.notify(notificationId(key), notification);
        shown.add(key);
        // With the main screen up, ThumbnailTask posts it again with the video's cover, under the
        // same id (MainActivity.showDownloadNotification: the item's url, here the key as text).
        if (MainActivity.controllerHolder != null && (task.running || task.finished)) {
            new ThumbnailTask(MainActivity.controllerHolder, task, String.valueOf(key), what).execute();
        }
    }

    /**
     * The id of a download's notification: the hash of its entry's timestamp as text.
     */
    public static int notificationId(long key) {
        return String.valueOf(key).hashCode();
    }

    /**
     * Opens the app at its launcher screen.
     */
    public PendingIntent openApp() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch == null) {
            launch = new Intent();
        }
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        return PendingIntent.getActivity(this, 0, launch, flags);
    }

    public void setNotificationsEnabled(boolean enabled) {
        notificationsEnabled = enabled;
        if (!enabled) {
            for (Long key : shown) {
                notificationManager.cancel(notificationId(key));
            }
            shown.clear();
        }
    }

    /**
     * What a bound downloads list gets.
     */
    public class DownloadBinder extends Binder {
        /**
         * Loads the lists from storage if that has not happened yet.
         */
        public void prepare() {
            manager.load();
        }

        public TaskManager getMissions() {
            return manager;
        }

        public void addMissionListener(Handler.Callback listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeMissionListener(Handler.Callback listener) {
            listeners.remove(listener);
        }

        public void setNotificationsEnabled(boolean enabled) {
            Service1.this.setNotificationsEnabled(enabled);
        }
    }
}
