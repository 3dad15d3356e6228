package util;

/**
 * Hands a registered volume listener its change. The listener type has no callback left to call,
 * so nothing reaches it; PlayerView fails right after this.
 */
public final class Dispatcher {
    private Dispatcher() {
    }

    public static void dispatch(Object listener) {
    }
}
