/*
 * Jumps to a level of the current path when an item of the picker's path adapter is tapped:
 * currentPath is rebuilt from items 0 through the tapped position, then the lists are refreshed.
 */
package app.feed2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmevel.android.FolderPickerActivity;

import java.io.File;

public class PathBuildClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FolderPickerActivity folderPickerActivity;

    public PathBuildClickListener(FolderPickerActivity folderPickerActivity) {
        this.folderPickerActivity = folderPickerActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each item gets a leading separator. Example: items "storage", "emulated", "0" with
        // position 1 give "/storage/emulated"; position 0 keeps only "/storage".
        for (int index = 0; index <= position; index++) {
            stringBuilder.append(File.separator).append(folderPickerActivity.pathAdapter.getItem(index));
        }

        folderPickerActivity.currentPath = stringBuilder.toString();
        folderPickerActivity.refreshLists();
    }
}
