/*
 * Connects the player panel (PlayerPanel store) to playback state and playlist repository events.
 * attach registers both listener objects, sets the panel's expanded state, shows the repository's
 * current playlist, records an app-launch event for bootstrap starts outside onboarding, then
 * shows the queue when the notification status maps to 1; detach unregisters the listeners.
 * PlaylistCallback redraws on each repository event: cancel and start reread title and items,
 * while failure and progress show the given uri as title with the repository's items. restore,
 * release and hide go straight to the panel.
 */
package com.easy.app;

import android.widget.FrameLayout;

import java.util.List;

import core.PlayerPanel;
import core.PlayerPrefs;
import app.ui.ViewModeOrdinals;

public final class PlayerStatePresenter implements PlayerView2 {

  /**
   * Both callbacks are built once at field initialisation so detach removes the same instances
   * attach added.
   */
  public final PlayerCallback playerCallback = createPlayerCallback();
  public final PlaylistCallback playlistCallback = createPlaylistCallback();
  public final PlayerPanel store;
  public final PlayerPrefs prefs;
  public final PlaybackState pager;
  public final NotificationController mode;
  public final Analytics appLaunch;
  public final PlaylistRepository3 config;

  public PlayerStatePresenter(PlayerPanel store, PlayerPrefs prefs,
                              PlaybackState pager,
                              NotificationController mode, Analytics appLaunch, PlaylistRepository3 config) {
    this.store = store;
    this.prefs = prefs;
    this.pager = pager;
    this.mode = mode;
    this.appLaunch = appLaunch;
    this.config = config;
  }

  // Bit 0 of mask takes the repository's current title, bit 1 its current items.
  public static void showPlaylistDefault(PlayerStatePresenter presenter, String title, List playlistItems, int mask, Object unused) {
    // Example: mask 3 takes title and items from the repository; mask 2 keeps the passed title and
    // takes only the items.
    presenter.showPlaylist((mask & 1) != 0 ? presenter.config.getTitle() : title,
        (mask & 2) != 0 ? presenter.config.getPlaylists() : playlistItems);
  }

  /**
   * Same mask rule as showPlaylistDefault, with the size passed on to showList.
   */
  public static void showListDefault(PlayerStatePresenter presenter, String title, List playlistItems, int mask, Object unused, int size) {
    presenter.showList((mask & 1) != 0 ? presenter.config.getTitle() : title,
        (mask & 2) != 0 ? presenter.config.getPlaylists() : playlistItems, size);
  }

  @Override public void restore() {
    store.restore();
  }

  @Override public void attach(boolean fromBootstrap, MainActivity.PlayerState2 appState) {
    // Onboarding only suppresses the launch analytics event; listeners and the playlist are set up
    // either way.
    boolean onboarding = appState == MainActivity.PlayerState2.ON_BOARDING;

    pager.addListener(playerCallback);
    store.setExpanded(fromBootstrap);
    config.addListener(playlistCallback);

    showPlaylistDefault(this, null, null, 3, null);
    if (!onboarding && fromBootstrap) {
      appLaunch.track(Analytics.Event.APP_LAUNCH);
    }
    updateVisibility();
  }

  @Override public void release() {
    store.release();
  }

  @Override public void detach() {
    pager.removeListener(playerCallback);
    config.removeListener(playlistCallback);
  }

  public final void showPlaylist(String title, List playlistItems) {
    // Only a PlayerSlidingPanel gets the playlist; for any other panel type nothing is shown. A
    // null title shows the empty state, and an open queue is closed before new items are shown.
    FrameLayout panel = MainActivity.controllerHolder.getPlayerPanel();
    if (panel instanceof PlayerSlidingPanel) {
      if (title == null) {
        store.showEmpty();
        return;
      }
      boolean open = store.isQueueOpen();
      if (open) {
        store.closeQueue();
      }
      store.showPlaylistItems(title, playlistItems);
    } else {
      boolean isVideoPanel = panel instanceof VideoPlayerView2;
    }
  }

  public final void updateVisibility() {
    // ViewModeOrdinals maps the status enum's ordinal to a case number; case 1 opens the queue.
    if (ViewModeOrdinals.ordinals[mode.getStatus().ordinal()] == 1) {
      store.showQueue();
    }
  }

  @Override public void hide() {
    store.hide();
  }

  public final PlayerCallback createPlayerCallback() {
    return new PlayerCallback(this);
  }

  public final PlaylistCallback createPlaylistCallback() {
    return new PlaylistCallback(this);
  }


  /**
   * Registered with PlaybackState in attach and removed in detach.
   */
  public static final class PlayerCallback implements PlaybackState.StateListener {

    public final PlayerStatePresenter presenter;

    public PlayerCallback(PlayerStatePresenter presenter) {
      this.presenter = presenter;
    }
  }

  public static final class PlaylistCallback implements PlaylistRepository3.PlaylistListener {

    public final PlayerStatePresenter presenter;

    public PlaylistCallback(PlayerStatePresenter presenter) {
      this.presenter = presenter;
    }

    @Override public void onCancelled() {
      PlayerStatePresenter.showPlaylistDefault(presenter, null, null, 3, null);
    }

    @Override public void onStarted() {
      PlayerStatePresenter.showPlaylistDefault(presenter, null, null, 3, null);
    }

    @Override public void onFailure(String playlistUri) {
      // The failing uri becomes the title; mask 2 takes the items from the repository.
      PlayerStatePresenter.showPlaylistDefault(presenter, playlistUri, null, 2, null);
    }

    @Override public void onProgress(String playlistUri, int totalItems) {
      // Progress shows the uri as title with repository items and passes the item total as size.
      PlayerStatePresenter.showListDefault(presenter, playlistUri, null, 2, null, totalItems);
    }
  }

  /**
   * Unlike showPlaylist, this does not check the player panel's type before updating the store.
   */
  public final void showList(String title, List playlistItems, int size) {
    if (title == null) {
      store.showEmpty();
      return;
    }
    boolean open = store.isQueueOpen();
    if (open) {
      store.closeQueue();
    }
    store.showPlaylistItems(title, playlistItems);
  }
}
