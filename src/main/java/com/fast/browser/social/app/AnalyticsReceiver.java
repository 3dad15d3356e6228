/*
 * Turns media-button broadcasts into playback commands. onReceive matches the intent action
 * against a string from StringDecryptor and, on a match, passes the intent and the controller from
 * AppConfig to handleMediaKey. handleMediaKey reads the key event and calls the matching
 * PlaybackController method. The time of the last handled press lives in one static field shared
 * by all calls, which lets a quick second press act differently from a single one.
 */
package com.fast.browser.social.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import strings.StringDecryptor;

public class AnalyticsReceiver extends BroadcastReceiver {

    /**
     * Time in milliseconds of the last key-down handled. It starts at zero, so the first press can
     * never count as fast.
     */
    private static long lastKeyTime = 0;

    public static void handleMediaKey(Intent intent, PlaybackController playback) {
        KeyEvent event = intent.getParcelableExtra(StringDecryptor.decrypt(-3089682814297L));
        // Only key-down events act, so a press and its release do not run the command twice.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }

        // A second press within 500 ms skips to the next track instead of resuming.
        boolean isFast = (System.currentTimeMillis() - lastKeyTime) < 500;
        // The old stamp was already read into isFast. Every key-down updates it, not only
        // play/pause, so pressing next and then play/pause within 500 ms also counts as fast.
        lastKeyTime = System.currentTimeMillis();

        int keyCode = event.getKeyCode();
        // Key codes not listed here match no case and do nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                // Example: while playing, a press at 1000 ms pauses. A second press at 1300 ms
                // finds playback paused and 300 < 500, so it calls next instead of play.
                if (playback.isPlaying()) {
                    playback.pause();
                } else {
                    if (isFast) {
                        playback.next();
                    } else {
                        playback.play();
                    }
                }
                break;
            // The play key only plays and the pause key only pauses.
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (!playback.isPlaying()) {
                    playback.play();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (playback.isPlaying()) {
                    playback.pause();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                playback.next();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                playback.previous();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                playback.stop();
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String responseString = StringDecryptor.decrypt(-3222826800473L);

        String action = intent.getAction();
        if (responseString.equals(action)) {
            handleMediaKey(intent, AppConfig.getPlaybackController());
        }

    }
}
