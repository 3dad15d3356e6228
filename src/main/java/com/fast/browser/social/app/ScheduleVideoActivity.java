/*
 * Shows a list of strings from a presenter in a RecyclerView and lets that presenter restyle the
 * window. The presenter is built in a field initializer, before onCreate, and talks back through
 * UiCallbacks, which writes into the adapter, the window and the overlay view. onCreate binds the
 * views and the adapter before presenter.start(), and onDestroy calls presenter.stop() before the
 * superclass. The back button runs finish() only from a banner callback.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.App;
import com.easy.app.AppContainer2;
import com.evmevel.android.R;

import java.util.List;

import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.DownloadSink;

public final class ScheduleVideoActivity extends AppCompatActivity {
    public final ScheduleAdapter adapter = new ScheduleAdapter();
    public static final Launcher launcher = new Launcher();
    /**
     * Built at construction time. The UiCallbacks it receives hold this activity, but the overlay
     * and list views stay null until onCreate, so calls that touch them belong after start().
     */
    private final ScheduleVideoPresenter presenter = createPresenter();

    private View backButton;

    private View overlayView;

    private View recyclerView;

    public static final class Launcher {
        public final void start(Context context) {
            Intent intent = new Intent(context, ScheduleVideoActivity.class);
            // An Activity context can start another activity in its own task. Any other context
            // needs the new-task flag, which is set below together with clear-top.
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
            }
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }

    /**
     * Connects the presenter's ScheduleVideoView calls to this activity. Each color method
     * resolves its resource through ContextCompat before applying it.
     */
    public static final class UiCallbacks implements ScheduleVideoView {
        final ScheduleVideoActivity activity;

        UiCallbacks(ScheduleVideoActivity scheduleVideoActivity) {
            this.activity = scheduleVideoActivity;
        }

        @Override
        public void setStatusBarColorRes(int colorRes) {
            int color = ContextCompat.getColor(activity, colorRes);
            Window window = activity.getWindow();
            // Window.setStatusBarColor exists from API 21 on; on older releases the color is
            // resolved but not applied.
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(color);
            }
        }

        @Override
        public void showItems(List<String> items) {
            activity.adapter.setItems(items);
        }

        @Override
        public void setWindowBackgroundColorRes(int colorRes) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colorRes)));
        }

        @Override
        public void setLightStatusBar(boolean isLight) {
            ScheduleVideoActivity scheduleVideoActivity = activity;
            scheduleVideoActivity.setLightStatusBar(scheduleVideoActivity.getWindow(), isLight);
        }

        @Override
        public void setOverlayColorRes(int colorRes) {
            activity.getOverlayView().setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    private final UiCallbacks createUiCallbacks() {
        return new UiCallbacks(this);
    }

    /**
     * Takes the preferences and the playback host from AppContainer2.services and the schedule
     * repository from the AppComponent in App.componentHolder.
     */
    private final ScheduleVideoPresenter createPresenter() {
        ScheduleVideoView ui = createUiCallbacks();
        AppComponent appComponent = App.componentHolder.get();
        return new ScheduleVideoPresenterImpl(ui, AppContainer2.services.schedulePreferences(), appComponent.scheduleRepository(), AppContainer2.services.getPlaybackHost());
    }

    private final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView;
    }

    private View getBackButton() {
        return backButton;
    }

    public final View getOverlayView() {
        return overlayView;
    }

    /**
     * Reads the current system UI flags and sets or clears only the light status bar bit, so the
     * other flags survive. With flags 0 and isLight true the result is 8192; with flags 8192 and
     * isLight false the mask -8193 gives 0.
     */
    public final void setLightStatusBar(Window window, boolean isLight) {
        int flags = window.getDecorView().getSystemUiVisibility();
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.getDecorView().setSystemUiVisibility(isLight ? (flags | 8192) : (flags & -8193));
    }

    static final class CloseClickListener implements View.OnClickListener {
        final ScheduleVideoActivity activity;

        CloseClickListener(ScheduleVideoActivity scheduleVideoActivity) {
            this.activity = scheduleVideoActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                // finish() runs from the DownloadSink callback, so the activity closes only once
                // showBanner reports back. The first argument is whether a config value equals a
                // string from StringDecryptor. Any exception thrown while setting this up is
                // swallowed, and the activity stays open.
                AppSettings.getInstance().showBanner(codec.StringDecryptor.decrypt(-303690148894041L).equals(CryptoUtil.getConfigValue(codec.StringDecryptor.decrypt(-303707328763225L), codec.StringDecryptor.decrypt(-303728803599705L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean success) {
                        ScheduleVideoActivity.CloseClickListener.this.activity.finish();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b6);
        this.overlayView = findViewById(R.id.gq);
        this.backButton = findViewById(R.id.gr);
        this.recyclerView = findViewById(R.id.go);
        // The layout manager and the adapter are attached before start(), so items pushed through
        // showItems have a bound list to render.
        getRecyclerView().setLayoutManager(new LinearLayoutManagerIMPL(this));
        getRecyclerView().setAdapter(adapter);
        getBackButton().setOnClickListener(new CloseClickListener(this));
        this.presenter.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter while the activity is still intact, before the superclass tears it
        // down.
        this.presenter.stop();
        super.onDestroy();
    }
}
