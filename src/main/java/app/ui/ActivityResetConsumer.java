/*
 * Wraps MainActivity.resetActivity as a stateless Consumer that passes each accepted ActivityHost
 * straight through.
 */
package app.ui;

import com.easy.app.MainActivity;

import java.util.function.Consumer;

import player.callbacks.ActivityHost;

public final class ActivityResetConsumer implements Consumer<ActivityHost> {
    @Override
    public final void accept(ActivityHost host) {
        MainActivity.resetActivity(host);
    }
}
