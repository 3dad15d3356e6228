/*
 * Consumer that casts each element to Cookie2 and hands it to FeedHelper.collectItem, together
 * with the stored processor, duplicate flag and output list. This lets a stream's forEach fill
 * out; andThen is the interface default.
 */
package app.podcast;

import app.json.Cookie2;


import java.util.List;
import java.util.function.Consumer;

public final class EpisodeFilterConsumer implements Consumer {
    public final FeedHelper processor;
    public final boolean checkDuplicates;
    public final List out;

    public EpisodeFilterConsumer(FeedHelper processor, boolean checkDuplicates, List out) {
        this.processor = processor;
        this.checkDuplicates = checkDuplicates;
        this.out = out;
    }

    @Override
    public final void accept(Object obj) {
        FeedHelper.collectItem(this.processor, this.checkDuplicates, this.out, (Cookie2) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
