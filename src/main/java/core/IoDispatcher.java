package core;

import java.util.Collections;
import java.util.List;

/**
 * The sites the extraction engine knows; INSTANCE is the one the app browses.
 */
public final class IoDispatcher {
    public static final AppContext INSTANCE = new AppContext(0);

    private IoDispatcher() {
    }

    public static List<AppContext> items() {
        return Collections.singletonList(INSTANCE);
    }
}
