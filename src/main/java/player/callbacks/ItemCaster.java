package player.callbacks;


import java.util.function.Function;

public final class ItemCaster implements Function {
    public final Class type;

    public ItemCaster(Class clazz) {
        this.type = clazz;
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Gives an item of ItemList as the type ItemList.findFirstOf was asked for.
        return type.cast(obj);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
