package player.callbacks;

import k.c_2;


import java.util.function.Consumer;

public final class HostSelectionConsumer implements Consumer {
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
        // Binds each c_2 to the owner host through bindActivity, not attachActivity.
        ActivityHost.bindActivity(this.owner, (c_2) obj);
    }
}
