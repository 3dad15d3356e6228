package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import app.player.Player2;

import com.easy.player.PlayerService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The player's media notification: which action each slot shows for the player's queue and state,
 * the compact-view order read from the settings, and the rebuilt notification with its session and
 * its removal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationHelperTest {

    private final PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
    private final Player2 player = service.player;
    private final NotificationHelper notifier =
            ((MediaNotificationService) player.getComponents().findFirstOf(MediaNotificationService.class).get()).notifier;

    private String title(int index) {
        NotificationCompat.Action action = notifier.buildAction(index);
        return action == null ? null : action.title.toString();
    }

    private String label(int resId) {
        return service.getString(resId);
    }

    @Test
    public void slotsFollowTheQueueTheStateAndTheRepeatMode() {
        // One item: the outer slots seek; more than one: they move in the queue.
        player.queue.items.add("a");
        assertEquals(label(2132017625), title(5));
        assertEquals(label(2132017611), title(6));
        player.queue.items.add("b");
        assertEquals(label(2132017621), title(5));
        assertEquals(label(2132017615), title(6));

        // Nothing playing yet: slot 8 waits with no intent; slot 7 offers play.
        assertNull(notifier.buildAction(8).actionIntent);
        assertEquals(label(2132017618), title(7));
        player.state = 124;
        assertEquals(label(2132017619), title(8));
        player.state = 128;
        assertEquals(2131231591, notifier.buildAction(7).getIcon());

        player.repeatMode = 1;
        assertEquals(label(2132017624), title(9));
        assertNull(title(0));
    }

    @Test
    public void compactViewOrderComesFromTheSettingsWithinTheActionCount() {
        SharedPreferences prefs = service.getSharedPreferences("order", Context.MODE_PRIVATE);
        assertEquals(Arrays.asList(0, 1, 2), NotificationSettings.loadActionIds(service, prefs, 5));
        prefs.edit().putInt(NotificationSettings.orderPrefKeys[0], 2)
                .putInt(NotificationSettings.orderPrefKeys[1], 0)
                .putInt(NotificationSettings.orderPrefKeys[2], 4).commit();
        assertEquals(Arrays.asList(0, 2, 4), NotificationSettings.loadActionIds(service, prefs, 5));
        assertEquals(Arrays.asList(0, 2), NotificationSettings.loadActionIds(service, prefs, 4));
    }

    @Test
    public void aRebuiltNotificationIsLinkedToTheSessionAndGoesWithItsPart() {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        notifier.update(true);
        assertEquals(1, shadowOf(manager).size());
        assertTrue(shadowOf(manager).getNotification(123789).extras.containsKey(Notification.EXTRA_MEDIA_SESSION));

        player.getComponents().removeInstancesOf(MediaNotificationService.class);

        assertEquals(0, shadowOf(manager).size());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertFalse(player.getComponents().findFirstOf(MediaNotificationService.class).isPresent());
    }
}
