/*
 * Hosts two player widgets, one web-based and one ExoPlayer-based, inflated from view stubs into a
 * map keyed by PlayerType, and exposes them through the PlayerControl interface. Most calls go to
 * a lazily created UserAction, which drives the widgets back through PlayerCommandHandler; reads
 * such as time and visibility go straight to the widget chosen by getExoOrPlayer. The dowEnabled
 * flag overrides the user action's player type and pins the ExoPlayer widget.
 * applyPlayerVisibility and applyPlayerListeners keep only the active widget shown and wired, so
 * progressListener and endListener receive events from one widget at a time.
 */
package com.fast.browser.social.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.core.view.ViewCompat;

import com.evmevel.android.R;

import java.util.Map;

public final class PlayerFloatingView extends android.widget.FrameLayout implements PlayerControl {

  /**
   * Root of the inflated layout; both inflaters look up their stubs through it, so it must be set
   * before playersByType is built.
   */
  private View rootView;
  /**
   * One widget per PlayerType, filled once in the constructor, since each stub can be inflated
   * only once.
   */
  private final Map<PlayerType, PlayerWidget> playersByType;
  /**
   * Forwarding adapters handed to the widgets: both PlayListeners relay onCompleted to endListener
   * and both ProgressListeners relay every event to progressListener, so callers see the same
   * events whichever widget is active.
   */
  private final PlayerFloatingView.WebCallback webCallback;
  private final PlayerFloatingView.ExoProgressListener exoCallback;
  private final PlayerFloatingView.WebEndListener webEndListener;
  private final PlayerFloatingView.WebProgressListener webProgressListener;
  private final PlayerFloatingView.UserActionProvider actionProvider;
  /**
   * Set through setProgressListener and setEndListener; the adapters read these fields on each
   * event, so replacing a listener takes effect without rewiring the widgets.
   */
  public PlayerControl.ProgressObserver progressListener;
  public PlayerControl.CompletionListener endListener;
  /**
   * When true, getExoOrPlayer returns the ExoPlayer widget for any type and the apply methods take
   * their ExoPlayer branch; setDow or a true argument to either apply method sets it, and the
   * apply methods never set it back to false.
   */
  public boolean dowEnabled;

  private UserAction userAction;

  /**
   * The first call builds the UserAction through the provider; later calls reuse it, so its state
   * is kept between calls on this object.
   */
  private final UserAction getUserAction() {
    if (userAction == null) {
      userAction = actionProvider.get();
    }
    return userAction;
  }

  private final PlayerFloatingView.WebCallback createWebCallback() {
    return new PlayerFloatingView.WebCallback(this);
  }

  private final PlayerFloatingView.ExoProgressListener createExoCallback() {
    return new PlayerFloatingView.ExoProgressListener(this);
  }

  private final PlayerFloatingView.ExoInflater createExoInflater() {
    return new PlayerFloatingView.ExoInflater(this);
  }

  private final PlayerCommandHandler createCommandHandler() {
    return new PlayerCommandHandler(this);
  }

  private final PlayerFloatingView.WebEndListener createWebEndListener() {
    return new PlayerFloatingView.WebEndListener(this);
  }

  private final PlayerFloatingView.WebProgressListener createWebProgressListener() {
    return new PlayerFloatingView.WebProgressListener(this);
  }

  private final PlayerFloatingView.WebViewInflater createWebInflater() {
    return new PlayerFloatingView.WebViewInflater(this);
  }

