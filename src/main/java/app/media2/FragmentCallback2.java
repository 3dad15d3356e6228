/*
 * Rx action bound to one fragment: it casts each emitted value to an EventBus.BusEvent and passes
 * it, with the fragment, to CustomizedFragment.onItemsEvent.
 */
package app.media2;

import com.common.helper.ext.CustomizedFragment;

import rx.functions.Action1;
import app.net.EventBus;

public final class FragmentCallback2 implements Action1 {
    public final CustomizedFragment fragment;

    public FragmentCallback2(CustomizedFragment customizedFragment) {
        this.fragment = customizedFragment;
    }

    @Override
    public final void call(Object obj) {
        CustomizedFragment.onItemsEvent(this.fragment, (EventBus.BusEvent) obj);
    }
}
