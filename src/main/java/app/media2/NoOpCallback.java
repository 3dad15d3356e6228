package app.media2;

import callbacks.Callback2;

public final class NoOpCallback implements Callback2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void call(Object p1) {
    }
}
