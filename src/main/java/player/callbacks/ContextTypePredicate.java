/*
 * Predicate that accepts objects whose runtime type is the stored Class or a subclass of it.
 */
package player.callbacks;

import android.content.Context;


import java.util.function.Predicate;

public final class ContextTypePredicate implements Predicate {
    public final Class type;

    public ContextTypePredicate(Class clazz) {
        this.type = clazz;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Input that is not a Context throws ClassCastException at this cast. A null passes the
        // cast, and isInstance returns false for it.
        return type.isInstance((Context) obj);
    }
}
