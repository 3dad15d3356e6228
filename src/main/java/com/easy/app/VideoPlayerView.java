/*
 * Implements a floating video player overlay that sizes itself as a window-manager view and drives
 * playback through two layers: a Player2 built once by UserActionHolder for playlist actions, and
 * the inflated PlayerControls view for seeking, pausing and progress. Progress flows from
 * PlayerControls into ProgressListener, which updates the seek bar, time text and play/pause icon
 * and may advance to the next item, while PlaybackListener carries Player2 events back into the
 * view. Layout state lives in fullscreen, layoutMode and the player's isFullscreen flag, and
 * updateLayout turns them into a window size and background. The HUD appears on user activity and
 * is hidden by a delayed task posted on the seek bar, with a second task hiding the seek hints.
 */
package com.easy.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.appcompat.widget.PopupMenu;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kotlin.TypeCastException;

import app.strings.StringDecoder;
import analytics.Analytics;
import app.ui.AppComponent;
import app.ui.CryptoUtil;
import ui.CurrentVideo;
import ui.DeviceInfo;
import app.ui.DismissCallback;
import app.ui.ItemCallback;
import kotlin.jvm.internal.Intrinsics;
import app.ui.OnLayoutChangeListener;
import ui.PlaybackEvents;
import app.ui.Player2;
import app.ui.SelectionCallback;
import app.ui.TimeFormatter;
import app.ui.ViewModeOrdinals;
import app.ui.VisibilityMapper;

/**
 * The seek bar callbacks and the notification controller callbacks both land on this instance; the
 * constructor registers it with the seek bar itself.
 */
public final class VideoPlayerView extends FrameLayout implements CustomSeekBar.OnSeekBarListener, NotificationController.Listener {
   /**
    * Hides the fast-forward and rewind hints; scheduleHideSeekHints posts it on the rewind view.
    */
   public final Runnable hideSeekHintsTask;
   public ItemData.ProgressListener progressListener;
   public SelectionCallback playListener;
   public app.ui.OnLayoutChangeListener audioOnlyListener;
   public ItemCallback closeListener;
   public DismissCallback fullscreenListener;
   /**
    * True while the view fills the display; it is assigned only inside setFullscreen and read by
    * updateLayout.
    */
   public boolean fullscreen;
   /**
    * Mirrors the visibility last applied to the HUD controls so setHudVisibility can skip
    * redundant updates; starts true.
    */
   public boolean hudVisible;
   /**
    * Width in dp that updateLayout converts with App.dpToPx for the windowed size; it starts from
    * userActionHolder.getState() and is replaced by onProgress.
    */
   public int layoutMode;
   /**
    * Held here only through its getter and setter; this class never reads it itself.
    */
   public Integer flagToRestore;
   /**
    * Total length from the latest updateProgress call, 0 until then; it turns seek bar fractions
    * into milliseconds and caps forward seeks.
    */
   public long durationMs;
   public final VideoPlayerView.ProgressListener progressListenerImpl;
   /**
    * Must be assigned before userActionProvider, because createUserAction passes it to
    * UserActionImpl.
    */
   public final PlayerState2 sessionState;
   public final NotificationController userActionHolder;
   public final DownloadManagerProvider downloadManagerProvider;
   public final WindowManager windowManager;
   public final UserActionHolder userActionProvider;
   public final Runnable hideHudTask;
   public View rootView;
   public final TextView titleText;
   public final View topBar;
   public final ImageView fullscreenButton;
   public final CustomSeekBar seekBar;
   public final TextView timeText;
   public final ImageView audioOnlyButton;
   public View closeButton;
   public View moreButton;
   public final ImageView playPauseButton;
   public View nextButton;
   public View previousButton;
   public View bottomLeftBar;
   public View bottomRightBar;
   public final PlayerControls player;
   public final FastForwardHolder fastForwardHolder;
   public final FastRewindHolder fastRewindHolder;
   public boolean dowMode;

