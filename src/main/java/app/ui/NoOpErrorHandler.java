/*
 * Implements ErrorListener by ignoring every reported exception, and holds a shared Holder
 * singleton reference.
 */
package app.ui;

public final class NoOpErrorHandler implements ErrorListener {
    @Override
    public void onError(Exception error) {

    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
    public final Object instance = NoOpErrorHandler.Holder.INSTANCE;
}
