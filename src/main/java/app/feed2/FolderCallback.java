/*
 * Adapts MainActivity.ActionCallback to the folder picker: when the action fires, the held
 * FolderPickerActivity rebuilds its lists through setupLists.
 */
package app.feed2;

import com.easy.app.MainActivity;
import com.evmevel.android.FolderPickerActivity;

public class FolderCallback implements MainActivity.ActionCallback {

    public final FolderPickerActivity activity;

    public FolderCallback(FolderPickerActivity folderPickerActivity) {

        this.activity = folderPickerActivity;
    }


    @Override
    public void onAction() {

        activity.setupLists();

    }
}
