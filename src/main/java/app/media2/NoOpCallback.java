/*
 * Shared Rx callback that ignores every value it receives.
 */
package app.media2;

import rx.functions.Action1;

public final class NoOpCallback implements Action1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void call(Object p1) {
    }
}
