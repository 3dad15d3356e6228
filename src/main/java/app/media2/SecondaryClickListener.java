/*
 * Click listener that passes every click, with the stored fragment and the clicked view, to
 * CustomizedFragment.onActionClick.
 */
package app.media2;

import android.view.View;

import com.common.helper.ext.CustomizedFragment;

public final class SecondaryClickListener implements View.OnClickListener {
    public final CustomizedFragment fragment;

    public SecondaryClickListener(CustomizedFragment customizedFragment) {
        this.fragment = customizedFragment;
    }

    @Override
    public final void onClick(View view) {
        CustomizedFragment.onActionClick(this.fragment, view);
    }
}
