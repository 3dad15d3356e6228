/*
 * Keeps a static plugin list and a singleton. findPlugin ignores its argument and, when the list
 * is non-empty, passes the first plugin to Dispatcher.dispatchTask; otherwise it returns null.
 */
package app.web;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dispatch.Dispatcher;
import kotlin.collections.EmptyIterator;

public final class PluginRegistry {

    public static final PluginRegistry instance;

    public static final List plugins = new ArrayList();

    static {
        instance = new PluginRegistry();
    }

    public final EmptyIterator findPlugin(String discriminator) {
        Iterator iterator = plugins.iterator();
        if (iterator.hasNext()) {
            Dispatcher.dispatchTask(iterator.next());
            throw null;
        }
        return null;
    }
}
