/*
 * Function form of Class.cast: returns its argument unchanged, passes null through, and throws
 * ClassCastException for objects of another type.
 */
package app.playlist;

import java.util.function.Function;

public final class ClassCast implements Function {

    public final Class type;

    public ClassCast(Class type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object t) {
        return type.cast(t);
    }
}
