/*
 * Runs a full-screen search screen whose input, history list, result feed, sliding player panel
 * and bottom bar are bound in onCreate and driven by a SearchPresenter. User events travel from
 * listener classes to the presenter, and many of them pass first through AppSettings.showBanner,
 * so the real action happens only in the DownloadSink callback. The presenter answers through
 * ViewCallback, which shows or hides views, swaps the list between the history adapter and the
 * result adapter, and sets window colours. When the launching intent carries reveal coordinates,
 * the screen opens and closes with a circular reveal centred there. The static field resultsShown
 * is shared by the text watcher, showVideos and finishLoading.
 */
package com.easy.app;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.CryptoUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.DownloadSink;
import app.ui.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;
import common.PanelStateMap;
import app.ui.Screen;
import kotlin.text.StringsKt;
import common.TouchHelper;
import app.ui.VisibilityMapper;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatDelegate;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import app.strings.StringDecoder;
import systembars.WindowUtil;
import themes.ThemeUtils;
import androidx.core.app.ActivityOptionsCompat;

import code.yance.app.musicplayer.util.PreferenceUtil;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TypeCastException;

/**
 * Each listener and callback below is a separate class that keeps a reference to this activity and
 * calls back into its getters and its presenter.
 */
public final class SearchActivity extends BaseActivity {

    /**
     * Single holder for the window-flag, popup-dimming and launch helpers defined at the bottom of
     * this class.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so all instances share it: showVideos sets it true, every text change sets it false,
     * and finishLoading puts the history list back only while it is false.
     */
    public static boolean resultsShown;
    public static CharSequence searchHint = StringDecoder.decode(-1402087227133560L);
    /**
     * Overwritten on every onCreate from an intent extra; it is null when the extra is absent,
     * because getStringExtra returns null.
     */
    public static String initialQuery;
    /**
     * Set to the newest instance in onCreate; onDestroy does not reset it.
     */
    public static Activity currentActivity;
    
    /**
     * Field initialisers run before the constructor body, so the presenter (and its ViewCallback)
     * is built before any view is bound; view fields stay null until onCreate.
     */
    public final PresenterHolder presenterHolder = new PresenterHolder(this);
    /**
     * One watcher instance is kept so showTitle can remove it and RestoreTextWatcherTask can add
     * back exactly the same object.
     */
    public final SearchTextWatcher textWatcher = createTextWatcher();
    /**
     * Built in onCreate but not attached there; hideProgress attaches it when results are to be
     * shown.
     */
    public HomeFeedAdapter resultsAdapter;
    /**
     * History list adapter, attached in onCreate and again by finishLoading; its rows come from
     * HistoryItemFactory.
     */
    public final HeaderAdapter historyAdapter = createHistoryAdapter();
    
    /**
     * Reveal centre in root-view pixels, read from intent extras in onCreate; a value of 0 on
     * either axis makes animateIn and animateOut skip the animation.
     */
    public int revealX;
    public int revealY;
    public int lastState = 0;
    public int selectedIndex = -1;
    public int hintColor = -3355444;
    public int primaryColor = -1;
    public int navColor = -16777216;

    public View scrimView;
    public View toolbarView;
    public View voiceButton;
    public View searchIcon;
    public View closeButton;
    public View searchContainer;
    public View resultsList;
    public View clearView;
    public View headerText;
    public View rootView;
    public View bottomBar;
    public View noInternetView;
    public View slidingLayout;
    public View playerPanel;
    public View searchInput;
    public ViewGroup container;
    public RelativeLayout mainLayout;
    public FrameLayout contentFrame;
    
    public int durationShort = AppSettings.tierTwoLimit;
    public int durationLong = AppSettings.tierFourLimit;

    /**
     * By the time this body runs, the field initialisers have already called createPresenter,
     * which called App.buildComponent once; this body calls it again and then refreshes data.
     */
    public SearchActivity() {
        App.buildComponent();
        App.refreshData();
    }

    private void timestamp() {
        System.currentTimeMillis();
    }

    public final void onIdle() {
        // no-op
    }

    /**
     * The zero test reads the revealX and revealY fields, not the x and y arguments, so a zero
     * field skips the animation even if non-zero arguments are passed.
     */
    public final void animateIn(int x, int y) {
        // No reveal centre: the root is shown at once and the keyboard is raised directly, because
        // no animator listener will do it.
        if (revealX == 0 || revealY == 0) {
            getRootView2().setVisibility(View.VISIBLE);
            focusAndShowKeyboard();
            return;
        }
        
        // The radius must reach the farthest corner from any centre; 1.1 times the longer side is
        // used, for example 1080x2340 gives 2574 px. This needs a laid-out root, which is why
        // onCreate waits for a global layout pass.
        double radius = Math.max(getRootView2().getWidth(), getRootView2().getHeight()) * 1.1;
        Animator reveal = ViewAnimationUtils.createCircularReveal(getRootView2(), x, y, 0f, (float) radius);
        reveal.setDuration(300L);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        // The enter listener hides the keyboard while the circle grows and focuses the input once
        // it ends.
        reveal.addListener(new EnterAnimationListener(this));
        // The root was made INVISIBLE in onCreate, and it must be visible for the clipped reveal
        // to be drawn.
        getRootView2().setVisibility(View.VISIBLE);
        reveal.start();
    }

