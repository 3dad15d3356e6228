/*
 * Runs the favorites screen: onCreate applies the theme and layout, looks up the child views by
 * id, wires the click listeners and attaches a Lifecycle controller. The controller is a
 * MainPresenter, built by createController and held by SlidingPanelHolder. The presenter drives
 * the screen back through ActivityUiCallback, which turns each ListPanelView call into a change to
 * window colours, system UI bits, the sliding panel, FAB visibility or the videos list. onDestroy
 * detaches that same controller instance. The view fields are null until onCreate runs, so any
 * callback that reaches a view before then throws a NullPointerException.
 */
package com.easy.app;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.CryptoUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.DownloadSink;
import app.ui.ListPanelView;
import ui.Lifecycle;
import app.ui.Screen;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatDelegate;

import systembars.WindowUtil;

import themes.ThemeUtils;

import code.yance.app.musicplayer.util.PreferenceUtil;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

public final class ChFavsActi extends BaseActivity {
    /**
     * The DefaultConstructorMarker argument is ignored; both constructors do nothing.
     */
    public static final Companion companion = new Companion(null);
    /**
     * The height is not cached: every getStatusBarHeight call reads the dimension resource again,
     * boxes it as an Integer and unboxes it.
     */
    public final StatusBarHeightHolder heightProvider = new StatusBarHeightHolder(this);
    /**
     * Built during field initialization, so createController runs while the activity object is
     * being constructed, before onCreate. App.componentHolder and AppContainer2.services must
     * therefore be ready by then. The controller exists from construction but is attached only at
     * the end of onCreate.
     */
    public final SlidingPanelHolder controllerHolder = new SlidingPanelHolder(this);
    /**
     * These fields are stored as plain View and cast in the typed getters below. A getter called
     * before onCreate returns null, and one whose layout holds a different type at that id throws
     * ClassCastException.
     */
    public View slidingLayout;
    public View playerPanel;
    public View videosView;
    public View nowPlayingView;
    public View favoritesFab;
    public View playAllButton;
    public View headerView;
    public View paddingView;
    public View bottomBar;

    /**
     * Used by ActivityUiCallback.expand as the bottom padding in pixels.
     */
    public final int getStatusBarHeight() {
        return ((Number) heightProvider.getStatusBarHeightValue()).intValue();
    }

    public final SlidingUpPanelLayout getSlidingLayout() {
        return (SlidingUpPanelLayout) slidingLayout;
    }

    public final PlayerSlidingPanel getPlayerPanel() {
        return (PlayerSlidingPanel) playerPanel;
    }

    public final VideosView getVideosView() {
        return (VideosView) videosView;
    }

    public final View getHeaderView() {
        // Returns the view found in onCreate as headerView; setTab colors that one.
        return headerView;
    }

    public final View getFavoritesFab() {
        return favoritesFab;
    }

    public final View getPlayAllButton() {
        return playAllButton;
    }

    public final View getPaddingView() {
        return paddingView;
    }

    public final MainBottomBar getBottomBar() {
        return (MainBottomBar) bottomBar;
    }

    public final Lifecycle getMainController() {
        return controllerHolder.getController();
    }

    public final ActivityUiCallback createCallback() {
        return new ActivityUiCallback(this);
    }

