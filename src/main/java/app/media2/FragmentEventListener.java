/*
 * Rx action that casts each item to EventBus.BusEvent and passes it, with the stored fragment, to
 * CustomizedFragment.onFormatEvent.
 */
package app.media2;

import rx.functions.Action1;
import app.net.EventBus;
import com.common.helper.ext.CustomizedFragment;

public final class FragmentEventListener implements Action1 {
    public final CustomizedFragment fragment;

    public FragmentEventListener(CustomizedFragment customizedFragment) {
        this.fragment = customizedFragment;
    }

    @Override
    public final void call(Object obj) {
        CustomizedFragment.onFormatEvent(this.fragment, (EventBus.BusEvent) obj);
    }
}