  /**
   * Moves listeners onto the active widget and clears them from the other. Example: type
   * EXO_PLAYER with dowEnabled and force false takes the first branch with false as the second
   * argument; type WEB_VIEW with the same flags takes the second; with dowEnabled already true and
   * force false neither branch runs and the current wiring stays.
   */
  private final void applyPlayerListeners(boolean force) {
    if (force) {
      dowEnabled = force;
    }

    UserAction userAction = this.getUserAction();
    PlayerType type = userAction.getPlayerType();
    // Reads as (EXO_PLAYER and not dowEnabled) or force, so a true force always takes this branch
    // whatever the type.
    if (type == PlayerType.EXO_PLAYER && !dowEnabled || force) {
      // The ExoPlayer widget gets webCallback, which relays completion to endListener just as
      // webEndListener does.
      this.getExoOrPlayer(PlayerType.EXO_PLAYER).setPlayListener(this.webCallback);
      if (this.playersByType.get(PlayerType.WEB_VIEW) != null) {
        this.getPlayer(PlayerType.WEB_VIEW, true).setProgressListener((PlayerWidget.ProgressListener)null, force || dowEnabled);
      }

      this.getExoOrPlayer(PlayerType.EXO_PLAYER).setProgressListener((PlayerWidget.ProgressListener)this.exoCallback, force || dowEnabled);
      if (this.playersByType.get(PlayerType.WEB_VIEW) != null) {
        this.getPlayer(PlayerType.WEB_VIEW, true).setProgressListener((PlayerWidget.ProgressListener)null, force || dowEnabled);
      }
    } else if (type == PlayerType.WEB_VIEW && !dowEnabled) {
      if (this.playersByType.get(PlayerType.EXO_PLAYER) != null) {
        this.getExoOrPlayer(PlayerType.EXO_PLAYER).setPlayListener((PlayerWidget.PlayListener)null);
      }

      this.getPlayer(PlayerType.WEB_VIEW, true).setPlayListener((PlayerWidget.PlayListener)this.webEndListener);
      if (Maps.getValue(this.playersByType, PlayerType.EXO_PLAYER) != null) {
        this.getExoOrPlayer(PlayerType.EXO_PLAYER).setProgressListener((PlayerWidget.ProgressListener)null, force || dowEnabled);
      }

      this.getPlayer(PlayerType.WEB_VIEW, true).setProgressListener((PlayerWidget.ProgressListener)this.webProgressListener, force || dowEnabled);
    }

  }

  /**
   * Chooses a branch the same way as applyPlayerListeners, but shows the active widget and hides
   * the other instead of moving listeners.
   */
  private final void applyPlayerVisibility(boolean dowenabled) {
    if (dowenabled) {
      dowEnabled = dowenabled;
    }

    PlayerType type = this.getUserAction().getPlayerType();

    if (type == PlayerType.EXO_PLAYER && !dowEnabled || dowenabled) {
      this.getExoOrPlayer(PlayerType.EXO_PLAYER).show();
      if (Maps.getValue(this.playersByType, PlayerType.WEB_VIEW) != null) {
        this.getPlayer(PlayerType.WEB_VIEW, true).hide();
      }
    } else if (type == PlayerType.WEB_VIEW && !dowEnabled) {
      if (Maps.getValue(this.playersByType, PlayerType.EXO_PLAYER) != null) {
        this.getExoOrPlayer(PlayerType.EXO_PLAYER).hide();
      }

      this.getPlayer(PlayerType.WEB_VIEW, true).show();
    }

  }

  @Override
  public void hide() {
    this.getExoOrPlayer(this.getUserAction().getPlayerType()).hide();
  }

  @Override
  public void setEndListener(PlayerControl.CompletionListener listener, boolean fowExo) {
    this.endListener = listener;
    this.applyPlayerListeners(fowExo);
  }

  /**
   * The user action plays first; visibility and listeners are then applied with dowAd, so a true
   * dowAd pins the ExoPlayer widget before the listeners are moved onto it.
   */
  @Override
  public void play(String id, boolean dowAd) {
    this.getUserAction().play(id);
    this.applyPlayerVisibility(dowAd);
    this.applyPlayerListeners(dowAd);
  }

  @Override
  public void pause() {
    this.getUserAction().pause();
  }

  @Override
  public void setCallback(PlayerControl.Callback callback, boolean doExo) {
    this.getUserAction().setCallback(callback);
  }

  @Override
  public boolean isPlaying() {
    return this.getUserAction().isPlaying();
  }

  @Override
  public void seekTo(long time) {
    this.getUserAction().seekTo(time);
  }

  /**
   * Reads from the widget chosen by getExoOrPlayer, so with dowEnabled true this is always the
   * ExoPlayer widget's time.
   */
  @Override
  public long getCurrentTimeMs() {
    return this.getExoOrPlayer(this.getUserAction().getPlayerType()).getCurrentTimeMs();
  }

  @Override
  public long getTotalTimeMs() {
    return this.getExoOrPlayer(this.getUserAction().getPlayerType()).getTotalTimeMs();
  }

  @Override
  public void resume() {
    this.getUserAction().resume();
  }

  @Override
  public void setProgressListener(PlayerControl.ProgressObserver listener, boolean dow) {
    this.progressListener = listener;
    this.applyPlayerListeners(dow);
  }

  /**
   * Re-applies visibility from the current player type first, so this query can also show one
   * widget and hide the other before answering.
   */
  @Override
  public boolean isVisible() {
    this.applyPlayerVisibility(false);
    return this.getExoOrPlayer(this.getUserAction().getPlayerType()).isVisible();
  }

