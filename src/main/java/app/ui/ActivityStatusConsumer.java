/*
 * Wraps MainActivity.updateActivityStatus as a Consumer of ActivityHost, pairing each accepted
 * host with the activity fixed at construction.
 */
package app.ui;

import com.easy.app.MainActivity;

import java.util.function.Consumer;

import player.callbacks.ActivityHost;

public final class ActivityStatusConsumer implements Consumer<ActivityHost> {
    public final MainActivity activity;

    public ActivityStatusConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ActivityHost host) {
        MainActivity.updateActivityStatus(activity, host);
    }
}
