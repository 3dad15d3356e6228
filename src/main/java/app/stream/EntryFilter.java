/*
 * A raw Predicate that delegates to StreamUtils.isEntry; non-Cookie2 elements fail the cast.
 */
package app.stream;

import app.json.Cookie2;

import java.util.function.Predicate;

public final class EntryFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return StreamUtils.isEntry((Cookie2) obj);
    }
}
