/*
 * Adapts an RxJava Action1 to EventHandler: each emitted item is cast to EventBus.BusEvent and
 * passed to loadBlank on the held target.
 */
package app.web;

import rx.functions.Action1;
import app.net.EventBus;

public final class ActionCallAdapter implements Action1 {
    public final EventHandler target;

    public ActionCallAdapter(EventHandler target) {
        this.target = target;
    }

    @Override
    public final void call(Object object) {
        this.target.loadBlank((EventBus.BusEvent) object);
    }
}
