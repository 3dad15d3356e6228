package com.easy.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import app.cache.ContentStorage;
import app.cache.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/** The download service's notifications: a finished download's one stays after the service stops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadServiceTest {

    @Test
    public void aFinishedDownloadsNotificationOutlivesTheService() {
        ServiceController<Service1> controller = Robolectric.buildService(Service1.class).create();
        Service1 service = controller.get();
        DownloadTask task = new DownloadTask(new String[] {"https://cdn.example/v.mp4"},
                new ContentStorage(service, "file:///downloads/v.mp4", "video/mp4", "video"), 'v');
        task.finished = true;
        service.updateNotification(task, DownloadTask.MESSAGE_FINISHED);
        // Nothing runs and nothing is bound, so the service stops itself.
        controller.destroy();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
    }
}
