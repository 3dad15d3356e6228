/*
 * Lets the user pick one of the stored playlists and records that choice against the id passed in
 * at launch. The launcher puts a string extra on the intent. onCreate reads playlistId from the
 * extras, shows the repository's playlists in a vertical list that ReloadListener keeps refreshed,
 * and applies the current theme now and on every theme change. Selecting an entry reaches
 * SaveListener through the adapter, which saves under the chosen playlist's name and that id and
 * then closes the screen. The launcher and the button actions run inside a consent callback from
 * AnalyticsTracker and drop any exception raised during setup.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevel.android.R;

import java.util.Objects;

import strings.StringDecryptor;

public final class PlaylistsAddActivity extends AppCompatActivity {
    /**
     * Sole entry point; launch takes the context and the string to carry as an extra.
     */
    public static final PlaylistsAddLauncher launcher = new PlaylistsAddLauncher();
    /**
     * Assigned in the constructor with SaveListener, after all field initialisers have run.
     */
    private final PlaylistsAdapter adapter;
    private View rootView = null;
    private View deleteButton = null;
    private View cancelButton = null;
    private View playlistView = null;
    private View renameButton = null;
    /**
     * Created with this activity so it can reach the app component when needed; its constructor
     * only stores the reference and fetches nothing.
     */
    private final PlaylistsProvider playlistsProvider = new PlaylistsProvider(this);
    private final ReloadListener reloadListener = createReloadListener();
    /**
     * Declared after playlistsProvider and reloadListener but only read from methods, so the
     * initialiser order does not affect them.
     */
    private final AppProvider appProvider = AppProvider.instance;

    static final class AppProvider {
        public static final AppProvider instance = new AppProvider();

        AppProvider() {
        }

        public final AppComponent get() {
            // Reads the component afresh on each call rather than caching it.
            return YApp.component.get();
        }
    }

    public static final class PlaylistsAddLauncher {
        private PlaylistsAddLauncher() {
        }

        public final void launch(Context context, String str) {
            try {
                // The consent flag compares a decrypted string with a value from Strings.combine.
                // The intent is created and started only when onConsent fires, and exceptions
                // raised while setting up are swallowed.
                AnalyticsTracker.getInstance().whenConsent(StringDecryptor.decrypt(-284513119917401L).equals(Strings.combine(StringDecryptor.decrypt(-284530299786585L), StringDecryptor.decrypt(-284556069590361L))), new ConsentCallback() {
                    @Override
                    public void onConsent(boolean z) {
                        Intent intent = new Intent(context, PlaylistsAddActivity.class);
                        // Carries the launcher's string argument; onCreate reads playlistId from
                        // the extras and throws if the launch brought no extras at all.
                        intent.putExtra(StringDecryptor.decrypt(-284332731290969L), str);
                        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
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
     * Rebuilds the list from the repository on every change notification; registered in onCreate
     * and removed in onDestroy.
     */
    public static final class ReloadListener implements PlaylistRepository.Listener {
        final PlaylistsAddActivity activity;

        ReloadListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public void onChanged() {
            this.activity.reloadPlaylists();
        }
    }

    private final ReloadListener createReloadListener() {
        return new ReloadListener(this);
    }

    public static final class ThemeListener implements ThemeManager.Listener {
        final PlaylistsAddActivity activity;

        ThemeListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public void onThemeChanged() {
            // Passes mask 1, so the null theme argument is ignored and the theme manager's current
            // theme is applied.
            PlaylistsAddActivity.applyThemeDefaults(this.activity, null, 1, null);
        }
    }

    // Bit 0 of the mask means "use the current theme" instead of the given one
    static void applyThemeDefaults(PlaylistsAddActivity playlistsAddActivity, Theme theme, int i, Object obj) {
        // With bit 0 clear, the caller's theme is used as is and must be non-null, since
        // applyTheme reads its colours; for example, mask 1 with a null theme applies the current
        // theme, while mask 0 with null would throw.
        if ((i & 1) != 0) {
            theme = playlistsAddActivity.getThemeManager().getCurrentTheme();
        }
        playlistsAddActivity.applyTheme(theme);
    }

    private final ThemeListener createThemeListener() {
        return new ThemeListener(this);
    }

    /**
     * These four fields stay null until onCreate assigns them. getSettings, getThemeManager and
     * getSessionState must not be called before then.
     */
    private SessionProvider sessionProvider;
    private SettingsProvider settingsProvider;
    private ThemeProvider themeProvider;
    private ThemeListener themeListener;

    /**
     * Each get goes through getAppComponent, so no repository reference is kept between calls.
     */
    static final class PlaylistsProvider {
        final PlaylistsAddActivity activity;

        PlaylistsProvider(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        public final PlaylistRepository get() {
            return this.activity.getAppComponent().getPlaylistRepository();
        }
    }

    /**
     * Used by onCreate, onDestroy, reloadPlaylists and RenameCallback; listener add and remove
     * pair up only if the component returns the same repository both times.
     */
    public final PlaylistRepository getPlaylistRepository() {
        return this.playlistsProvider.get();
    }

    private View getRenameButton() {
        return this.renameButton;
    }

    /**
     * Handed to the adapter in the constructor; its callback completes the screen's task.
     */
    public static final class SaveListener implements PlaylistSource.Listener {
        final PlaylistsAddActivity activity;

        SaveListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public void onPlaylistLoaded(Playlist playlist) {
            // playlistId comes from the launch extras in onCreate; if that extra was missing, this
            // throws before anything is saved.
            Objects.requireNonNull(this.activity.playlistId);
            // Saves with the chosen playlist's name and the id from the intent, then shows a long
            // toast and finishes, so a single selection ends the screen.
            this.activity.getAppComponent().getPlaylistRepository().savePlaylist(playlist.getName(), this.activity.playlistId);
            Toast.makeText(this.activity, StringDecryptor.decrypt(-284560364557657L), Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }

    private final SaveListener createSaveListener() {
        return new SaveListener(this);
    }

    /**
     * Unlike the other two providers, this one is per activity and created in onCreate; its get
     * reads the search provider from the app component.
     */
    static final class SessionProvider {
        final PlaylistsAddActivity activity;

        SessionProvider(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        public final SearchProvider get() {
            return this.activity.getAppComponent().getSearchProvider();
        }
    }

    private final SearchProvider getSessionState() {
        return this.sessionProvider.get();
    }

    /**
     * Casts the stored view; valid only after onCreate has found the list.
     */
    private final RecyclerView getPlaylistView() {
        return (RecyclerView) this.playlistView;
    }

    static final class DeleteClickListener implements View.OnClickListener {
        final PlaylistsAddActivity activity;

        DeleteClickListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AnalyticsTracker.getInstance().whenConsent(StringDecryptor.decrypt(-285204609652057L).equals(Strings.combine(StringDecryptor.decrypt(-285221789521241L), StringDecryptor.decrypt(-285251854292313L))), new com.fast.browser.social.app.ConsentCallback() {
                    @Override
                    public void onConsent(boolean z) {
                        // Only opens a confirmation dialog after consent; DeleteConfirmListener
                        // handles the result.
                        DialogUtils.showConfirmDialog(DeleteClickListener.this.activity, StringDecryptor.decrypt(-284586134361433L), StringDecryptor.decrypt(-284689213576537L), StringDecryptor.decrypt(-285062875731289L), new DeleteConfirmListener(DeleteClickListener.this), StringDecryptor.decrypt(-285075760633177L), null);
                    }
                });
            } catch (Exception unused) {
            }
        }

        static final class DeleteConfirmListener implements DialogUtils.ConfirmCallback {
            final DeleteClickListener activity;

            DeleteConfirmListener(DeleteClickListener deleteClickListener) {
                this.activity = deleteClickListener;
            }

            @Override
            public final void onConfirm() {
                // On confirm, shows a short decrypted message through ToastUtils, using the
                // enclosing activity as context.
                ToastUtils.show(this.activity.activity, StringDecryptor.decrypt(-285088645535065L));
            }
        }
    }

    /**
     * Supplies the shared settings whose isLoading flag helps decide the delete button's
     * visibility.
     */
    static final class SettingsProvider {
        public static final SettingsProvider instance = new SettingsProvider();

        SettingsProvider() {
        }

        public final Settings get() {
            return AppConfig.services.getSettings();
        }
    }

    private final Settings getSettings() {
        return this.settingsProvider.get();
    }

    /**
     * Supplies the theme manager used both for the current theme and for listener registration.
     */
    static final class ThemeProvider {
        public static final ThemeProvider instance = new ThemeProvider();

        ThemeProvider() {
        }

        public final ThemeManager get() {
            return AppConfig.services.getThemeManager();
        }
    }

    private final ThemeManager getThemeManager() {
        return this.themeProvider.get();
    }

    private View getRootView() {
        return this.rootView;
    }

    static final class CloseClickListener implements View.OnClickListener {
        final PlaylistsAddActivity activity;

        CloseClickListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AnalyticsTracker.getInstance().whenConsent(StringDecryptor.decrypt(-285479487559001L).equals(Strings.combine(StringDecryptor.decrypt(-285496667428185L), StringDecryptor.decrypt(-285526732199257L))), new com.fast.browser.social.app.ConsentCallback() {
                    @Override
                    public void onConsent(boolean z) {
                        // The screen closes only from the consent callback.
                        CloseClickListener.this.activity.finish();
                    }
                });
            } catch (Exception unused) {
            }
        }
    }

    private View getCancelButton() {
        return this.cancelButton;
    }

    static final class RenameClickListener implements View.OnClickListener {
        final PlaylistsAddActivity activity;

        RenameClickListener(PlaylistsAddActivity playlistsAddActivity) {
            this.activity = playlistsAddActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                AnalyticsTracker.getInstance().whenConsent(StringDecryptor.decrypt(-285427947951449L).equals(Strings.combine(StringDecryptor.decrypt(-285445127820633L), StringDecryptor.decrypt(-285475192591705L))), new com.fast.browser.social.app.ConsentCallback() {
                    @Override
                    public void onConsent(boolean z) {
                        // The input dialog appears only after consent; the text the user enters
                        // goes to RenameCallback.
                        DialogUtils.showInputDialog(RenameClickListener.this.activity, StringDecryptor.decrypt(-285256149259609L), StringDecryptor.decrypt(-285294803965273L), StringDecryptor.decrypt(-285384998278489L), new RenameCallback(RenameClickListener.this), StringDecryptor.decrypt(-285397883180377L), null);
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
                // Creates a playlist with the entered name; the list updates through
                // ReloadListener if the repository notifies its listeners.
                this.activity.activity.getPlaylistRepository().createPlaylist(str);
            }
        }
    }

    private View getDeleteButton() {
        return this.deleteButton;
    }

    public final AppComponent getAppComponent() {
        return this.appProvider.get();
    }

    private final RecyclerView.LayoutManager createLayoutManager() {
        // Default vertical orientation, one playlist per row.
        return new LinearLayoutManager(this);
    }

    public final void reloadPlaylists() {
        // Hands the repository's current list to the adapter; called once in onCreate and again on
        // every change.
        this.adapter.refresh(getPlaylistRepository().get());
    }

    private final void applyTheme(Theme theme) {
        // Theme colours are resource ids resolved with ContextCompat; the root view must already
        // be set, which onCreate ensures before the first call.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, theme.getWindowBackgroundColor())));
        getRootView().setBackgroundColor(ContextCompat.getColor(this, theme.getBackgroundColor()));
        // setStatusBarColor exists only from API 21; older versions keep their default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, theme.getStatusBarColor()));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ay);
        try {
            // FLAG_SECURE: keeps the screen out of screenshots and recents
            getWindow().setFlags(8192, 8192);
        } catch (Exception unused) {
        }
        this.rootView = findViewById(R.id.ge);
        this.deleteButton = findViewById(R.id.gg);
        this.cancelButton = findViewById(R.id.gf);
        this.playlistView = findViewById(R.id.gd);
        this.renameButton = findViewById(R.id.gc);
        // These four assignments must come before the delete-button visibility line and the theme
        // registration below, which call getSettings and getSessionState and pass themeListener.
        this.sessionProvider = new SessionProvider(this);
        this.settingsProvider = SettingsProvider.instance;
        this.themeProvider = ThemeProvider.instance;
        this.themeListener = createThemeListener();
        getPlaylistView().setLayoutManager(createLayoutManager());
        getPlaylistView().setAdapter(this.adapter);
        // Visibility is computed once here from settings loading or search loading, with
        // short-circuit evaluation; nothing in this class updates it afterwards.
        getDeleteButton().setVisibility(VisibilityMapper.INSTANCE.map(getSettings().isLoading() || getSessionState().isLoading()));
        getDeleteButton().setOnClickListener(new DeleteClickListener(this));
        getRenameButton().setOnClickListener(new RenameClickListener(this));
        getCancelButton().setOnClickListener(new CloseClickListener(this));
        Bundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        // getString yields null when the key is absent; SaveListener later requires this value to
        // be non-null.
        this.playlistId = extras.getString(StringDecryptor.decrypt(-285531027166553L));
        // Registering before the first reload means later repository changes are not missed.
        getPlaylistRepository().addListener(this.reloadListener);
        reloadPlaylists();
        getThemeManager().addListener(this.themeListener);
        // Applies the current theme at start; later changes arrive through themeListener.
        applyThemeDefaults(this, null, 1, null);
    }

    @Override
    protected void onDestroy() {
        // Removes the same listener instances that onCreate added.
        getThemeManager().removeListener(this.themeListener);
        getPlaylistRepository().removeListener(this.reloadListener);
        super.onDestroy();
    }

    public PlaylistsAddActivity() {
        // Runs after the field initialisers; the adapter receives the listener that saves a
        // selection.
        PlaylistsAddActivity.SaveListener save = createSaveListener();
        this.adapter = new PlaylistsAdapter(save);
    }

    /**
     * Set only in onCreate from the intent extras; null before then.
     */
    public String playlistId;
}
