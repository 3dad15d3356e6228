/*
 * Consumer that feeds each PlaybackEvent into the PlayerModel given at construction by calling its
 * update method.
 */
package player.callbacks;

import app.ui.list.PlayerModel;

import app.storyboard.PlaybackEvent;


import java.util.function.Consumer;

public final class PlayerStateConsumer implements Consumer {
    public final PlayerModel model;

    public PlayerStateConsumer(PlayerModel playerModel) {
        this.model = playerModel;
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        // A non-PlaybackEvent argument throws ClassCastException before update runs.
        model.update((PlaybackEvent) obj);
    }
}
