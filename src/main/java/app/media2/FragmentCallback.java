/*
 * Rx callback that casts each emitted value to an EventBus.BusEvent and passes it to the
 * fragment's onRefreshEvent; any other value type throws ClassCastException.
 */
package app.media2;

import app.net.EventBus;

import com.common.helper.ext.AllFragment;

import rx.functions.Action1;

public final class FragmentCallback implements Action1 {
    public final AllFragment fragment;

    public FragmentCallback(AllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object busEvent) {
        this.fragment.onRefreshEvent((EventBus.BusEvent) busEvent);
    }
}
