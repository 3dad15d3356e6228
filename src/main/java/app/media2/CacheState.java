/*
 * Shared cache map with a volatile flag visible across threads.
 */
package app.media2;

import java.util.HashMap;
import java.util.Map;

public abstract class CacheState {

    public final Map cache = new HashMap();
    public volatile boolean initialized = false;
}
