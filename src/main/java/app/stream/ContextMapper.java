/*
 * Adapts StreamUtils.mapWithContext into a raw Function for stream map steps, binding a fixed
 * owner and ItemContext and casting each element to Cookie2.
 */
package app.stream;

import app.json.Cookie2;

import settings.ItemContext;

import java.util.function.Function;

public final class ContextMapper implements Function {
    public final ItemContext context;
    public final StreamUtils owner;

    public ContextMapper(StreamUtils owner, ItemContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        return StreamUtils.mapWithContext(this.owner, this.context, (Cookie2) obj);
    }
}
