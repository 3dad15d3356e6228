package intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.notification2.AppNotifications;

/**
 * A pending intent that opens an activity of this app, keyed by its request code, with optional
 * extras; uses the context held by AppNotifications.
 */
public class ActivityPendingIntent {

    public final Class<?> activityClass;
    public final Bundle extras;
    public final int requestCode;

    public ActivityPendingIntent(Class<?> activityClass, Bundle extras, int requestCode){
        this.activityClass = activityClass;
        this.extras = extras;
        this.requestCode = requestCode;
    }

    public PendingIntent create(){
        Context context = AppNotifications.instance.context;
        Intent intent = new Intent(context, activityClass);
        if(extras != null){
            intent.putExtras(extras);
        }
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
