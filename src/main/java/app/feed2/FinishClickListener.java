/*
 * Click listener that finishes the FolderPickerActivity it was built with, closing that screen on
 * any click of the view it is attached to.
 */
package app.feed2;

import android.view.View;

import com.evmevel.android.FolderPickerActivity;

public class FinishClickListener implements View.OnClickListener {
    public final FolderPickerActivity folderPickerActivity;

    public FinishClickListener(FolderPickerActivity folderPickerActivity) {
        this.folderPickerActivity = folderPickerActivity;
    }

    @Override
    public void onClick(View v) {
        folderPickerActivity.finish();
    }
}
