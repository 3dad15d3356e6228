/*
 * Single shared instance whose only behavior is a toString that returns a fixed decoded string.
 */
package app.web;

import app.strings.StringDecoder;

public final class Singleton {
    public static final Singleton INSTANCE =  new Singleton();

    @Override
    public String toString() {
        return StringDecoder.decode(-792124561690232L);
    }
}
