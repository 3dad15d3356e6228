/*
 * Forwards every click on its view to the held ContentViewHolder's handleClick and ignores which
 * view was clicked.
 */
package com.common.helper.ext;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final SingleFragment.ItemAdapter.ContentViewHolder listener;

    public FragmentClickListener(SingleFragment.ItemAdapter.ContentViewHolder listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View obj) {
        this.listener.handleClick();
    }
}
