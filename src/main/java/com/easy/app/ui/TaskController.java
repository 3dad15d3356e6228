package com.easy.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.cache.CacheEntry;
import app.cache.DownloadTask;
import app.ui.DownloadAdapter;

import com.easy.app.R;

/**
 * Deletes rows of the downloads list with a delay: a deleted entry is hidden at once, and a
 * snackbar lets the user take it back until DELAY has passed, the list is left (start), or another
 * row is deleted after it. While the list is paused nothing is deleted.
 */
public class TaskController {
    public static final long DELAY = 5000L;

    public final View view;
    public final Context context;
    public final DownloadAdapter adapter;
    public final TaskManager manager;
    public final TaskManager.TaskState state;
    public final Handler handler;
    public final ArrayList<CacheEntry> items = new ArrayList<>();
    public Snackbar snackbar;
    public boolean running = true;
    public final Runnable commitRunnable = new Runnable() {
        @Override
        public void run() {
            commit();
        }
    };

    public TaskController(View view, Context context, DownloadAdapter adapter, TaskManager manager, TaskManager.TaskState state, Handler handler) {
        this.view = view;
        this.context = context;
        this.adapter = adapter;
        this.manager = manager;
        this.state = state;
        this.handler = handler;
    }

    /**
     * Hides the entry and offers to take it back. A running task stops at once.
     */
    public void delete(CacheEntry entry) {
        if (entry instanceof DownloadTask) {
            manager.resume((DownloadTask) entry);
        }
        commit();
        items.add(entry);
        state.hidden.add(entry);
        handler.removeCallbacks(commitRunnable);
        snackbar = Snackbar.make(view, entry.storage.getName(), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(context.getString(R.string.action_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undo();
            }
        });
        snackbar.show();
        if (running) {
            handler.postDelayed(commitRunnable, DELAY);
        }
    }

    /**
     * Shows every hidden entry again.
     */
    public void undo() {
        handler.removeCallbacks(commitRunnable);
        for (CacheEntry entry : items) {
            state.hidden.remove(entry);
        }
        items.clear();
        snackbar = null;
        adapter.refreshList();
    }

    /**
     * Deletes every hidden entry and its file, and asks the media scanner to forget the file.
     */
    public void commit() {
        handler.removeCallbacks(commitRunnable);
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        if (items.isEmpty()) {
            return;
        }
        for (CacheEntry entry : items) {
            manager.delete(entry);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, entry.storage.getUri()));
        }
        items.clear();
        if (running) {
            adapter.refreshList();
        }
    }

    /**
     * The list is going away: deletes what is hidden now.
     */
    public void start() {
        running = false;
        commit();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(commitRunnable);
    }

    public void resume() {
        running = true;
        if (!items.isEmpty()) {
            handler.postDelayed(commitRunnable, DELAY);
        }
    }
}
