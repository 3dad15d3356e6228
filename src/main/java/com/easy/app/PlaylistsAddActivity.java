/*
 * Screen that lists playlists; tapping one sends that playlist's id, together with a name taken
 * from the launching intent, to updateTitle, shows a toast and closes. Repositories and hosts are
 * reached through small provider objects over App.componentHolder and AppContainer2.services.
 * onCreate wires the list and three buttons and registers a repository listener that refreshes the
 * list. It also registers a host callback that re-applies the theme, and onDestroy removes both.
 * Each button action and Launcher.start first call AppSettings.showBanner and act only from its
 * result callback.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import app.ui.AppComponent;
import app.ui.AppLauncher;
import app.ui.AppSettings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.CryptoUtil;
import app.ui.DownloadSink;
import app.ui.ScreenConfig;
import app.ui.VisibilityMapper;
import app.strings.StringDecoder;

public final class PlaylistsAddActivity extends BaseActivity {

    public View rootView;
    public View footerView;
    public View cancelView;
    public View recyclerView;
    public View saveView;

    /**
     * Field initialisers run in declaration order before onCreate; presenterProvider,
     * refreshListener and saveListener only capture this activity, and the adapter wraps
     * saveListener, so no service is touched yet.
     */
    public final PresenterProvider presenterProvider = new PresenterProvider(this);
    public final RefreshListener refreshListener = createRefreshListener();

    public final ComponentProvider componentProvider = ComponentProvider.INSTANCE;
    public ActivityHolder activityHolder;
    public SettingsProvider settingsProvider;
    public PreferencesProvider preferencesProvider;

    /**
     * Read from the intent extras in onCreate and passed to updateTitle in SaveListener.
     */
    public String targetName;
    public final SaveListener saveListener = createSaveListener();
    public final PlaylistAdapter adapter = new PlaylistAdapter(saveListener);
    public ReloadListener reloadListener;

    /**
     * Shared launcher; start builds the intent that carries the name this screen reads.
     */
    public static final Launcher launcher = new Launcher(null);

    public final AppComponent getRepository() {
        return componentProvider.getService();
    }

    public final View getFooterView() {
        return footerView;
    }

    public final View getCancelView() {
        return cancelView;
    }

    public final View getSaveView() {
        return saveView;
    }

    /**
     * Resolved afresh on every call through App.componentHolder, so it always reflects whatever
     * component the holder returns at that moment.
     */
    public final PlaylistRepositoryApi getPlaylistStore() {
        return presenterProvider.getPresenter();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) recyclerView;
    }

    /**
     * settingsProvider and preferencesProvider are only assigned in onCreate, so these two getters
     * can be used only after that point.
     */
    public final PlaybackState getSettings() {
        return settingsProvider.getSettingsRepo();
    }

    public final PlaybackHost getPreferences() {
        return preferencesProvider.getPrefs();
    }

    public final View getRootView() {
        return rootView;
    }

    /**
     * Replaces the adapter's items with the repository's current list; this runs once in onCreate
     * and again on each repository change.
     */
    public final void refreshItems() {
        adapter.setItems(getPlaylistStore().get());
    }

    public final RefreshListener createRefreshListener() {
        return new RefreshListener(this);
    }

    public final SaveListener createSaveListener() {
        return new SaveListener(this);
    }

    public final ReloadListener createReloadListener() {
        return new ReloadListener(this);
    }

    public final RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Each colour value from the theme is passed through ContextCompat.getColor, so the theme
     * holds colour resource ids rather than ready colour ints.
     */
    public final void applyTheme(ScreenConfig theme) {
        // Needs rootView, so it can run only after the view lookups in onCreate; it sets the
        // window background, the root background and the status bar colour in that order.
        getWindow().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(this,
                        theme.getBackgroundColorRes())));
        getRootView().setBackgroundColor(
                ContextCompat.getColor(this, theme.getSurfaceColorRes()));
        getWindow().setStatusBarColor(
                ContextCompat.getColor(this, theme.getStatusBarColorRes()));
    }

    // Bit 0 of flags: use the current theme instead of the given one.
    public static void applyThemeDefault(PlaylistsAddActivity activity, ScreenConfig theme,
                                         int flags, Object params) {
        if ((flags & 1) != 0) {
            theme = activity.getPreferences().currentTrack();
        }
        // With flags 0 the given theme is used as is, so it must be non-null.
        activity.applyTheme(theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.isSplashShown = false;
        setContentView(R.layout.activity_playlists_add);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; if setting it
        // throws, the error is ignored and the screen still opens.
        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception ignored) {
        }

        rootView = findViewById(R.id.root);
        footerView = findViewById(R.id.footer);
        cancelView = findViewById(R.id.cancel);
        recyclerView = findViewById(R.id.recycler);
        saveView = findViewById(R.id.save);

        // The providers are assigned here, before the getSettings and getPreferences calls below
        // need them.
        activityHolder = new ActivityHolder(this);
        settingsProvider = SettingsProvider.INSTANCE;
        preferencesProvider = PreferencesProvider.INSTANCE;
        reloadListener = createReloadListener();

        getRecyclerView().setLayoutManager(createLayoutManager());
        getRecyclerView().setAdapter(adapter);

        // The footer is shown or hidden by the session's paused state, which VisibilityMapper
        // converts to a View visibility constant.
        getFooterView().setVisibility(
                VisibilityMapper.INSTANCE.toVisibility(getSettings().isPaused()));
        getFooterView().setOnClickListener(new AuthClickListener(this));
        getSaveView().setOnClickListener(new InputClickListener(this));
        getCancelView().setOnClickListener(new CancelClickListener(this));

        Bundle extras = getIntent().getExtras();
        // getExtras is dereferenced without a check, so the screen must be started with extras, as
        // Launcher.start does.
        targetName = extras.getString(StringDecoder.decode(-1357299308170872L));
        // The listener is registered before the first refresh, so a change that arrives during
        // setup still reloads the list.
        getPlaylistStore().addListener(refreshListener);
        refreshItems();
        getPreferences().addCallback(reloadListener);
        // Flag 1 applies the host's current config; ReloadListener repeats this on every host
        // change.
        applyThemeDefault(this, null, 1, null);
    }

    @Override
    public void onDestroy() {
        // Both registrations from onCreate are removed before the superclass tears down, so the
        // repository and host keep no callbacks that point at this activity.
        getPreferences().removeCallback(reloadListener);
        getPlaylistStore().removeListener(refreshListener);
        super.onDestroy();
    }

    public static final class ActivityHolder {
        public final PlaylistsAddActivity activity;

        public ActivityHolder(PlaylistsAddActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Stateless accessor; each getService call reads App.componentHolder again.
     */
    public static final class ComponentProvider {
        public static final ComponentProvider INSTANCE = new ComponentProvider();

        public final AppComponent getService() {
            return App.componentHolder.get();
        }
    }

    /**
     * Stateless accessor; each call reads the session from AppContainer2.services.
     */
    public static final class SettingsProvider {
        public static final SettingsProvider INSTANCE = new SettingsProvider();

        public final PlaybackState getSettingsRepo() {
            return AppContainer2.services.getSession();
        }
    }

    /**
     * Stateless accessor; each call reads the PlaybackHost from AppContainer2.services.
     */
    public static final class PreferencesProvider {
        public static final PreferencesProvider INSTANCE = new PreferencesProvider();

        public final PlaybackHost getPrefs() {
            return AppContainer2.services.getPlaybackHost();
        }
    }

    /**
     * Reaches the playlist repository through the activity's component each time getPresenter is
     * called.
     */
    public static final class PresenterProvider {
        public final PlaylistsAddActivity activity;

        public PresenterProvider(PlaylistsAddActivity activity) {
            this.activity = activity;
        }

        public final PlaylistRepositoryApi getPresenter() {
            return activity.getRepository().getRepository();
        }
    }

    /**
     * The marker constructor only delegates to the no-argument one.
     */
    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public Launcher() {
        }

        /**
         * The banner flag is true when a config value equals a fixed constant. The intent is
         * started only from the banner's result callback, whatever enabled is. A context that is
         * not an Activity needs NEW_TASK to start one, and CLEAR_TOP is added with it. Any
         * exception is swallowed, so a failed launch does nothing visible.
         */
        public final void start(final Context context, final String name) {
            try {
                AppSettings.getInstance().showBanner(
                        StringDecoder.decode(-1356298580790904L).equals(
                                CryptoUtil.getConfigValue(
                                        StringDecoder.decode(-1356315760660088L),
                                        StringDecoder.decode(-1356341530463864L))),
                        new DownloadSink() {
                            @Override
                            public void onResult(boolean enabled) {
                                Intent intent = new Intent(context, PlaylistsAddActivity.class);
                                intent.putExtra(StringDecoder.decode(-1356118192164472L), name);
                                if (!(context instanceof Activity)) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                                context.startActivity(intent);
                            }
                        });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Footer handler: after the banner callback it shows a confirm dialog, and the confirm action
     * hands a fixed target to AppLauncher.launchAppOrStore.
     */
    public static final class AuthClickListener implements View.OnClickListener {
        public final PlaylistsAddActivity activity;

        public AuthClickListener(PlaylistsAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance().showBanner(
                        StringDecoder.decode(-1356972890656376L).equals(
                                CryptoUtil.getConfigValue(
                                        StringDecoder.decode(-1356990070525560L),
                                        StringDecoder.decode(-1357020135296632L))),
                        new DownloadSink() {
                            @Override
                            public void onResult(boolean enabled) {
                                DialogUtils.showConfirmDialog(
                                        activity,
                                        StringDecoder.decode(-1356371595234936L),
                                        StringDecoder.decode(-1356474674450040L),
                                        StringDecoder.decode(-1356831156735608L),
                                        new AuthConfirmCallback(AuthClickListener.this),
                                        StringDecoder.decode(-1356844041637496L),
                                        null);
                            }
                        });
            } catch (Exception ignored) {
            }
        }

        public static final class AuthConfirmCallback implements DialogUtils.Callback2 {
            public final AuthClickListener listener;

            public AuthConfirmCallback(AuthClickListener listener) {
                this.listener = listener;
            }

            @Override
            public final void onResult() {
                AppLauncher.launchAppOrStore(
                        listener.activity,
                        StringDecoder.decode(-1356856926539384L));
            }
        }
    }

    /**
     * Save-button handler: after the banner callback it shows an input dialog, and the typed text
     * is passed to the playlist repository's findById.
     */
    public static final class InputClickListener implements View.OnClickListener {
        public final PlaylistsAddActivity activity;

        public InputClickListener(PlaylistsAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance().showBanner(
                        StringDecoder.decode(-1357196228955768L).equals(
                                CryptoUtil.getConfigValue(
                                        StringDecoder.decode(-1357213408824952L),
                                        StringDecoder.decode(-1357243473596024L))),
                        new DownloadSink() {
                            @Override
                            public void onResult(boolean enabled) {
                                DialogUtils.showInputDialog(
                                        activity,
                                        StringDecoder.decode(-1357024430263928L),
                                        StringDecoder.decode(-1357063084969592L),
                                        StringDecoder.decode(-1357153279282808L),
                                        new InputSubmitCallback(InputClickListener.this),
                                        StringDecoder.decode(-1357166164184696L),
                                        null);
                            }
                        });
            } catch (Exception ignored) {
            }
        }

        public static final class InputSubmitCallback implements DialogUtils.InputCallback {
            public final InputClickListener listener;

            public InputSubmitCallback(InputClickListener listener) {
                this.listener = listener;
            }

            @Override
            public final void onInput(String input) {
                // The value findById returns is discarded, so any effect comes from the call
                // itself.
                listener.activity.getPlaylistStore().findById(input);
            }
        }
    }

    /**
     * Cancel handler: finishes the activity, but only from inside the banner's result callback.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public final PlaylistsAddActivity activity;

        public CancelClickListener(PlaylistsAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance().showBanner(
                        StringDecoder.decode(-1357247768563320L).equals(
                                CryptoUtil.getConfigValue(
                                        StringDecoder.decode(-1357264948432504L),
                                        StringDecoder.decode(-1357295013203576L))),
                        new DownloadSink() {
                            @Override
                            public void onResult(boolean enabled) {
                                activity.finish();
                            }
                        });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Keeps the list in step with the repository by calling refreshItems on each change.
     */
    public static final class RefreshListener implements PlaylistRepositoryApi.RepositoryCallback {
        public final PlaylistsAddActivity activity;

        public RefreshListener(PlaylistsAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged() {
            activity.refreshItems();
        }
    }

    /**
     * Handles a tap on a playlist row: the tapped playlist's id and targetName go to updateTitle,
     * then a toast is shown and the activity closes.
     */
    public static final class SaveListener implements PlaylistItemView.PlaylistClickListener {
        public final PlaylistsAddActivity activity;

        public SaveListener(PlaylistsAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPlaylistClick(Playlist playlist) {
            // Uses the same component path that getPlaylistStore uses, reached here directly.
            activity.getRepository().getRepository().updateTitle(
                    playlist.getId(), activity.targetName);
            Toast.makeText(
                    activity,
                    StringDecoder.decode(-1356345825431160L),
                    Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    /**
     * On each host change, re-reads the host's current config and applies it as the theme.
     */
    public static final class ReloadListener implements PlaybackHost.Callback2 {
        public final PlaylistsAddActivity activity;

        public ReloadListener(PlaylistsAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged() {
            applyThemeDefault(activity, null, 1, null);
        }
    }
}
