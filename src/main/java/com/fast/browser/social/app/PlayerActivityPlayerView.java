/*
 * Hosts either a native CustomPlayerView or a WebPlayerView inside a frame held at 16:9, and
 * passes playback commands to whichever one initPlayer created. initPlayer must run first. Methods
 * that fall back to the web player throw through Objects.requireNonNull when neither view exists.
 * Only the web player gets a PlaybackEventForwarder, which passes its play, pause and end events
 * to the two listener fields and to the app-wide playback monitor reached through YApp. cueVideo,
 * loadVideo and queueVideo act only on the web player and tell the monitor that a video was
 * loaded.
 */
package com.fast.browser.social.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PlayerActivityPlayerView extends FrameLayout {
   /**
    * Set only when initPlayer is called with true. In the shown code at most one of this field and
    * webPlayerView is set per initPlayer call.
    */
   private CustomPlayerView playerView;
   private WebPlayerView webPlayerView;
   public PlayerActivityPlayerView.PlaybackEventListener playbackEventListener;
   public PlayerCallbacks.PlayListener playListener;
   private PlayerCallbacks.ProgressListener progressListener;

   public PlayerActivityPlayerView(Context context, AttributeSet attrs) {
      // Mask 4 forces defStyleAttr to 0 and keeps attrs, since bit 2 is clear. For example, (ctx,
      // attrs, 0, 4, null) reaches the three-argument constructor as (ctx, attrs, 0).
      this(context, attrs, 0, 4, null);
   }

   // Applies default values to the arguments whose bits are set in the mask.
   public PlayerActivityPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public PlayerActivityPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   private final PlayerActivityPlayerView.PlaybackEventForwarder createEventForwarder() {
      return new PlayerActivityPlayerView.PlaybackEventForwarder(this);
   }

   public final void cueVideo(String videoId) {
      // Does nothing when the native player exists. Otherwise it needs the web player and throws
      // if initPlayer has not run.
      if(this.playerView == null) {
         WebPlayerView webPlayer = this.webPlayerView;
         Objects.requireNonNull(webPlayer);
         webPlayer.cueVideo(videoId);
         YApp.Companion.getInstance().getPlaybackMonitor().onVideoLoaded();
      }

   }

   /**
    * Stops or releases whichever player exists, then notifies onStop even when neither player was
    * ever created.
    */
   public final void release() {
      PlayerView player = this.playerView;
      if(player != null) {
         player.stop();
      }

      WebPlayerView webPlayer = this.webPlayerView;
      if(webPlayer != null) {
         webPlayer.release();
      }

      PlayerActivityPlayerView.PlaybackEventListener listener = this.playbackEventListener;
      if(listener != null) {
         listener.onStop();
      }

   }

   public final void initPlayer(boolean useNativePlayer) {
      // A value of -1 for both dimensions makes the child fill this frame. onMeasure then sets the
      // frame's own height.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      if(useNativePlayer) {
         Context context = this.getContext();
         this.playerView = new CustomPlayerView(context, null, 0, 6, null);
         this.addView(this.playerView, params);
      } else {
         Context context = this.getContext();
         this.webPlayerView = new WebPlayerView(context, null, 0, 6, null);
         this.addView(this.webPlayerView, params);
         WebPlayerView webPlayer = this.webPlayerView;
         // Only the web player gets the forwarder, so the native player's events never reach
         // playbackEventListener or playListener.
         if(webPlayer != null) {
            webPlayer.setPlaybackEventListener(this.createEventForwarder());
         }
      }

   }

   public final boolean isPlaying() {
      PlayerView player = this.playerView;
      boolean playing;
      if(player == null) {
         WebPlayerView webPlayer = this.webPlayerView;
         Objects.requireNonNull(webPlayer);
         playing = webPlayer.isPlaying();
      } else {
         playing = player.isPlaying();
      }

      return playing;
   }

   /**
    * Returns 0 for the web player, so the duration is known only for the native player.
    */
   public final long getTotalTimeMs() {
      PlayerView player = this.playerView;
      if(player == null) {
         return 0L;
      }

      return player.getTotalTimeMs();
   }

   public final String getYoutubeId() {
      PlayerView player = this.playerView;
      if(player == null) {
         WebPlayerView webPlayer = this.webPlayerView;
         Objects.requireNonNull(webPlayer);
         return webPlayer.getYoutubeId();
      }

      return player.getYoutubeId();
   }

   /**
    * The native player can hold only one id here, so the list has either one element or none when
    * that id is null.
    */
   public final List<String> getYoutubeIds() {
      PlayerView player = this.playerView;
      if(player == null) {
         WebPlayerView webPlayer = this.webPlayerView;
         Objects.requireNonNull(webPlayer);
         return webPlayer.getYoutubeIds();
      }

      String youtubeId = player.getYoutubeId();
      if(youtubeId == null) {
         return new ArrayList<>();
      }

      ArrayList<String> ids = new ArrayList<>();
      ids.add(youtubeId);
      return ids;
   }

   public final void loadVideo(String videoId) {
      if(this.playerView == null) {
         WebPlayerView webPlayer = this.webPlayerView;
         Objects.requireNonNull(webPlayer);
         webPlayer.loadVideo(videoId);
         YApp.Companion.getInstance().getPlaybackMonitor().onVideoLoaded();
      }

   }

   @Override
   protected void onDetachedFromWindow() {
      // The monitor is told about the detach before the superclass tears the view down.
      YApp.Companion.getInstance().getPlaybackMonitor().onPlayerDetached();
      super.onDetachedFromWindow();
   }

   // Keeps the view at a 16:9 aspect ratio.
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int measuredWidth = this.getMeasuredWidth();
      // The height is 0.5625 times the width, truncated. For example, a width of 1080 gives 607.5,
      // which becomes 607.
      this.setMeasuredDimension(measuredWidth, (int)((float)measuredWidth * 0.5625F));
   }

   public final void pausePlayback() {
      PlayerView player = this.playerView;
      if(player != null) {
         player.pause();
      }

      WebPlayerView webPlayer = this.webPlayerView;
      if(webPlayer != null) {
         webPlayer.pause();
      }

   }

   public final void queueVideo(String videoId) {
      if(this.playerView == null) {
         WebPlayerView webPlayer = this.webPlayerView;
         Objects.requireNonNull(webPlayer);
         webPlayer.queueVideo(videoId);
         YApp.Companion.getInstance().getPlaybackMonitor().onVideoLoaded();
      }

   }

   public final void resumePlayback() {
      PlayerView player = this.playerView;
      if(player != null) {
         player.resume();
      }

      WebPlayerView webPlayer = this.webPlayerView;
      if(webPlayer != null) {
         webPlayer.resume();
      }

   }

   public final void resumeWebPlayer() {
      WebPlayerView webPlayer = this.webPlayerView;
      if(webPlayer != null) {
         webPlayer.resumeWebView();
      }

   }

   public final void saveState(Bundle outState) {
      // Only the native player's state is saved. With the web player this does nothing.
      WebView webView = this.playerView;
      if(webView != null) {
         webView.saveState(outState);
      }

   }

   /**
    * Seeking applies only to the native player and is silently ignored for the web player.
    */
   public final void seekTo(long positionMs) {
      PlayerView player = this.playerView;
      if(player != null) {
         player.seekTo(positionMs);
      }

   }

   public final void setOnCustomWebViewListener(WebPlayer.CustomWebViewListener listener) {
      PlayerView player = this.playerView;
      // The second argument is always false here, and the listener is dropped when only the web
      // player exists.
      if(player != null) {
         player.setCustomWebViewListener(listener, false);
      }

   }

   public final void setOverlayViewVisibility(boolean visible) {
      WebPlayerView webPlayer = this.webPlayerView;
      if(webPlayer != null) {
         webPlayer.setOverlayViewVisibility(visible);
      }

   }

   public final void setPlayListener(PlayerCallbacks.PlayListener listener) {
      this.playListener = listener;
   }

   public final void setPlaybackEventListener(PlayerActivityPlayerView.PlaybackEventListener listener) {
      this.playbackEventListener = listener;
   }

   /**
    * The native player loads only the first id at position 0, so the list must not be empty when
    * that player exists. The web player receives the whole list.
    */
   public final void setPlaylist(List<String> videoIds) {
      CustomPlayerView player = this.playerView;
      if(player != null) {
         WebPlayer.DefaultImpls.loadVideo(player, videoIds.get(0), 0L, 2, null);
      }

      WebPlayerView webPlayer = this.webPlayerView;
      if(webPlayer != null) {
         webPlayer.setPlaylist(videoIds);
      }

   }

   public final void setProgressListener(PlayerCallbacks.ProgressListener listener) {
      this.progressListener = listener;
   }

   public final void stopWebPlayer() {
      WebPlayerView webPlayer = this.webPlayerView;
      if(webPlayer != null) {
         webPlayer.stopWebView();
      }

   }

   /**
    * Pauses whichever player exists, the same way pausePlayback does.
    */
   public final void suspendPlayback() {
      PlayerView player = this.playerView;
      if(player != null) {
         player.pause();
      }

      WebPlayerView webPlayer = this.webPlayerView;
      if(webPlayer != null) {
         webPlayer.pause();
      }

   }

   /**
    * Attached only to the web player by initPlayer. It reads the owner's listener fields at each
    * event, so listeners set after initPlayer are still reached.
    */
   public static final class PlaybackEventForwarder implements PlaybackEventCallbacks {
      final PlayerActivityPlayerView owner;

      PlaybackEventForwarder(PlayerActivityPlayerView owner) {
         this.owner = owner;
      }

      @Override
      public void onPlay() {
         // Each event goes to playbackEventListener first, then to playListener. Either one may be
         // null and is then skipped.
         PlayerActivityPlayerView.PlaybackEventListener listener = this.owner.playbackEventListener;
         if(listener != null) {
            listener.onPlay();
         }

         PlayerCallbacks.PlayListener playListener = this.owner.playListener;
         if(playListener != null) {
            playListener.onPlayStateChanged();
         }

      }

      @Override
      public void onEnded() {
         PlayerActivityPlayerView.PlaybackEventListener listener = this.owner.playbackEventListener;
         if(listener != null) {
            listener.onEnded();
         }

         PlayerCallbacks.PlayListener playListener = this.owner.playListener;
         if(playListener != null) {
            playListener.onPlayStateChanged();
         }

         // Only the end event resets the monitor state, to 0. Play and pause leave the state
         // unchanged.
         YApp.Companion.getInstance().getPlaybackMonitor().setState(0);
      }

      @Override
      public void onPause() {
         PlayerActivityPlayerView.PlaybackEventListener listener = this.owner.playbackEventListener;
         if(listener != null) {
            listener.onPause();
         }

         PlayerCallbacks.PlayListener playListener = this.owner.playListener;
         if(playListener != null) {
            playListener.onPlayStateChanged();
         }

      }
   }

   /**
    * onStop is called from release, while onPlay, onPause and onEnded come from the web player
    * through PlaybackEventForwarder.
    */
   public interface PlaybackEventListener {
      void onEnded();

      void onPause();

      void onPlay();

      void onStop();
   }
}
