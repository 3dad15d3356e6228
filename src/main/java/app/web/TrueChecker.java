package app.web;

public final class TrueChecker {
    public static final TrueChecker INSTANCE = new TrueChecker();

    /**
     * Returns true unconditionally, whatever the state.
     */
    public final boolean isTrue() { return true; }
}