    /**
     * The controller gets this activity's callback, the session from the app component and four
     * services from the static AppContainer2 locator, plus the component's custom data. Because
     * this runs from a field initializer, every one of these lookups happens at construction time.
     */
    public final Lifecycle createController() {
        ActivityUiCallback createCallback = createCallback();
        AppComponent component = App.componentHolder.get();
        PlaylistRepository3 playlists = component.getAudioFocus().getSession();
        AppContainer2.ServiceLocator serviceLocator = AppContainer2.services;
        return new MainPresenter(createCallback, playlists, serviceLocator.getPlaybackHost(), serviceLocator.getItemStore(), serviceLocator.getPlayerCore(), serviceLocator.getSession(), component.getCustomData());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App.isSplashShown = false;
        // Must come before the findViewById calls, because applyTheme is what calls
        // setContentView. Without it every lookup below would return null.
        applyTheme(R.layout.activity_favorites);
        try {
            // Sets window flag bit 8192 under mask 8192. Any exception is swallowed, so the screen
            // still opens if the call fails.
            getWindow().setFlags(8192, 8192);
        } catch (Exception e) {
        }
        this.slidingLayout = findViewById(R.id.favorites_sliding_layout);
        this.playerPanel = findViewById(R.id.favorites_player_panel);
        this.videosView = findViewById(R.id.favorites_videos);
        this.nowPlayingView = findViewById(R.id.favorites_now_playing);
        this.favoritesFab = findViewById(R.id.favorites_fab);
        this.playAllButton = findViewById(R.id.favorites_play_all);
        this.headerView = findViewById(R.id.favorites_header);
        this.paddingView = findViewById(R.id.favorites_padding);
        this.bottomBar = findViewById(R.id.favorites_bottom_bar);
        // The listeners can only be set once the lookups above have filled the fields, or
        // setOnClickListener would be called on null.
        getPlayAllButton().setOnClickListener(new FavsClickListener(this));
        getFavoritesFab().setOnClickListener(new ShuffleClickListener(this));
        getBottomBar().setSectionClickListener(new BottomBarSectionListener(this));
        // Attached last so that anything the presenter calls back on ActivityUiCallback finds the
        // views already set.
        getMainController().attach();
    }

    @Override
    public void onDestroy() {
        // Pairs with attach in onCreate and runs before super.onDestroy.
        getMainController().detach();
        super.onDestroy();
    }

    /**
     * The argument is the layout resource. setTheme must precede setContentView so the inflated
     * views pick up the theme. The font overlay is applied after the base theme so it overrides
     * it, and night mode changes only when the preference asks for it. The window is prepared
     * before the content is set, and insets and light bar flags are applied after.
     */
    public void applyTheme(int i) {
        setTheme(ThemeUtils.getThemeRes(this));
        PreferenceUtil instance = PreferenceUtil.INSTANCE;
        if (instance.shouldApplyDisplayTheme()) {
            AppCompatDelegate.setDefaultNightMode(ThemeUtils.getThemeMode(this));
        }
        if (instance.useAlternateTheme()) {
            setTheme(R.style.FontThemeOverlay);
        }
        WindowUtil.prepareWindow(this);
        setContentView(i);
        WindowUtil.applyInsets(this);
        WindowUtil.setStatusBarLight(this, true);
        WindowUtil.setNavBarLight(this, true);
    }

    /**
     * Creates the controller once, in its constructor, and always returns that same instance. This
     * is what lets attach and detach act on one object.
     */
    public static final class SlidingPanelHolder {
        public final ChFavsActi owner;
        public Lifecycle controller;

        public SlidingPanelHolder(ChFavsActi chFavsActi) {
            this.owner = chFavsActi;
            this.controller = chFavsActi.createController();
        }

        public final Lifecycle getController() {
            return this.controller;
        }
    }

    public static final class StatusBarHeightHolder {
        public final ChFavsActi owner;

        public StatusBarHeightHolder(ChFavsActi chFavsActi) {
            this.owner = chFavsActi;
        }

        public Object getStatusBarHeightValue() {
            return Integer.valueOf(computeStatusBarHeight());
        }

        public final int computeStatusBarHeight() {
            return this.owner.getResources().getDimensionPixelSize(R.dimen.status_bar_height);
        }
    }

    /**
     * On click, a decoded constant is compared with a config value, and the resulting boolean goes
     * to showBanner together with a callback. The callback calls release on the controller from
     * onResult, whatever boolean it receives. Any exception, including one from the config lookup,
     * is swallowed, and the click then does nothing.
     */
    public static final class FavsClickListener implements View.OnClickListener {
        public final ChFavsActi owner;

