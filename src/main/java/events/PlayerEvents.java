package events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;

import app.stream.PlaybackEvent;
import player.PlayerSession;

/**
 * What the player (app.player.Player2) tells the listeners added to it.
 */
public interface PlayerEvents {
    void onMediaChanged(@Nullable PlayerSession session);

    void onPlayingChanged(boolean playing);

    void onError(@NonNull ExoPlaybackException error, boolean fatal);

    void onPrepared();

    void onCompleted();

    void onStateChanged(int state, int repeatMode, boolean shuffle, @NonNull PlaybackParameters parameters);

    void onSessionChanged();

    void onEvent(@NonNull PlaybackEvent event, @Nullable PlayerSession session);

    void onProgress(int position, int duration, int buffered);

    void onSeekStarted();

    void onSeekEnded();
}