   /**
    * Maps the default-argument mask onto the main constructor: bit 2 drops attrs, bit 4 resets
    * defStyle to 0, and dow mode is off. Example: mask 6 gives (context, null, 0, false).
    */
   public VideoPlayerView(Context context, AttributeSet attrs, int defStyle, int defaultsMask, Object marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle, false);
   }

   // the trailing flag is ignored: this overload always enables dow mode
   public VideoPlayerView(Context context, AttributeSet attrs, int defStyle, int defaultsMask, Object marker, boolean dowMode) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle, true);
   }

   /**
    * Goes through the holder on each call, so in the layout editor every call gets a new no-op
    * instance.
    */
   public final Player2 getUserAction() {
      return this.userActionProvider.getUserAction2();
   }

   private final ItemSource getDownloadManager() {
      return this.downloadManagerProvider.getDownloadManager2();
   }

   /**
    * Reports player.isReady(), the same check togglePlayPause uses to choose between pausing and
    * resuming.
    */
   public boolean isPlaying() {
      return this.player.isReady();
   }

   public boolean isFullscreen() {
      return this.fullscreen;
   }

   /**
    * Reads the player's isFullscreen flag, which updateLayout treats as the zero-size case.
    */
   public boolean isAudioOnlyMode() {
      return this.player.isFullscreen();
   }

   public long getTotalDurationSecond() {
      return this.player.getTotalTimeMs();
   }

   public void playPrevious() {
      this.getUserAction().previous();
   }

   public void playNextIfAvailable() {
      // Advances only when both App flags allow it. Otherwise the current item stays
      // and nothing else happens.
      if (App.isVibrationEnabled && !App.isRateDialogShown) {
         this.getUserAction().next();
      }

   }

   public void loadVideo(String id) {
      this.getUserAction().playItem(id);
   }

   public void seekTo(long milliseconds) {
      this.player.seekTo2(milliseconds);
   }

   /**
    * Replaces or extends the playlist first, then picks the layout from the config: the ordinal is
    * translated through ViewModeOrdinals, case 2 goes audio-only when
    * AppContainer2.secondaryEnabled is set and the device is not a TV (fullscreen otherwise), case
    * 3 always goes fullscreen, and any other case leaves the layout unchanged.
    */
   public void applyPlaylist(PlayRequest request, boolean append) {
      List items = request.getItems();
      PlayerConfig config = request.getConfig();
      this.getUserAction().setPlaylist(items, append);
      switch(ViewModeOrdinals.ordinals[config.ordinal()]) {
      case 2:
         if (AppContainer2.secondaryEnabled && !DeviceInfo.isTv(this.getContext())) {
            this.setAudioOnly(true);
         } else {
            this.setFullscreen(true);
         }
         break;
      case 3:
         this.setFullscreen(true);
         break;
      default:
         break;
      }

   }

   /**
    * Tears down in a fixed order: the Player2 stops, the view becomes GONE before the close
    * listener runs, then the player view stops, the shared services are released and the session
    * state advances with next2.
    */
   public void stopPlayback() {
      this.getUserAction().stop();
      this.setVisibility(View.GONE);
      ItemCallback listener = this.closeListener;
      if (listener != null) {
         listener.onResult(this);
      }

      this.player.stop();
      AppContainer2.services.getServices().release();
      this.sessionState.next2();
   }

   public void removeVideo(String id) {
      this.getUserAction().removeItem(id);
   }

   public void queueVideo(String id) {
      this.getUserAction().queueItem(id);
   }

   public List<String> getVideoIds() {
      return this.getUserAction().getPlaylist();
   }

   public String getVideoId() {
      return this.getUserAction().getId();
   }

   /**
    * Pauses through player.release(); resumePlayback reverses it with player.showControls(), the
    * same pair togglePlayPause uses.
    */
   public void pausePlayback() {
      this.player.release();
   }

   public void resumePlayback() {
      this.player.showControls();
   }

   public final Integer getFlagToRestore() {
      return this.flagToRestore;
   }

   public final void setFlagToRestore(Integer flag) {
      this.flagToRestore = flag;
   }

   public void setPlayListener(SelectionCallback callback) {
      this.playListener = callback;
   }

   public void setOnFullScreenClickListener(DismissCallback l) {
      this.fullscreenListener = l;
   }

   public void setProgressListener(ItemData.ProgressListener l) {
      this.progressListener = l;
   }

   public void setOnCloseClickListener(ItemCallback l) {
      this.closeListener = l;
   }

   public void setOnAudioOnlyClickListener(app.ui.OnLayoutChangeListener l) {
      this.audioOnlyListener = l;
   }

   @Override
   public void onPressedChanged(CustomSeekBar seekBar, boolean isActive) {
      onUserActivity(this, false);
      if (!isActive) {
         int position = (int)(seekBar.getValue() * (float)this.durationMs);
         if (this.player.isVisible()) {
            this.player.seekTo2((long)position);
         }
      }

   }

   @Override
   public void onValueChanged(CustomSeekBar seekBar, float value) {
      onUserActivity(this, false);
      this.timeText.setText((CharSequence)TimeFormatter.formatDuration((long)(value * (float)this.durationMs / 1000.0F)));
   }

   @Override
   public void onCompleted() {
      this.setAudioOnly(false);
   }

   @Override
   public void onProgress(int mode) {
      this.layoutMode = mode;
      this.updateLayout();
      this.windowManager.updateViewLayout((View)this, this.getWindowManagerLayoutParams());
   }

   @Override
   public void onExitFullscreen() {
      this.setFullscreen(false);
   }

   @Override
   public void onAttachedToWindow() {
      // Playback resumes only after the superclass has attached the view, and onDetachedFromWindow
      // pauses before the superclass detaches it.
      super.onAttachedToWindow();
      this.getUserAction().resume();
   }

   @Override
   public void onDetachedFromWindow() {
      this.getUserAction().pause();
      super.onDetachedFromWindow();
   }

   public final View findView(int id) {
      return this.rootView.findViewById(id);
   }

   public final TextView findTextView(int id) {
      return (TextView)this.findView(id);
   }

   public final View findViewSafe(int id) {
      return this.findView(id);
   }

   /**
    * Records the duration even while the user drags, so a release seeks against the latest length;
    * everything else, the listener included, is skipped while the seek bar is pressed so the thumb
    * is not moved under the finger. Example: 30000 of 120000 ms sets 0.25 and passes 30 seconds to
    * TimeFormatter, and a position past the end is clamped to 1.
    */
   public final void updateProgress(long currentPositionMs, long totalDurationMs, float bufferedAmount) {
      this.durationMs = totalDurationMs;
      if (!this.seekBar.isPressed()) {
         this.seekBar.setValue(Math.min(1.0F, Math.max(0.0F, (float)currentPositionMs / (float)totalDurationMs)));
         this.seekBar.setBufferValue(bufferedAmount);
         this.timeText.setText((CharSequence)TimeFormatter.formatDuration(currentPositionMs / 1000L));
         ItemData.ProgressListener listener = this.progressListener;
         if (listener != null) {
            listener.onProgress(currentPositionMs, totalDurationMs, bufferedAmount);
         }
      }

   }

   /**
    * Called once, from the UserActionHolder constructor; in the layout editor it returns a no-op
    * so no app services are touched. It casts a system service to AudioManager, throwing when the
    * lookup returns null, and reads sessionState, so that field must already be set.
    */
   public final Player2 createUserAction() {
      if (this.isInEditMode()) {
         return new NoOpUserAction();
      }
      PlaybackListener playbackListener = this.createPlaybackListener();
      AppComponent component = App.componentHolder.get();
      Object audioService = this.getContext().getSystemService(StringDecoder.decode(-1340918302903928L));
      if (audioService == null) {
         throw new TypeCastException(StringDecoder.decode(-1340944072707704L));
      }
      AppContainer2.ServiceLocator services = AppContainer2.services;
      return new UserActionImpl(playbackListener, (AudioManager)audioService, services.getPlaylistManager(), services.getItemSource(), component.getPlaybackState(), services.getPreferences(), this.sessionState, new ComponentName(this.getContext(), AnalyticsReceiver.class), component.getAudioFocus().getSession());
   }

   /**
    * Both hint views are looked up through their holders on every call rather than cached.
    */
   public final View getFastRewind() {
      return this.fastRewindHolder.getView();
   }

   public final View getFastForward() {
      return this.fastForwardHolder.getView();
   }

   /**
    * Throws when no params are set yet and fails with a cast error if the params are of another
    * type; updateLayout creates WindowManager.LayoutParams when none exist.
    */
   public final WindowManager.LayoutParams getWindowManagerLayoutParams() {
      ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
      if (layoutParams == null) {
         throw new TypeCastException(StringDecoder.decode(-1341352094600824L));
      }
      return (WindowManager.LayoutParams)layoutParams;
   }

   /**
    * Picks one of three sizes: fullscreen uses -1 (MATCH_PARENT) both ways, the player's
    * isFullscreen state collapses the window to 0 by 0, and otherwise the overlay background is
    * set and the size is layoutMode in dp with a 16:9 height from computeHeight. Existing params
    * are reused with only their size changed; new ones come from createLayoutParams.
    */
   public final void updateLayout() {
      int width;
      int height;
      if (this.fullscreen) {
         this.setBackground(null);
         Point displaySize = new Point();
         this.windowManager.getDefaultDisplay().getSize(displaySize);
         width = -1;
         height = -1;
      } else if (this.player.isFullscreen()) {
         this.setBackground(null);
         width = 0;
         height = 0;
      } else {
         this.setBackgroundResource(R.drawable.overlay_player_background);
         width = App.dpToPx(this.layoutMode);
         height = this.computeHeight(this.layoutMode);
      }

      ViewGroup.LayoutParams params;
      if (this.getLayoutParams() == null) {
         params = this.createLayoutParams(width, height);
      } else {
         params = this.getLayoutParams();
      }

      params.width = width;
      params.height = height;
      // Padding is cleared only for fullscreen; the other cases keep the current padding.
      if (this.fullscreen) {
         this.setPadding(0, 0, 0, 0);
      }

      this.setLayoutParams(params);
      this.requestLayout();
      this.invalidate();
   }

   /**
    * Width and height pass straight through, so the -1 and 0 sizes from updateLayout apply
    * unchanged; both branches share flags, pixel format and the translucent animation and differ
    * only in the window type.
    */
   public final WindowManager.LayoutParams createLayoutParams(int width, int height) {
      WindowManager.LayoutParams params;
      // overlay window type depends on the API level
      if (Build.VERSION.SDK_INT >= 26) {
         params = new WindowManager.LayoutParams(width, height, 2038, 16777224, -3);
      } else {
         params = new WindowManager.LayoutParams(width, height, 2007, 16777224, -3);
      }
      params.windowAnimations = android.R.style.Animation_Translucent;
      return params;
   }

   // 16:9 height for the content width of the given mode
   public final int computeHeight(int mode) {
      // Example: 320 px wide with 8 px padding on every side gives (320 - 16) * 9 / 16 = 171, plus
      // 16 for top and bottom = 187 px.
      return (int)((App.dpToPx(mode) - this.getPaddingLeft() - this.getPaddingRight()) * 9.0F / 16.0F) + this.getPaddingTop()
              + this.getPaddingBottom();
   }

   /**
    * A hide is scheduled on both paths: autoHide waits 4800 ms, otherwise the 3300 ms default
    * applies through scheduleHideHud$default.
    */
   public final void showHud(boolean autoHide) {
      this.setHudVisibility(true);
      if (autoHide) {
         this.scheduleHideHud(4800L);
      } else {
         scheduleHideHud$default(this, 0L, 1, (Object)null);
      }

   }

   /**
    * Hiding cancels a pending hide task first; the eleven controls are updated only when the state
    * actually changes, and the title and top bar are not part of this group.
    */
   public final void setHudVisibility(boolean visible) {
      if (!visible) {
         this.seekBar.removeCallbacks(this.hideHudTask);
      }

      if (this.hudVisible != visible) {
         this.hudVisible = visible;
         int visibility = VisibilityMapper.INSTANCE.toVisibility(visible);
         this.seekBar.setVisibility(visibility);
         this.timeText.setVisibility(visibility);
         this.audioOnlyButton.setVisibility(visibility);
         this.playPauseButton.setVisibility(visibility);
         this.fullscreenButton.setVisibility(visibility);
         this.moreButton.setVisibility(visibility);
         this.closeButton.setVisibility(visibility);
         this.nextButton.setVisibility(visibility);
         this.previousButton.setVisibility(visibility);
         this.bottomLeftBar.setVisibility(visibility);
         this.bottomRightBar.setVisibility(visibility);
      }

   }

   /**
    * Because mask bit 1 is always passed, the autoHide argument is replaced by false, so every
    * call shows the HUD with the 3300 ms hide.
    */
   public static void onUserActivity(VideoPlayerView view, boolean autoHide) {
      onUserActivity$default(view, autoHide, 1, (Object)null);
   }

   public static void onUserActivity$default(VideoPlayerView view, boolean autoHide, int mask, Object marker) {
      view.showHud((mask & 1) != 0 ? false : autoHide);
   }

   /**
    * Bit 1 of the mask selects the default delay of 3300 ms instead of delayMillis.
    */
   public static void scheduleHideHud$default(VideoPlayerView view, long delayMillis, int mask, Object marker) {
      view.scheduleHideHud((mask & 1) != 0 ? 3300L : delayMillis);
   }

   /**
    * Removing before posting keeps at most one pending hide, so each new activity restarts the
    * countdown instead of stacking hides.
    */
   public final void scheduleHideHud(long delayMillis) {
      this.seekBar.removeCallbacks(this.hideHudTask);
      this.seekBar.postDelayed(this.hideHudTask, delayMillis);
   }

   /**
    * Same restart pattern for the hint views, with an 1800 ms delay posted on the rewind view.
    */
   public final void scheduleHideSeekHints() {
      this.getFastRewind().removeCallbacks(this.hideSeekHintsTask);
      this.getFastRewind().postDelayed(this.hideSeekHintsTask, 1800L);
   }

   /**
    * Shows only the hint for the direction of travel and clamps the target: rewinding 10000 ms
    * from 5000 lands on 0, and forwarding 10000 ms from 115000 with durationMs 120000 lands on
    * 120000. Before the first progress update durationMs is 0, so a forward seek goes to 0.
    */
   public final void seekBy(int offsetMs) {
      onUserActivity(this, false);
      this.scheduleHideSeekHints();
      long target;
      if (offsetMs < 0) {
         this.getFastRewind().setVisibility(View.VISIBLE);
         this.getFastForward().setVisibility(View.GONE);
         target = Math.max(this.player.getCurrentTimeMs() + offsetMs, 0L);
      } else {
         this.getFastRewind().setVisibility(View.GONE);
         this.getFastForward().setVisibility(View.VISIBLE);
         target = Math.min(this.player.getCurrentTimeMs() + offsetMs, this.durationMs);
      }
      this.player.seekTo2(target);
   }

   /**
    * A tap hides a visible HUD only when hideIfVisible is set; any other tap shows it and restarts
    * the 3300 ms hide.
    */
   public final void handleTap(boolean hideIfVisible) {
      if (this.hudVisible && hideIfVisible) {
         this.setHudVisibility(false);
      } else {
         onUserActivity(this, false);
      }
   }

   /**
    * Without a current id it reports an IllegalStateException and shows nothing. Otherwise the
    * menu resource depends on AppContainer2.secondaryEnabled, and the download entry, when the
    * inflated menu has one, is enabled by the same flag.
    */
   public final void showMoreMenu(View anchor) {
      onUserActivity(this, false);
      String videoId = this.getVideoId();
      if (videoId == null) {
         CryptoUtil.reportThrowable(new IllegalStateException(StringDecoder.decode(-1341218950614648L)));
      } else {
         DownloadJob downloadTask = this.getDownloadManager().lookup(videoId);
         // Dereferences the lookup result so a null job throws here, before any menu is built;
         // MoreButtonClickListener catches it.
         downloadTask.getClass();
         PopupMenu menu = new PopupMenu(this.getContext(), anchor, 8388613);
         menu.getMenuInflater().inflate(AppContainer2.secondaryEnabled ? R.menu.menu_player_more_download : R.menu.menu_player_more, menu.getMenu());
         MenuItem downloadItem = menu.getMenu().findItem(R.id.player_menu_download);
         boolean downloadEnabled = AppContainer2.secondaryEnabled;
         if (downloadItem != null) {
            downloadItem.setEnabled(downloadEnabled);
         }

         // The listener captures the id and job at open time, so its actions apply to the item
         // that was current when the menu opened.
         menu.setOnMenuItemClickListener(new MenuItemClickListener(this, videoId, downloadTask));
         menu.show();
      }
   }

   /**
    * Does nothing while the player is not visible; the icon shows the action the next tap will
    * take, play after pausing and pause after resuming.
    */
   public final void togglePlayPause() {
      onUserActivity(this, false);
      if (this.player.isVisible()) {
         if (this.player.isReady()) {
            this.player.release();
            this.playPauseButton.setImageResource(R.drawable.ic_play_24);
         } else {
            this.player.showControls();
            this.playPauseButton.setImageResource(R.drawable.ic_pause_24);
         }
      }

   }

   public final void toggleFullscreen() {
      this.setFullscreen(this.fullscreen ^ true);
   }

   /**
    * Relayouts before notifying the fullscreen listener, so the listener sees the new size; the
    * button icon is updated last.
    */
   private final void setFullscreen(boolean value) {
      this.fullscreen = value;
      this.updateLayout();
      DismissCallback listener = this.fullscreenListener;
      if (listener != null) {
         listener.onResult(this);
      }

      this.fullscreenButton.setImageResource(this.fullscreen ? R.drawable.ic_fullscreen_exit : R.drawable.ic_fullscreen);
   }

   // audio-only keeps the view attached but scaled down to nothing
   private final void setAudioOnly(boolean audioOnly) {
      this.player.setIsAudioOnly(audioOnly);
      if (audioOnly) {
         if (this.fullscreen) {
            this.setFullscreen(false);
         }
         this.player.moveToBackground();
         this.setScaleX(0.0F);
         this.setScaleY(0.0F);
         AppContainer2.services.getPreferences().stop();
      } else {
         this.player.hideControls();
         this.setScaleX(1.0F);
         this.setScaleY(1.0F);
      }

      app.ui.OnLayoutChangeListener listener = this.audioOnlyListener;
      if (listener != null) {
         listener.onResult(this);
      }
   }

   public final void enableAudioOnly() {
      this.setAudioOnly(true);
   }

   public final void closePlayer() {
      this.stopPlayback();
   }

   /**
    * Each factory call makes a new instance; the constructor calls these once and keeps the
    * results in final fields, while createPlaybackListener is called from createUserAction.
    */
   public final Runnable createHideSeekHintsTask() {
      return new HideSeekHintsTask(this);
   }

   public final Runnable createHideHudTask() {
      return new HideHudTask(this);
   }

   public final PlaybackListener createPlaybackListener() {
      return new PlaybackListener(this);
   }

   public final ProgressListener createProgressListener() {
      return new ProgressListener(this);
   }

   /**
    * Order matters: views are found before the holders and tasks that read them, and sessionState
    * is read before UserActionHolder calls createUserAction. The window service cast throws when
    * the lookup returns null. It ends with updateLayout and showHud(true), so the HUD hides after
    * 4800 ms.
    */
   public VideoPlayerView(Context context, AttributeSet attrs, int defStyle, boolean dowMode) {
      super(context, attrs, defStyle);
      this.dowMode = dowMode;
      this.rootView = View.inflate(context, R.layout.view_overlay_player, (ViewGroup)this);
      this.titleText = this.findTextView(R.id.overlay_title);
      this.topBar = this.findViewSafe(R.id.overlay_top_bar);
      this.fullscreenButton = (ImageView)this.findView(R.id.player_fullscreen);
      this.seekBar = (CustomSeekBar)this.findView(R.id.overlay_seek_bar);
      this.timeText = this.findTextView(R.id.overlay_time);
      this.audioOnlyButton = (ImageView)this.findView(R.id.overlay_audio_only);
      this.closeButton = this.findViewSafe(R.id.overlay_close);
      this.moreButton = this.findViewSafe(R.id.overlay_more);
      this.playPauseButton = (ImageView)this.findView(R.id.overlay_play_pause);
      this.nextButton = this.findViewSafe(R.id.overlay_next);
      this.previousButton = this.findViewSafe(R.id.overlay_previous);
      this.bottomLeftBar = this.findViewSafe(R.id.overlay_bottom_left);
      this.bottomRightBar = this.findViewSafe(R.id.overlay_bottom_right);
      PlayerControls playerView = (PlayerControls)this.findView(R.id.overlay_player_view);
      playerView.setDow(dowMode);
      this.player = playerView;
      this.fastForwardHolder = new FastForwardHolder(this);
      this.fastRewindHolder = new FastRewindHolder(this);
      this.hideHudTask = this.createHideHudTask();
      this.hideSeekHintsTask = this.createHideSeekHintsTask();
      this.progressListenerImpl = this.createProgressListener();
      this.sessionState = App.componentHolder.get().getAudioFocus();
      this.userActionHolder = AppContainer2.services.getPreferences();
      this.downloadManagerProvider = DownloadManagerProvider.INSTANCE;
      Object windowService = context.getSystemService(StringDecoder.decode(-1341682807082616L));
      if (windowService != null) {
         this.windowManager = (WindowManager)windowService;
         this.userActionProvider = new UserActionHolder(this);
         this.layoutMode = this.userActionHolder.getState();
         // Starting true makes the first showHud only schedule the hide, without re-applying
         // visibility to the controls.
         this.hudVisible = true;
         this.moreButton.setOnClickListener((View.OnClickListener)(new MoreButtonClickListener(this)));
         this.fullscreenButton.setOnClickListener((View.OnClickListener)(new FullscreenClickListener(this)));
         this.closeButton.setOnClickListener((View.OnClickListener)(new CloseClickListener(this)));
         this.playPauseButton.setOnClickListener((View.OnClickListener)(new PlayPauseClickListener(this)));
         this.audioOnlyButton.setOnClickListener((View.OnClickListener)(new AudioOnlyClickListener(this)));
         this.seekBar.setOnSeekBarListener((CustomSeekBar.OnSeekBarListener)this);
         // Both player listeners are registered with the dow flag passed alongside the handler.
         this.player.addEndListener((PlayerControls.EndListener)(new PlaybackEndHandler(this)), dowMode);
         this.player.addPlayListener((PlayerControls.PlayerMarker)(new PlayerMarkerHandler(this, context)), dowMode);
         this.updateLayout();
         this.showHud(true);
      } else {
         throw new TypeCastException(StringDecoder.decode(-1341712871853688L));
      }
   }

   /**
    * Receives state from PlayerControls once onPlayRequested registers it; keeps the play/pause
    * icon in step and forwards progress to updateProgress.
    */
   public static final class ProgressListener implements PlayerControls.PlayerStateListener {
      public final VideoPlayerView owner;

      public ProgressListener(VideoPlayerView owner) {
         this.owner = owner;
      }

      @Override
      public void onPositionChanged(long currentPositionMs, long totalDurationMs, boolean paused) {
         if (paused) {
            this.owner.playPauseButton.setImageResource(R.drawable.ic_play_24);
            if (totalDurationMs != 0L && currentPositionMs >= totalDurationMs) {
               this.owner.playNextIfAvailable();
            }
            return;
         }
         this.owner.playPauseButton.setImageResource(R.drawable.ic_pause_24);
      }

      @Override
      public void onProgressChanged(long currentPositionMs, long totalDurationMs, float bufferedAmount) {
         this.owner.updateProgress(currentPositionMs, totalDurationMs, bufferedAmount);
      }

      @Override
      public void onReady() {
         this.owner.topBar.setVisibility(View.GONE);
      }
   }

   /**
    * Inner class so it can ask the enclosing view whether it is in edit mode; the Player2 is
    * created once here, during the view's constructor, and returned on every later call outside
    * edit mode.
    */
   public final class UserActionHolder {
      public final VideoPlayerView owner;
      public final Player2 userAction;

      public UserActionHolder(VideoPlayerView owner) {
         this.owner = owner;
         this.userAction = owner.createUserAction();
      }

      public final Player2 getUserAction2() {
         if (VideoPlayerView.this.isInEditMode()) {
            return new NoOpUserAction();
         }
         return this.userAction;
      }
   }

   /**
    * Hides both hint views regardless of which one seekBy showed.
    */
   public static final class HideSeekHintsTask implements Runnable {
      public final VideoPlayerView owner;

      public HideSeekHintsTask(VideoPlayerView owner) {
         this.owner = owner;
      }

      @Override
      public final void run() {
         this.owner.getFastRewind().setVisibility(View.GONE);
         this.owner.getFastForward().setVisibility(View.GONE);
      }
   }

   /**
    * Fetches the item source from the service container on each call instead of caching it.
    */
   public static final class DownloadManagerProvider {
      public static final DownloadManagerProvider INSTANCE = new DownloadManagerProvider();

      public final ItemSource getDownloadManager2() {
         return AppContainer2.services.getItemSource();
      }
   }

   /**
    * Calls setHudVisibility(false), which also removes any copy of this task still queued.
    */
   public static final class HideHudTask implements Runnable {
      public final VideoPlayerView owner;

      public HideHudTask(VideoPlayerView owner) {
         this.owner = owner;
      }

      @Override
      public final void run() {
         this.owner.setHudVisibility(false);
      }
   }

   /**
    * Fetches the forward hint from the inflated layout on every call, as FastRewindHolder does for
    * the rewind hint.
    */
   public static final class FastForwardHolder {
      public final VideoPlayerView owner;

      public FastForwardHolder(VideoPlayerView owner) {
         this.owner = owner;
      }

      public final View getView() {
         return this.owner.findView(R.id.overlay_forward);
      }
   }

   public static final class FastRewindHolder {
      public final VideoPlayerView owner;

      public FastRewindHolder(VideoPlayerView owner) {
         this.owner = owner;
      }

      public final View getView() {
         return this.owner.findView(R.id.overlay_rewind);
      }
   }

   /**
    * Carries Player2 events back to the view; createUserAction creates it and hands it to
    * UserActionImpl.
    */
   public static final class PlaybackListener implements PlaybackEvents {
      public final VideoPlayerView owner;

      public PlaybackListener(VideoPlayerView owner) {
         this.owner = owner;
      }

      @Override
      public void next() {
         this.owner.playNextIfAvailable();
      }

      @Override
      public void stop() {
         this.owner.stopPlayback();
      }

      @Override
      public void onPlayRequested(boolean autoPlay) {
         VideoPlayerView view = this.owner;
         view.player.addStateListener(view.progressListenerImpl, autoPlay);
         this.owner.player.hideControls();
         PlayerControls player = this.owner.player;
         String videoId = this.owner.getVideoId();
         if (videoId == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         CurrentVideo.id = videoId;
         player.loadVideo(videoId, autoPlay);
         PlayerState2 state = this.owner.sessionState;
         state.seek(state.getState() == 1000 ? 2 : 3);
      }

      @Override
      public void setTitle(String title) {
         this.owner.titleText.setText((CharSequence)title);
      }

      @Override
      public void setTitleVisible(boolean visible) {
         this.owner.titleText.setVisibility(VisibilityMapper.INSTANCE.toVisibility(visible));
      }

      @Override
      public void showNotice() {
         Toast.makeText(this.owner.getContext(), StringDecoder.decode(-1340785158917752L), Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onProgress(int state) {
         this.owner.onProgress(state);
      }

      @Override
      public void showAlert() {
         Toast.makeText(this.owner.getContext(), StringDecoder.decode(-1340802338786936L), Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onCompleted() {
         this.owner.onCompleted();
      }
   }

   /**
    * Every branch returns false. The info item does nothing here, restart calls seekTo with the
    * captured id, and next and previous go to the shared services instead of this view's Player2.
    */
   public static final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
      public final VideoPlayerView owner;
      public final String videoId;
      public final DownloadJob downloadTask;

      public MenuItemClickListener(VideoPlayerView owner, String videoId, DownloadJob downloadTask) {
         this.owner = owner;
         this.videoId = videoId;
         this.downloadTask = downloadTask;
      }

      @Override
      public final boolean onMenuItemClick(MenuItem item) {
         int itemId = item.getItemId();
         if (itemId == R.id.player_menu_info) {
            return false;
         }
         if (itemId == R.id.player_menu_download) {
            // Download starts only off TV with AppContainer2.secondaryEnabled set, logging an
            // event with 1; otherwise a different event is logged with 0 and the no_connection
            // toast is shown.
            if (!DeviceInfo.isTv(this.owner.getContext()) && AppContainer2.secondaryEnabled) {
               Analytics.getInstance().logEvent(StringDecoder.decode(-1340888238132856L), 1);
               this.downloadTask.start(this.owner.getContext());
            } else {
               Analytics.getInstance().logEvent(StringDecoder.decode(-1340853878394488L), 0);
               Toast.makeText(this.owner.getContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
            return false;
         }
         if (itemId == R.id.player_menu_restart) {
            this.owner.getUserAction().seekTo(this.videoId);
            return false;
         }
         if (itemId == R.id.player_menu_next) {
            AppContainer2.services.getServices().next();
            return false;
         }
         if (itemId == R.id.player_menu_previous) {
            AppContainer2.services.getServices().previous();
         }
         return false;
      }
   }

   /**
    * Forwards the player's end event to playListener when one is set.
    */
   public static final class PlaybackEndHandler implements PlayerControls.EndListener {
      public final VideoPlayerView owner;

      public PlaybackEndHandler(VideoPlayerView owner) {
         this.owner = owner;
      }

      @Override
      public void onPlaybackEnded() {
         VideoPlayerView view = this.owner;
         SelectionCallback listener = view.playListener;
         if (listener != null) {
            listener.onResult(view);
         }

      }
   }

   public static final class PlayerMarkerHandler implements PlayerControls.PlayerMarker {
      public final VideoPlayerView owner;
      public final Context context;

      public PlayerMarkerHandler(VideoPlayerView owner, Context context) {
         this.owner = owner;
         this.context = context;
      }
   }

   /**
    * Used in the layout editor: every action is ignored, getPlaylist returns a new empty list on
    * each call and getId returns null, which showMoreMenu treats as having no current item.
    */
   public static final class NoOpUserAction implements Player2 {
      @Override
      public void removeItem(String id) {
      }

      @Override
      public List getPlaylist() {
         return new ArrayList<>();
      }

      @Override
      public void playItem(String id) {
      }

      @Override
      public String getId() {
         return null;
      }

      @Override
      public void pause() {
      }

      @Override
      public void resume() {
      }

      @Override
      public void seekTo(String id) {
      }

      @Override
      public void previous() {
      }

      @Override
      public void next() {
      }

      @Override
      public void queueItem(String id) {
      }

      @Override
      public void setPlaylist(List ids, boolean append) {
      }

      @Override
      public void stop() {
      }
   }

   public static final class AudioOnlyClickListener implements View.OnClickListener {
      public final VideoPlayerView view;

      public AudioOnlyClickListener(VideoPlayerView view) {
         this.view = view;
      }

      /**
       * Off TV and with AppContainer2.secondaryEnabled set, it reads a click counter from the app
       * preferences, stores that value plus one, and prompts for a rating when the value read
       * equals a configured number parsed as an int: with a configured 3, the click that reads 3
       * prompts. Any failure there is reported and swallowed, and audio-only mode is still
       * enabled. Otherwise it only logs an event with 0.
       */
      @Override
      public final void onClick(View it) {
         if (!DeviceInfo.isTv(it.getContext()) && AppContainer2.secondaryEnabled) {
            try {
               SharedPreferences prefs = App.getAppPrefs();
               int audioOnlyClicks = prefs.getInt(StringDecoder.decode(-1340613360225912L), 0);
               SharedPreferences.Editor editor = App.getAppPrefs().edit();
               // commit writes synchronously, before the comparison below.
               editor.putInt(StringDecoder.decode(-1340660604866168L), audioOnlyClicks + 1).commit();
               if (audioOnlyClicks == Integer.parseInt(CryptoUtil.getConfigValue(StringDecoder.decode(-1340707849506424L), StringDecoder.decode(-1340746504212088L)))) {
                  MainActivity.controllerHolder.promptRating();
               }
            } catch (Exception e) {
               e.printStackTrace();
               CryptoUtil.reportThrowable(e);
            }

            Analytics.getInstance().logEvent(StringDecoder.decode(-1340755094146680L), 1);
            this.view.enableAudioOnly();
         } else {
            Analytics.getInstance().logEvent(StringDecoder.decode(-1340579000487544L), 0);
         }
      }
   }

   public static final class PlayPauseClickListener implements View.OnClickListener {
      public final VideoPlayerView owner;

      public PlayPauseClickListener(VideoPlayerView owner) {
         this.owner = owner;
      }

      @Override
      public final void onClick(View it) {
         this.owner.togglePlayPause();
      }
   }

   public static final class CloseClickListener implements View.OnClickListener {
      public final VideoPlayerView view;

      public CloseClickListener(VideoPlayerView view) {
         this.view = view;
      }

      @Override
      public final void onClick(View it) {
         App.isMigrated = false;
         this.view.closePlayer();
      }
   }

   public static final class FullscreenClickListener implements View.OnClickListener {
      public final VideoPlayerView view;

      public FullscreenClickListener(VideoPlayerView view) {
         this.view = view;
      }

      @Override
      public final void onClick(View it) {
         this.view.toggleFullscreen();
      }
   }

   public static final class MoreButtonClickListener implements View.OnClickListener {
      public final VideoPlayerView view;

      public MoreButtonClickListener(VideoPlayerView view) {
         this.view = view;
      }

      /**
       * Exceptions from building the menu, such as a null download job, are printed and otherwise
       * dropped.
       */
      @Override
      public final void onClick(View it) {
         VideoPlayerView playerView = this.view;

         try {
            playerView.showMoreMenu(it);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