  @Override
  public void show() {
    this.getExoOrPlayer(this.getUserAction().getPlayerType()).show();
  }

  /**
   * Uses getPlayer, which skips the dowEnabled override, so this asks the widget for the user
   * action's type even while the ExoPlayer widget is pinned.
   */
  @Override
  public boolean isPrepared() {
    return this.getPlayer(this.getUserAction().getPlayerType(), true).isPrepared();
  }

  public final <T extends View> T findViewByIdTyped(int res) {
    return this.rootView.findViewById(res);
  }

  /**
   * In edit mode, such as a layout preview, a NullUserAction is returned so no app-wide
   * configuration is read; otherwise a PlayerUserAction gets a new command handler bound to this
   * view plus the shared settings, store, user settings and tracker.
   */
  public final UserAction createUserAction() {
    return (UserAction)(this.isInEditMode() ? new PlayerFloatingView.NullUserAction() : new PlayerUserAction(this.createCommandHandler(), AppConfig.Companion.getUserActionSettings(), AppConfig.Companion.getUserActionStore(), YApp.Companion.getInstance().getUserSettings(), AppConfig.Companion.getUserActionTracker()));
  }

  @Override
  public void setDow(boolean enable) {
    this.dowEnabled = enable;
  }

  @Override
  public void setIsAudioOnly(boolean isAudioOnly) {
    this.getExoOrPlayer(this.getUserAction().getPlayerType()).setIsAudioOnly(isAudioOnly);
  }

  @Override
  public void stop() {
    this.getUserAction().stop();
  }

  /**
   * Example: dowEnabled true and type WEB_VIEW returns the ExoPlayer widget; with dowEnabled false
   * the same call returns the WEB_VIEW widget.
   */
  public final PlayerWidget getExoOrPlayer(PlayerType type) {
    return (PlayerWidget)(this.dowEnabled ? this.playersByType.get(PlayerType.EXO_PLAYER) : this.playersByType.get(type));
  }

  /**
   * Plain map lookup without the dowEnabled override that getExoOrPlayer applies.
   */
  public final PlayerWidget getPlayer(PlayerType type, boolean any) {
    return this.playersByType.get(type);
  }

