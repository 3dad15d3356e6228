/*
 * Consumer that passes each AppCompatActivity it receives, together with the ActivityHost given at
 * construction, to the static ActivityHost.bindActivity.
 */
package player.callbacks;

import androidx.appcompat.app.AppCompatActivity;


import java.util.function.Consumer;

public final class HostSelectionConsumer implements Consumer {
    /**
     * This host is fixed for the life of the consumer, so every accepted activity goes to it.
     */
    public final ActivityHost owner;

    public HostSelectionConsumer(ActivityHost owner) {
        this.owner = owner;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // Binds each AppCompatActivity to the owner host through bindActivity, not attachActivity.
        ActivityHost.bindActivity(this.owner, (AppCompatActivity) obj);
    }
}
