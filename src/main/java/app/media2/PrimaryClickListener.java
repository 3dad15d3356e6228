/*
 * Click listener that passes every click, with the stored fragment and the clicked view, to
 * CustomizedFragment.onRefreshClick.
 */
package app.media2;

import android.view.View;

import com.common.helper.ext.CustomizedFragment;

public final class PrimaryClickListener implements View.OnClickListener {
    public final CustomizedFragment fragment;

    public PrimaryClickListener(CustomizedFragment customizedFragment) {
        this.fragment = customizedFragment;
    }

    @Override
    public final void onClick(View view) {
        CustomizedFragment.onRefreshClick(this.fragment, view);
    }
}
