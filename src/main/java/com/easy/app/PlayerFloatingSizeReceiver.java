/*
 * Receives broadcasts for the floating player and forwards them to the NotificationController from
 * AppContainer2.services. One action carries an int progress value and another resets the
 * controller. The companion builds the PendingIntent that targets this receiver with its own
 * decoded action.
 */
package com.easy.app;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerFloatingSizeReceiver extends BroadcastReceiver {
    public static final FloatingSizeCompanion companion = new FloatingSizeCompanion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationController controller = AppContainer2.services.getPreferences();
        String action = intent.getAction();
        // A broadcast with no action is ignored.
        if (action != null) {
            if (action.equals(StringDecoder.decode(-1345973479411320L))) {
                // -1 marks a missing extra; in that case setProgress is skipped and the action is
                // still compared with the reset action below.
                int percent = intent.getIntExtra(StringDecoder.decode(-1346055083789944L), -1);
                if (percent != -1) {
                    controller.setProgress(percent);
                    return;
                }
            }
            if (action.equals(StringDecoder.decode(-1346158163005048L))) {
                controller.reset();
            }
        }
    }

    public static final class FloatingSizeCompanion {
        public FloatingSizeCompanion() {
        }

        public FloatingSizeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final PendingIntent getPendingIntent(Context context) {
            Intent intent = new Intent(context, PlayerFloatingSizeReceiver.class);
            intent.setAction(StringDecoder.decode(-1345891875032696L));
            // From API 31 a PendingIntent must declare its mutability, and 33554432 is
            // FLAG_MUTABLE; older versions pass no flags.
            if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 33554432);
                return pendingIntent;
            }
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, intent, 0);
            return pendingIntent2;
        }
    }
}
