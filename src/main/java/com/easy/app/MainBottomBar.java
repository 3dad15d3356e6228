/*
 * Provides the bottom navigation bar of the main screen. It inflates its tab layout, wires the
 * home, subscription, download and shorts buttons, and routes tab selection to a MainController
 * built from AppContainer2 services. The controller reports back through BottomBarCallback to show
 * or hide tabs, set backgrounds and tint icons. Static helpers switch the main layout between a
 * collapsed mode and the normal mode. Collapsed mode hides the top bar and panel and zeroes the
 * view pager's margins; normal mode restores them from values saved on the first collapse. The
 * layout helpers wrap their view changes in try blocks that print exceptions.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.core.content.ContextCompat;
import app.ui.AppSettings;
import core.BottomBarListener;
import app.ui.CryptoUtil;
import app.ui.PlayerState2;
import app.ui.PointerIconHelper;
import app.ui.Screen;
import core.ScreenIndex;
import core.UserAction;
import app.ui.VisibilityMapper;
import ads.interstitial.StatsReporter;
import app.strings.StringDecoder;

public final class MainBottomBar extends FrameLayout {
    public final View backgroundView;
    public final View barView;
    public final ImageView secondIcon;
    public View homeTab;
    public final ImageView firstIcon;
    public final View downloadTab;
    public final ImageView thirdIcon;
    public final View subscriptionTab;
    /**
     * Receives screens forwarded by BottomBarCallback.onScreenSelected; while it is null, those
     * selections are dropped.
     */
    public SectionClickListener sectionListener;
    public View rootView;
    public final ImageView fourthIcon;
    public final UserActionHolder userActionHolder;
    /**
     * Holds the action created in onAttachedToWindow, so that the same instance is detached later;
     * getUserAction would build a different one.
     */
    private UserAction attachedAction;
    /**
     * Stays true until collapseLayout has stored the pager's original params. It is static, so the
     * snapshot is taken once per process and shared by every bar.
     */
    public static boolean marginsSaved = true;
    /**
     * This is the view pager's own params object, captured on the first collapse. collapseLayout
     * zeroes it in place, which is why savedMargins keeps a separate copy.
     */
    public static ViewGroup.MarginLayoutParams savedLayoutParams = null;
    private static ViewGroup.MarginLayoutParams savedMargins = null;
    /**
     * Holds the top margin read before zeroing; restoreLayout takes the top value from here and
     * the other sides from savedMargins.
     */
    public static int savedTopMargin;

    public interface SectionClickListener {
        void onSectionSelected(Screen screen);
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style int with 0.
     * For example, the two-argument constructor passes mask 4, so attrs are kept and the default
     * style becomes 0.
     */
    public MainBottomBar(Context context, AttributeSet attributeSet, int i, int i2, Object marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public MainBottomBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public MainBottomBar(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Inflates with this bar as the parent, so the tab views live inside this FrameLayout and
        // findBarView searches that tree.
        this.rootView = View.inflate(context, R.layout.view_main_bottom_bar, this);
        this.backgroundView = findBarView(R.id.main_bottom_bar_background);
        this.barView = findBarView(R.id.main_bottom_bar_middle);
        this.homeTab = findBarView(R.id.main_bottom_bar_home);
        this.firstIcon = (ImageView) findBarView(R.id.main_bottom_bar_home_icon);
        this.downloadTab = findBarView(R.id.main_bottom_bar_download);
        this.secondIcon = (ImageView) findBarView(R.id.main_bottom_bar_download_icon);
        this.subscriptionTab = findBarView(R.id.main_bottom_bar_subscription);
        this.thirdIcon = (ImageView) findBarView(R.id.main_bottom_bar_subscription_icon);
        View showBarBtn = findBarView(R.id.main_bottom_bar_shorts);
        showBarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.retryCount = -1;
                MainBottomBar.this.showBar();
            }
        });
        // When StatsReporter reports not registered, the shorts button, its icon, the home tab and
        // the whole bar become GONE (8); otherwise the button, icon and home tab are VISIBLE (0).
        boolean hidden = StatsReporter.isNotRegistered();
        showBarBtn.setVisibility(hidden ? 8 : 0);
        this.fourthIcon = (ImageView) findBarView(R.id.main_bottom_bar_shorts_icon);
        this.fourthIcon.setVisibility(hidden ? 8 : 0);
        if (hidden) {
            setVisibility(View.GONE);
        }
        // getUserAction goes through this holder back to createUserAction, so each call yields a
        // new action object.
        this.userActionHolder = new UserActionHolder(this);
        PointerIconHelper.INSTANCE.applyPointerIcon(this.homeTab);
        this.homeTab.setOnClickListener(new HomeClickListener(this));
        View view = this.homeTab;
        int i2 = hidden ? 8 : 0;
        view.setVisibility(i2);
        PointerIconHelper.INSTANCE.applyPointerIcon(this.subscriptionTab);
        this.subscriptionTab.setOnClickListener(new SubscriptionClickListener(this));
        PointerIconHelper.INSTANCE.applyPointerIcon(this.downloadTab);
        this.downloadTab.setOnClickListener(new DownloadClickListener(this));
    }

    public static final class UserActionHolder {
        public final MainBottomBar bottomBar;

        public UserActionHolder(MainBottomBar mainBottomBar) {
            this.bottomBar = mainBottomBar;
        }

        public final UserAction createUserAction() {
            return this.bottomBar.createUserAction();
        }
    }

    public final View findBarView(int viewId) {
        return this.rootView.findViewById(viewId);
    }

    public final BottomBarCallback createCallback() {
        return new BottomBarCallback(this);
    }

    /**
     * On click, goHome(false) restores the layout, resets the home view and selects HOME, and then
     * the toolbar shows the home title.
     */
    public static final class HomeClickListener implements View.OnClickListener {
        public final MainBottomBar bottomBar;

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1331001223417464L));
            MainBottomBar.goHome(false);
            MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.main_tab_home));
            try {
                if (StatsReporter.isActive) {
                    return;
                }
                Toast.makeText(MainActivity.controllerHolder, R.string.main_tab_home, Toast.LENGTH_SHORT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public HomeClickListener(MainBottomBar mainBottomBar) {
            this.bottomBar = mainBottomBar;
        }
    }

    public static final class SubscriptionClickListener implements View.OnClickListener {
        public final MainBottomBar bottomBar;

        /**
         * updateLayoutMode(false) first pauses the shorts player and restores the normal layout,
         * and only then is the subscription screen selected.
         */
        @Override
        public final void onClick(View view) {
            MainBottomBar.updateLayoutMode(false);
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1331026993221240L));
            // getUserAction builds a fresh MainController for this single select call, separate
            // from the one attached to the window.
            this.bottomBar.getUserAction().select(Screen.SUBSCRIPTION);
            MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.main_tab_subscriptions));
        }

        public SubscriptionClickListener(MainBottomBar mainBottomBar) {
            this.bottomBar = mainBottomBar;
        }
    }

    public static final class DownloadClickListener implements View.OnClickListener {
        public final MainBottomBar bottomBar;

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1331057057992312L));
            MainBottomBar.updateLayoutMode(false);
            this.bottomBar.getUserAction().select(Screen.DOWNLOAD);
            MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.main_tab_downloads));
        }

        public DownloadClickListener(MainBottomBar mainBottomBar) {
            this.bottomBar = mainBottomBar;
        }
    }

    /**
     * Passed to each MainController as its BottomBarListener; through it the controller changes
     * tab visibility, backgrounds and icon colors on this bar.
     */
    public static final class BottomBarCallback implements BottomBarListener {
        public final MainBottomBar bottomBar;

        @Override
        public void onScreenSelected(Screen it) {
            SectionClickListener sectionListener = this.bottomBar.sectionListener;
            if (sectionListener == null) {
                return;
            }
            sectionListener.onSectionSelected(it);
        }

        @Override
        public void setSubscriptionVisible(final boolean visible) {
            if (MainActivity.controllerHolder == null) {
                return;
            }
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    BottomBarCallback.this.bottomBar.subscriptionTab.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
                }
            });
        }

        @Override
        public void setDownloadVisible(boolean visible) {
            this.bottomBar.downloadTab.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setBarVisible(boolean visible) {
            this.bottomBar.barView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setBarBackground(boolean useAltBackground) {
            // true selects the translucent drawable, false the solid one.
            this.bottomBar.barView.setBackgroundResource(useAltBackground ? R.drawable.main_bottom_bar_translucent : R.drawable.rc_solid_bar);
        }

        @Override
        public void setBackgroundColor(int colorRes) {
            this.bottomBar.backgroundView.setBackgroundColor(ContextCompat.getColor(this.bottomBar.getContext(), colorRes));
        }

        @Override
        public void refreshState(boolean z) {
            if (MainActivity.controllerHolder == null) {
                return;
            }
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void setIconColor(Screen screen, int colorRes) {
            ImageView target;
            int color = ContextCompat.getColor(this.bottomBar.getContext(), colorRes);
            // ScreenIndex.iconIndexes maps a screen's ordinal to an icon slot: 1 is the first
            // icon, 2 the second, 3 the third and 5 the fourth. Any other value leaves target
            // null.
            switch (ScreenIndex.iconIndexes[screen.ordinal()]) {
                case 1:
                    target = this.bottomBar.firstIcon;
                    break;
                case 2:
                    target = this.bottomBar.secondIcon;
                    break;
                case 3:
                    target = this.bottomBar.thirdIcon;
                    break;
                case 5:
                    target = this.bottomBar.fourthIcon;
                    break;
                default:
                    target = null;
                    break;
            }
            // For an unmapped screen target is null, and the exception from this call is ignored.
            try {
                target.setColorFilter(color);
            } catch (Exception ignored) {
            }
            int tabIndex = ScreenIndex.tabIndexes[screen.ordinal()];
        }

        public BottomBarCallback(MainBottomBar mainBottomBar) {
            this.bottomBar = mainBottomBar;
        }
    }

    public final UserAction getUserAction() {
        return this.userActionHolder.createUserAction();
    }

    /**
     * In the layout editor's edit mode a no-op action is returned, so no services are touched.
     * Otherwise a new MainController is built from this bar's callback and the AppContainer2
     * services.
     */
    public final UserAction createUserAction() {
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        BottomBarCallback createCallback = createCallback();
        AppContainer2.ServiceLocator services = AppContainer2.services;
        Context context = getContext();
        // The audio session comes from App.serviceHolder rather than from the service locator.
        return new MainController(context, createCallback, services.getItemStore(), services.getItemSource(), services.getHeaders(), services.getSession(), services.getAccountManager(), services.getPlaybackHost(), services.getNetworkState(), App.serviceHolder.get().getAudioFocus().getSession());
    }

    public static final class NoOpUserAction implements UserAction {
        @Override
        public void attach() {
        }

        @Override
        public void detach() {
        }

        @Override
        public void select(Screen screen) {
        }
    }

    /**
     * Uses the same slot mapping as BottomBarCallback.setIconColor, but a failure, such as an
     * unmapped screen, is printed instead of ignored.
     */
    public void setIconTint(Screen screen, int i) {
        ImageView target;
        int color = ContextCompat.getColor(getContext(), i);
        switch (ScreenIndex.iconIndexes[screen.ordinal()]) {
            case 1:
                target = this.firstIcon;
                break;
            case 2:
                target = this.secondIcon;
                break;
            case 3:
                target = this.thirdIcon;
                break;
            case 5:
                target = this.fourthIcon;
                break;
            default:
                target = null;
                break;
        }
        try {
            target.setColorFilter(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the main layout back to translationY 0 with a decelerating animation, collapses the
     * layout through updateLayoutMode(true) and selects the SHOFO screen.
     */
    public void showBar() {
        AppSettings.getInstance().appendSource(StringDecoder.decode(-1331142957338232L));
        MainActivity.controllerHolder.getMainLayout().animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
        updateLayoutMode(true);
        getUserAction().select(Screen.SHOFO);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachedAction = getUserAction();
        this.attachedAction.attach();
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.attachedAction != null) {
            this.attachedAction.detach();
            this.attachedAction = null;
        }
        super.onDetachedFromWindow();
    }

    public final void setSectionClickListener(final SectionClickListener listener) {
        this.sectionListener = listener;
    }

    public static void updateLayoutMode(boolean goToHome) {
        try {
            // The title follows PlayerState2.state: SUBSCRIPTION and DOWNLOAD get their own
            // titles, EXTRA keeps the current title, and every other state gets the home title.
            if (PlayerState2.state == Screen.SUBSCRIPTION) {
                MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.main_tab_subscriptions));
            } else if (PlayerState2.state == Screen.DOWNLOAD) {
                MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.main_tab_downloads));
            } else if (PlayerState2.state != Screen.EXTRA) {
                MainActivity.controllerHolder.setToolbarTitle(MainActivity.controllerHolder.getString(R.string.main_tab_home));
            }
        } catch (Exception e) {
            try {
                String tag = StringDecoder.decode(-1331117187534456L);
                CryptoUtil.reportError(tag, e);
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            // true collapses the layout; false pauses the shorts player and then restores the
            // layout.
            if (goToHome) {
                collapseLayout();
                return;
            }
            // If pausing fails, the exception is printed and restoreLayout still runs; only a
            // failure while printing returns early.
            try {
                ((StyledPlayerView) ((MainView) MainActivity.controllerHolder.getMainLayout()).shortsView.playerView).getPlayer().pause();
            } catch (Exception e3) {
                try {
                    e3.printStackTrace();
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            }
            restoreLayout();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Before any collapseLayout call the saved fields are null, so the first access throws; the
     * exception is printed and the layout stays as it is.
     */
    public static void restoreLayout() {
        try {
            ViewGroup.MarginLayoutParams ml = savedLayoutParams;
            // savedLayoutParams is the same object collapseLayout zeroed, so the margins come back
            // from the copy taken before zeroing.
            ml.topMargin = savedTopMargin;
            ml.bottomMargin = savedMargins.bottomMargin;
            ml.leftMargin = savedMargins.leftMargin;
            ml.rightMargin = savedMargins.rightMargin;
            ml.setMarginStart(savedMargins.getMarginStart());
            ((MainView) MainActivity.controllerHolder.getMainLayout()).viewPager.setLayoutParams(ml);
            ((MainView) MainActivity.controllerHolder.getMainLayout()).topBar.setVisibility(View.VISIBLE);
            MainActivity.controllerHolder.topPanel.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the top bar and top panel and zeroes the view pager's margins, saving the original
     * margins on the first call for restoreLayout.
     */
    public static void collapseLayout() {
        try {
            ((MainView) MainActivity.controllerHolder.getMainLayout()).topBar.setVisibility(View.GONE);
            MainActivity.controllerHolder.topPanel.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((MainView) MainActivity.controllerHolder.getMainLayout()).viewPager.getLayoutParams();
            // Remember the original params only the first time, so restoreLayout can bring them back
            if (marginsSaved) {
                savedLayoutParams = layoutParams;
                savedMargins = new ViewGroup.MarginLayoutParams(layoutParams);
                savedTopMargin = layoutParams.topMargin;
                marginsSaved = false;
            }
            // The live params object is zeroed and reapplied; restoreLayout later writes the saved
            // values back into this same object.
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.setMarginStart(0);
            layoutParams.setMarginStart(0);
            ((MainView) MainActivity.controllerHolder.getMainLayout()).viewPager.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * updateLayoutMode(false) restores the normal layout first. shuffleOnly true only moves the
     * pager to page 0. false also resets the home view, hides its extra view and the overlay and
     * side panels, selects HOME and shows the tab layout.
     */
    public static void goHome(boolean shuffleOnly) {
        try {
            updateLayoutMode(false);
            if (shuffleOnly) {
                ((MainView) MainActivity.controllerHolder.getMainLayout()).viewPager.setCurrentItem(0);
            } else {
                ((MainView) MainActivity.controllerHolder.getMainLayout()).viewPager.setCurrentItem(0);
                ((MainView) MainActivity.controllerHolder.getMainLayout()).homeView.reset();
                ((MainView) MainActivity.controllerHolder.getMainLayout()).homeView.extraView.setVisibility(View.GONE);
                ((MainBottomBar) MainActivity.controllerHolder.bottomBar).getUserAction().select(Screen.HOME);
                MainActivity.controllerHolder.getOverlayPanel().setVisibility(View.GONE);
                MainActivity.controllerHolder.getSidePanel().setVisibility(View.GONE);
                ((MainView) MainActivity.controllerHolder.getMainLayout()).homeView.tabLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the views are refreshed even when a step above fails.
        MainActivity.controllerHolder.refreshViews();
    }
}
