/*
 * Adapts MainActivity.applyActivityIndex to a Consumer of ServiceBase, passing the activity and
 * index fixed at construction along with each accepted service.
 */
package app.ui;

import com.easy.app.MainActivity;

import java.util.function.Consumer;

import player.callbacks.ServiceBase;

public final class ActivityIndexConsumer implements Consumer<ServiceBase> {
    public final MainActivity activity;
    public final int index;

    public ActivityIndexConsumer(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void accept(ServiceBase service) {
        MainActivity.applyActivityIndex(activity, index, service);
    }
}
