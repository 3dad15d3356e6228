/*
 * Cache handed out as an AppDatabase by CacheManager: it keeps the storage path it was built with
 * and gives each instance its own empty HashMap and ArrayList, which nothing in this class fills.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheStore implements AppDatabase {
    public static final Companion companion = new Companion(null);
    public final String path;
    public final HashMap entries;
    public final ArrayList items;

    public CacheStore(String path) {
        this.path = path;
        this.entries = new HashMap<>();
        this.items = new ArrayList<>();
    }

    public static final class Companion {
        // The marker argument only selects this overload.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
