package app.media2;

import rx.functions.Action1;
import app.net.EventBus;
import com.common.helper.ext.SingleFragment;

/**
 * Adapts Action1 to the fragment's event handler; the argument must be an EventBus.BusEvent or
 * the cast throws.
 */
public final class ResultCallbackAdapter implements Action1 {

    public final SingleFragment fragment;

    public ResultCallbackAdapter(SingleFragment singleFragment) {
        this.fragment = singleFragment;
    }

    @Override
    public final void call(Object obj) {
        SingleFragment.onRequestEvent(this.fragment, (EventBus.BusEvent) obj);
    }
}
