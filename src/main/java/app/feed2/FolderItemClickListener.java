/*
 * Steps into a folder when a row of the picker's folder adapter is tapped, then asks the picker to
 * refresh its lists.
 */
package app.feed2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmevel.android.FolderPickerActivity;

import java.io.File;

public class FolderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FolderPickerActivity folderPickerActivity;

    public FolderItemClickListener(FolderPickerActivity folderPickerActivity) {
        this.folderPickerActivity = folderPickerActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: with "/" as the separator, currentPath "/sdcard" and tapped item "Music" give
        // "/sdcard/Music".
        folderPickerActivity.currentPath += (File.separator + (String) folderPickerActivity.folderAdapter.getItem(position));
        folderPickerActivity.refreshLists();
    }
}
