package com.evmevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The downloads folder picker: it opens at the storage root with its subfolders in name order,
 * moves down by folder and back up by breadcrumb, makes new folders, and hands back the pick.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderPickerActivityTest {

    private File root;

    @Before
    public void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
    }

    private FolderPickerActivity open() {
        // Opened with the theme the manifest gives it, which has no action bar of its own, so the
        // picker can set its toolbar.
        FolderPickerActivity picker = Robolectric.buildActivity(FolderPickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static void click(BaseQuickAdapter adapter, int position) {
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    @Test
    public void opensAtTheStorageRootListingOnlyFoldersInNameOrder() throws Exception {
        new File(root, "b").mkdir();
        new File(root, "A").mkdir();
        new File(root, "c").mkdir();
        new File(root, "notes.txt").createNewFile();
        FolderPickerActivity picker = open();
        assertEquals(root, new File(picker.currentPath));
        assertEquals(Arrays.asList("A", "b", "c"), picker.folderAdapter.getData());
        assertEquals(Collections.singletonList(root.getAbsolutePath()), picker.pathAdapter.getData());
    }

    @Test
    public void foldersGoDownAndBreadcrumbsGoBackUp() {
        new File(root, "DCIM/Camera").mkdirs();
        FolderPickerActivity picker = open();
        click(picker.folderAdapter, picker.folderAdapter.getData().indexOf("DCIM"));
        click(picker.folderAdapter, 0);
        assertEquals(new File(root, "DCIM/Camera"), new File(picker.currentPath));
        assertEquals(Arrays.asList(root.getAbsolutePath(), "DCIM", "Camera"), picker.pathAdapter.getData());
        assertTrue(picker.folderAdapter.getData().isEmpty());

        click(picker.pathAdapter, 1);
        assertEquals(new File(root, "DCIM"), new File(picker.currentPath));
        assertEquals(Collections.singletonList("Camera"), picker.folderAdapter.getData());
    }

    @Test
    public void newFolderDialogMakesTheFolderAndListsIt() {
        FolderPickerActivity picker = open();
        picker.findViewById(R.id.add_folder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_name)).setText("Podcasts");
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(root, "Podcasts").isDirectory());
        assertTrue(picker.folderAdapter.getData().contains("Podcasts"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void okHandsBackTheCurrentFolderAndBackAtTheRootCancels() {
        new File(root, "Music").mkdir();
        FolderPickerActivity picker = open();
        click(picker.folderAdapter, picker.folderAdapter.getData().indexOf("Music"));
        picker.findViewById(R.id.monochromatic_ok).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Bundle extras = shadowOf(picker).getResultIntent().getExtras();
        assertEquals(1, extras.size());
        String picked = extras.getString(extras.keySet().iterator().next());
        assertEquals(new File(root, "Music"), new File(picked));

        FolderPickerActivity atRoot = open();
        atRoot.onBackPressed();
        assertTrue(atRoot.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(atRoot).getResultCode());
    }
}
