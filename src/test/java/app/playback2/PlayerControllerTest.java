package app.playback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.easy.player.PlayerService;

import events.PlayerListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowService;

/**
 * The player holder: starting it starts and binds the player service, whose player puts it in the
 * foreground with the media notification; a session change unbinds it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerControllerTest {

    private final List<Object[]> calls = new ArrayList<>();
    private final PlayerListener listener = (PlayerListener) Proxy.newProxyInstance(
            PlayerListener.class.getClassLoader(), new Class[]{PlayerListener.class},
            (proxy, method, args) -> {
                calls.add(new Object[]{method.getName(), args});
                return null;
            });
    private PlayerService service;

    @Before
    public void startService() {
        PlayerController.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the service for the holder's bindService and hands on its binder.
        service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), service.onBind(new Intent()));
    }

    @Test
    public void startingConnectsToThePlayerWhoseNotificationHoldsTheServiceInTheForeground() {
        PlayerController controller = PlayerController.getInstance();
        controller.start(true, listener);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        assertTrue(controller.bound);
        assertEquals("onConnected", calls.get(0)[0]);
        assertSame(service.player, ((Object[]) calls.get(0)[1])[0]);
        assertEquals(true, ((Object[]) calls.get(0)[1])[2]);
        assertTrue(service.player.listeners.contains(controller.forwardingListener));

        ShadowService shadow = shadowOf(service);
        assertEquals(123789, shadow.getLastForegroundNotificationId());
        Notification notification = shadow.getLastForegroundNotification();
        assertEquals(5, notification.actions.length);
    }

    @Test
    public void aSessionChangeUnbindsAndTellsTheListenerItDisconnected() {
        PlayerController controller = PlayerController.getInstance();
        controller.start(false, listener);
        shadowOf(Looper.getMainLooper()).idle();
        calls.clear();

        controller.forwardingListener.onSessionChanged();

        assertEquals("onSessionChanged", calls.get(0)[0]);
        assertEquals("onDisconnected", calls.get(1)[0]);
        assertFalse(controller.bound);
        assertFalse(service.player.listeners.contains(controller.forwardingListener));
        assertEquals(null, controller.getSession());
    }
}
