package player.callbacks;


import java.util.function.Predicate;

public final class ItemTypePredicate implements Predicate {
    public final Class type;

    public ItemTypePredicate(Class clazz) {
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
        // True for the items of ItemList that are of the given type.
        return type.isInstance(obj);
    }
}
