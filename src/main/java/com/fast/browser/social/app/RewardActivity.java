/*
 * Shows a reward screen for an id passed in the intent and forwards the user's two button choices
 * to a reward controller. The controller is built from the app component's notifications and
 * reward store, plus a FinishListener that lets it close this activity. onCreate requires the
 * extras and the id string, wires both buttons and then asks a controller to load that id. Each
 * button tap makes its controller call inside a showBanner callback and ignores exceptions raised
 * during setup.
 */
package com.fast.browser.social.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.app.App;
import com.evmevel.android.R;

import java.util.Objects;

import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.DownloadSink;

import strings.StringDecryptor;

public final class RewardActivity extends AppCompatActivity {
    private final RewardProvider rewardProvider = new RewardProvider(this);
    private View actionButton = null;
    private View dismissButton = null;

    static {
        new RewardConstants();
    }

    private FinishListener createFinishListener() {
        return new FinishListener(this);
    }

    private View getActionButton() {
        return this.actionButton;
    }

    private View getDismissButton() {
        return this.dismissButton;
    }

    /**
     * Builds a controller wired to finish this activity through FinishListener and to the
     * component's notifications and reward store.
     */
    public final RewardController createRewardController() {
        RewardActivity.FinishListener finish = createFinishListener();
        AppComponent component = App.componentHolder.get();
        return new RewardControllerImpl(finish, component.getNotifications(), component.getRewardStore());
    }

    public static final class RewardConstants {
        private RewardConstants() {
        }
    }

    // Each call builds a new controller
    public final RewardController getRewardProvider() {
        return this.rewardProvider.get();
    }

    /**
     * Gives the controller a way to close the screen; onFinish calls finish on the owning
     * activity.
     */
    public static final class FinishListener implements RewardListener {
        final RewardActivity activity;

        FinishListener(RewardActivity rewardActivity) {
            this.activity = rewardActivity;
        }

        @Override
        public void onFinish() {
            this.activity.finish();
        }
    }

    static final class RewardProvider {
        final RewardActivity activity;

        RewardProvider(RewardActivity rewardActivity) {
            this.activity = rewardActivity;
        }

        public final RewardController get() {
            return this.activity.createRewardController();
        }
    }

    static final class ActionClickListener implements View.OnClickListener {
        final RewardActivity activity;

        ActionClickListener(RewardActivity rewardActivity) {
            this.activity = rewardActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                // The controller's onAction runs only from the showBanner callback; an exception
                // while preparing the call is dropped.
                AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-298725166699865L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-298742346569049L), StringDecryptor.decrypt(-298763821405529L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean z) {
                        ActionClickListener.this.activity.getRewardProvider().onAction();
                    }
                });
            } catch (Exception unused) {
            }
        }
    }

    static final class DismissClickListener implements View.OnClickListener {
        final RewardActivity activity;

        DismissClickListener(RewardActivity rewardActivity) {
            this.activity = rewardActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                // The controller's onDismiss runs only from the showBanner callback; setup
                // exceptions are dropped as well.
                AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-298682217026905L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-298699396896089L), StringDecryptor.decrypt(-298720871732569L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean z) {
                        DismissClickListener.this.activity.getRewardProvider().onDismiss();
                    }
                });
            } catch (Exception unused) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a7);
        this.dismissButton = findViewById(R.id.fa);
        this.actionButton = findViewById(R.id.f_);
        Bundle extras = getIntent().getExtras();
        // A launch without extras or without the id string throws here, before any button is
        // wired.
        Objects.requireNonNull(extras);
        String string = extras.getString(StringDecryptor.decrypt(-298768116372825L));
        Objects.requireNonNull(string);
        // Passing null removes any title text.
        setTitle((CharSequence) null);
        getDismissButton().setOnClickListener(new DismissClickListener(this));
        getActionButton().setOnClickListener(new ActionClickListener(this));
        // Loading starts last, after both buttons have their listeners.
        getRewardProvider().load(string);
    }
}
