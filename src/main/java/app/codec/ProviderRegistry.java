/*
 * Ordered registry of Encoder objects by class. find returns the encoder of the first entry, in
 * registration order, whose type is the queried class or one of its supertypes, or null if none
 * matches. Because register appends, a type registered twice keeps resolving to its first
 * registration.
 */
package app.codec;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class ProviderRegistry {
    public final List entries = new ArrayList();

    public synchronized void register(Class type, Encoder encoder) {
        this.entries.add(new ProviderEntry(type, encoder));
    }

    public synchronized Encoder find(Class type) {
        for (ProviderEntry entry : (List<ProviderEntry>) this.entries) {
            if (entry.matches(type)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class ProviderEntry {
        public final Class type;
        public final Encoder encoder;

        public ProviderEntry(Class type, Encoder encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        public boolean matches(Class type) {
            return this.type.isAssignableFrom(type);
        }
    }
}