    public final void focusAndShowKeyboard() {
        getSearchInput().requestFocus();
        KeyboardUtils.showKeyboard(getSearchInput());
    }

    /**
     * The reverse of animateIn: the circle shrinks from the same radius to 0 around the stored
     * centre, and the exit listener closes the presenter when it ends.
     */
    public final void animateOut() {
        try {
            // Without a reveal centre the presenter is closed immediately, with no animation.
            if (revealX == 0 || revealY == 0) {
                getPresenter().close();
                return;
            }
            
            double radius = Math.max(getRootView2().getWidth(), getRootView2().getHeight()) * 1.1;
            Animator reveal = ViewAnimationUtils.createCircularReveal(getRootView2(), revealX, revealY, (float) radius, 0f);
            reveal.setDuration(300L);
            reveal.setInterpolator(new AccelerateDecelerateInterpolator());
            reveal.addListener(new ExitAnimationListener(this));
            reveal.start();
        } catch (Exception e) {
            // Any exception while building or starting the animator is passed to reportThrowable,
            // and the presenter is not closed.
            CryptoUtil.reportThrowable(e);
        }
    }

    public final SearchTextWatcher createTextWatcher() {
        return new SearchTextWatcher(this);
    }

    public final TextView.OnEditorActionListener createEditorActionListener() {
        return new EditorActionListener(this);
    }

    public final PanelStateListener createPanelListener() {
        return new PanelStateListener(this);
    }

    public final ViewCallback createViewCallback() {
        return new ViewCallback(this);
    }

    public final HeaderAdapter createHistoryAdapter() {
        return new HeaderAdapter(new HistoryItemFactory(this));
    }

    /**
     * Called once per activity, from PresenterHolder during field initialisation; it reads the
     * service holder after buildComponent so that component is available, and passes null as the
     * second presenter argument.
     */
    public final SearchPresenter createPresenter() {
        App.buildComponent();
        ViewCallback viewCallback = createViewCallback();
        AppComponent component = App.serviceHolder.get();
        return new SearchPresenter(viewCallback, null, component.getNotifications(),
                AppContainer2.services.getRouteTable(),
                AppContainer2.services.getPlaybackHost(),
                component.getAudioFocus().getSession());
    }

    /**
     * The theme has to be set before setContentView so the inflated layout picks up its
     * attributes; the optional font overlay is applied after the base theme so its values take
     * precedence.
     */
    public void applyThemeAndContent(int layoutRes) {
        // Base theme resolved by ThemeUtils for this context.
        setTheme(ThemeUtils.getThemeRes(this));
        
        // Night mode is changed app-wide only when the preference asks for it.
        if (PreferenceUtil.INSTANCE.shouldApplyDisplayTheme()) {
            AppCompatDelegate.setDefaultNightMode(ThemeUtils.getThemeMode(this));
        }
        
        if (PreferenceUtil.INSTANCE.useAlternateTheme()) {
            setTheme(R.style.FontThemeOverlay);
        }
        
        // prepareWindow runs before inflation and applyInsets after it, so the inset handling has
        // the content views to work on.
        WindowUtil.prepareWindow(this);
        setContentView(layoutRes);
        WindowUtil.applyInsets(this);
        WindowUtil.setStatusBarLight(this, true);
        WindowUtil.setNavBarLight(this, true);
    }

    /**
     * These getters cast the raw View fields bound in onCreate; they return null before onCreate,
     * and a cast fails with ClassCastException if a layout id points at another view type.
     */
    public final View getCloseButton() {
        return closeButton;
    }

    public final View getVoiceButton() {
        return voiceButton;
    }
    
    public final TextView getHeaderText() {
        return (TextView) headerText;
    }

    public final MainBottomBar getBottomBar() {
        return (MainBottomBar) bottomBar;
    }

    public final EditText getSearchInput() {
        return (EditText) searchInput;
    }

    public final RecyclerView getResultsList() {
        return (RecyclerView) resultsList;
    }

    public final View getClearView() {
        return clearView;
    }

    public final ImageView getSearchIcon() {
        return (ImageView) searchIcon;
    }

    public final PlayerSlidingPanel getPlayerPanel() {
        return (PlayerSlidingPanel) playerPanel;
    }

    /**
     * Returns the window's content root (android.R.id.content), which is the view the reveal
     * animates and ViewCallback colours.
     */
    public final View getRootView2() {
        return rootView;
    }

    public final View getToolbarView() {
        return toolbarView;
    }

    public final SearchNoInternetView getNoInternetView() {
        return (SearchNoInternetView) noInternetView;
    }

    public final SlidingUpPanelLayout getSlidingLayout() {
        return (SlidingUpPanelLayout) slidingLayout;
    }

    public final View getScrimView() {
        return scrimView;
    }
    
    public final View getSearchContainer() {
        return searchContainer;
    }

    /**
     * Always the same presenter instance, created once when the activity object was constructed.
     */
    public final SearchPresenter getPresenter() {
        return presenterHolder.get();
    }

