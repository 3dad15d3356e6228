/*
 * Declares a lookup that takes a string and an int, plus a static helper that fills in a default
 * for the int when the caller leaves it out.
 */
package com.easy.app;

import app.strings.StringDecoder;

public interface ErrorFactory {
    String lookup(String str, int i);

    abstract class DefaultImpls {
        public static /* synthetic */ String lookup(ErrorFactory factory, String str, int i, int mask, Object marker) {
            // Only a null marker is accepted here; anything else is rejected with an exception.
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(-1262483610144376L));
            }
            // Bit 2 of mask marks i as omitted, so it becomes 1; for example, mask 2 with i 7 ends
            // up calling lookup(str, 1).
            if ((mask & 2) != 0) {
                i = 1;
            }
            return factory.lookup(str, i);
        }
    }
}
