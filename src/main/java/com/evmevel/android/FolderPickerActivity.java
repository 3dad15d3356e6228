/*
 * Lets the user browse directories from a start path and return one of them as the activity
 * result. Once request code 1000 finds every required permission granted, setupLists builds a
 * horizontal breadcrumb list and a vertical folder list. refreshLists then fills both from
 * currentPath, the single state every action reads; list clicks are handled by separate listener
 * classes. Back climbs one level until the path is empty or is the storage root, then cancels. OK
 * returns currentPath with RESULT_OK.
 */
package com.evmevel.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed2.BaseActivity;
import common.DialogFactory;
import app.feed2.DirectoryFilter;
import app.feed2.DismissClickListener;
import app.feed2.FinishClickListener;
import app.feed2.FolderCallback;
import app.feed2.FolderItemClickListener;
import app.feed2.GridSpacingDecoration;
import app.feed2.KeyboardShowListener;
import app.feed2.PathBuildClickListener;
import app.feed2.ReportSender;
import app.dialog.ContentDialog;
import app.strings.StringDecoder;
import app.ui.ResourceText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.app.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FolderPickerActivity extends BaseActivity {

    public RecyclerView folderList;
    public RecyclerView pathList;
    public RecyclerFolderPickerAdapter folderAdapter;
    public RecyclerFolderPickerAdapter pathAdapter;
    public String currentPath;
    public Toolbar toolbar;

    /**
     * Helper method for checking at runtime the specific permission
     *
     * @param context    context to check with
     * @param permission permission to check
     * @return true if the permission is granted
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Helper method for checking if all specified permission are granted
     *
     * @param context     context to check with
     * @param permissions to check
     * @return true if all permissions are granted, false otherwise
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        // Checks every permission without stopping early; an empty array returns true.
        boolean res = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                res = false;
            }
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Reporting failures are ignored so the picker still opens.
            ReportSender.reportEvent(StringDecoder.decode(-2940316879294072L));
        } catch (Exception unused) {
        }
    }

    @Override
    public void initViews() {
        folderList = findViewById(R.id.folder_list);
        pathList = findViewById(R.id.path_list);
        toolbar = findViewById(R.id.toolbar);

        findViewById(R.id.cancel).setOnClickListener(v -> cancelAndClose());
        findViewById(R.id.add_folder).setOnClickListener(v -> showNewFolderDialog());
        findViewById(R.id.monochromatic_ok).setOnClickListener(v -> selectAndClose());

        // The toolbar must be the support action bar before getSupportActionBar is called, or that
        // call returns null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));

        MainActivity.runWithPermissions(this, new FolderCallback(this), MainActivity.requiredPermissions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_folder_picker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // permission request
            case 1000:
                // Lists are built only when every required permission is granted; otherwise the
                // picker closes with no result set.
                if (hasAllPermissions(this, MainActivity.requiredPermissions)) {
                    setupLists();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back can only climb while the path is non-empty, differs from one fixed value, and is
        // not the external storage root.
        boolean valid = !(TextUtils.isEmpty(currentPath) ||
                TextUtils.equals(currentPath, StringDecoder.decode(-2940505857855096L)) ||
                isStorageRoot(currentPath));
        if (valid) {
            final String temp = StringDecoder.decode(-2940514447789688L);
            // Cuts off the text after the last separator. With no separator found, or with the
            // lists never set up, the picker closes.
            int lastPathId = currentPath.lastIndexOf(temp);
            if (lastPathId != -1 && pathAdapter != null && folderAdapter != null) {
                // Keeps everything before the last separator, so the parent level becomes current
                // and both lists are rebuilt from it.
                currentPath = currentPath.substring(0, lastPathId);
                refreshLists();
            } else {
                cancelAndClose();
            }
        } else {
            cancelAndClose();
        }
    }

    public final void setupLists() {
        if (getIntent() != null) {
            String temp = StringDecoder.decode(-2940338354130552L);
            if (getIntent().hasExtra(temp)) {
                // When the intent carries the extra, the start path comes from it; otherwise it is
                // the external storage root.
                currentPath = getIntent().getStringExtra(StringDecoder.decode(-2940411368574584L));
            } else {
                currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            // The path is null when the extra is present but holds null, and nothing is set up
            // then.
            if (currentPath != null) {
                final File current = new File(currentPath);
                // A missing start directory is created; if creation fails, or the path is a file,
                // both adapters stay null and back just closes.
                if (current.exists() || current.mkdirs()) {
                    if (current.isDirectory()) {
                        final LinearLayoutManager pathLayoutManager = new LinearLayoutManager(this,
                                LinearLayoutManager.HORIZONTAL, false);
                        pathList.setLayoutManager(pathLayoutManager);
                        pathAdapter = new RecyclerFolderPickerAdapter(R.layout.item_location_breadcrum);
                        pathList.setAdapter(pathAdapter);
                        pathAdapter.setOnItemClickListener(new PathBuildClickListener(this));

                        // Converts 20dp and 5dp to pixels for spacing between breadcrumb items.
                        final int dpx_10 = RecyclerMultiMediaAdapter.dpToPx(this, 20f);
                        final int dpx_5 = RecyclerMultiMediaAdapter.dpToPx(this, 5f);
                        pathList.addItemDecoration(new GridSpacingDecoration(1, 0, dpx_10, 0, dpx_5, 0, true));

                        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                        folderList.setLayoutManager(layoutManager);
                        folderAdapter = new RecyclerFolderPickerAdapter(R.layout.item_folder_toggle);
                        folderList.setAdapter(folderAdapter);
                        folderAdapter.setOnItemClickListener(new FolderItemClickListener(this));

                        // Fills both lists for the first time from the start path.
                        refreshLists();
                    }
                }
            }
        }
    }

    /**
     * File.equals compares the pathnames as written, so a symlink or a path with ".." segments
     * never counts as the root; null is never the root.
     */
    public final boolean isStorageRoot(String path) {
        if (path != null) {
            return new File(path).equals(Environment.getExternalStorageDirectory());
        }
        return false;
    }

    public final void refreshLists() {
        setPaths();
        setFolders();
    }

    /**
     * Builds the breadcrumbs by walking from the current folder up through its parents and
     * prepending each name. For root R and current path R/a/b, the list is [R's full path, a, b].
     * The walk stops at the storage root, which is added as its full path. It also stops at the
     * first parent that is missing or not a directory, or past the filesystem root. A current path
     * that does not exist gives an empty list.
     */
    private void setPaths() {
        BaseQuickAdapter var = pathAdapter;
        ArrayList<String> pathArrayList = new ArrayList<>();
        File currentFolder = null;
        try {
            currentFolder = new File(currentPath);
            while (currentFolder != null && currentFolder.exists() && currentFolder.isDirectory()) {
                if (isStorageRoot(currentFolder.getAbsolutePath())) {
                    pathArrayList.add(0, currentFolder.getAbsolutePath());
                    break;
                } else {
                    pathArrayList.add(0, currentFolder.getName());
                }
                currentFolder = currentFolder.getParentFile();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        var.setNewData(pathArrayList);
        // Scrolls to the last crumb, the current folder.
        pathList.smoothScrollToPosition(pathAdapter.getItemCount() - 1);
    }

    private void setFolders() {
        BaseQuickAdapter var = folderAdapter;
        final ArrayList<String> folders = new ArrayList<>();
        try {
            final File current = new File(currentPath);
            // the filter fills the list while the entries are visited
            if (current.exists() && current.isDirectory()) {
                current.listFiles(new DirectoryFilter(this, folders));
                // Natural String order, which is case-sensitive: upper-case names sort before
                // lower-case ones.
                Collections.sort(folders);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        // Left empty when the path is not a directory or listing fails.
        var.setNewData(folders);
    }

    public void showNewFolderDialog() {
        final NewFolderCallback newFolderCallback = new NewFolderCallback(this);
        final View layoutRoot = LayoutInflater.from(this).inflate(R.layout.dialog_new_folder_name, null);
        final ContentDialog dialog = DialogFactory.create(this);
        dialog.setContentView(layoutRoot);
        final EditText editText = layoutRoot.findViewById(R.id.folder_name);
        ((TextView) layoutRoot.findViewById(R.id.cancel)).setText(ResourceText.getString2(R.string.bottom_action_bar_cancel_btn));
        layoutRoot.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog));
        // OK hands the typed name to the new-folder callback and then closes the dialog.
        layoutRoot.findViewById(R.id.ok).setOnClickListener(new NewFolderClickListener(newFolderCallback, editText, dialog));
        dialog.setOnShowListener(new KeyboardShowListener(editText, this));
        // A transparent window lets the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public void cancelAndClose() {
        Intent emptyIntent = new Intent();
        // The caller gets RESULT_CANCELED with an intent that has no extras.
        setResult(Activity.RESULT_CANCELED, emptyIntent);
        finish();
    }

    public void selectAndClose() {
        Intent emptyIntent = new Intent();
        // Returns the currently shown path; this is null if the lists were never set up.
        emptyIntent.putExtra(StringDecoder.decode(-2940484383018616L), currentPath);
        setResult(Activity.RESULT_OK, emptyIntent);
        finish();
    }

    /**
     * One-method callback that receives its result as a plain Object; the new-folder flow passes
     * the typed name.
     */
    public interface ResultCallback {
        void onResult(Object result);
    }

    public abstract static class AbstractResultCallback implements ResultCallback {
    }

    /**
     * Inner class that holds the callback, input field and dialog for one open dialog and forwards
     * clicks to onNewFolderConfirmed.
     */
    public final class NewFolderClickListener implements View.OnClickListener {
        public final FolderPickerActivity.ResultCallback callback;
        public final EditText input;
        public final ContentDialog dialog;

        public NewFolderClickListener(FolderPickerActivity.ResultCallback callback, EditText input, ContentDialog dialog) {
            this.callback = callback;
            this.input = input;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            FolderPickerActivity.onNewFolderConfirmed(this.callback, this.input, this.dialog, view);
        }
    }

    /**
     * Passes the text as typed, empty included, and always dismisses the dialog; with a null
     * callback the text is dropped.
     */
    public static void onNewFolderConfirmed(FolderPickerActivity.ResultCallback callback, EditText input, ContentDialog dialog, View view) {
        if (callback != null) {
            callback.onResult(input.getText().toString());
        }
        dialog.dismiss();
    }
}
