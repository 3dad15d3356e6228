/*
 * Keeps a card-style view's colors in step with the ScreenConfig returned by the PlaybackHost's
 * currentTrack. onStart registers a PresenterCallback with the host and applies the current config
 * at once; each later onChanged reapplies it, and onStop unregisters the callback. Activity
 * started and resumed events go through dispatchActivity, which hands the dispatcher a new
 * ActivityListener wrapping that activity.
 */
package com.easy.app;

import android.app.Activity;

import app.ui.CardStyleListener;
import app.ui.DefaultColorScheme;
import app.ui.LifecycleListener;
import app.ui.ScreenConfig;

public final class ActivityPresenter implements LifecycleListener {
    /**
     * Built during field initialization, before the constructor assigns view and settings, so the
     * callback may only read its owner later, from onChanged.
     */
    public final PresenterCallback callback = createCallback();
    public final CardStyleListener view;
    public final Object activity;
    public final StateSource dispatcher;
    public final PlaybackHost settings;

    public ActivityPresenter(CardStyleListener view, Object activity, StateSource dispatcher, PlaybackHost settings) {
        this.view = view;
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.settings = settings;
    }

    public final PresenterCallback createCallback() {
        return new PresenterCallback(this);
    }

    public final void applySettings(ScreenConfig screenConfig) {
        this.view.setTextPrimaryColorRes(screenConfig.getTextPrimaryColorRes());
        this.view.setCardColorRes(screenConfig.getCardColorRes());
        this.view.setTextSecondaryColorRes(screenConfig.getTextSecondaryColorRes());
        // True only when the config is a DefaultColorScheme instance; any other ScreenConfig type
        // gives false.
        this.view.setDefaultScheme(screenConfig instanceof DefaultColorScheme);
    }

    /**
     * Default-argument form: bit 1 of mask means no config was passed, so the host's currentTrack
     * is used instead; e.g. mask 1 with a null config loads the current one, while mask 0 applies
     * screenConfig as given. marker is ignored.
     */
    public static void applySettings$default(ActivityPresenter activityPresenter, ScreenConfig screenConfig, int mask, Object marker) {
        if ((mask & 1) != 0) {
            screenConfig = activityPresenter.settings.currentTrack();
        }
        activityPresenter.applySettings(screenConfig);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchActivity(activity);
    }

    @Override
    public void onStart() {
        this.settings.addCallback(this.callback);
        applySettings$default(this, null, 1, null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchActivity(activity);
    }

    @Override
    public void onStop() {
        this.settings.removeCallback(this.callback);
    }

    public final void dispatchActivity(Activity activity) {
        this.dispatcher.removeCallback(new ActivityListener(activity));
    }

    public static final class ActivityListener implements StateSource.StateCallback {
        public final Activity activity;

        public ActivityListener(Activity activity) {
            this.activity = activity;
        }
    }

    public static final class PresenterCallback implements PlaybackHost.Callback2 {
        public final ActivityPresenter owner;

        public PresenterCallback(ActivityPresenter activityPresenter) {
            this.owner = activityPresenter;
        }

        @Override
        public void onChanged() {
            ActivityPresenter.applySettings$default(this.owner, null, 1, null);
        }
    }
}
