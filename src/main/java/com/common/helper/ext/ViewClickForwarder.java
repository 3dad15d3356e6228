/*
 * Passes every click on the view it is attached to on to handleClick of the ItemViewHolder given
 * at construction.
 */
package com.common.helper.ext;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    public final CustomizedFragment.FragmentAdapter.ItemViewHolder fragment;
    public ViewClickForwarder(CustomizedFragment.FragmentAdapter.ItemViewHolder fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        this.fragment.handleClick();
    }
}
