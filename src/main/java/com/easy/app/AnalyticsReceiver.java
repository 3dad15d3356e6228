/*
 * Handles broadcasts whose action equals one decoded string by reading a KeyEvent extra and
 * mapping media keys onto the player controller taken from the app container. Only key-down events
 * act. A static timestamp of the previous key-down, shared across all calls, lets a second hook or
 * play/pause press within 500 ms count as a double tap.
 */
package com.easy.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.strings.StringDecoder;

/**
 * 广播接收器，处理媒体按键事件
 */
public class AnalyticsReceiver extends BroadcastReceiver {
    /**
     * Wall-clock milliseconds of the last handled key-down. It is static, so every receiver
     * instance shares it, and it starts at 0.
     */
    public static long lastKeyTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (StringDecoder.decode(-992592160231032L).equals(intent.getAction())) {
            handleMediaKey(intent, AppContainer2.getServices());
        }
    }

    public static void handleMediaKey(Intent intent, PlayerController player) {
        KeyEvent event = (KeyEvent) intent.getParcelableExtra(StringDecoder.decode(-992459016244856L));

        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }

        // 双击检测
        boolean isDoubleTap = System.currentTimeMillis() - lastKeyTime < 500L;
        lastKeyTime = System.currentTimeMillis();

        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // While playing, the hook or play/pause key pauses. When not playing, a double tap
                // skips to the next item instead of resuming.
                if (player.isPlaying()) {
                    player.pause();
                } else if (isDoubleTap) {
                    player.next();
                } else {
                    player.play();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (!player.isPlaying()) {
                    player.play();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player.isPlaying()) {
                    player.pause();
                }
                break;
            // Stop, next and previous act whatever the playing state, unlike the play and pause
            // keys.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                player.stop();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.next();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                player.previous();
                break;
            default:
                break;
        }
    }
}