    /**
     * Back does not call super; it asks showBanner to run first, and the screen closes through
     * animateOut only when the callback fires.
     */
    @Override
    public void onBackPressed() {
        try {
            AppSettings appSettings = AppSettings.getInstance();
            // The flag passed to showBanner is true only when the config value looked up under two
            // decoded keys equals a decoded constant; every banner-gated listener here computes it
            // the same way.
            boolean adStatus = StringDecoder.decode(-1401597600861816L).equals(
                    CryptoUtil.getConfigValue(StringDecoder.decode(-1401614780731000L), 
                            StringDecoder.decode(-1401640550534776L)));
            
            DownloadSink callback = new DownloadSink() {
                @Override
                public void onResult(boolean ok) {
                    animateOut();
                }
            };
            
            appSettings.showBanner(adStatus, callback);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh launch, not a recreation; only fresh launches run the
        // reveal, and the presenter is told which case applies.
        final boolean firstTime = savedInstanceState == null;
        
        // Set false while this screen exists; onDestroy sets it back to true.
        App.isSplashShown = false;
        applyThemeAndContent(R.layout.activity_search);
        currentActivity = this;
        
        try {
            // FLAG_SECURE stops the window content from appearing in screenshots and in the
            // recent-apps preview.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
        }
        
        // Bind views
        mainLayout = (RelativeLayout) findViewById(R.id.search_main_layout);
        contentFrame = (FrameLayout) findViewById(R.id.search_content);
        container = (ViewGroup) findViewById(R.id.search_results_container);
        slidingLayout = findViewById(R.id.search_sliding_layout);
        playerPanel = findViewById(R.id.search_player_panel);
        searchInput = findViewById(R.id.search_input);
        scrimView = findViewById(R.id.search_scrim);
        toolbarView = findViewById(R.id.search_toolbar);
        voiceButton = findViewById(R.id.search_voice);
        searchIcon = findViewById(R.id.search_icon);
        closeButton = findViewById(R.id.search_close);
        searchContainer = findViewById(R.id.search_container);
        resultsList = findViewById(R.id.search_results);
        clearView = findViewById(R.id.search_clear);
        headerText = findViewById(R.id.search_header);
        // The content root, not a layout of this screen, so the reveal and setColor act on the
        // whole window content.
        rootView = findViewById(android.R.id.content);
        bottomBar = findViewById(R.id.search_bottom_bar);
        noInternetView = findViewById(R.id.search_no_internet);
        
        // May be null when the intent has no such extra.
        initialQuery = getIntent().getStringExtra(StringDecoder.decode(-1401644845502072L));
        // A transparent window background, so during the reveal the area outside the circle shows
        // what lies behind this window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        
        // Both coordinate extras must be present and the launch must be fresh, so a recreated
        // activity appears at once instead of replaying the reveal.
        if (firstTime && getIntent().hasExtra(StringDecoder.decode(-1401674910273144L)) 
                && getIntent().hasExtra(StringDecoder.decode(-1401777989488248L))) {
            // Hidden until the first layout pass, since before layout the root has zero width and
            // height and the reveal radius would be 0.
            getRootView2().setVisibility(View.INVISIBLE);
            // A missing or zero coordinate yields 0, which later makes animateIn take its
            // no-animation branch.
            revealX = getIntent().getIntExtra(StringDecoder.decode(-1401881068703352L), 0);
            revealY = getIntent().getIntExtra(StringDecoder.decode(-1401984147918456L), 0);
            
            ViewTreeObserver observer = getRootView2().getViewTreeObserver();
            if (observer.isAlive()) {
                // The reveal needs measured sizes, so it is started from the global layout
                // callback instead of directly.
                observer.addOnGlobalLayoutListener(new RevealStartListener(this));
            }
        } else {
            getRootView2().setVisibility(View.VISIBLE);
        }
        
        // Setup RecyclerView
        getResultsList().setLayoutManager(new LinearLayoutManagerIMPL(this));
        // The result adapter is prepared here, but the list starts on the history adapter; the
        // presenter's callbacks switch between the two later.
        resultsAdapter = new HomeFeedAdapter(null, 1, getResultsList());
        getResultsList().setAdapter(historyAdapter);
        
        // Setup listeners
        getResultsList().addOnScrollListener(new ScrollListener(this));
        getSearchInput().setOnEditorActionListener(createEditorActionListener());
        getSearchInput().addTextChangedListener(textWatcher);
        getSearchInput().setOnFocusChangeListener(new FocusChangeListener(this));
        
        TouchHelper touchHelper = TouchHelper.INSTANCE;
        touchHelper.applyTouchEffect(getToolbarView());
        getToolbarView().setOnClickListener(new SearchClickListener(this));
        touchHelper.applyTouchEffect(getSearchIcon());
        getSearchIcon().setOnClickListener(new ClearClickListener(this));
        touchHelper.applyTouchEffect(getVoiceButton());
        getVoiceButton().setOnClickListener(new ActionClickListener(this));
        touchHelper.applyTouchEffect(getCloseButton());
        getCloseButton().setOnClickListener(new CloseClickListener(this));
        
        // Lets the sliding layout tell scrolling inside the player panel apart from dragging the
        // panel itself.
        getSlidingLayout().setScrollableView(getPlayerPanel().getSlidingPanelScrollableView());
        getSlidingLayout().addPanelSlideListener(createPanelListener());
        
        getNoInternetView().setAddOn(new RetryListener(this));
        getBottomBar().setSectionClickListener(new SectionClickListener(this));
        
        // Called last, after every listener and view is wired, so presenter callbacks made during
        // start find bound views.
        getPresenter().start(firstTime);
    }

    /**
     * The presenter is destroyed before super.onDestroy; each step catches its own exception so a
     * failure in one does not stop the others.
     */
    @Override
    public void onDestroy() {
        try {
            getPresenter().destroy();
        } catch (Exception e) {
        }
        
        // Restores the flag that onCreate cleared.
        App.isSplashShown = true;
        super.onDestroy();
        
        try {
            container.removeAllViews();
        } catch (Exception e) {
        }
    }

    public final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getSearchInput());
    }

    /**
     * Only action id 3 (EditorInfo.IME_ACTION_SEARCH) submits the current text; the editor
     * listener still returns true for other actions, so they are consumed as well.
     */
    public final void submitSearch(int actionId) {
        if (actionId == 3) {
            getPresenter().onSearchSubmitted(getSearchInput().getText().toString());
        }
    }

    /**
     * Voice button: after the banner callback fires, the presenter handles the voice click;
     * exceptions are dropped, so a failing showBanner leaves the click with no effect.
     */
    public static final class ActionClickListener implements View.OnClickListener {
        public final SearchActivity activity;

        public ActionClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance()
                        .showBanner(StringDecoder.decode(-1401468751842936L)
                                .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1401485931712120L),
                                        StringDecoder.decode(-1401507406548600L))), new DownloadSink() {
                            @Override
                            public void onResult(boolean ok) {
                                activity.getPresenter().onVoiceClicked();
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Bound to the search icon; after the banner callback it reports a search-icon click to the
     * presenter.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public final SearchActivity activity;

        public ClearClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance()
                        .showBanner(StringDecoder.decode(-1401425802169976L)
                                .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1401442982039160L),
                                        StringDecoder.decode(-1401464456875640L))), new DownloadSink() {
                            @Override
                            public void onResult(boolean ok) {
                                activity.getPresenter().onSearchIconClicked();
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Bound to the toolbar; after the banner callback it passes the input text as it is at that
     * moment, not as it was at click time.
     */
    public static final class SearchClickListener implements View.OnClickListener {
        public final SearchActivity activity;

        public SearchClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance()
                        .showBanner(StringDecoder.decode(-1401382852497016L)
                                .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1401400032366200L),
                                        StringDecoder.decode(-1401421507202680L))), new DownloadSink() {
                            @Override
                            public void onResult(boolean ok) {
                                activity.getPresenter().onToolbarClicked(activity.getSearchInput().getText().toString());
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Close button: leaves through the same exit reveal as back, gated by the banner callback.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        public final SearchActivity activity;

        public CloseClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance()
                        .showBanner(StringDecoder.decode(-1401511701515896L)
                                .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1401528881385080L),
                                        StringDecoder.decode(-1401550356221560L))), new DownloadSink() {
                            @Override
                            public void onResult(boolean ok) {
                                activity.animateOut();
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * hasFocus is captured at the focus event and passed to the presenter only when the banner
     * callback runs, so a late callback can report a focus state that has since changed.
     */
    public static final class FocusChangeListener implements View.OnFocusChangeListener {
        public final SearchActivity activity;

        public FocusChangeListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            try {
                AppSettings.getInstance()
                        .showBanner(StringDecoder.decode(-1401339902824056L)
                                .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1401357082693240L),
                                        StringDecoder.decode(-1401378557529720L))), new DownloadSink() {
                            @Override
                            public void onResult(boolean ok) {
                                activity.getPresenter().onFocusChanged(hasFocus);
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Forwards list scrolling to the presenter; it does no paging logic of its own.
     */
    public static final class ScrollListener extends RecyclerView.OnScrollListener {
        public final SearchActivity activity;

        public ScrollListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only vertical movement counts; a horizontal-only scroll event is not reported as
            // list scrolling.
            if (dy != 0) {
                activity.getPresenter().onListScrolled();
            }
            // canScrollVertically(1) is false at the bottom and also when the content is shorter
            // than the list, so onScrolledToEnd fires on each such scroll event, not only once.
            if (!recyclerView.canScrollVertically(1)) {
                // The flag tells the presenter whether the result feed, rather than the history
                // list, is the attached adapter.
                activity.getPresenter().onScrolledToEnd(Intrinsics.areEqual(activity.getResultsList().getAdapter(), activity.resultsAdapter));
            }
        }
    }

    /**
     * Waits for a layout pass so the root has real dimensions before animateIn computes the
     * radius.
     */
    public static final class RevealStartListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final SearchActivity activity;

        public RevealStartListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            try {
                AppSettings.getInstance()
                        .showBanner(StringDecoder.decode(-1401554651188856L)
                                .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1401571831058040L),
                                        StringDecoder.decode(-1401593305894520L))), new DownloadSink() {
                            @Override
                            public void onResult(boolean ok) {
                                activity.animateIn(activity.revealX, activity.revealY);
                                // The listener is removed only inside the banner callback, after
                                // animateIn, so layout passes that happen before the callback runs
                                // reach onGlobalLayout again.
                                activity.getRootView2().getViewTreeObserver().removeOnGlobalLayoutListener(RevealStartListener.this);
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Creates each history row for HeaderAdapter and attaches long-click and click handlers that
     * capture that row.
     */
    public static final class HistoryItemFactory implements HeaderAdapter.ViewFactory {
        public final SearchActivity activity;

        public HistoryItemFactory(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final FillInputView create(Context context) {
            FillInputView item = new FillInputView(context, null, 0, 6, null);
            // Each row gets its own listener objects holding the row, so the content read at event
            // time is whatever the adapter last bound to that row.
            item.setOnLongClickListener(new LongClickListener(this, item));
            item.setOnFillInputClickListener(new ItemClickListener(this, item));
            return item;
        }

        public static final class LongClickListener implements View.OnLongClickListener {
            public final HistoryItemFactory factory;
            public final FillInputView item;

            public LongClickListener(HistoryItemFactory factory, FillInputView item) {
                this.factory = factory;
                this.item = item;
            }

            @Override
            public final boolean onLongClick(View view) {
                // The long-press action is delayed twice: first until the banner callback, then
                // another 500 ms on the list's message queue.
                try {
                    AppSettings.getInstance()
                            .showBanner(StringDecoder.decode(-1401296953151096L)
                                    .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1401314133020280L),
                                            StringDecoder.decode(-1401335607856760L))), new DownloadSink() {
                                @Override
                                public void onResult(boolean ok) {
                                    factory.activity.getResultsList().postDelayed(new FillRunnable(LongClickListener.this), 500L);
                                }
                            });
                } catch (Exception e) {
                }
                // Always returns true, so the long press is consumed even when showBanner throws.
                return true;
            }

            public static final class FillRunnable implements Runnable {
                public final LongClickListener listener;

                public FillRunnable(LongClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public final void run() {
                    // Reads the row content when the delayed task runs, 500 ms after the banner
                    // callback, not at the moment of the press.
                    listener.factory.activity.getPresenter().onHistoryLongClicked(listener.item.getContent());
                }
            }
        }

        /**
         * Separates the two tap targets of a row: tapping the row runs the stored query, tapping
         * its icon copies it into the input.
         */
        public static final class ItemClickListener implements FillInputView.FillInputClickListener {
            public final HistoryItemFactory factory;
            public final FillInputView item;

            public ItemClickListener(HistoryItemFactory factory, FillInputView item) {
                this.factory = factory;
                this.item = item;
            }

            @Override
            public void onItemClicked() {
                factory.activity.getPresenter().onHistoryClicked(item.getContent());
            }

            @Override
            public void onIconClicked() {
                factory.activity.getPresenter().onHistoryFillInput(item.getContent());
            }
        }
    }

    public static final class EnterAnimationListener implements Animator.AnimatorListener {
        public final SearchActivity activity;

        public EnterAnimationListener(SearchActivity activity) {
            this.activity = activity;
        }

        /**
         * The keyboard is hidden while the circle grows and shown only when it ends; a cancelled
         * reveal does nothing, so the keyboard is not shown in that case.
         */
        @Override
        public void onAnimationStart(Animator animator) {
            activity.hideKeyboard();
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            activity.focusAndShowKeyboard();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    public static final class ExitAnimationListener implements Animator.AnimatorListener {
        public final SearchActivity activity;

        public ExitAnimationListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            activity.hideKeyboard();
        }

        /**
         * Once the circle reaches radius 0 the view would be drawn unclipped again, so it is made
         * INVISIBLE before the presenter is closed, avoiding a flash of the full screen.
         */
        @Override
        public void onAnimationEnd(Animator animator) {
            activity.getRootView2().setVisibility(View.INVISIBLE);
            activity.getPresenter().close();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    public static final class SearchTextWatcher implements TextWatcher {
        public final SearchActivity activity;

        public SearchTextWatcher(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        /**
         * Fires for user typing and for any setText while the watcher is attached; showTitle
         * detaches it to keep its own text change out of here.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A new query invalidates shown results, so the next finishLoading swaps the history
            // list back in.
            resultsShown = false;
            activity.getPresenter().onQueryChanged(s);
        }
    }

    public static final class EditorActionListener implements TextView.OnEditorActionListener {
        public final SearchActivity activity;

        public EditorActionListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            activity.submitSearch(actionId);
            // Returning true consumes every editor action, including those submitSearch ignores.
            return true;
        }
    }

    public static final class PanelStateListener implements PanelSlideListener {
        public final SearchActivity activity;

        public PanelStateListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        /**
         * A null state is ignored; the state is mapped through PanelStateMap, and only mapped
         * values 1, 2 and 4 reach the presenter, while any other value is dropped.
         */
        @Override
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
            if (newState != null) {
                switch (PanelStateMap.ORDINAL_MAPPING[newState.ordinal()]) {
                    case 1:
                        activity.getPresenter().onPanelExpanded();
                        break;
                    case 2:
                        activity.getPresenter().onPanelCollapsed();
                        break;
                    case 4:
                        activity.getPresenter().onPanelHidden();
                        break;
                }
            }
        }
    }

    public static final class RetryListener implements SearchNoInternetView.RetryCallback {
        public final SearchActivity activity;

        public RetryListener(SearchActivity activity) {
            this.activity = activity;
        }

        /**
         * A retry tap only hides the keyboard; the presenter is not notified.
         */
        @Override
        public void onRetry() {
            activity.hideKeyboard();
        }
    }

    public static final class SectionClickListener implements MainBottomBar.SectionClickListener {
        public final SearchActivity activity;

        public SectionClickListener(SearchActivity activity) {
            this.activity = activity;
        }

        /**
         * Any section choice finishes this screen, whichever section is passed.
         */
        @Override
        public void onSectionSelected(Screen section) {
            activity.finish();
        }
    }

    /**
     * The presenter's only channel to the views; each method acts on the view fields, so none may
     * run before onCreate has bound them.
     */
    public final class ViewCallback implements VideoListView {
        public final SearchActivity activity;

        public ViewCallback(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void clearList() {
            activity.hideKeyboard();
        }

        @Override
        public void scrollToTop() {
            // Releases the player panel's presenter.
            activity.getPlayerPanel().disposePresenter();
        }

        @Override
        public void finish() {
            activity.getHeaderText().setVisibility(View.GONE);
        }

        @Override
        public void notifyChanged() {
            activity.getSearchInput().clearFocus();
        }

        @Override
        public void showLoading() {
            activity.getPlayerPanel().stopPresenter();
        }

        @Override
        public void hideLoading() {
            // Ends the activity with no exit animation, since overridePendingTransition(0, 0)
            // cancels the pending transition.
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }

        @Override
        public void showProgress() {
            // Replaces the input text with a decoded constant while the watcher is attached, so
            // the change also reaches onQueryChanged and resets resultsShown.
            activity.getSearchInput().setText(StringDecoder.decode(-1401228233674360L));
        }

        @Override
        public void hideProgress() {
            // Attaches the result adapter only if the current one is absent or not a
            // HomeFeedAdapter, so an attached feed keeps its scroll position and items.
            if (activity.getResultsList().getAdapter() == null || !(activity.getResultsList().getAdapter() instanceof HomeFeedAdapter)) {
                activity.getResultsList().setAdapter(activity.resultsAdapter);
            }
            activity.getResultsList().setVisibility(View.VISIBLE);
        }

        /**
         * Shows the formatted error message with the error text in bold (StyleSpan 1 is
         * Typeface.BOLD, flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE).
         */
        @Override
        public void setError(String error) {
            activity.getHeaderText().setVisibility(View.VISIBLE);
            String text = activity.getString(R.string.search_error, error);
            // The span covers the first occurrence of error in the formatted text; for example "No
            // results for cats" with error "cats" gives start 15 and end 19. If error does not
            // appear in the text, start is -1 and setSpan throws.
            int start = StringsKt.indexOf(text, error, 0, false);
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new StyleSpan(1), start, start + error.length(), 33);
            activity.getHeaderText().setText(spannable);
        }

        @Override
        public void showEmpty() {
            // Detaches only an adapter that is not a HomeFeedAdapter, such as the history list;
            // onResume below does the opposite and detaches only the feed.
            if (activity.getResultsList().getAdapter() != null && !(activity.getResultsList().getAdapter() instanceof HomeFeedAdapter)) {
                activity.getResultsList().setAdapter(null);
            }
            activity.getResultsList().setVisibility(View.GONE);
        }

        @Override
        public void onResume() {
            // Drops the result feed from the list and hides the list; any other attached adapter
            // stays attached but hidden.
            if (activity.getResultsList().getAdapter() != null && activity.getResultsList().getAdapter() instanceof HomeFeedAdapter) {
                activity.getResultsList().setAdapter(null);
            }
            activity.getResultsList().setVisibility(View.GONE);
        }

        @Override
        public void onStart() {
            activity.getSlidingLayout().setPanelState(PanelState.COLLAPSED);
        }

        @Override
        public void onStop() {
            activity.getPlayerPanel().stopPresenter();
        }

        @Override
        public void showTitle(String title) {
            // Setting identical text is skipped, so the cursor and selection are not reset when
            // the title already matches.
            if (!Intrinsics.areEqual(activity.getSearchInput().getText().toString(), title)) {
                // Text is set without triggering the watcher, which is re-attached right after
                activity.getSearchInput().removeTextChangedListener(activity.textWatcher);
                activity.getSearchInput().setText(title);
                // Puts the cursor after the last character; a title "cats" gives position 4.
                activity.getSearchInput().setSelection(title.length());
                // The text watcher is detached before setText so the programmatic change does not
                // reach onQueryChanged; this task re-attaches the same watcher instance at once,
                // so later edits are reported to the presenter.
                new RestoreTextWatcherTask(this).run();
            }
        }

        @Override
        public void showItems(String query, List options) {
            activity.getPlayerPanel().showQueue(query, options);
        }

        /**
         * Restores the history list only when no results were shown since the last text change;
         * otherwise the result feed stays in place.
         */
        @Override
        public void finishLoading() {
            if (!resultsShown) {
                activity.getResultsList().setAdapter(activity.historyAdapter);
                activity.getResultsList().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setEmptyVisible(boolean visible) {
            // The boolean drives the voice button's visibility through VisibilityMapper, not an
            // empty-state view.
            activity.getVoiceButton().setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void clearSelection() {
            activity.getSlidingLayout().setPanelState(PanelState.HIDDEN);
        }

        @Override
        public boolean isActive() {
            // Returns true only while the player panel is HIDDEN, the state that clearSelection
            // sets.
            return activity.getSlidingLayout().getPanelState() == PanelState.HIDDEN;
        }

        /**
         * Takes a colour resource id, resolves it and applies it to the status bar; setCount below
         * does the same for the navigation bar.
         */
        @Override
        public void setListPosition(int color) {
            int resolvedColor = ContextCompat.getColor(activity, color);
            activity.getWindow().setStatusBarColor(resolvedColor);
        }

        @Override
        public void setCount(int color) {
            int resolvedColor = ContextCompat.getColor(activity, color);
            activity.getWindow().setNavigationBarColor(resolvedColor);
        }

        /**
         * Opens a filter panel as a drop-down under the search icon; the two arguments are not
         * used here.
         */
        @Override
        public void showDetails(Provider reporter, DateFilter details) {
            FilterPanelView panel = new FilterPanelView(activity, null, 0, 6, null);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height, so the popup takes
            // the panel's own size.
            PopupWindow popup = new PopupWindow(panel, -2, -2);
            panel.setQuitListener(new PopupDismissListener(this, popup));
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setOutsideTouchable(false);
            // Being focusable lets the popup take key and back events, while outside touches do
            // not dismiss it; it closes through the panel's quit listener.
            popup.setFocusable(true);
            popup.showAsDropDown(activity.getSearchIcon());
            // Dimming has to come after showAsDropDown, because the popup's root view has window
            // layout parameters only once it is attached to a window.
            Companion.dimPopupBackground(popup);
        }

        /**
         * Replaces the history rows; the history adapter is updated whether or not it is currently
         * attached.
         */
        @Override
        public void showList(List items) {
            activity.historyAdapter.setItems(items);
        }

        @Override
        public void setTextPrimaryColorRes(int color) {
            activity.getSearchInput().setTextColor(ContextCompat.getColor(activity, color));
        }

        @Override
        public void onRefresh() {
            activity.getSearchInput().requestFocus();
        }

        /**
         * The boolean controls the light-status-bar flag, not a progress view.
         */
        @Override
        public void setLoadingVisible(boolean visible) {
            Companion.setLightStatusBar(activity.getWindow(), visible);
        }

        @Override
        public void setColor(int color) {
            activity.getRootView2().setBackgroundColor(ContextCompat.getColor(activity, color));
        }

        /**
         * The boolean controls the light-navigation-bar flag.
         */
        @Override
        public void setRefreshing(boolean visible) {
            Companion.setLightNavigationBar(activity.getWindow(), visible);
        }

        @Override
        public void setListCount(int color) {
            activity.getScrimView().setBackgroundColor(ContextCompat.getColor(activity, color));
        }

        @Override
        public void setMenuVisible(boolean visible) {
            activity.getClearView().setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        @Override
        public void setButtonEnabled(boolean enabled) {
            activity.getSearchIcon().setVisibility(VisibilityMapper.INSTANCE.toVisibility(enabled));
        }

        @Override
        public void setVisibleFlag(boolean visible) {
            activity.getToolbarView().setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
        }

        /**
         * Switches the search box background between normal and highlighted drawables, and gives
         * the results container the same drawable when it was found in the layout.
         */
        @Override
        public void setFabVisible(boolean highlighted) {
            View view = activity.getSearchContainer();
            int defaultBackground = R.drawable.search_background;
            view.setBackgroundResource(highlighted ? R.drawable.search_background_highlighted : R.drawable.search_background);
            if (activity.container != null) {
                activity.container.setBackground(activity.getDrawable(highlighted ? R.drawable.search_background_highlighted : defaultBackground));
            }
        }

        /**
         * One resolved colour is used for both the hint text and the search icon tint, so they
         * always match.
         */
        @Override
        public void setSelection2(int color) {
            int resolvedColor = ContextCompat.getColor(activity, color);
            activity.getSearchInput().setHintTextColor(resolvedColor);
            activity.getSearchIcon().setColorFilter(resolvedColor);
        }

        /**
         * Flattens each media entry into adapter rows in the order source, playlist, track,
         * leaving out a missing source or track. For example, two entries where only the first has
         * a source and neither has a track give [source0, playlist0, playlist1]. The sources map
         * and the append flag are not read.
         */
        @Override
        public void showVideos(List medias, Map sources, int position, boolean append) {
            // Marks results as shown so that a later finishLoading leaves the feed in place.
            resultsShown = true;
            List items = new ArrayList();
            int size = medias.size();
            for (int index = 0; index < size; index++) {
                SourceItem media = (SourceItem) medias.get(index);
                MediaItem2 source = media.getMediaSource();
                if (source != null) {
                    items.add(source);
                }
                MediaItem3 playlist = media.getPlaylist();
                // Sets the selected flag on the playlist object held by the media entry itself;
                // getPlaylist must not return null here.
                playlist.selected = true;
                items.add(playlist);
                TrackInfo track = media.getTrackInfo();
                if (track != null) {
                    items.add(track);
                }
            }
            // Passes the built list to the result adapter with the caller's position and fixed
            // values for the remaining arguments.
            activity.resultsAdapter.submitItems(items, position, false, 0, false);
            // Runs only when extended mode is off and a config value matches a decoded constant;
            // both branches then call methods with no visible effect.
            if (!AppContainer2.extendedEnabled && CryptoUtil.getConfigValue(StringDecoder.decode(-1401232528641656L),
                    StringDecoder.decode(-1401262593412728L)).equals(StringDecoder.decode(-1401279773281912L))) {
                if (AppSettings.adStatus == 4) {
                    activity.timestamp();
                } else {
                    activity.onIdle();
                }
            }
        }

        public final class PopupDismissListener implements FilterPanelView.QuitListener {
            public final ViewCallback viewCallback;
            public final PopupWindow popup;

            public PopupDismissListener(ViewCallback viewCallback, PopupWindow popup) {
                this.viewCallback = viewCallback;
                this.popup = popup;
            }

            /**
             * The popup is always dismissed; filters are reapplied to the current input text only
             * when refresh is true.
             */
            @Override
            public void onQuit(boolean refresh) {
                popup.dismiss();
                if (refresh) {
                    viewCallback.activity.getPresenter().onFiltersApplied(viewCallback.activity.getSearchInput().getText().toString());
                }
            }
        }

        /**
         * Must run only after the watcher has been removed, since adding the same watcher twice
         * would report each edit to the presenter twice.
         */
        public final class RestoreTextWatcherTask implements Runnable {
            public final ViewCallback viewCallback;

            public RestoreTextWatcherTask(ViewCallback viewCallback) {
                this.viewCallback = viewCallback;
            }

            @Override
            public final void run() {
                viewCallback.activity.getSearchInput().addTextChangedListener(viewCallback.activity.textWatcher);
            }
        }
    }

    /**
     * Creates the presenter eagerly in its constructor, which runs during the activity's field
     * initialisation, and returns that same instance for the activity's lifetime.
     */
    public static final class PresenterHolder {
        public final SearchActivity activity;
        public SearchPresenter presenter;

        public PresenterHolder(SearchActivity activity) {
            this.activity = activity;
            this.presenter = activity.createPresenter();
        }

        public final SearchPresenter get() {
            return presenter;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sets or clears one bit while keeping every other system-UI flag;
         * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is 0x2000, so flags 0x0100 become 0x2100 when light and
         * go back to 0x0100 when not.
         */
        public final void setLightStatusBar(Window window, boolean light) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }

        /**
         * Same bit toggle for SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR (0x10), again keeping the other
         * flags.
         */
        public final void setLightNavigationBar(Window window, boolean light) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }

        /**
         * Dims everything behind the popup by changing the window layout parameters of the popup's
         * root view; it has to be called after the popup is shown.
         */
        public final void dimPopupBackground(PopupWindow popup) {
            View anchorView = popup.getContentView().getRootView();
            // The system service is looked up by a decoded name and must be a WindowManager; a
            // null result throws TypeCastException.
            Object service = popup.getContentView().getContext().getSystemService(StringDecoder.decode(-1400515269103224L));
            if (service == null) {
                throw new TypeCastException(StringDecoder.decode(-1400876046356088L));
            }
            WindowManager windowManager = (WindowManager) service;
            ViewGroup.LayoutParams params = anchorView.getLayoutParams();
            // Null layout parameters mean the popup is not attached to a window yet; that case
            // throws TypeCastException instead of being cast.
            if (params == null) {
                throw new TypeCastException(StringDecoder.decode(-1400545333874296L));
            }
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) params;
            // Adds FLAG_DIM_BEHIND without clearing the existing flags; a dim amount of 0.3
            // darkens what lies behind to 30 percent of full dim.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.3f;
            windowManager.updateViewLayout(anchorView, layoutParams);
        }

        /**
         * Starts this activity with a shared-element transition from the anchor and passes the
         * anchor's centre as the reveal point; the launch happens only in the banner callback.
         */
        public final void launchWithReveal(Activity activity, View anchor, boolean hasQuery) {
            try {
                AppSettings.getInstance()
                        .showBanner(StringDecoder.decode(-1401150924263032L)
                                .equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1401168104132216L),
                                        StringDecoder.decode(-1401193873935992L))), new DownloadSink() {
                            @Override
                            public void onResult(boolean ok) {
                                Intent intent = new Intent(activity, SearchActivity.class);
                                // The extra is added only when hasQuery is true; without it the
                                // intent carries just the two coordinates.
                                if (hasQuery) {
                                    intent.putExtra(StringDecoder.decode(-1400214621392504L), StringDecoder.decode(-1400244686163576L));
                                }
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, anchor, StringDecoder.decode(-1400261866032760L));
                                // Reveal center is the middle of the anchor view
                                intent.putExtra(StringDecoder.decode(-1400309110673016L), (int) (anchor.getX() + anchor.getWidth() / 2));
                                // The width or height is halved with integer division before the
                                // float position is added, and the sum is truncated; x 40.0 with
                                // width 101 gives 40 + 50 = 90. getX and getY are relative to the
                                // anchor's parent, and a result of 0 on either axis disables the
                                // reveal.
                                intent.putExtra(StringDecoder.decode(-1400412189888120L), (int) (anchor.getY() + anchor.getHeight() / 2));
                                ContextCompat.startActivity(activity, intent, options.toBundle());
                            }
                        });
            } catch (Exception e) {
            }
        }
    }
}
