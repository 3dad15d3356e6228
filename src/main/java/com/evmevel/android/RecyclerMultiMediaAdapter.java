/*
 * A BaseQuickAdapter over untyped items: convert rejects a null item through
 * Preconditions.checkNotNull, which throws NullPointerException, then hands the holder to
 * bindItem. dpToPx converts density-independent pixels to pixels.
 */
package com.evmevel.android;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import feed.SessionCallbackImpl;

public class RecyclerMultiMediaAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public List items;

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: density 1.5
     * and dp 3 give 4.5 + 0.5 = 5.0, so the result is 5.
     */
    public static int dpToPx(Context context, float dp) {
        return (int)((context.getResources().getDisplayMetrics()).density * dp + 0.5F);
    }
    public void bindItem(BaseViewHolder viewHolder, SessionCallbackImpl ui) {
        androidx.core.util.Preconditions.checkNotNull(viewHolder.getView(R.id.multi_media_item));
        this.items.contains(ui);
        throw null;
    }
    @Override
    public void convert(BaseViewHolder holder, Object objType) {
        androidx.core.util.Preconditions.checkNotNull(objType);
        bindItem(holder, null);
    }
    protected RecyclerMultiMediaAdapter() {
        super(0);
    }
}
