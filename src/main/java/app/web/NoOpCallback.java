package app.web;

import rx.functions.Action1;

/**
 * An Action1 that ignores its argument. The shared instance means none needs to be allocated per
 * use.
 */
public final class NoOpCallback implements Action1 {

    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void call(Object i) {
    }
}