  /**
   * Passes mask 4, so defStyleAttr becomes 0 while attrs is kept as given.
   */
  public PlayerFloatingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public PlayerFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.rootView = View.inflate(context, R.layout.view_player_floating, this);
    // Each inflater replaces its stub with the player view; a null view raises
    // MissingContextException and a view that is not a PlayerWidget fails the cast.
    this.playersByType = Maps.mapOf(Tuples.to(PlayerType.WEB_VIEW, this.createWebInflater().inflate()), Tuples.to(PlayerType.EXO_PLAYER, this.createExoInflater().inflate()));
    this.webCallback = this.createWebCallback();
    this.exoCallback = this.createExoCallback();
    this.webEndListener = this.createWebEndListener();
    this.webProgressListener = this.createWebProgressListener();
    this.actionProvider = new PlayerFloatingView.UserActionProvider(this);
    // dowEnabled is still false here, so this first call creates the user action and follows its
    // player type; it runs after the adapter fields are set because applyPlayerListeners hands
    // them to the widgets.
    this.applyPlayerVisibility(this.dowEnabled);
    this.applyPlayerListeners(this.dowEnabled);
    // MEASURED_STATE_MASK is 0xFF000000, which as an ARGB colour is opaque black.
    this.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
  }

  // Default-arguments constructor: bit 2 drops attrs, bit 4 resets defStyleAttr.
  public PlayerFloatingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  /**
   * Lets the owner build the UserAction on first use in getUserAction rather than during field
   * setup.
   */
  static final class UserActionProvider {
    final PlayerFloatingView owner;

    public final UserAction get() {
      return this.owner.createUserAction();
    }

    UserActionProvider(PlayerFloatingView owner) {
      this.owner = owner;
    }
  }

  /**
   * Ignores every command and reports WEB_VIEW, so in edit mode the web widget is shown and
   * nothing plays.
   */
  public static final class NullUserAction implements UserAction {
    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void play(String id) {
    }

    @Override
    public void setCallback(PlayerControl.Callback callback) {
    }

    @Override
    public boolean isPlaying() {
      return false;
    }

    @Override
    public void seekTo(long time) {
    }

    @Override
    public void resume() {
    }

    @Override
    public PlayerType getPlayerType() {
      return PlayerType.WEB_VIEW;
    }

    NullUserAction() {
    }
  }

  /**
   * Commands the UserAction sends back to this view; each resolves its widget through
   * getExoOrPlayer, so dowEnabled redirects them all to the ExoPlayer widget.
   */
  public static final class PlayerCommandHandler implements PlayerCommands {
    final PlayerFloatingView owner;

    @Override
    public void stop(final PlayerType type) {
      // The widget command runs inside the ConsentCallback, so it happens only if check calls
      // onResult, and the boolean passed in is ignored; an exception from the settings lookup,
      // from check or from the callback is swallowed here.
      try {
        AnalyticsTracker.getInstance().check(strings.StringDecryptor.decrypt(-275235990558041L)
                .equals(AppSettings.get(strings.StringDecryptor.decrypt(-275253170427225L), strings.StringDecryptor.decrypt(-275283235198297L))),
                new com.fast.browser.social.app.ConsentCallback() {
          @Override
          public void onResult(boolean value) {
            PlayerCommandHandler.this.owner.getExoOrPlayer(type).stop();
          }
        });
      } catch (Exception e) {}
    }

    @Override
    public boolean isPlaying(final PlayerType type, boolean load) {
      try {
        AnalyticsTracker.getInstance().check(strings.StringDecryptor.decrypt(-275390609380697L)
                .equals(AppSettings.get(strings.StringDecryptor.decrypt(-275407789249881L), strings.StringDecryptor.decrypt(-275437854020953L))),
                new com.fast.browser.social.app.ConsentCallback() {
          @Override
          public void onResult(boolean value) {
          }
        });
      } catch (Exception e) {}
      return this.owner.getExoOrPlayer(type).isPlaying();
    }

    @Override
    public void pause(final PlayerType type) {
      try {
        AnalyticsTracker.getInstance().check(strings.StringDecryptor.decrypt(-275287530165593L)
                .equals(AppSettings.get(strings.StringDecryptor.decrypt(-275304710034777L), strings.StringDecryptor.decrypt(-275334774805849L))),
                new com.fast.browser.social.app.ConsentCallback() {
          @Override
          public void onResult(boolean value) {
            PlayerCommandHandler.this.owner.getExoOrPlayer(type).pause();
          }
        });
      } catch (Exception e) {}
    }

    @Override
    public void play(final PlayerType type, final String url) {
      try {
        AnalyticsTracker.getInstance().check(strings.StringDecryptor.decrypt(-275339069773145L)
                .equals(AppSettings.get(strings.StringDecryptor.decrypt(-275356249642329L), strings.StringDecryptor.decrypt(-275386314413401L))),
                new com.fast.browser.social.app.ConsentCallback() {
          @Override
          public void onResult(boolean value) {
            PlayerWidget.DefaultImpls.play$default(PlayerCommandHandler.this.owner.getExoOrPlayer(type), url, 0L, 2, (Object)null);
          }
        });
      } catch (Exception e) {
        // The exception is printed but not rethrown, so the caller of play never sees the failure.
        e.printStackTrace();
      }
    }

    @Override
    public void seekTo(final PlayerType type, final long progress) {
      try {
        AnalyticsTracker.getInstance().check(strings.StringDecryptor.decrypt(-275493688595801L)
                .equals(AppSettings.get(strings.StringDecryptor.decrypt(-275510868464985L), strings.StringDecryptor.decrypt(-275540933236057L))),
                new com.fast.browser.social.app.ConsentCallback() {
          @Override
          public void onResult(boolean value) {
            PlayerCommandHandler.this.owner.getExoOrPlayer(type).seekTo(progress);
          }
        });
      } catch (Exception e) {}
    }

    @Override
    public void resume(final PlayerType type) {
      try {
        AnalyticsTracker.getInstance().check(strings.StringDecryptor.decrypt(-275442148988249L)
                .equals(AppSettings.get(strings.StringDecryptor.decrypt(-275459328857433L), strings.StringDecryptor.decrypt(-275489393628505L))),
                new com.fast.browser.social.app.ConsentCallback() {
          @Override
          public void onResult(boolean flag) {
            PlayerCommandHandler.this.owner.getExoOrPlayer(type).resume();
          }
        });
      } catch (Exception e) {}
    }

    PlayerCommandHandler(PlayerFloatingView owner) {
      this.owner = owner;
    }
  }

  /**
   * Relays each progress event to the owner's current progressListener and drops it when none is
   * set; it is attached to the web widget.
   */
  public static final class WebProgressListener implements PlayerWidget.ProgressListener {
    final PlayerFloatingView owner;

    @Override
    public void onReset() {
      PlayerControl.ProgressObserver listener = this.owner.progressListener;
      if (listener != null) {
        listener.onReset();
      }

    }

    @Override
    public void onProgress(long leftMs, long rightMs, boolean currentTimeMs) {
      PlayerControl.ProgressObserver listener = this.owner.progressListener;
      if (listener != null) {
        listener.onProgress(leftMs, rightMs, currentTimeMs);
      }

    }

    @Override
    public void onProgressFraction(long leftMs, long rightMs, float totalTimeMs) {
      PlayerControl.ProgressObserver listener = this.owner.progressListener;
      if (listener != null) {
        listener.onProgressFraction(leftMs, rightMs, totalTimeMs);
      }

    }

    WebProgressListener(PlayerFloatingView owner) {
      this.owner = owner;
    }
  }

  /**
   * Attached to the web widget as its PlayListener; relays completion to endListener when one is
   * set.
   */
  public static final class WebEndListener implements PlayerWidget.PlayListener {
    final PlayerFloatingView owner;

    @Override
    public void onCompleted() {
      PlayerControl.CompletionListener listener = this.owner.endListener;
      if (listener != null) {
        listener.onCompleted();
      }

    }

    WebEndListener(PlayerFloatingView owner) {
      this.owner = owner;
    }
  }

  /**
   * Attached to the ExoPlayer widget; relays completion to endListener exactly as WebEndListener
   * does for the web widget.
   */
  public static final class WebCallback implements PlayerWidget.PlayListener {
    final PlayerFloatingView owner;

    @Override
    public void onCompleted() {
      PlayerControl.CompletionListener listener = this.owner.endListener;
      if (listener != null) {
        listener.onCompleted();
      }

    }

    WebCallback(PlayerFloatingView owner) {
      this.owner = owner;
    }
  }

  static final class WebViewInflater {
    final PlayerFloatingView owner;

    /**
     * ViewStub.inflate removes the stub from the hierarchy, so this succeeds once per view; a
     * second call finds no stub.
     */
    public final PlayerWidget inflate() {
      View view = ((ViewStub)this.owner.findViewByIdTyped(R.id.web_player_stub)).inflate();
      if (view == null) {
        throw new errors.MissingContextException(strings.StringDecryptor.decrypt(-275545228203353L));
      } else {
        return (PlayerWidget)view;
      }
    }

    WebViewInflater(PlayerFloatingView owner) {
      this.owner = owner;
    }
  }

  /**
   * Same relay as WebProgressListener but attached to the ExoPlayer widget, so progress reaches
   * progressListener from whichever widget is wired.
   */
  public static final class ExoProgressListener implements PlayerWidget.ProgressListener {
    final PlayerFloatingView owner;

    @Override
    public void onReset() {
      PlayerControl.ProgressObserver listener = this.owner.progressListener;
      if (listener != null) {
        listener.onReset();
      }

    }

    @Override
    public void onProgress(long leftMs, long rightMs, boolean currentTimeMs) {
      PlayerControl.ProgressObserver listener = this.owner.progressListener;
      if (listener != null) {
        listener.onProgress(leftMs, rightMs, currentTimeMs);
      }

    }

    @Override
    public void onProgressFraction(long leftMs, long rightMs, float totalTimeMs) {
      PlayerControl.ProgressObserver listener = this.owner.progressListener;
      if (listener != null) {
        listener.onProgressFraction(leftMs, rightMs, totalTimeMs);
      }

    }

    ExoProgressListener(PlayerFloatingView owner) {
      this.owner = owner;
    }
  }

  static final class ExoInflater {
    final PlayerFloatingView owner;

    /**
     * Inflates the ExoPlayer stub once, like WebViewInflater; the layout root must implement
     * PlayerWidget for the cast to succeed.
     */
    public final PlayerWidget inflate() {
      View view = ((ViewStub)this.owner.findViewByIdTyped(R.id.exo_player_stub)).inflate();
      if (view == null) {
        throw new errors.MissingContextException(strings.StringDecryptor.decrypt(-274858033435993L));
      } else {
        return (PlayerWidget)view;
      }
    }

    ExoInflater(PlayerFloatingView owner) {
      this.owner = owner;
    }
  }
}
