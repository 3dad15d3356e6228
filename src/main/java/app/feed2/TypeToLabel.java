package app.feed2;

import java.util.function.Function;

import core.AppContext;

/**
 * Gives the type a site of the extraction engine is known by: its service number, which is all
 * the site has to name it.
 */
public final class TypeToLabel implements Function<AppContext, Integer> {
    @Override
    public final Integer apply(AppContext item) {
        return item.serviceId;
    }
}
