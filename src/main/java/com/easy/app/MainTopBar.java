/*
 * Builds the main screen's top bar from view_main_top_bar and sends its buttons straight to the
 * MainActivity held in MainActivity.controllerHolder. The buttons toggle playback, open or close
 * search, clear the search field, handle fullscreen, and record a source from the search image.
 * PresenterHolder builds a presenter on first attach and gives it a TopBarCallback, which changes
 * the toolbar title, icon visibility and bar color and posts most of those changes through
 * App.runOnActiveActivity. Attach and detach are passed to that presenter as onAttach and
 * onDetach, and in the layout editor a presenter with empty hooks is used instead.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.strings.StringDecoder;
import app.ui.AppSettings;
import ui.TopBarListener;
import ui.UserAction;
import app.ui.PointerIconHelper;
import app.ui.VisibilityMapper;

public final class MainTopBar extends FrameLayout {
    public OnIndexSelectedListener listener;
    public final PresenterHolder callbackHolder;
    public final View colorBar;
    public View rootView;
    public final TextView titleView;
    public final ImageView avatarView;
    public ImageButton backButton;
    public ImageButton settingsButton;
    public ImageView clearButton;
    public EditText searchInput;
    public ProgressBar progressBar;
    public final ImageView iconView;

    public MainTopBar(Context context, AttributeSet attrs) {
        // Mask 4 sets the style attribute to 0 and keeps attrs.
        this(context, attrs, 0, 4, null);
    }

    public final View findChildView(int id) {
        return rootView.findViewById(id);
    }

    public final TopBarCallback createViewCallback() {
        return new TopBarCallback(this);
    }

    /**
     * The only caller is PresenterHolder, so this runs on first attach rather than in the
     * constructor, and the services it reads must be ready by then.
     */
    public final UserAction createPresenter() {
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        TopBarCallback callback = createViewCallback();
        // The tracker comes from App.serviceHolder, and the analytics, session and playback host
        // come from AppContainer2.services.
        Object tracker = App.serviceHolder.get().getCustomData();
        AppContainer2.ServiceLocator services = AppContainer2.services;
        return new BottomBarPresenter(callback, tracker, services.getAnalytics(), services.getSession(), services.getPlaybackHost());
    }

    /**
     * The holder keeps the presenter it first builds, so the instance that gets onAttach is the
     * one that gets onDetach.
     */
    public final UserAction getUserAction() {
        return callbackHolder.getPresenter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getUserAction().onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        // onDetach runs before super, so the presenter still sees an attached view.
        getUserAction().onDetach();
        super.onDetachedFromWindow();
    }

    // Default-argument variant: bits 2 and 4 of the mask replace attrs and i with their defaults
    public MainTopBar(Context context, AttributeSet attrs, int i, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : i);
    }

    public MainTopBar(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // inflate with this as parent returns this bar, so rootView lookups and the plain
        // findViewById calls below search the same children.
        this.rootView = inflate(context, R.layout.view_main_top_bar, this);
        this.colorBar = findChildView(R.id.main_top_bar_background);
        this.backButton = (ImageButton) findChildView(R.id.top_bar_search_button);
        this.settingsButton = (ImageButton) findChildView(R.id.top_bar_play_button);
        this.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles playback on the held activity's controller, which must be set before any
                // click or the dereference throws NullPointerException.
                if (MainActivity.controllerHolder.controller.isPlaying()) {
                    MainActivity.controllerHolder.controller.pause();
                } else {
                    MainActivity.controllerHolder.controller.play();
                }
            }
        });
        this.searchInput = (EditText) findViewById(R.id.search_field);
        this.clearButton = (ImageView) findViewById(R.id.search_field_clear);
        // The activity must already be held while this bar is constructed, because the clearIcon
        // write dereferences it.
        MainActivity mainActivity = MainActivity.controllerHolder;
        mainActivity.clearIcon = this.clearButton;
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the whole search text with a fixed decoded string.
                MainTopBar.this.searchInput.setText(StringDecoder.decode(-1331516619492984L));
            }
        });
        // The same button opens search when it is closed and closes it when it is open, based on
        // the activity's isSearching flag.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity activity = MainActivity.controllerHolder;
                // With no activity held, the click does nothing.
                if (activity != null && activity.isSearching) {
                    activity.closeSearch();
                    return;
                }
                if (activity != null) {
                    activity.openSearch();
                }
            }
        });
        this.iconView = (ImageView) findChildView(R.id.main_top_bar_title_icon);
        this.titleView = (TextView) findChildView(R.id.main_top_bar_title);
        this.progressBar = (ProgressBar) findViewById(R.id.toolbar_progress);
        this.avatarView = (ImageView) findChildView(R.id.main_top_bar_search);
        findChildView(R.id.main_top_bar_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from the fullscreen or permission calls is swallowed, so a failure
                // gives the click no visible effect.
                try {
                    if (MainActivity.controllerHolder.isFullscreen()) {
                        MainActivity.controllerHolder.exitFullscreen();
                    } else {
                        MainActivity.controllerHolder.requestPermission(33);
                    }
                } catch (Exception e) {
                }
            }
        });
        // The holder is created empty here, and its presenter is built on the first getUserAction
        // call.
        this.callbackHolder = new PresenterHolder(this);
        PointerIconHelper.INSTANCE.applyPointerIcon(this.avatarView);
        this.avatarView.setOnClickListener(new SearchClickListener(this));
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(int i);
    }

    public static final class PresenterHolder {
        public final MainTopBar topBar;

        public PresenterHolder(MainTopBar topBar) {
            this.topBar = topBar;
        }

        private UserAction presenter;

        /**
         * The first call builds the presenter and caches it, and later calls return the cached
         * instance.
         */
        public final UserAction getPresenter() {
            if (presenter == null) {
                presenter = topBar.createPresenter();
            }
            return presenter;
        }
    }

    /**
     * Every method except setTextPrimaryColorRes wraps its work in App.runOnActiveActivity, while
     * that one changes titleView on whatever thread calls it.
     */
    public static final class TopBarCallback implements TopBarListener {
        public final MainTopBar topBar;

        public TopBarCallback(MainTopBar topBar) {
            this.topBar = topBar;
        }

        @Override
        public void showMessage(final String message) {
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    // The message becomes the activity's toolbar title through setToolbarTitle and
                    // does not touch this bar's titleView.
                    MainActivity.controllerHolder.setToolbarTitle(message);
                }
            });
        }

        @Override
        public void setIconVisible(final boolean visible) {
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    MainTopBar topBar = TopBarCallback.this.topBar;
                    // VisibilityMapper turns the flag into a View visibility constant for the
                    // search image.
                    topBar.avatarView.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
                }
            });
        }

        @Override
        public void setBarColorRes(final int colorRes) {
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                    MainTopBar topBar = TopBarCallback.this.topBar;
                    // The color resource is resolved against the bar's context only when the
                    // posted runnable runs.
                    int color = ContextCompat.getColor(topBar.getContext(), colorRes);
                    topBar.colorBar.setBackgroundColor(color);
                }
            });
        }

        @Override
        public void onRefreshed(boolean success) {
            // The posted runnable has an empty body, so the success flag changes nothing here.
            App.runOnActiveActivity(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void setTextPrimaryColorRes(int i) {
            MainTopBar topBar = this.topBar;
            topBar.titleView.setTextColor(ContextCompat.getColor(topBar.getContext(), i));
        }
    }

    /**
     * Presenter used in edit mode, whose hooks do nothing.
     */
    public static final class NoOpUserAction implements UserAction {
        @Override
        public void onAttach() {
        }

        @Override
        public void onDetach() {
        }
    }

    public static final class SearchClickListener implements View.OnClickListener {
        public final MainTopBar topBar;

        public SearchClickListener(MainTopBar mainTopBar) {
            this.topBar = mainTopBar;
        }

        @Override
        public final void onClick(View view) {
            // Appends a fixed decoded source to the AppSettings singleton and then clears the
            // activity's search listener by passing null.
            String source = StringDecoder.decode(-1331520914460280L);
            AppSettings.getInstance().appendSource(source);
            MainActivity.controllerHolder.setSearchListener(null);
        }
    }
}
