package app.util;

import java.util.function.Function;

/**
 * Casts each element to the given type; pair it with a ClassPredicate filter so the cast never
 * fails.
 */
public final class ClassCaster implements Function {

    public final Class type;

    public ClassCaster(Class type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object object) {
        return type.cast(object);
    }
}
