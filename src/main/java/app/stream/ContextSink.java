/*
 * A raw Consumer that passes each streamed Cookie2 to StreamUtils.collectWithContext, together
 * with the ItemsCollector and ItemContext fixed at construction.
 */
package app.stream;

import items.ItemsCollector;

import app.json.Cookie2;

import settings.ItemContext;

import java.util.function.Consumer;

public final class ContextSink implements Consumer {
    public final ItemContext context;
    public final ItemsCollector sink;

    public ContextSink(ItemsCollector sink, ItemContext context) {
        this.sink = sink;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        StreamUtils.collectWithContext(this.sink, this.context, (Cookie2) obj);
    }
}
