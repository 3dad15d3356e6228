package player.callbacks;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;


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
        // Casts to the given type, then to AppCompatActivity. A Context of any other type throws
        // ClassCastException.
        return (AppCompatActivity) type.cast((Context) obj);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
