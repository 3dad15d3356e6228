/*
 * Shows the favourites screen, in which a list of saved videos sits beside a sliding player panel.
 * Its PresenterHolder field builds the FavoritesPresenter while the activity object is
 * constructed, before onCreate runs. onCreate then inflates the layout, looks up the views,
 * attaches the click listeners and calls start() last. The presenter drives the screen through
 * PlayerView, which implements FavoritesScreen by reaching the views through the activity's
 * getters. Clicks on the close button and the navigation view go through AnalyticsTracker.run, and
 * only the callback passed to it forwards them to the presenter. onDestroy calls the presenter's
 * destroy() before the activity tears down.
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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.evmevel.android.R;

import java.util.List;

import sf.StringDecryptor;

public final class ChFavsActi extends AppCompatActivity {
    /**
     * Launcher's constructor is private, so this static field is the only Launcher there is, and
     * callers open the screen through it.
     */
    public static final Launcher launcher = new Launcher();
    private View backgroundView;
    private View bottomBar;
    private View closeButton;
    /**
     * This runs during field initialisation, before onCreate, so the presenter exists while every
     * view field is still null. Its view calls only reach real widgets once onCreate has run the
     * findViewById lookups.
     */
    private final PresenterHolder presenterHolder = new PresenterHolder(this);
    private View navigationView;
    private View paddingView;
    private View playerPanel;
    private View slidingPanel;
    /**
     * DimenProvider holds only a reference to the activity and reads resources lazily, so creating
     * it before the activity is attached is harmless.
     */
    private final DimenProvider dimenProvider = new DimenProvider(this);
    private View videosView;

    /**
     * Attached to the bottom bar. Every section click finishes this activity, whichever Section is
     * passed in.
     */
    public static final class BottomBarListener implements MainBottomBar.SectionClickListener {
        final ChFavsActi activity;

        BottomBarListener(ChFavsActi chFavsActi) {
            super();
            this.activity = chFavsActi;
        }

        @Override
        public void onSectionClick(Section section) {
            this.activity.finish();
        }
    }

    /**
     * Supplies the height used as bottom padding. getValue boxes the value, and getStatusBarHeight
     * unboxes it again.
     */
    static final class DimenProvider {
        final ChFavsActi activity;

        DimenProvider(ChFavsActi chFavsActi) {
            super();
            this.activity = chFavsActi;
        }

        public Object getValue() {
            return Integer.valueOf(getPixelHeight());
        }

        public final int getPixelHeight() {
            // getDimensionPixelSize rounds the dimension to whole pixels and turns any non-zero
            // size into at least one pixel.
            return this.activity.getResources().getDimensionPixelSize(R.dimen.xr);
        }
    }

    /**
     * Attached to the close button in onCreate.
     */
    static final class PauseClickListener implements View.OnClickListener {
        final ChFavsActi activity;

        PauseClickListener(ChFavsActi activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                // The action is handed to the tracker together with a flag read from the stored configuration
                AnalyticsTracker.getInstance().run(
                        StringDecryptor.decrypt(-218379213493593L)
                                .equals(ConfigReader.get(StringDecryptor.decrypt(-218396393362777L),
                                        StringDecryptor.decrypt(-218417868199257L))),
                        new ResultCallback() {
                            @Override
                            public void onResult(boolean enabled) {
                                activity.getPresenter().onCloseClick();
                            }
                        }
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * Attached to the navigation view in onCreate. Its action reaches the presenter only through
     * the tracker callback, like PauseClickListener.
     */
    static final class PlayClickListener implements View.OnClickListener {
        final ChFavsActi activity;

        PlayClickListener(ChFavsActi activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AnalyticsTracker.getInstance().run(
                        StringDecryptor.decrypt(-218422163166553L)
                                .equals(ConfigReader.get(StringDecryptor.decrypt(-218439343035737L),
                                        StringDecryptor.decrypt(-218460817872217L))),
                        new ResultCallback() {
                            @Override
                            public void onResult(boolean enabled) {
                                // Forwards to the presenter's navigation handler whatever the
                                // enabled value.
                                activity.getPresenter().onNavigationClick();
                            }
                        }
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * The FavoritesScreen the presenter talks to. It holds no state of its own, and every method
     * resolves the activity's view or window at call time, so it must not be used before onCreate
     * has assigned the views.
     */
    public static final class PlayerView implements FavoritesScreen {
        final ChFavsActi activity;

        PlayerView(ChFavsActi chFavsActi) {
            super();
            this.activity = chFavsActi;
        }

        @Override
        public void collapsePlayer() {
            this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        @Override
        public void removeBottomPadding() {
            this.activity.getPaddingView().setPadding(0, 0, 0, 0);
        }

        @Override
        public boolean isPlayerHidden() {
            // Only HIDDEN counts as hidden; a collapsed or expanded panel returns false.
            return this.activity.getSlidingPanel().getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
        }

        @Override
        public void close() {
            this.activity.finish();
        }

        @Override
        public void hideNavigationView() {
            this.activity.getNavigationView().setVisibility(View.GONE);
        }

        @Override
        public void showVideos(List<FavoriteItem> tracks) {
            this.activity.getVideosView().setTracks(tracks);
        }

        @Override
        public void openPlayer(String title, List<String> related) {
            this.activity.getPlayerPanel().showVideo(title, related);
        }

        @Override
        public void openSearch() {
            // From API 21 the search screen opens with a reveal animation anchored on the
            // navigation view; older devices get a plain launch.
            if (Build.VERSION.SDK_INT >= 21) {
                SearchActivity.windowUtils.startRevealActivity(this.activity, this.activity.getNavigationView());
            } else {
                SearchActivity.windowUtils.launch(this.activity);
            }
        }

        @Override
        public void hidePlayer() {
            this.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }

        @Override
        public void setWindowBackgroundColor(int backgroundColor) {
            this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.activity, backgroundColor)));
        }

        @Override
        public void showNavigationView() {
            this.activity.getNavigationView().setVisibility(View.VISIBLE);
        }

        // 0x10 is the light navigation bar flag
        @Override
        public void setLightNavigationBar(boolean lightMode) {
            // -17 is ~16, so false clears only that bit. For example, flags 0x2010 become 0x2000.
            int flags = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            this.activity.getWindow().getDecorView().setSystemUiVisibility(
                    lightMode ? flags | 16 : flags & -17
            );
        }

        // 0x2000 is the light status bar flag
        @Override
        public void setLightStatusBar(boolean lightMode) {
            // -8193 is ~8192, so false clears only that bit. For example, flags 0x2010 become
            // 0x0010.
            int flags = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            this.activity.getWindow().getDecorView().setSystemUiVisibility(
                    lightMode ? flags | 8192 : flags & -8193
            );
        }

        @Override
        public void setNavigationBarColor(int navigationBarColor) {
            // The colour resource is resolved on every API level but applied only from API 21,
            // where Window.setNavigationBarColor exists.
            int color = ContextCompat.getColor(this.activity, navigationBarColor);
            Window window = this.activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.setNavigationBarColor(color);
            }
        }

        @Override
        public void setBackgroundViewColor(int backgroundColor) {
            this.activity.getBackgroundView().setBackgroundColor(ContextCompat.getColor(this.activity, backgroundColor));
        }

        @Override
        public void setStatusBarColor(int statusBarColor) {
            // Resolved on every API level, but applied only from API 21, where
            // Window.setStatusBarColor exists.
            int color = ContextCompat.getColor(this.activity, statusBarColor);
            Window window = this.activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(color);
            }
        }

        @Override
        public void addBottomPadding() {
            // Bottom padding comes from the DimenProvider pixel size. This also resets the left,
            // top and right padding to zero, just as removeBottomPadding does.
            this.activity.getPaddingView().setPadding(0, 0, 0, this.activity.getStatusBarHeight());
        }
    }

    /**
     * Creates the presenter once, in its constructor, and keeps it for the activity's lifetime;
     * getPresenter never recreates it.
     */
    static final class PresenterHolder {
        final ChFavsActi activity;
        FavoritesPresenter presenter;

        PresenterHolder(ChFavsActi chFavsActi) {
            super();
            this.activity = chFavsActi;
            this.presenter = chFavsActi.createPresenter();
        }

        public final FavoritesPresenter getPresenter() {
            return this.presenter;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise they all
        // return null.
        setContentView(R.layout.cd);
        try {
            // FLAG_SECURE: keeps the window out of screenshots and screen recordings
            getWindow().setFlags(8192, 8192);
        } catch (Exception ignored) {
        }
        this.slidingPanel = findViewById(R.id.os);
        this.playerPanel = findViewById(R.id.or);
        this.videosView = findViewById(R.id.ow);
        this.backgroundView = findViewById(R.id.ou);
        this.navigationView = findViewById(R.id.oq);
        this.closeButton = findViewById(R.id.ov);
        findViewById(R.id.ot);
        this.paddingView = findViewById(R.id.op);
        this.bottomBar = findViewById(R.id.oo);
        // Listeners are attached before start() so the views respond from the moment the presenter
        // begins updating them.
        getCloseButton().setOnClickListener(new PauseClickListener(this));
        getNavigationView().setOnClickListener(new PlayClickListener(this));
        getBottomBar().setSectionClickListener(new BottomBarListener(this));
        // Started last, once every view the PlayerView methods touch has been assigned.
        getPresenter().start();
    }

    private View getCloseButton() {
        return this.closeButton;
    }

    private MainBottomBar getBottomBar() {
        // Casts the bottom-bar view; the cast throws ClassCastException if the layout's view there
        // is not a MainBottomBar.
        return (MainBottomBar) this.bottomBar;
    }

    public final int getStatusBarHeight() {
        // Unboxes the Integer from DimenProvider.getValue and is used as the bottom padding in
        // addBottomPadding.
        return ((Number) this.dimenProvider.getValue()).intValue();
    }

    private ChFavsActi.PlayerView createView() {
        return new ChFavsActi.PlayerView(this);
    }

    /**
     * Called from the PresenterHolder field initialiser, so it reads only static state
     * (YApp.holder and AppConfig.values) and does not touch views. The view, the favourites mapper
     * from the database, the theme, player, channel and settings values, and the schedulers are
     * passed into FavoritesPresenterImpl.
     */
    public final FavoritesPresenter createPresenter() {
        PlayerView view = createView();
        AppComponent appComponent = YApp.holder.getComponent();
        FavoritesMapper mapper = appComponent.database().favoritesMapper();
        AppConfig.ConfigValues configValues = AppConfig.values;
        return new FavoritesPresenterImpl(view, mapper, configValues.themeProvider(), configValues.playerController(),
                configValues.channelRepository(), configValues.settings(), appComponent.schedulers());
    }

    public final View getPaddingView() {
        return this.paddingView;
    }

    public final View getNavigationView() {
        return this.navigationView;
    }

    public final PlayerSlidingPanel getPlayerPanel() {
        return (PlayerSlidingPanel) this.playerPanel;
    }

    public final SlidingUpPanelLayout getSlidingPanel() {
        return (SlidingUpPanelLayout) this.slidingPanel;
    }

    public final View getBackgroundView() {
        return this.backgroundView;
    }

    public final FavoritesPresenter getPresenter() {
        return this.presenterHolder.getPresenter();
    }

    public final VideosView getVideosView() {
        return (VideosView) this.videosView;
    }

    @Override
    protected void onDestroy() {
        // Destroying the presenter before super.onDestroy lets it release its work while the views
        // still exist.
        getPresenter().destroy();
        super.onDestroy();
    }

    public static final class Launcher {
        private Launcher() {
            super();
        }

        /**
         * Starts the favourites screen from any Context, through the tracker callback like the
         * click listeners.
         */
        public final void launch(Context context) {
            try {
                AnalyticsTracker.getInstance().run(
                        StringDecryptor.decrypt(-218336263820633L)
                                .equals(ConfigReader.get(StringDecryptor.decrypt(-218353443689817L),
                                        StringDecryptor.decrypt(-218374918526297L))),
                        new ResultCallback() {
                            @Override
                            public void onResult(boolean enabled) {
                                Intent intent = new Intent(context, ChFavsActi.class);
                                if (!(context instanceof Activity)) {
                                    // 335544320 is 0x14000000, FLAG_ACTIVITY_NEW_TASK (0x10000000)
                                    // plus FLAG_ACTIVITY_CLEAR_TOP (0x04000000). A context that is
                                    // not an Activity needs NEW_TASK to start an activity.
                                    intent.setFlags(335544320);
                                }
                                context.startActivity(intent);
                            }
                        }
                );
            } catch (Exception e) {
            }
        }
    }

}
