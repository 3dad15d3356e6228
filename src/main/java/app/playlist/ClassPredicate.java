/*
 * Predicate form of Class.isInstance: true for instances of type or its subtypes, false for null
 * and for any other object.
 */
package app.playlist;

import java.util.function.Predicate;

public final class ClassPredicate implements Predicate {

    public final Class type;

    public ClassPredicate(Class type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object object) {
        return type.isInstance(object);
    }
}
