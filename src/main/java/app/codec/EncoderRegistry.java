/*
 * Ordered list of ResourceEncoder registrations looked up by class. find scans in registration
 * order and returns the first encoder whose registered type is the given class or a supertype of
 * it, or null when none matches. For overlapping types, earlier registrations therefore win.
 */
package app.codec;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List entries = new ArrayList();

    public synchronized void register(Class type, ResourceEncoder encoder) {
        this.entries.add(new EncoderEntry(type, encoder));
    }

    public synchronized ResourceEncoder find(Class type) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) this.entries.get(i);
            if (entry.matches(type)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry {
        public final Class type;
        public final ResourceEncoder encoder;

        public EncoderEntry(Class type, ResourceEncoder encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        public boolean matches(Class type) {
            return this.type.isAssignableFrom(type);
        }
    }
}
