/*
 * Lifecycle observer holding a floating button, a default MediaItem2 built for Codec.MP4_1080P and
 * a click listener. On ON_DESTROY it unsubscribes the Rx subscription when one is set and not
 * already unsubscribed, so that subscription does not outlive the owner's lifecycle.
 */
package app.web;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.common.helper.FloatingButton;

import rx.Subscription;

import app.model.MediaItem2;
import app.signature.Codec;

import androidx.lifecycle.LifecycleObserver;

public class FloatingButtonPresenter implements LifecycleObserver {
    public Subscription subscription;
    public FloatingButton button;
    public boolean isAttached = false;
    public MediaItem2 playConfig = (new MediaItem2.MediaItemBuilder(Codec.MP4_1080P)).build();
    public View.OnClickListener clickListener = new FloatingButtonPresenter.ButtonClickListener();

    public void setButton(FloatingButton button) {
        this.button = button;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }

    }

    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    }
}
