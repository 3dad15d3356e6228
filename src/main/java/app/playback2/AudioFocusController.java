/*
 * Connects one ExoPlayer instance to Android audio focus and to audio-session broadcasts. Focus is
 * requested and abandoned through a single AUDIOFOCUS_GAIN request whose callback is this object.
 * Focus changes become a fade-in with an optional resume, a pause, or a lowered volume. The
 * controller also registers as an analytics listener on the player, so each change of audio
 * session id leads to an open broadcast, and release() sends the matching close broadcast. The
 * stream volume helpers act on the system music stream, separate from the player's own volume.
 */
package app.playback2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.media.AudioFocusRequestCompat;

import app.strings.StringDecoder;
import androidx.media.AudioManagerCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener, AnalyticsListener {

    public static final String TAG = StringDecoder.decode(-2675961642225272L);

    @NonNull
    public final Context context;
    @NonNull
    private final SimpleExoPlayer player;
    @NonNull
    public final AudioManager audioManager;
    /**
     * Built once and reused, so abandoning focus passes the same request object that was used to
     * request it.
     */
    public final AudioFocusRequestCompat focusRequest;

    public AudioFocusController(@NonNull Context context, @NonNull SimpleExoPlayer player) {
        this.player = player;
        this.context = context;
        audioManager = ContextCompat.getSystemService(context, AudioManager.class);
        player.addAnalyticsListener(this);

        // With willPauseWhenDucked set, the system reports duckable losses to onAudioFocusChange
        // instead of lowering the volume itself, so onFocusDuck picks the level.
        focusRequest = new AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(this)
                .build();
    }

    /**
     * Animates the player volume from `from` to `to` over 1.5 s, with intermediate values set by
     * applyAnimatedVolume. Start pins the volume to `from`, and both cancel and end pin it to
     * `to`, so it lands on the target whether the fade finishes or is cancelled.
     */
    public final void fadeVolume(final float from, final float to) {
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(from, to);
        animator.setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator ignored) {
                player.setVolume(from);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                player.setVolume(to);
            }

            @Override
            public void onAnimationEnd(Animator ignored) {
                player.setVolume(to);
            }
        });
        animator.addUpdateListener(this::applyAnimatedVolume);
        animator.start();
    }

    /**
     * Focus is abandoned and the analytics listener removed before the close broadcast, so
     * onAudioSessionIdChanged can no longer send an open broadcast after it.
     */
    public void release() {
        releaseAudioFocus();
        player.removeAnalyticsListener(this);
        broadcastAudioSession(false, player.getAudioSessionId());
    }

    public int getStreamMaxVolume() {
        return AudioManagerCompat.getStreamMaxVolume(audioManager, AudioManager.STREAM_MUSIC);
    }

    public void releaseAudioFocus() {
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest);
    }

    public int getStreamVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setStreamVolume(int value) {
        // Flags 0 means no system volume panel is shown for the change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    public void requestAudioFocus() {
        AudioManagerCompat.requestAudioFocus(audioManager, focusRequest);
    }

    public final void applyAnimatedVolume(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        player.setVolume(value);
    }

    public final void broadcastAudioSession(boolean isOpen, int audioSessionId) {
        // Does nothing unless broadcasting is enabled; otherwise the intent uses one action for
        // open and another for close, and carries the session id and this package's name as
        // extras.
        if (!DataStore2.isBroadcastEnabled()) {
            return;
        }
        String action;
        if (isOpen) {
            action = StringDecoder.decode(-2675197138046584L);
        } else {
            action = StringDecoder.decode(-2675433361247864L);
        }
        Intent intent = new Intent(action);
        intent.putExtra(StringDecoder.decode(-2675673879416440L), audioSessionId);
        intent.putExtra(StringDecoder.decode(-2675819908304504L), context.getPackageName());
        context.sendBroadcast(intent);
    }

    public final void onFocusGained() {
        // Decoded strings whose results are not used.
        StringDecoder.decode(-2674600137592440L);
        StringDecoder.decode(-2674677447003768L);
        // Starts at 0.2, the level onFocusDuck leaves, and fades to full volume; playback resumes
        // only if DataStore2.shouldResumeOnFocus allows it.
        player.setVolume(0.2f);
        fadeVolume(0.2f, 1);
        if (DataStore2.shouldResumeOnFocus(context)) {
            player.play();
        }
    }

    public final void onFocusLost() {
        StringDecoder.decode(-2674789116153464L);
        StringDecoder.decode(-2674866425564792L);
        // Permanent and transient losses both pause; only a later focus gain can resume.
        player.pause();
    }

    public final void onFocusDuck() {
        StringDecoder.decode(-2674978094714488L);
        StringDecoder.decode(-2675055404125816L);
        // Ducking only lowers the volume while playback continues.
        player.setVolume(0.2f);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        StringDecoder.decode(-2674299489881720L);
        new StringBuilder().append(StringDecoder.decode(-2674376799293048L)).append(focusChange).append(StringDecoder.decode(-2674591547657848L));
        // Other focus values, such as transient gains, fall through with no action.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                onFocusGained();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                onFocusDuck();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                onFocusLost();
                break;
        }
    }

    @Override
    public void onAudioSessionIdChanged(@NonNull AnalyticsListener.EventTime eventTime, int audioSessionId) {
        broadcastAudioSession(true, audioSessionId);
    }
}
