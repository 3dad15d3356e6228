/*
 * Consumer used by JsonFeedFetcher.loadInitial. Each element is cast to Cookie2 and passed to
 * acceptEpisode with the shared collector and messages list, so one ordered stream fills both;
 * andThen is the interface default.
 */
package app.podcast;

import app.json.Cookie2;
import app.storyboard.ItemCollector;


import java.util.List;
import java.util.function.Consumer;

public final class ResultCollector implements Consumer {
    public final ItemCollector result;
    public final List messages;

    public ResultCollector(ItemCollector result, List messages) {
        this.result = result;
        this.messages = messages;
    }

    @Override
    public final void accept(Object obj) {
        JsonFeedFetcher.acceptEpisode(this.result, this.messages, (Cookie2) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
