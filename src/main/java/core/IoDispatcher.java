package core;

/**
 * The sites the extraction engine knows; INSTANCE is the one the app browses.
 */
public final class IoDispatcher {
    public static final AppContext INSTANCE = new AppContext(0);

    private IoDispatcher() {
    }
}
