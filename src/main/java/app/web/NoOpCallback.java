package app.web;

import app.callbacks.Callback2;

/**
 * A Callback2 that ignores its argument. The shared instance means none needs to be allocated per
 * use.
 */
public final class NoOpCallback implements Callback2 {

    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void call(Object i) {
    }
}
