package com.easy.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;

import app.strings.StringDecoder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The media-key receiver: each key reaches the player as the command it names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsReceiverTest {

    @Test
    public void thePlayKeyWhilePlayingKeepsPlaying() {
        List<String> calls = new ArrayList<>();
        PlayerController player = (PlayerController) Proxy.newProxyInstance(
                PlayerController.class.getClassLoader(), new Class<?>[]{PlayerController.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getName().equals("isPlaying") ? Boolean.TRUE : null;
                });
        Intent intent = new Intent().putExtra(StringDecoder.decode(-992459016244856L),
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
        AnalyticsReceiver.handleMediaKey(intent, player);
        assertEquals(Arrays.asList("isPlaying"), calls);
    }
}
