/*
 * A raw Predicate that delegates to StreamUtils.isMatchingType; non-Cookie2 elements fail the
 * cast.
 */
package app.stream;

import app.json.Cookie2;

import java.util.function.Predicate;

public final class TypeFilter2 implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return StreamUtils.isMatchingType((Cookie2) obj);
    }
}