        public FavsClickListener(ChFavsActi chFavsActi) {
            this.owner = chFavsActi;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings instance = AppSettings.getInstance();
                boolean enabled = StringDecoder.decode(-1206438581898872L).equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1206455761768056L), StringDecoder.decode(-1206477236604536L)));
                DownloadSink callback = new DownloadSink() {
                    @Override
                    public void onResult(boolean z) {
                        FavsClickListener.this.owner.getMainController().release();
                    }
                };
                instance.showBanner(enabled, callback);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same flow as FavsClickListener, except that onResult calls clear on the controller instead
     * of release.
     */
    public static final class ShuffleClickListener implements View.OnClickListener {
        public final ChFavsActi owner;

        public ShuffleClickListener(ChFavsActi chFavsActi) {
            this.owner = chFavsActi;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings instance = AppSettings.getInstance();
                boolean enabled = StringDecoder.decode(-1206481531571832L).equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1206498711441016L), StringDecoder.decode(-1206520186277496L)));
                DownloadSink callback = new DownloadSink() {
                    @Override
                    public void onResult(boolean z) {
                        ShuffleClickListener.this.owner.getMainController().clear();
                    }
                };
                instance.showBanner(enabled, callback);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Every bottom-bar section finishes this activity; the selected Screen is ignored.
     */
    public static final class BottomBarSectionListener implements MainBottomBar.SectionClickListener {
        public final ChFavsActi owner;

        public BottomBarSectionListener(ChFavsActi chFavsActi) {
            this.owner = chFavsActi;
        }

        @Override
        public void onSectionSelected(Screen screen) {
            this.owner.finish();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Each int argument to setMode, setPosition, setIndex and setTab is a colour resource id,
     * resolved through ContextCompat.getColor against the owning activity.
     */
    public static final class ActivityUiCallback implements ListPanelView {
        public final ChFavsActi owner;

        public ActivityUiCallback(ChFavsActi chFavsActi) {
            this.owner = chFavsActi;
        }

        @Override
        public void setMode(int i) {
            this.owner.getWindow().setNavigationBarColor(ContextCompat.getColor(this.owner, i));
        }

        @Override
        public void setCategory(String str, List list) {
            this.owner.getPlayerPanel().showQueue(str, list);
        }

        @Override
        public void setPosition(int i) {
            this.owner.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.owner, i)));
        }

        @Override
        public void setLoading(boolean z) {
            View decorView = this.owner.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Reads the current flags and changes only bit 16: z ORs it in, and otherwise it is
            // masked out with -17, which is ~16. For example, 8208 with z false becomes 8208 & -17
            // = 8192, leaving the other bits as they were.
            this.owner.getWindow().getDecorView().setSystemUiVisibility(z ? systemUiVisibility | 16 : systemUiVisibility & -17);
        }

        @Override
        public void setVisible(boolean z) {
            View decorView = this.owner.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Same pattern for bit 8192, cleared with -8193 (~8192). For example, 8208 with z
            // false becomes 16.
            this.owner.getWindow().getDecorView().setSystemUiVisibility(z ? systemUiVisibility | 8192 : systemUiVisibility & -8193);
        }

        @Override
        public boolean isReady() {
            // True only while the sliding panel is HIDDEN; every other panel state returns false.
            return this.owner.getSlidingLayout().getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
        }

        @Override
        public void show() {
            SearchActivity.Companion companion = SearchActivity.Companion;
            ChFavsActi chFavsActi = this.owner;
            // Opens the search screen with the favorites FAB as the reveal anchor.
            companion.launchWithReveal(chFavsActi, chFavsActi.getFavoritesFab(), true);
        }

        @Override
        public void hide() {
            this.owner.getSlidingLayout().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }

        @Override
        public void expand() {
            // Pads the bottom by the status bar height, for example 48 when the dimension resolves
            // to 48px. collapse sets it back to 0.
            this.owner.getPaddingView().setPadding(0, 0, 0, this.owner.getStatusBarHeight());
        }

        @Override
        public void collapse() {
            this.owner.getPaddingView().setPadding(0, 0, 0, 0);
        }

        @Override
        public void dismiss() {
            // Moves the panel to COLLAPSED rather than HIDDEN, so the panel stays on screen,
            // unlike hide.
            this.owner.getSlidingLayout().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        @Override
        public void refresh() {
            // refresh hides the FAB and clear shows it again.
            this.owner.getFavoritesFab().setVisibility(View.GONE);
        }

        @Override
        public void clear() {
            this.owner.getFavoritesFab().setVisibility(View.VISIBLE);
        }

        @Override
        public void reset() {
            this.owner.finish();
        }

        @Override
        public void setIndex(int i) {
            this.owner.getWindow().setStatusBarColor(ContextCompat.getColor(this.owner, i));
        }

        @Override
        public void setTab(int i) {
            this.owner.getHeaderView().setBackgroundColor(ContextCompat.getColor(this.owner, i));
        }

        @Override
        public void setItems(List list) {
            this.owner.getVideosView().updateItems(list);
        }
    }
}
