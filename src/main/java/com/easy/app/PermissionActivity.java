/*
 * Shows a screen with a grant button; a tap runs an ad step through AppSettings, and its callback
 * asks the system for the two permissions in the permissions array under request code 26.
 * onRequestPermissionsResult tells a PermissionController when the first permission was granted
 * and then closes the activity. Controllers come from PermissionControllerHolder, which builds a
 * new PermissionRequester on each get, wired to a PermissionCallback that makes the actual
 * ActivityCompat request.
 */
package com.easy.app;

import android.os.Bundle;
import android.view.View;

import base.BaseActivity;
import androidx.core.app.ActivityCompat;
import app.strings.StringDecoder;
import app.ui.AppSettings;
import ads.interstitial.InterstitialAdManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.CryptoUtil;
import ui.PermissionController;
import ui.PermissionListener;
import ui.PermissionRequester;

public final class PermissionActivity extends BaseActivity {

    /**
     * Both entries are requested together, but only the result for the first one is checked on
     * return.
     */
    public static final String[] permissions = {StringDecoder.decode(-1339810201341560L), StringDecoder.decode(-1339990589967992L)};
    public static final PermissionCompanion companion = new PermissionCompanion(null);
    public final PermissionControllerHolder controllerHolder = new PermissionControllerHolder(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
            // setContentView; a failure is only logged, so the screen still opens.
            requestWindowFeature(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.permission_grant).setOnClickListener(new PermissionButtonClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] permissionsGrantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, permissionsGrantResults);
        // 26 is the code PermissionCallback sends, so results of any other request leave this
        // screen open.
        if (requestCode == 26) {
            // 0 is PackageManager.PERMISSION_GRANTED; an empty result array, as when the request
            // is interrupted, counts as denied.
            if (permissionsGrantResults.length != 0 && permissionsGrantResults[0] == 0) {
                getController().onPermissionsGranted();
            }
            // Finishes on grant and on denial alike.
            finish();
        }
    }

    public final PermissionController getController() {
        return controllerHolder.get();
    }

    public final PermissionController createController() {
        return new PermissionRequester(createCallback(), AppContainer2.services.getConnectivityChecker());
    }

    public final PermissionCallback createCallback() {
        return new PermissionCallback(this);
    }

    public static final class PermissionCompanion {
        public PermissionCompanion() {
        }

        public PermissionCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class PermissionCallback implements PermissionListener {
        public final PermissionActivity activity;

        public PermissionCallback(PermissionActivity activity2) {
            this.activity = activity2;
        }

        @Override
        public void requestPermissions() {
            ActivityCompat.requestPermissions(this.activity, PermissionActivity.permissions, 26);
        }
    }

    public static final class PermissionControllerHolder {
        public final PermissionActivity activity;

        public PermissionControllerHolder(PermissionActivity activity2) {
            this.activity = activity2;
        }

        /**
         * Builds a fresh controller on every call, so getController never hands back state from an
         * earlier call.
         */
        public final PermissionController get() {
            return this.activity.createController();
        }
    }

    public static final class PermissionButtonClickListener implements View.OnClickListener {
        public final PermissionActivity activity;

        public PermissionButtonClickListener(PermissionActivity activity2) {
            this.activity = activity2;
        }

        @Override
        public final void onClick(View view) {
            try {
                // The boolean passed to showBanner is whether a decoded constant equals a value
                // read through CryptoUtil.getConfigValue.
                AppSettings.getInstance()
                        .showBanner(StringDecoder.decode(-1339762956701304L)
                        .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1339780136570488L), StringDecoder.decode(-1339805906374264L))), new InterstitialAdManager.ResultCallback() {
                    @Override
                    public void onResult(boolean shown) {
                        // Runs whether or not the ad was shown, so the permission prompt follows
                        // the ad step in both cases; an exception thrown before this point means
                        // no prompt appears.
                        PermissionButtonClickListener.this.activity.getController().requestPermissions();
                    }
                });
            } catch (Exception e) {
            }
        }
    }
}
