/*
 * Shows the saved playlists in a two-column grid and keeps that screen in step with shared app
 * objects: the playlist repository, the playback host that supplies the screen's colours, and the
 * playback and audio-focus states that decide whether the clear button shows. onCreate finds the
 * views, attaches the adapter and wires the buttons. It then registers one listener per source and
 * applies each source's current value at once. onDestroy removes those same listener instances.
 * Most button actions and the static launcher do their real work inside a DownloadSink callback
 * handed to AppSettings.showBanner, and drop any exception thrown while setting that call up.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.easy.app.App;
import com.easy.app.AppContainer2;
import com.easy.app.DialogUtils;
import com.easy.app.MediaItem2;
import com.easy.app.PlaybackHost;
import com.easy.app.PlaybackState;
import com.easy.app.PlayerState2;
import com.easy.app.Playlist;
import com.easy.app.PlaylistAdapter;
import com.easy.app.PlaylistItemView;
import com.easy.app.PlaylistRepositoryApi;
import com.evmevel.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.DownloadSink;
import app.ui.ScreenConfig;
import app.ui.VisibilityMapper;
import strings.StringDecryptor;

public final class PlaylistsActivity extends AppCompatActivity {
    /**
     * Single shared entry point; its constructor is private, so other code starts this screen only
     * through launch.
     */
    public static final PlaylistsLauncher launcher = new PlaylistsLauncher();
    private final ReloadListener reloadListener = createReloadListener();
    /**
     * Fetched once at construction from the app-wide component holder, so App.componentHolder must
     * already hold a component when the activity is instantiated; RenameCallback reaches this
     * field directly through its enclosing listener.
     */
    public final PlaylistRepositoryApi playlists = App.componentHolder.get().getRepository();
    /**
     * Final but assigned in the constructor body, which runs after every field initialiser, and
     * bound there to the playlist-click listener.
     */
    private final PlaylistAdapter adapter;

    public static final class PlaylistsLauncher {
        private PlaylistsLauncher() {
        }

        /**
         * The boolean given to showBanner compares a decrypted string with a config value read
         * through CryptoUtil. The activity is started only when the DownloadSink callback fires.
         * Any exception thrown while preparing that call is swallowed, so a failure simply leaves
         * the screen unopened.
         */
        public final void launch(Context context) {
            try {
                AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-283310529074521L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-283327708943705L), StringDecryptor.decrypt(-283349183780185L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean z) {
                        Intent intent = new Intent(context, PlaylistsActivity.class);
                        // Starting an activity from a non-Activity context such as an application
                        // or service requires FLAG_ACTIVITY_NEW_TASK; an Activity context keeps
                        // the default flags and stacks the screen on its own task.
                        if (!(context instanceof Activity)) {
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                            intent.setFlags(335544320);
                        }
                        context.startActivity(intent);
                    }
                });
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Registered with the repository in onCreate; every change notification rebuilds the adapter
     * contents from the repository's current list.
     */
    public static final class ReloadListener implements PlaylistRepositoryApi.RepositoryCallback {
        final PlaylistsActivity activity;

        ReloadListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onChanged() {
            this.activity.reloadPlaylists();
        }
    }

    public final void reloadPlaylists() {
        // Passes the repository's current list to the adapter as a whole; called once from
        // onCreate and again on each repository change.
        this.adapter.setItems(this.playlists.get());
    }

    /**
     * Attached to the playback state returned by getSettings, so the clear button's visibility is
     * recomputed whenever that state reports a change.
     */
    public static final class VisibilityListener implements PlaybackState.StateListener {
        final PlaylistsActivity activity;

        VisibilityListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        public void onChanged() {
            this.activity.updateVisibility();
        }
    }

    private final VisibilityListener createVisibilityListener() {
        return new VisibilityListener(this);
    }

    private final ReloadListener createReloadListener() {
        return new ReloadListener(this);
    }

    /**
     * Given to the adapter in the constructor, so playlist taps from the list arrive here.
     */
    public static final class OpenVideosListener implements PlaylistItemView.PlaylistClickListener {
        final PlaylistsActivity activity;

        OpenVideosListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onPlaylistClick(Playlist playlist) {
            ArrayList arrayList = new ArrayList();
            App.componentHolder.get();
            for (String trackId : (List<String>) playlist.getVideoIds()) {
                MediaItem2 findVideo = App.componentHolder.get().getPlaybackState().findByName(trackId);
                if (findVideo != null) {
                    arrayList.add(findVideo);
                }
            }
            // Opens the videos screen for the tapped playlist, with this activity as the launching
            // context.
            VideosActivity.LAUNCHER.a(this.activity, playlist);
        }
    }

    private final OpenVideosListener createOpenVideosListener() {
        return new OpenVideosListener(this);
    }

    /**
     * Resolved through SessionProvider on every call rather than cached, so it returns whatever
     * audio-focus object the app component holds at that moment.
     */
    private final PlayerState2 getSessionState() {
        return this.sessionProvider.get();
    }

    /**
     * Registered with the playback host; each notification reapplies the colours of the host's
     * current item.
     */
    public static final class ThemeListener implements PlaybackHost.Callback2 {
        final PlaylistsActivity activity;

        ThemeListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public void onChanged() {
            this.activity.applyCurrentTheme();
        }
    }

    private final ThemeListener createThemeListener() {
        return new ThemeListener(this);
    }

    /**
     * Null until onCreate runs; updateVisibility and the listener wiring assume it has already
     * been assigned.
     */
    private View clearButton;
    /**
     * The provider singletons hold no state; each get call asks the service containers again.
     */
    private final SessionProvider sessionProvider = SessionProvider.instance;
    private final SettingsProvider settingsProvider = SettingsProvider.instance;
    /**
     * Each listener is kept as one instance in a field, so onDestroy can remove exactly the object
     * that onCreate registered.
     */
    private final VisibilityListener visibilityListener = createVisibilityListener();
    private final ThemeProvider themeProvider = ThemeProvider.instance;
    private final ThemeListener themeListener = createThemeListener();
    private View contentView;

    /**
     * Reads the audio-focus state from the app component; its isBuffering flag feeds
     * updateVisibility.
     */
    static final class SessionProvider {
        public static final SessionProvider instance = new SessionProvider();

        SessionProvider() {
        }

        public final PlayerState2 get() {
            return App.componentHolder.get().getAudioFocus();
        }
    }

    static final class ClearClickListener implements View.OnClickListener {
        final PlaylistsActivity activity;

        ClearClickListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public final void onClick(View view) {
            // A click only opens a confirmation dialog with decrypted texts; the follow-up work
            // runs in ClearConfirmListener.onResult when the dialog reports back.
            DialogUtils.showConfirmDialog(this.activity, StringDecryptor.decrypt(-283555342210393L), StringDecryptor.decrypt(-283658421425497L), StringDecryptor.decrypt(-284032083580249L), new ClearConfirmListener(this), StringDecryptor.decrypt(-284087918155097L), null);
        }

        static final class ClearConfirmListener implements DialogUtils.Callback2 {
            final ClearClickListener activity;

            ClearConfirmListener(ClearClickListener clearClickListener) {
                this.activity = clearClickListener;
            }

            public static final class InlineConsentCallback implements DownloadSink {
                final ClearConfirmListener activity;

                @Override
                public void onResult(boolean z) {
                    // Sends a decrypted text to the shared notification helper, with false as the
                    // second argument.
                    AppContainer2.services.getNotificationHelper().onTextChanged(StringDecryptor.decrypt(-283396428420441L), false);
                }

                InlineConsentCallback(ClearConfirmListener clearConfirmListener) {
                    this.activity = clearConfirmListener;
                }
            }

            @Override
            public final void onResult() {
                try {
                    // Uses the same gating as the launcher: the notification update in
                    // InlineConsentCallback runs only from the showBanner callback, and setup
                    // exceptions are dropped.
                    AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-283512392537433L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-283529572406617L), StringDecryptor.decrypt(-283551047243097L))), new InlineConsentCallback(this));
                } catch (Exception unused) {
                }
            }
        }
    }

    static final class CloseClickListener implements View.OnClickListener {
        final PlaylistsActivity activity;

        CloseClickListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-283353478747481L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-283370658616665L), StringDecryptor.decrypt(-283392133453145L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean z) {
                        // Closing waits for the showBanner callback, so a tap closes nothing
                        // unless that callback fires.
                        CloseClickListener.this.activity.finish();
                    }
                });
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Supplies the shared playback state whose isPaused flag and listener registration drive the
     * clear button.
     */
    static final class SettingsProvider {
        public static final SettingsProvider instance = new SettingsProvider();

        SettingsProvider() {
        }

        public final PlaybackState get() {
            return AppContainer2.services.getSession();
        }
    }

    /**
     * Supplies the playback host that owns the current theme and the theme-change callbacks.
     */
    static final class ThemeProvider {
        public static final ThemeProvider instance = new ThemeProvider();

        ThemeProvider() {
        }

        public final PlaybackHost get() {
            return AppContainer2.services.getPlaybackHost();
        }
    }

    private final PlaybackState getSettings() {
        return this.settingsProvider.get();
    }

    private final PlaybackHost getThemeManager() {
        return this.themeProvider.get();
    }

    static final class RenameClickListener implements View.OnClickListener {
        final PlaylistsActivity activity;

        RenameClickListener(PlaylistsActivity playlistsActivity) {
            this.activity = playlistsActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AppSettings.getInstance().showBanner(StringDecryptor.decrypt(-284289781618009L).equals(CryptoUtil.getConfigValue(StringDecryptor.decrypt(-284306961487193L), StringDecryptor.decrypt(-284328436323673L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean z) {
                        // The input dialog is shown only after the showBanner callback; the text
                        // the user enters is passed to RenameCallback.
                        DialogUtils.showInputDialog(RenameClickListener.this.activity, StringDecryptor.decrypt(-284117982926169L), StringDecryptor.decrypt(-284156637631833L), StringDecryptor.decrypt(-284246831945049L), new RenameCallback(RenameClickListener.this), StringDecryptor.decrypt(-284259716846937L), null);
                    }
                });
            } catch (Exception unused) {
            }
        }

        static final class RenameCallback implements DialogUtils.InputCallback {
            final RenameClickListener activity;

            RenameCallback(RenameClickListener renameClickListener) {
                this.activity = renameClickListener;
            }

            @Override
            public final void onInput(String str) {
                // Creates a new playlist named with the entered text, passing null as the second
                // argument; the list refreshes through ReloadListener if the repository reports
                // the change.
                this.activity.activity.playlists.create(str, null);
            }
        }
    }

    private View getClearButton() {
        return this.clearButton;
    }

    private View getContentView() {
        return this.contentView;
    }

    private final RecyclerView.LayoutManager createLayoutManager() {
        // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL: items fill
        // two columns and the list scrolls vertically.
        return new StaggeredGridLayoutManager(2, 1);
    }

    private final void setLightStatusBar(Window window, boolean z) {
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and -8193 is its bitwise complement, so
        // only that bit changes; for example, flags 0x0400 become 0x2400 when z is true, and
        // 0x2400 become 0x0400 when z is false.
        window.getDecorView().setSystemUiVisibility(z ? systemUiVisibility | 8192 : systemUiVisibility & (-8193));
    }

    private final void applyTheme(ScreenConfig theme) {
        // The window background and the content view get separate colours from the theme;
        // getContentView must already be set, which holds once onCreate has assigned it.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, theme.getBackgroundColorRes())));
        getContentView().setBackgroundColor(ContextCompat.getColor(this, theme.getSurfaceColorRes()));
        // Status bar colour needs API 21 and the light-status-bar flag needs API 23, hence the two
        // separate checks.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, theme.getStatusBarColorRes()));
        }
        if (Build.VERSION.SDK_INT >= 23) {
            setLightStatusBar(getWindow(), theme.isLightStatusBar());
        }
    }

    public final void applyCurrentTheme() {
        applyTheme(getThemeManager().currentTrack());
    }

    public final void updateVisibility() {
        // The clear button's visibility comes from VisibilityMapper's mapping of one flag: true
        // when the playback state is paused or the audio-focus state is buffering. isBuffering is
        // not evaluated when isPaused is already true.
        getClearButton().setVisibility(VisibilityMapper.INSTANCE.toVisibility(getSettings().isPaused() || getSessionState().isBuffering()));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ax);
        try {
            // FLAG_SECURE: keeps the screen out of screenshots and recents
            getWindow().setFlags(8192, 8192);
        } catch (Exception unused) {
        }
        this.contentView = findViewById(R.id.gj);
        this.clearButton = findViewById(R.id.gl);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.gi);
        // Fails fast with a NullPointerException if the layout lacks the list view, before the
        // layout manager and adapter are set.
        Objects.requireNonNull(recyclerView);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(this.adapter);
        findViewById(R.id.gk).setOnClickListener(new CloseClickListener(this));
        getClearButton().setOnClickListener(new ClearClickListener(this));
        findViewById(R.id.gh).setOnClickListener(new RenameClickListener(this));
        // Each source is registered first and then read once directly, so the screen starts with
        // current data, colours and button state instead of waiting for the first change.
        this.playlists.addListener(this.reloadListener);
        reloadPlaylists();
        getThemeManager().addCallback(this.themeListener);
        applyCurrentTheme();
        getSettings().addListener(this.visibilityListener);
        updateVisibility();
    }

    @Override
    protected void onDestroy() {
        // Removes the same three listener instances that onCreate added, before the activity is
        // torn down, so the shared repository, host and state stop calling back into this screen.
        this.playlists.removeListener(this.reloadListener);
        getThemeManager().removeCallback(this.themeListener);
        getSettings().removeListener(this.visibilityListener);
        super.onDestroy();
    }

    public PlaylistsActivity() {
        // Runs after the field initialisers; the adapter is given the click listener that opens a
        // playlist's videos.
        PlaylistsActivity.OpenVideosListener openVideos = createOpenVideosListener();
        this.adapter = new PlaylistAdapter(openVideos);
    }
}
