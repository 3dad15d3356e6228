package player.callbacks;

import android.view.ViewParent;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class ViewParentTypePredicate implements Predicate {
    public final Class type;

    public ViewParentTypePredicate(Class clazz) {
        this.type = clazz;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Input that is not a ViewParent fails the cast. Null passes the cast but tests false.
        return type.isInstance((ViewParent) obj);
    }
}
