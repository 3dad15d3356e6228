/*
 * Drives a RecyclerView of download rows and stored-file rows. TaskManager's TaskState supplies
 * the item count, view types and items, and it also serves as the DiffUtil callback when
 * refreshList recomputes the list. Holders bound to DownloadTask entries are kept in boundHolders.
 * findHolder, the refresh loop and handleMessage use that list to redraw progress, status, size,
 * speed and time left through updateHolder. Each task row's popup menu goes through
 * onItemMenuClick to the TaskManager or TaskController, while tapping a stored entry opens it in
 * another app. startRefresh and stopRefresh start or halt the refresh loop on the main-looper
 * handler.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;

import ads.interstitial.CodecSettings;
import app.cache.CacheEntry;
import app.cache.DownloadTask;
import app.cache.FileUtils;
import app.cache.ProgressBarState;
import app.cache.StoredEntry;
import app.strings.StringDecoder;
import androidx.core.view.ViewCompat;
import com.easy.app.R;
import com.easy.app.ui.TaskController;
import com.easy.app.ui.TaskManager;

/**
 * Implements Handler.Callback so that messages carrying a task as obj can redraw one row or the
 * whole list.
 */
public class DownloadAdapter extends RecyclerView.Adapter implements Handler.Callback {
    public static final SparseArray holderCache = new SparseArray();
    public static final String headerTag = StringDecoder.decode(-1333707052813944L);
    public static final String pendingTag = StringDecoder.decode(-1333771477323384L);
    public static final String completedTag = StringDecoder.decode(-1333797247127160L);
    public static final String failedTag = StringDecoder.decode(-1333814426996344L);
    public MenuItem firstMenuItem;
    public MenuItem secondMenuItem;
    public TaskController taskController;
    public int itemLayoutRes;
    public MenuItem resumeMenuItem;
    public TaskListener taskListener;
    public TaskManager manager;
    /**
     * Shared list state: getItemCount, getItemViewType and getItem read from it, and refreshList
     * uses it as the DiffUtil callback.
     */
    public TaskManager.TaskState itemList;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Bound to the main looper, so runnables posted here, including the refresh loop, run on the
     * UI thread.
     */
    public Handler handler;
    /**
     * Holds only holders bound to DownloadTask entries; header and stored-entry holders are never
     * added, so only download rows are refreshed or found by findHolder.
     */
    public ArrayList boundHolders = new ArrayList();
    /**
     * Entries queued for deletion; deletePendingItems drains this list.
     */
    public ArrayList pendingRemovals;
    public Snackbar snackbar;
    public View emptyView;
    public View rootView;
    public final Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {
            deletePendingItems();
        }
    };
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshProgress();
        }
    };

    /**
     * Order matters here: itemList must be set before the TaskController is built from it and
     * before updateEmptyView reads it, and the controller must exist before startRefresh calls its
     * resume.
     */
    public DownloadAdapter(Context context, TaskManager taskManager, View emptyView, View view) {
        this.context = context;
        this.manager = taskManager;
        this.inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(-1332362728050296L));
        this.itemLayoutRes = R.layout.view_task;
        this.handler = new Handler(context.getMainLooper());
        this.emptyView = emptyView;
        TaskManager.TaskState state = taskManager.getState();
        this.itemList = state;
        this.taskController = new TaskController(view, this.context, this, this.manager, state, this.handler);
        this.rootView = view;
        this.pendingRemovals = new ArrayList();
        updateEmptyView();
        startRefresh();
    }

    /**
     * Static bridges that the inner TaskViewHolder uses to reach the adapter's menu handling,
     * context and file opening.
     */
    public static boolean onMenuItemSelected(DownloadAdapter adapter, TaskViewHolder taskViewHolder, MenuItem menuItem) {
        return adapter.onItemMenuClick(taskViewHolder, menuItem);
    }
    public static Context getContext(DownloadAdapter adapter) {
        return adapter.context;
    }
    public static void openFileFromHolder(DownloadAdapter adapter, CacheEntry cacheEntry) {
        adapter.openFile(cacheEntry);
    }


    /**
     * Hides the empty view (8 is View.GONE) once the list has any rows, and otherwise shows it (0
     * is VISIBLE); visibility is only written when it differs.
     */
    private void updateEmptyView() {
        int i = 0;
        if (this.itemList.getOldListSize() > 0) {
            i = 8;
        }
        if (this.emptyView.getVisibility() != i) {
            this.emptyView.setVisibility(i);
        }
    }


    /**
     * Returns true, after a short toast, when the entry's storage no longer exists; a false result
     * means the file is present and openFile may continue.
     */
    private boolean checkStorageAvailable(CacheEntry cacheEntry) {
        if (cacheEntry.storage.exists()) {
            return false;
        }
        Toast.makeText(this.context, ResourceText.getString2(R.string.error_file_missing), Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Dismisses any snackbar, then deletes each queued entry through the manager and broadcasts an
     * intent carrying its storage URI; null entries are simply dropped. An entry leaves the list
     * only after its delete and broadcast, so an exception leaves it and later entries queued and
     * is reported rather than thrown.
     */
    private void deletePendingItems() {
        try {
            Snackbar snackbar = this.snackbar;
            if (snackbar != null) {
                snackbar.dismiss();
            }
            Iterator it = this.pendingRemovals.iterator();
            while (it.hasNext()) {
                CacheEntry cacheEntry = (CacheEntry) it.next();
                if (cacheEntry != null) {
                    this.manager.delete(cacheEntry);
                    this.context.sendBroadcast(new Intent(StringDecoder.decode(-1333406405103224L), cacheEntry.storage.getUri()));
                }
                it.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CryptoUtil.reportError(StringDecoder.decode(-1333603973598840L), e);
        }
    }


    /**
     * True for NaN or infinite ratios; with a total of 0, done 0 gives NaN and done 5 gives
     * Infinity.
     */
    private boolean isInvalidNumber(double d) {
        return Double.isNaN(d) || Double.isInfinite(d);
    }

    /**
     * Prefers the MIME type stored with the entry when storage is not restricted and that type is
     * non-empty and differs from one decoded value. Otherwise the type comes from the file name's
     * extension, whose first character is dropped before the MimeTypeMap lookup. A missing
     * extension or an unknown mapping yields a decoded fallback.
     */
    private static String getMimeType(CacheEntry cacheEntry) {
        String storedType;
        if (!cacheEntry.storage.isRestricted() && (storedType = cacheEntry.storage.getMimeType()) != null && storedType.length() > 0 && !storedType.equals(StringDecoder.decode(-1333037037915768L))) {
            return storedType;
        }
        String extension = FileUtils.getExtension(cacheEntry.storage.getName());
        if (extension == null) {
            return StringDecoder.decode(-1333144412098168L);
        }
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
        return mimeTypeFromExtension == null ? StringDecoder.decode(-1333161591967352L) : mimeTypeFromExtension;
    }

    /**
     * File-backed storage goes through FileProvider, with an authority of applicationId plus a
     * suffix, so the receiving app gets a content URI rather than a file path; other storage
     * returns its own URI unchanged.
     */
    private Uri getFileUri(CacheEntry cacheEntry) {
        if (cacheEntry.storage.isFile()) {
            return FileProvider.getUriForFile(this.context, CodecSettings.applicationId + StringDecoder.decode(-1332994088242808L), new File(URI.create(cacheEntry.storage.getUri().toString())));
        }
        return cacheEntry.storage.getUri();
    }




    /**
     * Codes from 100 up to 599 produce a decoded prefix followed by the code; any other code picks
     * one of two decoded messages depending on whether errObject is set. The dialog is titled with
     * the file name and has one OK button that cancels it.
     */
    private void showErrorDialog(DownloadTask downloadTask) {
        String message;
        int errCode = downloadTask.errCode;
        if (errCode < 100 || errCode >= 600) {
            Object obj = downloadTask.errObject;
            if (obj != null) {
                message = StringDecoder.decode(-1333303325888120L);
            }
            else {
                message = StringDecoder.decode(-1333178771836536L);
            }
        }
        else {
            message = StringDecoder.decode(-1333380635299448L) + downloadTask.errCode;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        if (message != null) {
            builder.setMessage(message);
        }
        else {
            builder.setMessage(ResourceText.getString2(R.string.download_failed));
        }
        builder.setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                dialogInterface.cancel();
            }
        }).setTitle(downloadTask.storage.getName()).create().show();
    }

    // Refreshes the running tasks once per second.
    private void refreshProgress() {
        // Only holders whose download is running are redrawn. If anything throws, the next run is
        // not posted, so the loop stays stopped until startRefresh posts it again.
        try {
            Iterator it = this.boundHolders.iterator();
            while (it.hasNext()) {
                TaskViewHolder next = (TaskViewHolder) it.next();
                if (((DownloadTask) next.task.entry).running) {
                    updateHolder(next);
                }
            }
            this.handler.postDelayed(this.refreshRunnable, 1000L);
        } catch (Exception e) {
            CryptoUtil.reportError(StringDecoder.decode(-1333681283010168L), e);
            e.printStackTrace();
        }
    }

    /**
     * Stops if the storage is gone; otherwise builds a view intent from the derived MIME type and
     * URI.
     */
    private void openFile(CacheEntry cacheEntry) {
        if (checkStorageAvailable(cacheEntry)) {
            return;
        }
        String mimeType = getMimeType(cacheEntry);
        Uri fileUri = getFileUri(cacheEntry);

        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(-1332641900924536L));

        intent.setDataAndType(fileUri, mimeType);
        // The numeric flags are added on every SDK; only the new-task flag is limited to SDK 23
        // and below.
        intent.addFlags(1);
        int sdkInt = Build.VERSION.SDK_INT;
        intent.addFlags(128);
        if (sdkInt <= 23) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // resolveActivity guards startActivity, which would throw when no app handles the type; a
        // toast reports that case instead.
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            this.context.startActivity(intent);
        } else {
            Toast.makeText(this.context, ResourceText.getString2(R.string.no_app_to_open_file), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * The diff is computed with the state object itself as the DiffUtil callback, with move
     * detection on, and it is dispatched between prepareUpdate and finishUpdate. The empty view
     * and the resume item's visibility are then synced with the new state.
     */
    public void refreshList() {
        this.itemList.prepareUpdate();
        DiffUtil.calculateDiff(this.itemList, true).dispatchUpdatesTo(this);
        this.itemList.finishUpdate();
        updateEmptyView();
        MenuItem menuItem = this.resumeMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(this.itemList.hasPausedTasks());
        }
    }

    public void refreshItems() {
        this.itemList.refresh();
    }

    /**
     * The manager reloads first, so the following diff sees the reloaded tasks.
     */
    public void reloadList() {
        this.manager.reload();
        refreshList();
    }



    /**
     * Commits the state without a diff, clears every bound holder's speed history, and redraws all
     * rows through notifyDataSetChanged.
     */
    public void resetHolders() {
        this.itemList.prepareUpdate();
        this.itemList.finishUpdate();
        Iterator it = this.boundHolders.iterator();
        while (it.hasNext()) {
            TaskViewHolder.reset((TaskViewHolder) it.next());
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search by reference over boundHolders; returns null for stored entries and for tasks
     * whose row is not bound.
     */
    public final TaskViewHolder findHolder(Object obj) {
        Iterator it = this.boundHolders.iterator();
        while (it.hasNext()) {
            TaskViewHolder next = (TaskViewHolder) it.next();
            if (next.task.entry == obj) {
                return next;
            }
        }
        return null;
    }

    /**
     * Returns true when the click is handled, and a holder with no task swallows the click.
     * Download-only ids are matched first; action_details applies to any entry.
     */
    public final boolean onItemMenuClick(TaskViewHolder taskViewHolder, MenuItem menuItem) {
        if (taskViewHolder.task == null) {
            return true;
        }
        int itemId = menuItem.getItemId();
        CacheEntry obj = taskViewHolder.task.entry;
        DownloadTask downloadTask = obj instanceof DownloadTask ? (DownloadTask) obj : null;
        if (downloadTask != null) {
            if (itemId == R.id.action_open_manually) {
                // The decoded status appears at once, before the manager starts the task.
                taskViewHolder.statusText.setText(StringDecoder.decode(-1333629743402616L));
                this.manager.start(downloadTask);
                return true;
            } else if (itemId == R.id.action_restart) {
                this.manager.restart(downloadTask);
                return true;
            } else if (itemId == R.id.action_report) {
                showErrorDialog(downloadTask);
                return true;
            } else if (itemId == R.id.action_toggle_pause) {
                // A waiting task is cancelled with true, and any other state is resumed.
                // Restricted storage is handed to taskListener, which is called without a null
                // check and so must be set; other storage restarts through restartDownload.
                if (downloadTask.isWaiting()) {
                    downloadTask.cancel(true);
                } else {
                    this.manager.resume(downloadTask);
                    if (downloadTask.storage.isRestricted()) {
                        this.taskListener.onTaskChanged(downloadTask);
                    } else {
                        restartDownload(downloadTask);
                    }
                }
                return true;
            } else if (R.id.action_stop == itemId) {
                // Cancels with false and returns false, so the click is reported as not consumed.
                downloadTask.cancel(false);
                return false;
            }
        }
        // This id deletes the entry through the controller when present, or else through the
        // manager, and then rediffs the list.
        if (R.id.action_details == itemId) {
            TaskController taskController = this.taskController;
            if (taskController == null) {
                this.manager.delete(obj);
            } else {
                taskController.delete(obj);
            }
            refreshList();
            return true;
        }
        return false;
    }

    public void startTasks() {
        this.taskController.start();
    }

    public void stopRefresh() {
        this.taskController.pause();
        this.handler.removeCallbacks(this.refreshRunnable);
    }

    public void startRefresh() {
        this.taskController.resume();
        this.handler.post(this.refreshRunnable);
    }




    /**
     * Works only when the task has a bound holder; with none it returns before manager.start, so
     * the task is not started. Otherwise it clears errObject, sets state (true, false, -1), shows
     * a decoded status, the total size and an indeterminate bar, and then starts the task.
     */
    public void restartDownload(DownloadTask downloadTask) {
        TaskViewHolder findHolder = findHolder(downloadTask);
        if (findHolder == null) {
            return;
        }
        downloadTask.errObject = null;
        downloadTask.setState(true, false, -1);
        findHolder.statusText.setText(StringDecoder.decode(-1333655513206392L));
        findHolder.sizeText.setText(FileUtils.formatSize(downloadTask.getTotalSize()));
        findHolder.progress.setIndeterminate(true);
        this.manager.start(downloadTask);
    }


    /**
     * Visibility is set only on the first assignment; later calls just swap the reference, and
     * refreshList keeps the item in step with hasPausedTasks.
     */
    public void setResumeMenuItem(MenuItem menuItem) {
        if (this.resumeMenuItem == null) {
            menuItem.setVisible(this.itemList.hasPausedTasks());
        }
        this.resumeMenuItem = menuItem;
    }

    public void setSelectionMode(boolean z) {
        this.itemLayoutRes = R.layout.view_task;
    }



    /**
     * Calls refreshItems only when at least one of the two items was null before this call, such
     * as on the first assignment.
     */
    public void setMenuItems(MenuItem menuItem, MenuItem menuItem2) {
        boolean wasSet = true;
        if (this.firstMenuItem == null || this.secondMenuItem == null) {
            wasSet = false;
        }
        this.firstMenuItem = menuItem;
        this.secondMenuItem = menuItem2;
        if (!wasSet) {
            refreshItems();
        }
    }

    @Override
    public int getItemCount() {
        return this.itemList.getOldListSize();
    }

    @Override
    public int getItemViewType(int i) {
        return this.itemList.getViewType(i);
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * When both menu items are set, every message first triggers refreshItems. Only what values 1
     * to 4 whose obj has a bound holder are handled: 2 and 4 rediff the whole list, while 1 and 3
     * redraw just that row. Returning false leaves the message to the Handler's own handling.
     */
    @Override
    public boolean handleMessage(Message message) {
        TaskViewHolder findHolder;
        if (this.firstMenuItem != null && this.secondMenuItem != null) {
            refreshItems();
        }
        int i = message.what;
        if ((i != 1 && i != 2 && i != 3 && i != 4) || (findHolder = findHolder(message.obj)) == null) {
            return false;
        }
        int i2 = message.what;
        if (i2 == 2 || i2 == 4) {
            refreshList();
        } else {
            updateHolder(findHolder);
        }
        return true;
    }


    /**
     * Redraws a download row: the bar, the percent or status text, and a size line with speed and
     * time left. Returns at once for a null holder, a null task or a StoredEntry.
     */
    public final void updateHolder(TaskViewHolder taskViewHolder) {
        TaskManager.TaskItem taskItem;
        CacheEntry entry;
        int statusRes;
        String timeText;
        if (taskViewHolder == null || (taskItem = taskViewHolder.task) == null || (entry = taskItem.entry) instanceof StoredEntry) {
            return;
        }
        DownloadTask downloadTask = (DownloadTask) entry;
        double done = downloadTask.done;
        long total = downloadTask.getTotalSize();
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasError = downloadTask.errCode != -1;
        ProgressBarState progressBarState = taskViewHolder.progress;
        // The bar is indeterminate while connecting, or, when there is no error, while not
        // receiving or when the length is unknown.
        progressBarState.setIndeterminate(downloadTask.isConnecting() || (!hasError && (!downloadTask.isReceiving() || downloadTask.unknownLength)));
        double ratio;
        // An unknown length forces NaN, so the percentage branch is skipped. For example, done 500
        // of total 2000 gives ratio 0.25, passed as 25.0 to a decoded format and drawn as a
        // quarter bar.
        if (downloadTask.unknownLength) {
            taskViewHolder.progress.setProgress(0.0d);
            ratio = Double.NaN;
        } else {
            ratio = done / total;
        }
        // On error, an invalid ratio becomes 1.0 so the bar fills; a valid ratio keeps its value.
        if (hasError) {
            ProgressBarState progressBarState2 = taskViewHolder.progress;
            if (isInvalidNumber(ratio)) {
                ratio = 1.0d;
            }
            progressBarState2.setProgress(ratio);
            taskViewHolder.statusText.setText(StringDecoder.decode(-1332500167003768L));
        } else if (isInvalidNumber(ratio)) {
            taskViewHolder.statusText.setText(StringDecoder.decode(-1332530231774840L));
        } else {
            taskViewHolder.statusText.setText(String.format(StringDecoder.decode(-1332556001578616L), Double.valueOf(ratio * 100.0d)));
            taskViewHolder.progress.setProgress(ratio);
        }

        String totalText = FileUtils.formatSize(total);

        // Every later size line starts with the formatted total followed by a decoded separator.
        String prefix = totalText.concat(StringDecoder.decode(-1332586066349688L));
        // Finished tasks and tasks with error code 1009 show only that prefix.
        if (downloadTask.isFinished() || downloadTask.errCode == 1009) {
            taskViewHolder.sizeText.setText(prefix);
            return;
        }
        // Queued, paused, waiting and connecting states get a status label; statusRes 0 means the
        // task is transferring, so speed is measured instead.
        if (!downloadTask.running) {
            statusRes = downloadTask.enqueued ? R.string.download_queued : R.string.download_paused;
        } else if (downloadTask.isWaiting()) {
            statusRes = R.string.download_waiting;
        } else {
            statusRes = downloadTask.isConnecting() ? R.string.download_connecting : 0;
        }
        if (statusRes != 0) {
            taskViewHolder.sizeText.setText(prefix.concat(StringDecoder.decode(-1332598951251576L)).concat(ResourceText.getString2(statusRes)).concat(StringDecoder.decode(-1332607541186168L)));
            // Showing a status label resets the speed history, so measuring restarts from a new
            // baseline when transfer resumes.
            TaskViewHolder.reset(taskViewHolder);
        } else if (taskViewHolder.lastTime < 0) {
            taskViewHolder.sizeText.setText(prefix);
            taskViewHolder.lastTime = currentTimeMillis;
            taskViewHolder.lastBytes = done;
        } else {
            long elapsed = currentTimeMillis - taskViewHolder.lastTime;
            double delta = done - taskViewHolder.lastBytes;
            // done fell below the baseline, for example after a restart; the baseline moves down
            // and no speed is shown this round.
            if (taskViewHolder.lastBytes > done) {
                taskViewHolder.lastBytes = done;
                taskViewHolder.sizeText.setText(prefix);
                return;
            }
            // Speed is measured only when done grew and time passed; otherwise text and baseline
            // stay as they were. For example, 300000 more over 1500 ms gives 200000 per second.
            if (delta > 0.0d && elapsed > 0) {
                float speed = (float) ((1000.0d * delta) / elapsed);
                float average;
                // The speed shown is the mean of the current and the last recorded samples.
                if (taskViewHolder.speedIndex < 0) {
                    for (int i2 = 0; i2 < taskViewHolder.speedSamples.length; i2++) {
                        taskViewHolder.speedSamples[i2] = speed;
                    }
                    taskViewHolder.speedIndex = 0;
                    average = speed;
                } else {
                    // Otherwise the new speed and the three stored slots are summed and divided by
                    // four; slots of 200000 each and a new 400000 give 250000.
                    float sum = speed;
                    for (int i3 = 0; i3 < taskViewHolder.speedSamples.length; i3++) {
                        sum += taskViewHolder.speedSamples[i3];
                    }
                    average = sum / (taskViewHolder.speedSamples.length + 1.0f);
                }
                String speedText = FileUtils.formatSpeed(average);
                if (downloadTask.unknownLength) {
                    timeText = StringDecoder.decode(-1332616131120760L);
                } else {
                    // Time left is the remaining amount divided by the average speed, rounded up;
                    // 1000000 left at 250000 per second gives 4.
                    timeText = FileUtils.formatSize((long) done).concat(StringDecoder.decode(-1332620426088056L)).concat(FileUtils.formatTime((long) Math.ceil((total - done) / average)) + StringDecoder.decode(-1332629016022648L));
                }
                taskViewHolder.sizeText.setText(prefix.concat(timeText).concat(speedText));
                taskViewHolder.lastTime = currentTimeMillis;
                taskViewHolder.lastBytes = done;
                // The new sample overwrites one slot of a three-slot ring, and the index wraps
                // from 3 back to 0.
                taskViewHolder.speedSamples[taskViewHolder.speedIndex] = speed;
                taskViewHolder.speedIndex++;
                if (taskViewHolder.speedIndex >= taskViewHolder.speedSamples.length) {
                    taskViewHolder.speedIndex = 0;
                }
            }
        }
    }

    /**
     * For header rows, type 0 draws nothing, type 1 shows the running header, and any other type
     * shows the finished header and makes the resume item visible.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int headerRes = R.string.downloads_header_running;
        TaskManager.TaskItem item = this.itemList.getItem(i);
        if (holder instanceof HeaderViewHolder) {
            int type = item.type;
            if (type == 0) {
                return;
            }
            if (type != 1) {
                MenuItem menuItem = this.resumeMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(true);
                }
                headerRes = R.string.downloads_header_finished;
            }
            ((HeaderViewHolder) holder).headerText.setText(ResourceText.getString2(headerRes));
            return;
        }
        final TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        // Removing first keeps a rebound holder from appearing twice in boundHolders.
        this.boundHolders.remove(taskViewHolder);
        taskViewHolder.task = item;
        CacheEntry cacheEntry = item.entry;
        FileUtils.FileType fileType = FileUtils.getFileType(cacheEntry.kind, cacheEntry.storage.getName());
        taskViewHolder.iconView.setImageResource(FileUtils.getIconRes(fileType));
        taskViewHolder.nameText.setText(item.entry.storage.getName());
        taskViewHolder.progress.setColors(FileUtils.getPrimaryColor(this.context, fileType), FileUtils.getSecondaryColor(this.context, fileType));
        Object obj = taskViewHolder.task.entry;
        // Only download rows rejoin boundHolders; stored rows get a fixed full bar and a size from
        // entry.length and are not refreshed afterwards.
        if (obj instanceof DownloadTask) {
            DownloadTask downloadTask = (DownloadTask) item.entry;
            String sizeLine = FileUtils.formatSize(downloadTask.getTotalSize());
            // A running task that is not waiting gets a decoded suffix after its size.
            if (downloadTask.running && !downloadTask.isWaiting()) {
                sizeLine = sizeLine.concat(StringDecoder.decode(-1332431447527032L));
            }
            taskViewHolder.sizeText.setText(sizeLine);
            // The retry item is titled stop for downloads of unknown length.
            taskViewHolder.retryItem.setTitle(ResourceText.getString2(downloadTask.unknownLength ? R.string.action_stop : R.string.action_retry));

            updateHolder(taskViewHolder);
            this.boundHolders.add(taskViewHolder);
        } else {
            taskViewHolder.progress.setIndeterminate(false);
            taskViewHolder.statusText.setText(StringDecoder.decode(-1332478692167288L));
            taskViewHolder.progress.setProgress(1.0d);
            taskViewHolder.sizeText.setText(FileUtils.formatSize(item.entry.length));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types 1 and 2 inflate the header layout; every other type inflates itemLayoutRes.
        if (i == 1 || i == 2) {
            return new HeaderViewHolder(this.inflater.inflate(R.layout.view_task_header, viewGroup, false));
        }
        return new TaskViewHolder(this.inflater.inflate(this.itemLayoutRes, viewGroup, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HeaderViewHolder) {
            return;
        }
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        Object obj = taskViewHolder.task.entry;
        if (obj instanceof DownloadTask) {
            this.boundHolders.remove(taskViewHolder);
            if (this.boundHolders.size() < 1) {
                refreshItems();
            }
        }
        taskViewHolder.popupMenu.dismiss();
        taskViewHolder.task = null;
        TaskViewHolder.reset(taskViewHolder);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText = ((TextView) this.itemView.findViewById(R.id.name_txt));

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds one task row's views, its popup menu, and the speed-tracking state that updateHolder
     * reads and writes.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public TaskManager.TaskItem task;
        public ImageView iconView;
        public TextView nameText;
        public TextView sizeText;
        public TextView statusText;
        public ProgressBarState progress;
        /**
         * Time of the last speed baseline in ms; -1 means no baseline yet.
         */
        public long lastTime;
        /**
         * done at lastTime; a value above the current done makes updateHolder lower the baseline.
         */
        public double lastBytes;
        public String defaultText;
        /**
         * Ring of the last three speed samples, averaged together with the current speed.
         */
        public float[] speedSamples;
        /**
         * Next slot to overwrite; -1 after resetState means all slots are refilled.
         */
        public int speedIndex;
        public PopupMenu popupMenu;
        public MenuItem startItem;
        public MenuItem stopItem;
        public MenuItem copyUrlItem;
        public MenuItem retryItem;
        public MenuItem deleteItem;
        public MenuItem detailsItem;

        public TaskViewHolder(View view) {
            super(view);
            this.defaultText = StringDecoder.decode(-1332311188442744L);
            this.progress = new ProgressBarState();
            this.lastTime = -1L;
            this.speedSamples = new float[3];
            View view2 = this.itemView;
            // The ProgressBarState is installed as the progress view's background, so setProgress
            // and setColors on it change what the bar draws.
            ViewCompat.setBackground(view2.findViewById(R.id.progress), this.progress);
            this.statusText = (TextView) this.itemView.findViewById(R.id.status_txt);
            this.nameText = (TextView) this.itemView.findViewById(R.id.name_txt);
            this.iconView = (ImageView) this.itemView.findViewById(R.id.icon);
            this.sizeText = (TextView) this.itemView.findViewById(R.id.size_txt);
            this.nameText.setSelected(true);
            View overflowButton = (ImageView) this.itemView.findViewById(R.id.item_overflow);
            this.popupMenu = createPopupMenu(overflowButton);
            overflowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view3) {
                    showMenu();
                }
            });
            // The menu items are looked up once here, and showMenu toggles their visibility before
            // each display.
            Menu menu = this.popupMenu.getMenu();
            this.startItem = menu.findItem(R.id.action_toggle_pause);
            this.stopItem = menu.findItem(R.id.action_stop);
            this.copyUrlItem = menu.findItem(R.id.action_open_manually);
            this.retryItem = menu.findItem(R.id.action_restart);
            this.deleteItem = menu.findItem(R.id.action_report);
            this.detailsItem = menu.findItem(R.id.action_details);
            this.itemView.setHapticFeedbackEnabled(true);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view3) {
                    onItemClick(view3);
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view3) {
                    return onItemLongClick(view3);
                }
            });
        }

        /**
         * Clears the speed baseline and history so updateHolder takes a fresh baseline on its next
         * pass.
         */
        private void resetState() {
            this.defaultText = StringDecoder.decode(-1332336958246520L);
            this.lastTime = -1L;
            this.speedIndex = -1;
        }

        public static void reset(TaskViewHolder taskViewHolder) {
            taskViewHolder.resetState();
        }

        /**
         * Only stored entries open on tap; download rows ignore it.
         */
        public final void onItemClick(View view) {
            Object obj = this.task.entry;
            if (obj instanceof StoredEntry) {
                DownloadAdapter.openFileFromHolder(DownloadAdapter.this, (CacheEntry) obj);
            }
        }

        /**
         * Plays haptic feedback and opens the same menu as the overflow button, returning true to
         * consume the long press.
         */
        public final boolean onItemLongClick(View view) {
            view.performHapticFeedback(0);
            showMenu();
            return true;
        }

        /**
         * All items are hidden, then shown by state. Paused shows toggle_pause, details and
         * report. Waiting with code 1009 or 1010 shows toggle_pause, stop and report. Running
         * shows restart only. Otherwise details shows, report shows on an error, and open_manually
         * shows when the task is unfinished and has at least one URL. Stored entries show details
         * only.
         */
        public final void showMenu() {
            this.startItem.setVisible(false);
            this.stopItem.setVisible(false);
            this.copyUrlItem.setVisible(false);
            this.retryItem.setVisible(false);
            this.deleteItem.setVisible(false);
            this.detailsItem.setVisible(false);
            Object obj = this.task.entry;
            DownloadTask downloadTask = obj instanceof DownloadTask ? (DownloadTask) obj : null;
            if (downloadTask != null) {
                if (downloadTask.isPaused()) {
                    this.startItem.setVisible(true);
                    this.detailsItem.setVisible(true);
                    this.deleteItem.setVisible(true);
                } else if (downloadTask.isWaiting()) {
                    int errCode = downloadTask.errCode;
                    if (errCode == 1009 || errCode == 1010) {
                        this.startItem.setVisible(true);
                        this.stopItem.setVisible(true);
                        this.deleteItem.setVisible(true);
                    }
                } else if (downloadTask.running) {
                    this.retryItem.setVisible(true);
                } else {
                    if (downloadTask.errCode != -1) {
                        this.deleteItem.setVisible(true);
                    }
                    this.detailsItem.setVisible(true);
                    this.copyUrlItem.setVisible(!downloadTask.isFinished() && downloadTask.urls.length > 0);
                }
            } else {
                this.detailsItem.setVisible(true);
            }
            String str = this.task.entry.source;
            if (str != null) {
                str.isEmpty();
            }
            this.popupMenu.show();
        }

        public final boolean onItemMenuClick(MenuItem menuItem) {
            return DownloadAdapter.onMenuItemSelected(DownloadAdapter.this, this, menuItem);
        }

        /**
         * Titles are set in code: toggle_pause as pause/resume, stop as cancel, open_manually as
         * start, restart as retry, details as details and report as delete. Clicks go to the
         * adapter's onItemMenuClick with this holder.
         */
        public final PopupMenu createPopupMenu(View view) {
            PopupMenu popupMenu = new PopupMenu(DownloadAdapter.getContext(DownloadAdapter.this), view);
            popupMenu.inflate(R.menu.context);
            Menu menu = popupMenu.getMenu();
            menu.findItem(R.id.action_toggle_pause).setTitle(ResourceText.getString2(R.string.action_pause_resume));
            menu.findItem(R.id.action_stop).setTitle(ResourceText.getString2(R.string.action_cancel));
            menu.findItem(R.id.action_open_manually).setTitle(ResourceText.getString2(R.string.action_start));
            menu.findItem(R.id.action_restart).setTitle(ResourceText.getString2(R.string.action_retry));
            menu.findItem(R.id.action_details).setTitle(ResourceText.getString2(R.string.action_details));
            menu.findItem(R.id.action_report).setTitle(ResourceText.getString2(R.string.action_delete));
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return DownloadAdapter.TaskViewHolder.this.onItemMenuClick(menuItem);
                }
            });
            return popupMenu;
        }
    }

    /**
     * Receives a task resumed from the menu whose storage is restricted, in place of
     * restartDownload.
     */
    public interface TaskListener {
        void onTaskChanged(DownloadTask downloadTask);
    }
}
