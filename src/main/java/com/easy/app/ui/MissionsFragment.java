/*
 * Lists download tasks from the bound Service1 in a RecyclerView. onCreateView binds the service.
 * onServiceConnected then builds the DownloadAdapter over the service's missions, registers it as
 * a mission listener, hands it the menu items and installs it in the list. onPause and onResume
 * detach and reattach the adapter and switch service notifications on and off, so they are off
 * only while this screen is resumed; onDestroy unregisters the adapter and unbinds. When a task
 * reports a change, FilePickerActivity opens, and onActivityResult gives that task new storage at
 * the picked location and restarts its download.
 */
package com.easy.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.ContentStorage;
import app.cache.DownloadTask;
import app.filepicker.PathUtils;
import app.strings.StringDecoder;
import app.ui.DownloadAdapter;
import app.ui.ResourceText;

import com.easy.app.App;
import com.easy.app.R;

import java.io.File;
import java.io.IOException;

public class MissionsFragment extends Fragment {
    public SharedPreferences prefs;
    public Context context;
    /**
     * Null until the service connects and set to null again in onDestroy; adapter follows the same
     * lifecycle.
     */
    public Service1.DownloadBinder ds = null;
    /**
     * Records that bindService was called, so onDestroy unbinds only once.
     */
    private boolean serviceBound = false;
    public DownloadAdapter adapter;
    public View emptyView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public boolean selectionMode = true;

    public MenuItem clearMenuItem = null;
    public MenuItem reloadMenuItem = null;
    public MenuItem forceDownloadsMenuItem = null;
    /**
     * Set when the screen pauses while an adapter exists, so the next resume resets the adapter's
     * holders.
     */
    public boolean resetPendingDownloads;

    /**
     * The task waiting for a new location from the picker; openPicker sets it and onActivityResult
     * reads it.
     */
    public DownloadTask pendingDeleteTask = null;

    public MissionsFragment() {
    }

