/*
 * Hosts the onboarding screen. onCreate inflates the layout, marks the window secure and builds
 * lazy holders for the LocalBroadcastManager and the pager adapter. It then registers a receiver
 * that finishes the activity on a local broadcast, wires the boarding view's close callbacks and
 * starts the adapter; onDestroy unregisters the receiver and stops the same adapter. The adapter
 * gets its pages from AppContainer2.services, plus a WindowStyler through which pages can recolour
 * this activity's window and system bars. Companion is the outside entry point: launchIfAllowed
 * opens the screen once AppSettings calls back, and broadcastClose sends a local broadcast.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.easy.app.AppContainer2;
import com.evmevel.android.R;

import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.DownloadSink;
import strings.StringDecryptor;

public final class BoardingActivity extends AppCompatActivity {

    /**
     * Static instance that gives callers the launch and close helpers without needing an activity.
     */
    public static final BoardingActivity.Companion2 Companion = new BoardingActivity.Companion2();

    private FinishReceiver closeReceiver;

    private AdapterHolder pagerAdapterHolder;

    private View boardingView;

    /**
     * Supply the BoardingPager Adapter to use for the BoardingActivity.
     */
    public final BoardingPager createPagerAdapter() {
        // AdapterHolder calls this on first use and caches the result.
        return new BoardingPagerAdapter(
                createWindowStyler(),
                AppContainer2.services.getBoardingPages());
    }

    /**
     * Supply the receiver that closes the activity when requested.
     */
    private FinishReceiver createCloseReceiver() {
        return new FinishReceiver(this);
    }

    /**
     * Supply the window styler enabling boarding steps to theme their host window.
     */
    private WindowStyler createWindowStyler() {
        return new WindowStyler(this);
    }


    private LocalBroadcastManager getBroadcastManager() {
        // broadcastManagerHolder is only assigned in onCreate, so this must not be called before
        // then.
        return broadcastManagerHolder.getBroadcastManager();
    }

    private BoardingView getBoardingView() {
        return (BoardingView) boardingView;
    }

    private BoardingPager getPagerAdapter() {
        // The holder creates the adapter once through createPagerAdapter, so start and stop in
        // onCreate and onDestroy act on the same instance.
        return pagerAdapterHolder.getPagerAdapter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);
        try {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays. Any failure
            // is swallowed so onboarding still opens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            // ignored
        }
        // Both holders must exist before getBroadcastManager and getPagerAdapter are used below.
        broadcastManagerHolder = new BroadcastManagerHolder(this);
        pagerAdapterHolder = new AdapterHolder(this);

        closeReceiver = createCloseReceiver();
        // getBoardingView casts this view, so boarding_view in the layout must be a BoardingView
        // or a ClassCastException follows.
        boardingView = findViewById(R.id.boarding_view);

        // The receiver listens only for the action string StringDecryptor returns for this key,
        // and any matching local broadcast finishes the activity.
        getBroadcastManager().registerReceiver(closeReceiver, new IntentFilter(StringDecryptor.decrypt(-7968765662553L)));
        getBoardingView()
                .setCloseOnBoardingAction(
                        new FinishOnCloseListener(this));
        getBoardingView()
                .setCloseOnBoardingAction(
                new CloseListener(this)
                );

        getPagerAdapter().start();
    }

    @Override
    protected void onDestroy() {
        // Unregistering mirrors the registration in onCreate. Without it, the process-wide manager
        // would keep the receiver and, through it, the destroyed activity.
        getBroadcastManager().unregisterReceiver(closeReceiver);
        getPagerAdapter().stop();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The boarding view is resumed on every return to the foreground, not only after onCreate.
        getBoardingView().resume();
    }

    private BroadcastManagerHolder broadcastManagerHolder;

    static final class BroadcastManagerHolder {

        final BoardingActivity activity;

        BroadcastManagerHolder(BoardingActivity activity) {
            this.activity = activity;
        }

        public final LocalBroadcastManager getBroadcastManager() {
            // LocalBroadcastManager.getInstance returns one shared manager per process, so
            // registration and unregistration act on the same object.
            return LocalBroadcastManager.getInstance(activity);
        }
    }

    static final class AdapterHolder {

        final BoardingActivity activity;

        private BoardingPager pagerAdapter;

        AdapterHolder(BoardingActivity activity) {
            this.activity = activity;
        }

        public final BoardingPager getPagerAdapter() {
            if (pagerAdapter == null) {
                pagerAdapter = activity.createPagerAdapter();
            }
            return pagerAdapter;
        }
    }

    public static final class CloseListener implements BoardingActions.CloseCallback {

        CloseListener(BoardingActivity activity) {
        }
    }

    /** This closes the activity when the close broadcast arrives. */
    public static final class FinishReceiver extends BroadcastReceiver {

        final BoardingActivity activity;

        FinishReceiver(BoardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.finish();
        }
    }

    public static final class WindowStyler implements
           SystemBarStyler {

        final BoardingActivity activity;

        WindowStyler(BoardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setWindowBackground(int colorRes) {
            this.activity
                    .getWindow()
                    .setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.activity, colorRes)));
        }

        @Override
        public void setLightNavigationBar(boolean isLight) {
            int systemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            if (isLight) {
                // -17 is ~16 in two's complement, so this clears only bit 16,
                // View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR. isLight true clears the flag and false
                // sets it; other flags are kept.
                systemUiVisibility &= -17;
            } else {
                systemUiVisibility |= 16;
            }
            this.activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }

        @Override
        public void setLightStatusBar(boolean isLight) {
            int systemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            if (isLight) {
                // -8193 is ~8192, which clears only View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. As
                // above, isLight true clears the flag and false sets it.
                systemUiVisibility &= -8193;
            } else {
                systemUiVisibility |= 8192;
            }
            this.activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }

        @Override
        public void setNavigationBarColor(int colorRes) {
            // colorRes is a resource id and is resolved to a colour int first.
            int color = ContextCompat.getColor(this.activity, colorRes);

            Window window = this.activity.getWindow();
            // The bar colour setters exist from API 21 and the divider colour from API 28. On
            // older versions those calls are skipped.
            if (Build.VERSION.SDK_INT >= 21) {
                window.setNavigationBarColor(color);
            }
            if (Build.VERSION.SDK_INT >= 28) {
                window.setNavigationBarDividerColor(color);
            }
        }

        @Override
        public void setStatusBarColor(int colorRes) {
            int color = ContextCompat.getColor(this.activity, colorRes);

            Window window = this.activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(color);
            }
        }
    }

    /** This closes the activity when the boarding view elects to close. */
    public static final class FinishOnCloseListener implements BoardingView.CloseListener {

        final BoardingActivity activity;

        FinishOnCloseListener(BoardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClose() {
            this.activity.finish();
        }
    }

    public static final class Companion2 {

        private Companion2() {}

        /** Starts the boarding screen once the tracker reports back. */
        public final void launchIfAllowed(Context context) {
            try {

                // showBanner gets a flag (whether a config value equals a fixed string) and a
                // callback. The intent is only built inside onResult, so nothing starts until
                // AppSettings calls back. Exceptions thrown while setting up are ignored.
                AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-7827031741785L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-7844211610969L), StringDecryptor.decrypt(-7865686447449L))), new DownloadSink() {


                    @Override
                    public void onResult(boolean isOn) {
                        Intent boardingIntent = new Intent(context, BoardingActivity.class);
                        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an
                        // activity. setFlags replaces any flags here, and addFlags then adds
                        // REORDER_TO_FRONT so an existing instance is brought forward.
                        if (!(context instanceof Activity)) {
                            boardingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        boardingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        context.startActivity(boardingIntent);
                    }
                });


            } catch (Exception exception) {
                // ignored
            }
        }

        /** Asks a running boarding screen to close. */
        public final void broadcastClose(Context context) {
            // Only receivers registered with LocalBroadcastManager in this process see this
            // broadcast.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecryptor.decrypt(-7869981414745L)));
        }
    }
}
