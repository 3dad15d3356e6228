/*
 * Lists folder path strings; each row's title is the path from MainActivity.toDisplayPath with
 * every File.separator replaced by a string from StringDecoder.
 */
package com.evmevel.android;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easy.app.MainActivity;

import java.io.File;
import java.util.ArrayList;

import app.strings.StringDecoder;

public class RecyclerFolderPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, String item) {
        String fName = MainActivity.toDisplayPath(item).replaceAll(File.separator, StringDecoder.decode(-2965609941700216L));
        holder.setText(R.id.title, fName);
        if (holder.getView(R.id.divider) != null) {
            // The null check leaves layouts without a divider alone. The flag is true for every
            // row but the last: with 3 items, positions 0 and 1 give true and position 2 gives
            // false.
            holder.setGone(R.id.divider, holder.getLayoutPosition() < getData() .size() - 1);
        }
    }
    public RecyclerFolderPickerAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<String>());
    }
}
