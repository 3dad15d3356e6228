/*
 * Predicate that accepts ViewParent objects whose runtime type is the stored Class or a subclass
 * of it.
 */
package player.callbacks;

import android.view.ViewParent;


import java.util.function.Predicate;

public final class ViewParentTypePredicate implements Predicate {
    public final Class type;

    public ViewParentTypePredicate(Class clazz) {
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
        // Input that is not a ViewParent throws ClassCastException at this cast. A null passes the
        // cast, and isInstance returns false for it.
        return type.isInstance((ViewParent) obj);
    }
}
