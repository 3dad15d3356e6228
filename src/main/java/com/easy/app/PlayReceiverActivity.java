/*
 * Handles an incoming intent for the player. On creation it stores itself in a static field, loads
 * the saved language into AdSettings, builds the app component and dependencies, and then hands
 * the intent to a LinkHandler. That handler is a PlayReceiverHandler, created fresh on each
 * getController call and given PlayReceiverCallbacks. Through these callbacks it can show an input
 * dialog, open the main screen, start a download or close the activity. Text typed into the dialog
 * flows back into the handler's onQuery.
 */
package com.easy.app;

import android.os.Bundle;

import base.BaseActivity;
import ads.AdSettings;
import ads.interstitial.StatsReporter;
import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.DownloadController;
import app.ui.LinkHandler;
import app.ui.Navigator;

public final class PlayReceiverActivity extends BaseActivity {

    public final ControllerHolder controllerHolder = new ControllerHolder(this);
    /**
     * Set in onCreate; openShortLink uses it to start downloads and onStop uses it to cancel the
     * progress dialog.
     */
    public DownloadController dialogHelper;

    public static PlayReceiverActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PlayReceiverActivity.super.onCreate(savedInstanceState);
        PlayReceiverActivity.instance = this;
        this.dialogHelper = new DownloadController(this);
        // Falls back to App.defaultLanguage when no value is stored under the decoded key.
        AdSettings.language = App.getAppPrefs().getString(StringDecoder.decode(-1357818999213688L), App.defaultLanguage);
        // Runs before getController, since createController reads App.componentHolder and
        // AppContainer2.services.
        App.buildComponent();
        App.getApplication().initDependencies();
        this.getController().handleIntent(this.getIntent());
    }

    @Override
    public void onStop() {
        PlayReceiverActivity.super.onStop();
        DownloadController helper = this.dialogHelper;
        // Each link is checked because a progress dialog may never have been created; a dialog
        // that is not showing is left alone.
        if (helper != null && helper.progressDialog != null && this.dialogHelper.progressDialog.isShowing()) {
            this.dialogHelper.progressDialog.cancel();
        }
    }

    public final LinkHandler getController() {
        return this.controllerHolder.get();
    }

    public final LinkHandler createController() {
        PlayReceiverCallbacks callbacks = this.createCallbacks();
        AppComponent component = App.componentHolder.get();
        // Arguments are passed in the constructor's order; the preferences file is opened with
        // mode 0, which is Context.MODE_PRIVATE.
        return new PlayReceiverHandler(
            this,
            callbacks,
            AppContainer2.services.videoSource(),
            component.getAudioFocus(),
            component.getFavorites(),
            AppContainer2.services.getSession(),
            this.getSharedPreferences(StringDecoder.decode(-1357733099867768L), 0),
            AppContainer2.services.settingsStore(),
            AppContainer2.services.getNotificationHelper()
        );
    }

    public final PlayReceiverCallbacks createCallbacks() {
        return new PlayReceiverCallbacks(this);
    }

    public static final class PlayReceiverCallbacks implements Navigator {

        public final PlayReceiverActivity activity;

        public PlayReceiverCallbacks(PlayReceiverActivity activity) {
            this.activity = activity;
        }

        @Override
        public void showIntro() {
            DialogUtils.showInputDialog(
                this.activity,
                StringDecoder.decode(-1357479696797304L),
                StringDecoder.decode(-1357501171633784L),
                StringDecoder.decode(-1357578481045112L),
                new PlayReceiverNameCallback(this),
                null, null
            );
        }

        @Override
        public void close() {
            this.activity.finish();
        }

        @Override
        public void openShortLink(String videoUrl) {
            // Downloads start only while StatsReporter.enabled is set, and the link is ignored
            // otherwise. The URL is appended to a decoded prefix.
            if (StatsReporter.enabled) {
                this.activity.dialogHelper.startDownload(StringDecoder.decode(-1357599955881592L) + videoUrl);
            }
        }

        @Override
        public void openMain() {
            MainActivity.launch(null, this.activity);
        }

        public static final class PlayReceiverNameCallback implements DialogUtils.InputCallback {

            public final PlayReceiverCallbacks callbacks;

            public PlayReceiverNameCallback(PlayReceiverCallbacks callbacks) {
                this.callbacks = callbacks;
            }

            @Override
            public final void onInput(String input) {
                // The input goes through getController, so it reaches a newly built handler rather
                // than the one that handled the launch intent.
                this.callbacks.activity.getController().onQuery(input);
            }
        }
    }

    public static final class ControllerHolder {

        public final PlayReceiverActivity activity;

        public ControllerHolder(PlayReceiverActivity activity) {
            this.activity = activity;
        }

        public final LinkHandler get() {
            // Nothing is cached: each call constructs a new handler with new callbacks.
            return this.activity.createController();
        }
    }
}
