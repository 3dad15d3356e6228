/*
 * Removes a state listener from a StateSource when a refresh happens. The binder builds its
 * CallbackHolder once, during construction, and onRefresh passes that same instance to
 * removeListener.
 */
package app.feed2;

import com.easy.app.RefreshListener;
import com.easy.app.StateSource;

import app.ui.ListenerCallback;

public final class ClickBinder implements RefreshListener {
    public final ListenerCallback navigator;
    public final StateSource stateSource;
    /**
     * The holder is created once by this field initializer and never replaced, so every onRefresh
     * removes the same instance.
     */
    public final CallbackHolder callbackHolder = createCallbackHolder();

    public ClickBinder(ListenerCallback navigator, Object owner, StateSource stateSource) {
        this.navigator = navigator;
        this.stateSource = stateSource;
    }

    @Override
    public void onRefresh() {
        stateSource.removeListener(callbackHolder);
    }

    public final CallbackHolder createCallbackHolder() {
        return new CallbackHolder(this);
    }

    public static final class CallbackHolder implements StateSource.StateListener {
        public final ClickBinder binder;

        public CallbackHolder(ClickBinder binder) {
            this.binder = binder;
        }
    }
}
