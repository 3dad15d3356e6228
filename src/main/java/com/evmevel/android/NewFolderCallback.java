/*
 * Creates a folder named by the result string inside the picker activity's current path, and
 * refreshes the picker's lists only when the folder did not exist and mkdirs succeeded.
 */
package com.evmevel.android;

import java.io.File;

public class NewFolderCallback extends FolderPickerActivity.AbstractResultCallback {

    public final FolderPickerActivity activity;

    public NewFolderCallback(FolderPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        File newFolder = new File(activity.currentPath, (String) obj);
        if (!newFolder.exists() && newFolder.mkdirs()) {
            activity.refreshLists();
        }
    }
}
