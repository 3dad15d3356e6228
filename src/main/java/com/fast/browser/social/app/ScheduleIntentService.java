/*
 * Runs a scheduling request in a background service. The helper packs a ScheduleConfig into a
 * Bundle, tags the intent with a fixed action and starts the service, in the foreground on API 26
 * and later. onHandleIntent checks the intent and its extras, promotes the service to the
 * foreground with a low-importance notification, then rebuilds the ScheduleConfig from the extras
 * and passes it to the app's scheduler.
 */
package com.fast.browser.social.app;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.easy.app.AppContainer2;
import com.evmevel.android.R;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecryptor;

public final class ScheduleIntentService extends IntentService {
    public static final ScheduleNotificationHelper helper = new ScheduleNotificationHelper();

    private final void reportError(int i) {
    }

    public static final class ScheduleNotificationHelper {
        private ScheduleNotificationHelper() {
        }

        public final void startScheduleService(Context context, ScheduleConfig scheduleData) {
            // The config travels as intent extras; onHandleIntent rebuilds it with fromBundle.
            Bundle bundle = ScheduleConfig.Companion.toBundle(scheduleData);
            Intent intent = new Intent(context, ScheduleIntentService.class);
            intent.setAction(StringDecryptor.decrypt(-302809680598361L));
            intent.putExtras(bundle);
            // From API 26, a service started from the background must use startForegroundService
            // and then call startForeground soon after, which onHandleIntent does before
            // scheduling.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }

        @SuppressLint({"NewApi"})
        public final Notification buildNotification(Context context) {
            Object systemService = context.getSystemService(StringDecryptor.decrypt(-301912032433497L));
            // A null system service is turned into a TypeCastException with a decrypted message
            // instead of failing at the cast.
            if (systemService == null) {
                throw new TypeCastException(StringDecryptor.decrypt(-302513327854937L));
            }
            NotificationManager notificationManager = (NotificationManager) systemService;
            // Channels exist only from API 26; the lookup avoids re-creating a channel on every
            // build.
            if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(StringDecryptor.decrypt(-301967867008345L)) == null) {
                // IMPORTANCE_LOW shows the notification without sound.
                NotificationChannel notificationChannel = new NotificationChannel(StringDecryptor.decrypt(-302079536158041L), StringDecryptor.decrypt(-302191205307737L), NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription(StringDecryptor.decrypt(-302247039882585L));
                notificationManager.createNotificationChannel(notificationChannel);
            }
            int color = ContextCompat.getColor(context, R.color.e1);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecryptor.decrypt(-302358709032281L));
            builder.setContentTitle(context.getString(com.inmobi.ads.R.string.app_name));
            builder.setContentText(StringDecryptor.decrypt(-302470378181977L));
            builder.setSmallIcon(R.drawable.a9d);
            builder.setColor(color);
            return builder.build();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is reported with code -1 and nothing else is done.
        if (intent == null) {
            reportError(-1);
            return;
        }
        if (!Intrinsics.areEqual(StringDecryptor.decrypt(-303101738374489L), intent.getAction())) {
            reportError(-2);
        }
        Bundle extras = intent.getExtras();
        // Without extras there is no config to rebuild, so code -3 is reported and neither the
        // notification nor the scheduling happens.
        if (extras == null) {
            reportError(-3);
        } else {
            // Notification id 1; startForeground rejects an id of 0.
            startForeground(1, helper.buildNotification(this));
            scheduleFromBundle(extras);
        }
    }

    private final void scheduleFromBundle(Bundle bundle) {
        AppContainer2.services.getScheduler().schedule(ScheduleConfig.Companion.fromBundle(bundle));
    }

    public ScheduleIntentService() {
        // The name is used for the IntentService worker thread.
        super(StringDecryptor.decrypt(-303007249093977L));
    }
}
