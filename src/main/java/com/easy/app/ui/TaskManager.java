package com.easy.app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.DiffUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;

import app.cache.CacheEntry;
import app.cache.DownloadTask;
import app.cache.ItemDatabase;
import app.cache.StoredEntry;

/**
 * The downloads Service1 holds: unfinished DownloadTasks, each saved in a file of pendingDir, and
 * finished StoredEntries kept in ItemDatabase. At most MAX_RUNNING tasks transfer at once; the
 * others wait, enqueued, for their turn. Every method runs on the service's main thread, where the
 * tasks' messages arrive too.
 */
public class TaskManager {
    public static final int MAX_RUNNING = 2;
    public static final String TASK_SUFFIX = ".task";

    public final Context context;
    public final Handler handler;
    public final File pendingDir;
    public final ItemDatabase database;
    /**
     * Newest first, like finished.
     */
    public final ArrayList<DownloadTask> pending = new ArrayList<>();
    public final ArrayList<StoredEntry> finished = new ArrayList<>();
    public final TaskState state = new TaskState();
    public boolean loaded;

    public TaskManager(Context context, Handler handler, File pendingDir) {
        this.context = context;
        this.handler = handler;
        this.pendingDir = pendingDir;
        this.database = new ItemDatabase(context);
    }

    /**
     * Reads both lists from storage the first time it is called.
     */
    public void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        readPending();
        readFinished();
    }

    /**
     * Reads both lists again from storage. Running tasks stay as they are; so does every entry
     * that is still there.
     */
    public void reload() {
        loaded = true;
        ArrayList<DownloadTask> running = new ArrayList<>();
        for (DownloadTask task : pending) {
            if (task.running) {
                running.add(task);
            }
        }
        pending.clear();
        readPending();
        for (DownloadTask task : running) {
            // The copy read from disk is replaced by the live task.
            for (Iterator<DownloadTask> it = pending.iterator(); it.hasNext(); ) {
                if (it.next().timestamp == task.timestamp) {
                    it.remove();
                }
            }
            pending.add(task);
        }
        sortNewestFirst(pending);
        finished.clear();
        readFinished();
    }

    /**
     * The rows for a new adapter, built from the lists as they are now.
     */
    public TaskState getState() {
        state.prepareUpdate();
        state.finishUpdate();
        return state;
    }

    /**
     * Takes a new task, saves it and starts it, or queues it when enough run already.
     */
    public void add(DownloadTask task) {
        load();
        task.handler = handler;
        task.storage.setContext(context);
        pendingDir.mkdirs();
        task.metaFile = new File(pendingDir, task.timestamp + TASK_SUFFIX);
        pending.add(0, task);
        task.save();
        start(task);
    }

    /**
     * Starts a stopped task, or puts it in the queue while MAX_RUNNING others run.
     */
    public void start(DownloadTask task) {
        if (task.running || task.finished) {
            return;
        }
        if (runningCount() >= MAX_RUNNING) {
            task.enqueued = true;
            task.save();
            handler.obtainMessage(DownloadTask.MESSAGE_PAUSED, task).sendToTarget();
            return;
        }
        task.start();
    }

    /**
     * Stops a running task. Its progress is kept, so that start goes on from there; the next task
     * in the queue starts once this one has stopped.
     */
    public void restart(DownloadTask task) {
        task.enqueued = false;
        task.pause();
        task.save();
    }

    /**
     * Takes the task out of the queue and makes sure its transfer has ended, so that it can be
     * started again or given a new storage.
     */
    public void resume(DownloadTask task) {
        task.enqueued = false;
        if (task.running) {
            task.pause();
        }
        Thread thread = task.thread;
        if (thread != null && thread.isAlive()) {
            try {
                thread.join(5000L);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Removes the entry with its file: a task is stopped and its saved copy deleted, a finished
     * entry leaves the database. Listeners get MESSAGE_DELETED.
     */
    public void delete(CacheEntry entry) {
        if (entry instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) entry;
            task.pause();
            pending.remove(task);
            if (task.metaFile != null) {
                task.metaFile.delete();
                // A thread still ending must not save the task again.
                task.metaFile = null;
            }
        } else {
            finished.remove(entry);
            try {
                database.deleteEntry(entry);
            } catch (RuntimeException e) {
                // The row stays; the file and the shown entry go all the same.
                e.printStackTrace();
            }
        }
        entry.delete();
        state.hidden.remove(entry);
        handler.obtainMessage(DownloadTask.MESSAGE_DELETED, entry).sendToTarget();
        startNext();
    }

    /**
     * Called by Service1 for each message of a task before the listeners get it: a finished task
     * moves to the finished list, and a stopped one makes room for the next in the queue.
     */
    public void onMessage(Message message) {
        if (!(message.obj instanceof DownloadTask)) {
            return;
        }
        DownloadTask task = (DownloadTask) message.obj;
        switch (message.what) {
            case DownloadTask.MESSAGE_FINISHED:
                if (pending.remove(task)) {
                    if (task.metaFile != null) {
                        task.metaFile.delete();
                    }
                    StoredEntry stored = new StoredEntry(task);
                    stored.id = task.id;
                    try {
                        database.insertEntry(task);
                    } catch (RuntimeException e) {
                        // Kept in the list for as long as the service lives.
                        e.printStackTrace();
                    }
                    finished.add(0, stored);
                }
                startNext();
                break;
            case DownloadTask.MESSAGE_PAUSED:
            case DownloadTask.MESSAGE_ERROR:
                if (!task.running) {
                    startNext();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts queued tasks, oldest first, while fewer than MAX_RUNNING run.
     */
    public void startNext() {
        for (int i = pending.size() - 1; i >= 0 && runningCount() < MAX_RUNNING; i--) {
            DownloadTask task = pending.get(i);
            if (task.enqueued && !task.running) {
                task.start();
            }
        }
    }

    public int runningCount() {
        int count = 0;
        for (DownloadTask task : pending) {
            if (task.running) {
                count++;
            }
        }
        return count;
    }

    private void readPending() {
        File[] files = pendingDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().endsWith(TASK_SUFFIX)) {
                continue;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                DownloadTask task = (DownloadTask) in.readObject();
                task.metaFile = file;
                task.handler = handler;
                task.storage.setContext(context);
                pending.add(task);
            } catch (Exception e) {
                // A copy that cannot be read back (cut short, or from another version) is dropped.
                e.printStackTrace();
                file.delete();
            }
        }
        sortNewestFirst(pending);
    }

    private void readFinished() {
        try {
            for (Object entry : database.readAllEntries()) {
                finished.add((StoredEntry) entry);
            }
        } catch (RuntimeException e) {
            // The list stays empty when the database cannot be read.
            e.printStackTrace();
        }
        sortNewestFirst(finished);
    }

    private static void sortNewestFirst(ArrayList<? extends CacheEntry> list) {
        Collections.sort(list, new Comparator<CacheEntry>() {
            @Override
            public int compare(CacheEntry a, CacheEntry b) {
                return Long.compare(b.timestamp, a.timestamp);
            }
        });
    }

    /**
     * One row of the list: a header (type 1 for unfinished tasks, 2 for finished entries) or an
     * entry (type 0).
     */
    public static class TaskItem {
        public final int type;
        public final CacheEntry entry;

        public TaskItem(int type, CacheEntry entry) {
            this.type = type;
            this.entry = entry;
        }
    }

    /**
     * The rows the adapter shows. prepareUpdate builds the new rows from the manager's lists,
     * DiffUtil compares them with the shown ones, and finishUpdate makes them the shown ones.
     * Entries TaskController is about to delete are hidden.
     */
    public class TaskState extends DiffUtil.Callback {
        public ArrayList<TaskItem> items = new ArrayList<>();
        public ArrayList<TaskItem> next = new ArrayList<>();
        public final HashSet<CacheEntry> hidden = new HashSet<>();
        public boolean paused;

        public void prepareUpdate() {
            ArrayList<TaskItem> rows = new ArrayList<>();
            ArrayList<TaskItem> running = new ArrayList<>();
            for (DownloadTask task : pending) {
                if (!hidden.contains(task)) {
                    running.add(new TaskItem(0, task));
                }
            }
            if (!running.isEmpty()) {
                rows.add(new TaskItem(1, null));
                rows.addAll(running);
            }
            ArrayList<TaskItem> done = new ArrayList<>();
            for (StoredEntry entry : finished) {
                if (!hidden.contains(entry)) {
                    done.add(new TaskItem(0, entry));
                }
            }
            if (!done.isEmpty()) {
                rows.add(new TaskItem(2, null));
                rows.addAll(done);
            }
            next = rows;
        }

        public void finishUpdate() {
            items = next;
            refresh();
        }

        /**
         * Counts again whether a task is stopped before its end.
         */
        public void refresh() {
            boolean found = false;
            for (TaskItem item : items) {
                if (item.entry instanceof DownloadTask) {
                    DownloadTask task = (DownloadTask) item.entry;
                    if (!task.running && !task.finished) {
                        found = true;
                        break;
                    }
                }
            }
            paused = found;
        }

        public boolean hasPausedTasks() {
            return paused;
        }

        public TaskItem getItem(int position) {
            return items.get(position);
        }

        public int getViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public int getOldListSize() {
            return items.size();
        }

        @Override
        public int getNewListSize() {
            return next.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            TaskItem before = items.get(oldPosition);
            TaskItem after = next.get(newPosition);
            return before.type == after.type && before.entry == after.entry;
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            return areItemsTheSame(oldPosition, newPosition);
        }
    }
}
