/*
 * Wraps a PlayerView inside a FrameLayout and forwards playback calls to it: load, cue, seek,
 * pause, play, stop, and save or restore state. Every constructor creates the inner view, but it
 * only goes on screen once addPlayerView adds it. onMeasure forces a 16:9 frame using the
 * orientation of MainActivity.currentActivity. Most forwarding methods do nothing when the player
 * is missing, while isPlaying, cueVideo and the YouTube id getters throw NullPointerException
 * instead. Listeners set here are only stored in fields, except playbackEventListener, which
 * stopPlayback calls.
 */
package com.easy.app;

import android.view.View;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

public final class PlayerActivityPlayerView extends FrameLayout {

    /**
     * Public and non-final, so it can be null; the methods below differ in whether they skip the
     * call or throw in that case.
     */
    public PlayerView playerView;
    public PlaybackEventListener playbackEventListener;
    public ItemData.ActionListener playListener;
    public ItemData.ProgressListener progressListener;
    public String youtubeId;

    public PlayerActivityPlayerView(Context context) {
        super(context);
        PlayerView view = new PlayerView(context);
        view.setVisibility(View.VISIBLE);
        this.playerView = view;
        this.setId(R.id.player_activity_view);
    }

    public PlayerActivityPlayerView(Context context, AttributeSet attrs) {
        // Mask 4 makes the masked constructor pass defStyleAttr as 0 while keeping attrs.
        this(context, attrs, 0, 4, null);
    }

    public PlayerActivityPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PlayerView playerView = new PlayerView(context, attrs, defStyleAttr);
        playerView.setVisibility(View.VISIBLE);
        this.playerView = playerView;
        this.setId(R.id.player_activity_view);
    }

    // Bits in mask mark the arguments that fall back to their defaults.
    public PlayerActivityPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        // For example, mask 6 turns this into this(context, null, 0), and mask 4 keeps attrs but
        // sets defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        // Notifies the app component's audio focus object each time this view leaves a window.
        App.componentHolder.get().getAudioFocus().next2();
        PlayerActivityPlayerView.super.onDetachedFromWindow();
    }

    public final void loadFirstVideo(List videoIds) {
        PlayerView pv = this.playerView;
        if (pv != null) {
            // Only the first id is loaded; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            Player2.DefaultImpls.loadVideo$default(pv, (String) videoIds.get(0), 0L, 2, null);
        }
    }

    public final void restorePlayerState(Bundle savedInstanceState) {
        PlayerView pv = this.playerView;
        if (pv != null) {
            pv.restoreState(savedInstanceState);
        }
    }

    public final void savePlayerState(Bundle outState) {
        PlayerView pv = this.playerView;
        if (pv != null) {
            pv.saveState(outState);
        }
    }

    public final void setOnCustomWebViewListener(Player2.ProgressListener listener) {
        PlayerView pv = this.playerView;
        if (pv != null) {
            pv.setProgressListener(listener, false);
        }
    }

    public final void addPlayerView(boolean useSdk) {
        // -1 is MATCH_PARENT on both sides, so the player fills the 16:9 size that onMeasure sets.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        getContext();
        this.addView(this.playerView, params);
    }

    public final void reset() {
        PlayerView pv = this.playerView;
        if (pv != null) {
            pv.reload();
        }
    }

    public final void setVideoId(String videoId) {
        if (this.playerView == null) {
            throw new NullPointerException();
        }
    }

    public final void prepareVideo(String videoId) {
        if (this.playerView == null) {
            throw new NullPointerException();
        }
    }

    public final void cueVideo(String videoId) {
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            if (playerView != null) {
                Player2.DefaultImpls.loadVideo$default(playerView, videoId, 0L, 2, null);
            }
            return;
        }
        throw new NullPointerException();
    }

    public final void setOverlayViewVisibility(boolean visible) {
    }

    public final void seekToMs(long positionMs) {
        PlayerView pv = this.playerView;
        if (pv != null) {
            pv.seekTo(positionMs);
        }
    }

    public final void pause() {
        PlayerView pv = this.playerView;
        if (pv != null) {
            pv.pause();
        }
    }

    public final void pauseVideo() {
        PlayerView pv = this.playerView;
        if (pv != null) {
            pv.pause();
        }
    }

    public final void resume() {
        PlayerView pv = this.playerView;
        if (pv != null) {
            pv.play();
        }
    }

    public final boolean isPlaying() {
        PlayerView playerView = this.playerView;
        // Unlike pause and resume, this throws when the player is missing instead of returning a
        // default.
        if (playerView != null) {
            return playerView.isPlaying();
        }
        throw new NullPointerException();
    }

    public final long getTotalTimeMs() {
        PlayerView pv = this.playerView;
        // Reports 0 when there is no player.
        return pv != null ? pv.getTotalTimeMs() : 0L;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PlayerActivityPlayerView.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        try {
            BaseActivity activity = MainActivity.currentActivity;
            if (activity != null) {
                // 2 is Configuration.ORIENTATION_LANDSCAPE. With no current activity, or when an
                // exception is caught, the size from super.onMeasure stays.
                boolean isLandscape = activity.getResources().getConfiguration().orientation == 2;
                // Keeps a 16:9 frame, sized by width in portrait and by height in landscape.
                if (!isLandscape) {
                    // 0.5625 is 9/16, so a width of 1080 gives 1080 × 0.5625 = 607.5, which is
                    // truncated to 607.
                    int h = (int) (((float) width) * 0.5625f);
                    this.setMeasuredDimension(width, h);
                } else {
                    // Dividing by 9/16 gives the width, so a height of 720 gives 1280.
                    int w = (int) (((float) height) / 0.5625f);
                    this.setMeasuredDimension(w, height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onPlayerEnded() {
    }

    public final void setPlayListener(ItemData.ActionListener listener) {
        this.playListener = listener;
    }

    public final void setPlaybackEventListener(PlaybackEventListener listener) {
        this.playbackEventListener = listener;
    }

    public final void setProgressListener(ItemData.ProgressListener listener) {
        this.progressListener = listener;
    }

    public final void stopPlayback() {
        PlayerView pv = this.playerView;
        if (pv != null) {
            // The player is stopped before the listener hears onStopped, and the listener still
            // runs when there is no player.
            pv.stop();
        }
        PlaybackEventListener listener = this.playbackEventListener;
        if (listener != null) {
            listener.onStopped();
        }
    }

    public final void onPlayerReady() {
    }

    public final String getYoutubeId() {
        PlayerView view = this.playerView;
        String str = this.youtubeId;
        // A non-null youtubeId field takes precedence over the id the player reports.
        if (str != null) {
            return str;
        }
        if (view == null) {
            throw new NullPointerException();
        }
        return view.getYoutubeId();
    }

    public final List<String> getYoutubeIds() {
        PlayerView view = this.playerView;
        if (view == null) {
            throw new NullPointerException();
        }
        String youtubeId2 = view.getYoutubeId();
        // The result is either an empty list or a one-element list, never more than one id.
        if (youtubeId2 == null) {
            return new ArrayList<>();
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(youtubeId2);
        return list;
    }

    public interface PlaybackEventListener {
        void onStopped();
    }
}
