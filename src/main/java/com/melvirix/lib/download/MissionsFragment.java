/*
 * Shows download missions from Service1 in a RecyclerView. onCreateView binds to the service, and
 * once it connects the callback builds a MissionAdapter over the service's missions, registers it
 * for mission events and turns service notifications off while the list is on screen. onPause and
 * onResume switch listener registration and notifications back and forth, and onDestroy undoes
 * both and unbinds. Choosing a new folder for a mission goes through FolderChooseActivity and
 * returns in onActivityResult, which rebuilds the mission's storage and asks the adapter to
 * recover it.
 */
package com.melvirix.lib.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevel.android.R;

import common.Strings;
import picker.UriFiles;

import java.io.File;
import java.io.IOException;

import strings.StringDecryptor;

public class MissionsFragment extends Fragment{
    private RecyclerView recyclerView;
    private View emptyView;
    private LinearLayoutManager layoutManager;
    private MissionAdapter adapter;
    private Context context;
    /**
     * Sort order passed to the adapter on every refreshList; nothing in this class changes it from
     * true.
     */
    private boolean ascending = true;
    private MenuItem clearAllItem = null;
    private MenuItem pauseAllItem = null;
    private MenuItem resumeAllItem = null;
    /**
     * Null until onServiceConnected and reset to null in onDestroy. The pause and resume paths
     * check adapter before using it, and adapter is only set after service.
     */
    private Service1.DownloadBinder service;
    private boolean serviceBound = false;
    /**
     * Set when onPause detaches the adapter, so that onResume reloads the missions exactly once
     * afterwards.
     */
    private boolean wasPaused;
    /**
     * Mission whose folder is being chosen; onActivityResult reads it back when the chooser
     * returns.
     */
    private DownloadMission selectedMission = null;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = (Service1.DownloadBinder) binder;
            // The adapter is built here because it needs the service's mission list. emptyView and
            // the fragment view already exist, since binding only starts at the end of
            // onCreateView.
            service.initialize();
            adapter = new MissionAdapter(context, service.getMissions(), emptyView, getView());
            adapter.setOnChooseFolderListener(new MissionAdapter.OnChooseFolderListener() {
                @Override
                public void onChooseFolder(DownloadMission mission) {
                    chooseFolder(mission);
                }
            });

            updateMenuItems();
            service.addMissionEventListener(adapter);
            service.setNotificationsEnabled(false);
            refreshList();
        }
    };

    private void chooseFolder(DownloadMission mission) {
        selectedMission = mission;
        File sub;
        // A mission whose storage type equals a constant decoded at run time starts in the Music
        // folder, and every other one starts in Movies. Both are under external storage, with the
        // storage name as a subfolder, for example <storage>/Movies/<name>.
        if (StringDecryptor.decrypt(-2013503744529753L).equals(mission.storage.getType())) {
            sub = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC);
        } else {
            sub = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
        }

        File target = new File(sub, mission.storage.getName());
        startActivityForResult(FolderChooseActivity.createIntent(context, target.getAbsolutePath()), request_code);
    }

    /**
     * Request code that onActivityResult matches to pick out the folder chooser's reply.
     */
    private final int request_code = 4656;

    private void updateMenuItems() {
        // Does nothing unless all three menu items have been set.
        if (clearAllItem == null || pauseAllItem == null || resumeAllItem == null) return;
        adapter.setClearButton(clearAllItem);
        adapter.setPauseResumeButtons(pauseAllItem, resumeAllItem);
    }

    private void refreshList() {
        // Detaching the adapter before re-attaching it makes the RecyclerView drop its views and
        // bind them again with the current sort order.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(null);
        adapter.notifyDataSetChanged();
        adapter.setAscending(ascending);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(requestCode == request_code) {
            // A cancelled pick, no selected mission or a result without data leaves the mission
            // unchanged.
            if(resultCode == Activity.RESULT_OK && selectedMission != null && intent.getData() != null) {
                try {
                    Uri uri = intent.getData();

                    // A Uri from this app's own provider is turned into a file Uri through
                    // UriFiles; any other Uri is kept as it is.
                    if(uri.getAuthority() != null && FolderChooseActivity.isOwnProvider(context, uri)) {
                        uri = Uri.fromFile(UriFiles.getFile(uri));
                    }

                    // The file name is read from the old storage before it is replaced, so the
                    // mission keeps its name in the new folder.
                    String finalName = selectedMission.storage.getFileName();

                    selectedMission.storage = new MissionStorage(context, null, uri, finalName);
                    adapter.recoverMission(selectedMission);
                } catch (IOException e) {
                    Toast.makeText(context, Strings.get(R.string.folder_error),Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Both onAttach overloads store the context, so it is set before onCreateView uses it to bind
     * the service.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_missions, container, false);
        PreferenceManager.getDefaultSharedPreferences(getActivity());
        // BIND_AUTO_CREATE creates the service if it is not running. serviceBound is set right
        // away so that onDestroy unbinds even if the connection never arrived.
        context.bindService(new Intent(context, Service1.class), serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
        emptyView = v.findViewById(R.id.empty_view);
        recyclerView = v.findViewById(R.id.missions_list);
        layoutManager = new LinearLayoutManager(getActivity());
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleanup only runs if the service connected and the adapter was built. The service is
        // unbound here either way.
        if (service != null && adapter != null) {
            service.removeMissionEventListener(adapter);
            service.setNotificationsEnabled(true);
            adapter.onDestroy();
            service = null;
            adapter = null;
        }

        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_clear){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(Strings.get(R.string.clear_title));
            builder.setMessage(Strings.get(R.string.clear_message));
            // Only finished missions are cleared, and only after the user confirms.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {adapter.clearFinished();});
            builder.setNegativeButton(Strings.get(R.string.cancel), null);
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // While paused, the adapter stops getting mission events and the service shows its
        // notifications again.
        if (adapter != null) {
            wasPaused = true;
            service.removeMissionEventListener(adapter);
            adapter.onPause();
        }

        if (service != null) {
            service.setNotificationsEnabled(true);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only the clear item is looked up from the menu here.
        clearAllItem = menu.findItem(R.id.menu_clear);

        if (adapter != null) {
            updateMenuItems();
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.onResume();

            // Missions are reloaded only when a pause came first. After that the listener is
            // registered again and forceUpdate is called, whether or not a reload happened.
            if(wasPaused) {
                wasPaused = false;
                adapter.refreshMissions();
            }

            service.addMissionEventListener(adapter);
            adapter.forceUpdate();
        }

        if (service != null) {
            service.setNotificationsEnabled(false);
        }
    }
}
