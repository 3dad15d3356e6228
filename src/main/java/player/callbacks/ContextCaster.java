package player.callbacks;

import android.content.Context;

import k.c_2;


import java.util.function.Function;

public final class ContextCaster implements Function {
    public final Class type;

    public ContextCaster(Class clazz) {
        this.type = clazz;
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Casts to the given type, then to c_2. A Context of any other type throws
        // ClassCastException.
        return (c_2) type.cast((Context) obj);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
