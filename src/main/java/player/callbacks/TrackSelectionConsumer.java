/*
 * Consumer that forwards each object, cast to AppCompatActivity, to the static
 * ActivityHost.attachActivity together with the stored host.
 */
package player.callbacks;

import androidx.appcompat.app.AppCompatActivity;


import java.util.function.Consumer;

public final class TrackSelectionConsumer implements Consumer {
    public final ActivityHost host;

    public TrackSelectionConsumer(ActivityHost host) {
        this.host = host;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    /**
     * A non-AppCompatActivity argument fails the cast with ClassCastException before
     * attachActivity runs.
     */
    @Override
    public final void accept(Object obj) {
        // Attaches each AppCompatActivity to the host bound at construction.
        ActivityHost.attachActivity(this.host, (AppCompatActivity) obj);
    }
}