    /**
     * Both attach overloads store the host as context, which covers both the Activity and the
     * Context callbacks.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_downloads, container, false);
        prefs = App.getDefaultPrefs(getActivity());

        // Bound here and unbound in onDestroy.
        context.bindService(new Intent(context, Service1.class), mConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;

        emptyView = v.findViewById(R.id.empty_message);
        recyclerView = v.findViewById(R.id.downloads_list);

        // The layout manager is attached to the list only in refreshList, once the service has
        // connected.
        layoutManager = new LinearLayoutManager(getActivity());
        setHasOptionsMenu(true);

        return v;
    }

    @Override
    public void onDestroy() {
        // If the service never connected, adapter is null, but the unbind still happens here.
        super.onDestroy();

        // Before unbinding, the adapter stops listening, the service gets its notifications back,
        // and startTasks runs on the adapter.
        if (ds != null && adapter != null) {
            ds.removeMissionListener(adapter);
            ds.setNotificationsEnabled(true);

            adapter.startTasks();
            ds = null;
            adapter = null;
        }

        if (serviceBound) {
            context.unbindService(mConnection);
            serviceBound = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null) {
            // Listening and refreshing stop while the screen is off; ds is non-null here because
            // onServiceConnected assigns ds before it creates the adapter.
            resetPendingDownloads = true;
            ds.removeMissionListener(adapter);
            adapter.stopRefresh();
        }

        if (ds != null) {
            ds.setNotificationsEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.startRefresh();
            // Holders are reset only after a pause that found an adapter, and this happens before
            // the adapter listens again.
            if (resetPendingDownloads) {
                resetPendingDownloads = false;
                adapter.resetHolders();
            }

            ds.addMissionListener(adapter);
            adapter.refreshItems();
        }

        if (ds != null) {
            ds.setNotificationsEnabled(false);
        }
    }

    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName cname, IBinder service) {
            ds = (Service1.DownloadBinder) service;
            // The order is prepare, then the adapter over getMissions, then the listener and menu
            // wiring, and refreshList last, because refreshList needs the adapter to exist.
            ds.prepare();
            adapter = new DownloadAdapter(context, ds.getMissions(), emptyView, getView());
            adapter.setTaskListener(new DownloadAdapter.TaskListener() {
                @Override
                public void onTaskChanged(DownloadTask task) {
                    openPicker(task);
                }
            });

            // onPrepareOptionsMenu may already have run before the connection; this hands the
            // stored items to the new adapter.
            applyMenuItems();

            ds.addMissionListener(adapter);
            // Notifications stay off while this screen is visible, the same as in onResume.
            ds.setNotificationsEnabled(false);

            refreshList();
        }

        @Override
        public void onServiceDisconnected(ComponentName cname) {
        }
    };

    private void openPicker(DownloadTask task) {
        pendingDeleteTask = task;
        File f;

        final String typeKey = StringDecoder.decode(-1227737324719736L);

        // A task whose media type equals the decoded key goes under the Music folder and every
        // other task under Movies, with the task's storage name appended; for example, the name
        // song.mp3 of that type gives external storage/Music/song.mp3.
        if (typeKey.equals(task.storage.getMediaType())) {
            f = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC);
        }
        else {
            f = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
        }

        f = new File(f, task.storage.getName());
        Intent intent = FilePickerActivity.createIntent(context, f.getAbsolutePath());
        // The request code 4656 is what onActivityResult checks to recognise this result.
        startActivityForResult(intent, 4656);
    }

    private void applyMenuItems() {
        // Both callers reach this only once adapter is set: onServiceConnected just created it,
        // and onPrepareOptionsMenu checks it first.
        if (clearMenuItem != null &&
                reloadMenuItem != null &&
                forceDownloadsMenuItem != null) {
            adapter.setResumeMenuItem(clearMenuItem);
            adapter.setMenuItems(reloadMenuItem, forceDownloadsMenuItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on this picker's request code, an OK result, and a task that is still waiting.
        if (requestCode == 4656 && resultCode == Activity.RESULT_OK && this.pendingDeleteTask != null) {
            if (data.getData() != null) {
                try {
                    Uri uri = data.getData();
                    // A URI from the app's own provider is turned into a file URI through
                    // PathUtils; any other URI is used as it is.
                    if (uri.getAuthority() != null && FilePickerActivity.isLocalUri(this.context, uri)) {
                        uri = Uri.fromFile(PathUtils.uriToFile(uri));
                    }

                    // The old storage's tag is carried over as the sub-directory of the new
                    // ContentStorage before the task restarts.
                    String subDir = pendingDeleteTask.storage.getTag();

                    pendingDeleteTask.storage = new ContentStorage(this.context, null, uri, subDir);

                    adapter.restartDownload(pendingDeleteTask);
                } catch (IOException e) {
                    // An IOException from the conversion, the storage creation or the restart is
                    // reported with a download-failed toast.
                    Toast.makeText(this.context, ResourceText.getString2(R.string.download_failed), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.downloads_force_downloads) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(ResourceText.getString2(R.string.reload_downloads_title));
            builder.setMessage(ResourceText.getString2(R.string.reload_downloads_message));
            // reloadList runs only when OK is pressed; Cancel just closes the dialog.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> adapter.reloadList());
            builder.setNegativeButton(ResourceText.getString2(R.string.action_cancel), null);
            builder.create().show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The force-downloads item is stored in clearMenuItem, which applyMenuItems passes to
        // setResumeMenuItem.
        clearMenuItem = menu.findItem(R.id.downloads_force_downloads);
        if (adapter != null) {
            applyMenuItems();
        }

        super.onPrepareOptionsMenu(menu);
    }

    public final void refreshList() {
        // Detaching the adapter and attaching it again makes the list bind every row afresh, with
        // the current selection mode.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(null);
        adapter.notifyDataSetChanged();

        adapter.setSelectionMode(selectionMode);
        recyclerView.setAdapter(adapter);
    }
}
