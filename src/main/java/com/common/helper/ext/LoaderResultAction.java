/*
 * Rx action for the bus subscription made in ObservableLoader.subscribe; it casts each event to
 * EventBus.BusEvent and hands it to ObservableLoader.onLoaded.
 */
package com.common.helper.ext;

import app.net.EventBus;

import rx.functions.Action1;

public final class LoaderResultAction implements Action1 {
    public final MediaFormatPresenter.ObservableLoader target;

    public LoaderResultAction(MediaFormatPresenter.ObservableLoader target) {
        this.target = target;
    }

    @Override
    public final void call(Object event) {
        MediaFormatPresenter.ObservableLoader.onLoaded(target, (EventBus.BusEvent) event);
    }
}
