/*
 * A FrameLayout that holds two playback views, one for a web view and one for ExoPlayer, inflated
 * from view stubs in the constructor and stored in a map keyed by PlayerType. A lazily built
 * PlaybackController reports the current type through getQueue(). updatePlayback shows the
 * matching view and hides the other. updatePlayerListeners connects that view's play and progress
 * listeners to small nested forwarders, which relay events to the progressListener and
 * completionListener fields. The controller drives the views back through PlayerCallbacks, and
 * forceExoPlayer makes every getActivePlayer lookup return the ExoPlayer view.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import java.util.Map;

import kotlin.TypeCastException;

import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.DownloadSink;
import app.ui.EntryMap;
import kotlin.TuplesKt;
import app.ui.PlaybackCallbacks;
import app.ui.PlayerStateMapping;
import app.ui.PlayerType;
import app.strings.StringDecoder;

public final class PlayerFloatingView extends FrameLayout implements PlayerControls {
  /**
   * Filled once in the constructor with the web view and ExoPlayer views, keyed by their
   * PlayerType, and never reassigned.
   */
  public final Map<PlayerType, Player2> players;
  public final PlayCompletionListener exoPlayListener;
  public final ExoProgressListener exoProgressListener;
  public final WebPlayCompletionListener setProgressListener;
  public final WebProgressListener webProgressListener;
  public final PlaybackControllerProvider userActionProvider;
  public View rootView;
  public PlayerControls.PlayerStateListener progressListener;
  public PlayerControls.EndListener completionListener;
  /**
   * When true, getActivePlayer returns the ExoPlayer view whatever type is asked for. setDow sets
   * or clears it, while updatePlayback and updatePlayerListeners can only set it to true, and only
   * when their argument is true.
   */
  public boolean forceExoPlayer;

  public PlayerFloatingView(Context context, AttributeSet attrs) {
    // Passing mask 4 keeps attrs and replaces defStyle with 0.
    this(context, attrs, 0, 4, null);
  }

  // Default-argument bridge: bit 2 drops attrs, bit 4 drops defStyle.
  public PlayerFloatingView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
    // Worked example: for mask 4, 4 & 2 is 0 so attrs is kept, and 4 & 4 is 4 so defStyle becomes
    // 0; mask 6 would give (context, null, 0).
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }

  public PlayerFloatingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflates player_view into this layout; the holders below look up their stubs under rootView,
    // so this must run before the players map is built.
    rootView = View.inflate(context, R.layout.player_view, this);

    // Each holder inflates its ViewStub, which removes the stub from the hierarchy, so this can
    // run only once per view.
    players = EntryMap.mapOf(
      TuplesKt.to(PlayerType.WEB_VIEW, createWebViewHolder().inflateWebView()),
      TuplesKt.to(PlayerType.EXO_PLAYER, createExoPlayerHolder().inflateExoPlayer())
    );

    exoPlayListener = createPlayListener();
    exoProgressListener = createExoProgressListener();
    setProgressListener = createWebPlayListener();
    webProgressListener = createWebProgressListener();

    // The provider does not build the controller here; getUserAction asks it on first use.
    userActionProvider = new PlaybackControllerProvider(this);

    // Both calls reach getUserAction, so the controller is created inside the constructor.
    // forceExoPlayer still holds its default false here, so only the controller's current type
    // picks the shown view and its listeners.
    updatePlayback(forceExoPlayer);
    updatePlayerListeners(forceExoPlayer);

    // -16777216 is the ARGB value 0xFF000000, which is opaque black.
    setBackgroundColor(-16777216);
  }

  /**
   * Null until the first getUserAction call, then holds the controller for the life of the view.
   */
  private PlaybackController userAction;

  /**
   * The first call goes through the provider, which builds the controller; later calls reuse it,
   * so controller state is kept between calls.
   */
  private PlaybackController getUserAction() {
    if (userAction == null) {
      userAction = userActionProvider.getPlaybackController();
    }
    return userAction;
  }

  @Override
  public void addStateListener(PlayerControls.PlayerStateListener listener, boolean isLocal) {
    // Only one state listener is kept, so a new call replaces the previous one. Passing true also
    // sets forceExoPlayer inside updatePlayerListeners.
    progressListener = listener;
    updatePlayerListeners(isLocal);
  }

  @Override
  public void moveToBackground() {
    // moveToBackground deactivates the active player, and hideControls further down activates it;
    // both keep the pairing as written.
    getActivePlayer(getUserAction().getQueue()).hide();
  }

  @Override
  public void addPlayListener(PlayerControls.PlayerMarker listener, boolean z) {
    getUserAction().setListener(listener);
  }

  @Override
  public void loadVideo(String str, boolean z) {
    getUserAction().setSource(str);
    // Visibility is updated before listeners, so the view that becomes visible is the one that
    // receives the forwarders; passing true forces both steps to the ExoPlayer view.
    updatePlayback(z);
    updatePlayerListeners(z);
  }

  @Override
  public void release() {
    getUserAction().release();
  }

  @Override
  public boolean isReady() {
    return getUserAction().isReady();
  }

  @Override
  public void seekTo2(long j) {
    getUserAction().seekTo3(j);
  }

  @Override
  public long getCurrentTimeMs() {
    // Reads from the view for the controller's current type, or from the ExoPlayer view when
    // forceExoPlayer is set; the same lookup serves getTotalTimeMs.
    return getActivePlayer(getUserAction().getQueue()).getCurrentTimeMs();
  }

  @Override
  public long getTotalTimeMs() {
    return getActivePlayer(getUserAction().getQueue()).getTotalTimeMs();
  }

  @Override
  public void addEndListener(PlayerControls.EndListener listener, boolean z) {
    completionListener = listener;
    updatePlayerListeners(z);
  }

  @Override
  public void showControls() {
    getUserAction().showControls();
  }

  @Override
  public boolean isVisible() {
    // updatePlayback(false) first re-applies the controller's current type to visibility without
    // changing forceExoPlayer, and only then is the active view asked.
    updatePlayback(false);
    return getActivePlayer(getUserAction().getQueue()).isVisible();
  }

  @Override
  public void hideControls() {
    getActivePlayer(getUserAction().getQueue()).show();
  }

  @Override
  public boolean isFullscreen() {
    // getPlayer ignores its flag and skips forceExoPlayer, so this reads the view for the
    // controller's type even while forcing is on.
    return getPlayer(getUserAction().getQueue(), true).isAudioOnly();
  }

  public final View findChildView(int viewIdRes) {
    // Searches only under the inflated layout; findViewById returns null when no view has this id.
    View viewFindViewById = rootView.findViewById(viewIdRes);
    return viewFindViewById;
  }

  public final PlayCompletionListener createPlayListener() {
    return new PlayCompletionListener(this);
  }

  public final ExoProgressListener createExoProgressListener() {
    return new ExoProgressListener(this);
  }

  public final ExoPlayerHolder createExoPlayerHolder() {
    return new ExoPlayerHolder(this);
  }

  public final PlayerCallbacks createPlaybackCallbacks() {
    return new PlayerCallbacks(this);
  }

  public final PlaybackController createPlaybackController() {
    // In the layout editor preview a controller that does nothing is returned. It reports
    // WEB_VIEW, so the constructor's calls still work without the app's services.
    if (isInEditMode()) {
      return new NoOpPlaybackController();
    }
    PlayerCallbacks callbacks = createPlaybackCallbacks();
    AppContainer2.ServiceLocator locator = AppContainer2.services;
    // Outside edit mode the controller gets callbacks into this view plus services from
    // AppContainer2 and App, so those must be set up before this view is constructed.
    return new PlayerController2(
      callbacks, locator.getItemSource(), locator.getPlayerPreferences(),
      App.serviceHolder.get().getAudioFocus(), locator.getDispatcher()
    );
  }

  public final WebPlayCompletionListener createWebPlayListener() {
    return new WebPlayCompletionListener(this);
  }

  public final WebProgressListener createWebProgressListener() {
    return new WebProgressListener(this);
  }

  public final WebViewHolder createWebViewHolder() {
    return new WebViewHolder(this);
  }

  @Override
  public void setDow(boolean z) {
    // getActivePlayer honours the new value at once, but visibility and listeners only change at
    // the next updatePlayback or updatePlayerListeners call.
    forceExoPlayer = z;
  }

  @Override
  public void setIsAudioOnly(boolean z) {
    getActivePlayer(getUserAction().getQueue()).setIsAudioOnly(z);
  }

  @Override
  public void stop() {
    getUserAction().stop();
  }

  /**
   * Example: with forceExoPlayer true, getActivePlayer(WEB_VIEW) returns the ExoPlayer view. A
   * type missing from the map yields null from Map.get.
   */
  public final Player2 getActivePlayer(PlayerType playerType) {
    return (Player2) (
      this.forceExoPlayer
        ? this.players.get(PlayerType.EXO_PLAYER)
        : this.players.get(playerType)
      );
  }

  /**
   * The boolean is not read, and forceExoPlayer is not applied here.
   */
  public final Player2 getPlayer(PlayerType playerType, boolean z) {
    return (Player2) this.players.get(playerType);
  }

  // Hands the play and progress listeners to the player matching the current type.
  public final void updatePlayerListeners(boolean forceUpdate) {
    if (forceUpdate) {
      this.forceExoPlayer = forceUpdate;
    }

    // The current type's ordinal indexes primaryIndex: 1 takes the ExoPlayer branch and 2 the web
    // view branch. forceUpdate true always takes the ExoPlayer branch. If forceExoPlayer is
    // already set and forceUpdate is false, neither branch runs and the listeners stay as they
    // were.
    int queue = PlayerStateMapping.primaryIndex[getUserAction().getQueue().ordinal()];
    if (queue == 1 && !this.forceExoPlayer || forceUpdate) {
      getActivePlayer(PlayerType.EXO_PLAYER).setPlayListener(this.exoPlayListener);
      if (this.players.get(PlayerType.WEB_VIEW) != null) {
        // The web view's progress listener is cleared before and after ExoPlayer's is attached, so
        // only the ExoPlayer view is left reporting progress to progressListener.
        getPlayer(PlayerType.WEB_VIEW, true).setProgressListener(null, forceUpdate || this.forceExoPlayer);
      }
      getActivePlayer(PlayerType.EXO_PLAYER).setProgressListener(this.exoProgressListener, forceUpdate || this.forceExoPlayer);
      if (this.players.get(PlayerType.WEB_VIEW) != null) {
        getPlayer(PlayerType.WEB_VIEW, true).setProgressListener(null, forceUpdate || this.forceExoPlayer);
      }
    } else if (queue == 2 && !this.forceExoPlayer) {
      // This branch runs only while forceExoPlayer is false, so getActivePlayer(EXO_PLAYER) really
      // is the ExoPlayer view. It loses both listeners, and the web view gets the web forwarders.
      if (this.players.get(PlayerType.EXO_PLAYER) != null) {
        getActivePlayer(PlayerType.EXO_PLAYER).setPlayListener(null);
      }
      getPlayer(PlayerType.WEB_VIEW, true).setPlayListener(this.setProgressListener);
      if (EntryMap.getValue(this.players, PlayerType.EXO_PLAYER) != null) {
        getActivePlayer(PlayerType.EXO_PLAYER).setProgressListener(null, forceUpdate || this.forceExoPlayer);
      }
      getPlayer(PlayerType.WEB_VIEW, true).setProgressListener(this.webProgressListener, forceUpdate || this.forceExoPlayer);
    }
  }

  // Activates the player matching the current type and deactivates the other one.
  public final void updatePlayback(boolean forceUpdate) {
    if (forceUpdate) {
      this.forceExoPlayer = forceUpdate;
    }

    // Same selection as updatePlayerListeners, but through secondaryIndex: 1 shows ExoPlayer and
    // hides the web view, 2 does the reverse, forceUpdate true always shows ExoPlayer, and any
    // other value changes nothing.
    int videoType = PlayerStateMapping.secondaryIndex[getUserAction().getQueue().ordinal()];
    if (videoType == 1 && !this.forceExoPlayer || forceUpdate) {
      getActivePlayer(PlayerType.EXO_PLAYER).show();
      if (EntryMap.getValue(this.players, PlayerType.WEB_VIEW) != null) {
        Player2 webPlayer = getPlayer(PlayerType.WEB_VIEW, true);
        webPlayer.hide();
      }
    } else if (videoType == 2 && !this.forceExoPlayer) {
      if (EntryMap.getValue(this.players, PlayerType.EXO_PLAYER) != null) {
        Player2 exoPlayer = getActivePlayer(PlayerType.EXO_PLAYER);
        exoPlayer.hide();
      }
      getPlayer(PlayerType.WEB_VIEW, true).show();
    }
  }

  /**
   * Reads owner.progressListener on every event, so a listener replaced through addStateListener
   * takes effect without rewiring; events are dropped while it is null.
   */
  public static final class ExoProgressListener implements Player2.ProgressListener {
    public final PlayerFloatingView owner;

    public ExoProgressListener(PlayerFloatingView ownerRef) {
      owner = ownerRef;
    }

    @Override
    public void onPageLoaded() {
      PlayerStateListener playerState = owner.progressListener;
      if (playerState != null) {
        playerState.onReady();
      }
    }

    @Override
    public void onTimeUpdate(long currentProgress, long bufferedProgress, boolean z) {
      PlayerStateListener listener = owner.progressListener;
      if (listener != null) {
        listener.onPositionChanged(currentProgress, bufferedProgress, z);
      }
    }

    @Override
    public void onProgress(long positionMs, long durationMs, float speed) {
      PlayerStateListener listener = owner.progressListener;
      if (listener != null) {
        listener.onProgressChanged(positionMs, durationMs, speed);
      }
    }
  }

  /**
   * Turns the ExoPlayer view's onPlayStateChanged into onPlaybackEnded on the owner's current
   * completionListener, if one is set.
   */
  public static final class PlayCompletionListener implements Player2.PlayListener {
    public final PlayerFloatingView owner;

    public PlayCompletionListener(PlayerFloatingView ownerRef) {
      owner = ownerRef;
    }

    @Override
    public void onPlayStateChanged() {
      EndListener listener = owner.completionListener;
      if (listener != null) {
        listener.onPlaybackEnded();
      }
    }
  }

  /**
   * Used only in edit mode: every method has no effect, getQueue reports WEB_VIEW and isReady
   * reports false.
   */
  public static final class NoOpPlaybackController implements PlaybackController {
    @Override
    public void release() {
      // no-op
    }

    @Override
    public void stop() {
      // no-op
    }

    @Override
    public PlayerType getQueue() {
      return PlayerType.WEB_VIEW;
    }

    @Override
    public void setSource(String str) {
      // no-op
    }

    @Override
    public boolean isReady() {
      return false;
    }

    @Override
    public void seekTo3(long j) {
      // no-op
    }

    @Override
    public void setListener(PlayerMarker listener) {
      // no-op
    }

    @Override
    public void showControls() {
      // no-op
    }
  }

  /**
   * Defers to the owner's factory, so the controller is built only when getUserAction first needs
   * it.
   */
  public static final class PlaybackControllerProvider {
    public final PlayerFloatingView owner;

    public PlaybackControllerProvider(PlayerFloatingView ownerRef) {
      owner = ownerRef;
    }

    public final PlaybackController getPlaybackController() {
      return owner.createPlaybackController();
    }
  }

  /**
   * Receives commands from the controller, each naming a PlayerType, and applies them to
   * getActivePlayer for that type. Each method first calls AppSettings.showBanner with a flag that
   * is true when a decoded constant equals a CryptoUtil config value. The pause, seek, load, play
   * and stop actions run only inside the DownloadSink's onResult, so they happen only if
   * showBanner calls back. Any exception from this path is caught.
   */
  public static final class PlayerCallbacks implements PlaybackCallbacks {
    public final PlayerFloatingView owner;

    public PlayerCallbacks(PlayerFloatingView ownerRef) {
      owner = ownerRef;
    }

    @Override
    public boolean isReady(PlayerType post, boolean z) {
      try {
        AppSettings.getInstance().showBanner(
          StringDecoder.decode(-1346772343328376L).equals(
            CryptoUtil.getConfigValue(StringDecoder.decode(-1346789523197560L), StringDecoder.decode(-1346819587968632L))
          ), new DownloadSink() {
            @Override
            public void onResult(boolean z) {
            }
          }
        );
      } catch (Exception e) {
      }
      // The sink here does nothing; the answer comes straight from the active view's isPlaying,
      // even if the banner call threw.
      return owner.getActivePlayer(post).isPlaying();
    }

    @Override
    public void onPause(PlayerType post) {
      try {
        AppSettings.getInstance().showBanner(
          StringDecoder.decode(-1346823882935928L).equals(
            CryptoUtil.getConfigValue(StringDecoder.decode(-1346841062805112L), StringDecoder.decode(-1346871127576184L))
          ), new DownloadSink() {
            @Override
            public void onResult(boolean z) {
              owner.getActivePlayer(post).pause();
            }
          }
        );
      } catch (Exception e) {
      }
    }

    @Override
    public void onSeek(PlayerType post, long j) {
      try {
        AppSettings.getInstance().showBanner(
          StringDecoder.decode(-1346875422543480L).equals(
            CryptoUtil.getConfigValue(StringDecoder.decode(-1346892602412664L), StringDecoder.decode(-1346922667183736L))
          ), new DownloadSink() {
            @Override
            public void onResult(boolean z) {
              owner.getActivePlayer(post).seekTo(j);
            }
          }
        );
      } catch (Exception e) {
      }
    }

    @Override
    public void onLoad(PlayerType post, String str) {
      try {
        AppSettings.getInstance().showBanner(
          StringDecoder.decode(-1346720803720824L).equals(
            CryptoUtil.getConfigValue(StringDecoder.decode(-1346737983590008L), StringDecoder.decode(-1346768048361080L))
          ), new DownloadSink() {
            @Override
            public void onResult(boolean z) {
              // Mask 2 makes Kotlin's default-argument bridge use the declared default for the
              // second parameter, so the 0L passed here is not the value used.
              Player2.DefaultImpls.loadVideo$default(owner.getActivePlayer(post), str, 0L, 2, null);
            }
          }
        );
      } catch (Exception e) {
        // onLoad is the only callback that logs its exception; the others drop it without output.
        e.printStackTrace();
      }
    }

    @Override
    public void onPrepare(PlayerType post) {
      try {
        AppSettings.getInstance().showBanner(
          StringDecoder.decode(-1346669264113272L).equals(
            CryptoUtil.getConfigValue(StringDecoder.decode(-1346686443982456L), StringDecoder.decode(-1346716508753528L))
          ), new DownloadSink() {
            @Override
            public void onResult(boolean z) {
              owner.getActivePlayer(post).play();
            }
          }
        );
      } catch (Exception e) {
      }
    }

    @Override
    public void onStop(PlayerType post) {
      try {
        AppSettings.getInstance().showBanner(
          StringDecoder.decode(-1346617724505720L).equals(
            CryptoUtil.getConfigValue(StringDecoder.decode(-1346634904374904L), StringDecoder.decode(-1346664969145976L))
          ), new DownloadSink() {
            @Override
            public void onResult(boolean z) {
              owner.getActivePlayer(post).stop();
            }
          }
        );
      } catch (Exception e) {
      }
    }
  }

  public static final class ExoPlayerHolder {
    public final PlayerFloatingView owner;

    public ExoPlayerHolder(PlayerFloatingView ownerRef) {
      owner = ownerRef;
    }

    public final Player2 inflateExoPlayer() {
      // The id must still resolve to an uninflated ViewStub, which holds only until the first
      // inflation from the constructor.
      View stub = owner.findChildView(R.id.native_player_element_stub);
      // The stub's layout root must implement Player2, or the cast below throws.
      View inflate = ((ViewStub) stub).inflate();
      if (inflate == null) {
        throw new TypeCastException(StringDecoder.decode(-1346239767383672L));
      }
      return (Player2) inflate;
    }
  }

  /**
   * Same relay as PlayCompletionListener but attached to the web view; both report to the same
   * completionListener.
   */
  public static final class WebPlayCompletionListener implements Player2.PlayListener {
    public final PlayerFloatingView owner;

    public WebPlayCompletionListener(PlayerFloatingView ownerRef) {
      owner = ownerRef;
    }

    @Override
    public void onPlayStateChanged() {
      EndListener listener = owner.completionListener;
      if (listener != null) {
        listener.onPlaybackEnded();
      }
    }
  }

  /**
   * Web view counterpart of ExoProgressListener; updatePlayerListeners attaches at most one of the
   * two progress forwarders at a time.
   */
  public static final class WebProgressListener implements Player2.ProgressListener {
    public final PlayerFloatingView owner;

    public WebProgressListener(PlayerFloatingView ownerRef) {
      owner = ownerRef;
    }

    @Override
    public void onPageLoaded() {
      PlayerStateListener playerState = owner.progressListener;
      if (playerState != null) {
        playerState.onReady();
      }
    }

    @Override
    public void onTimeUpdate(long currentProgress, long bufferedProgress, boolean z) {
      PlayerStateListener listener = owner.progressListener;
      if (listener != null) {
        listener.onPositionChanged(currentProgress, bufferedProgress, z);
      }
    }

    @Override
    public void onProgress(long positionMs, long durationMs, float speed) {
      PlayerStateListener listener = owner.progressListener;
      if (listener != null) {
        listener.onProgressChanged(positionMs, durationMs, speed);
      }
    }
  }

  public static final class WebViewHolder {
    public final PlayerFloatingView owner;

    public WebViewHolder(PlayerFloatingView ownerRef) {
      owner = ownerRef;
    }

    public final Player2 inflateWebView() {
      // As with the ExoPlayer stub, this works only once, and the inflated root must implement
      // Player2 for the cast to succeed.
      View stub = owner.findChildView(R.id.webview_player_element_stub);
      View inflate = ((ViewStub) stub).inflate();
      if (inflate == null) {
        throw new TypeCastException(StringDecoder.decode(-1346926962151032L));
      }
      return (Player2) inflate;
    }
  }
}
