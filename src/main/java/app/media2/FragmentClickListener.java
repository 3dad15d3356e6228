/*
 * Click listener that passes each click, with its view and the fragment given at construction, to
 * SingleFragment.handleClick.
 */
package app.media2;

import android.view.View;
import com.common.helper.ext.SingleFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final SingleFragment fragment;

    public FragmentClickListener(SingleFragment singleFragment) {
        this.fragment = singleFragment;
    }

    @Override
    public final void onClick(View v) {
        SingleFragment.handleClick(this.fragment, v);
    }
}
