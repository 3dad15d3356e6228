/*
 * Registers notification channels on Android O and later: the one-argument constructor creates the
 * primary channel through the platform NotificationManager, and the two-argument one creates the
 * secondary channel through NotificationManagerCompat. Both channels use the same name, low
 * importance, lights, vibration, a blue light and private lockscreen visibility. Any exception
 * during creation is printed and swallowed, so construction returns even when no channel was
 * registered.
 */
package app.notification2;

import androidx.core.app.NotificationManagerCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import app.strings.StringDecoder;

public class NotificationChannels {

    public static String primaryChannelId = StringDecoder.decode(-323251571920504L);
    public static String secondaryChannelId = StringDecoder.decode(-323346061201016L);
    public Context context;
    public NotificationManager notificationManager;
    public static String channelName = StringDecoder.decode(-323397600808568L);
    public NotificationManagerCompat compat;

    public NotificationChannels(Context context){
        this.context = context;
        this.createChannel();
    }

    public void createChannel(){

        try{

            // Below O channels do not exist and the method does nothing.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

                ChannelApi.prepare();
                NotificationChannel notificationChannel = 
				new NotificationChannel(
                    primaryChannelId, 
				channelName, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setLockscreenVisibility(
				Notification.VISIBILITY_PRIVATE);
                // Creating a channel whose id already exists does not reset the user's settings
                // for it, so repeating this on each NotificationBuilder construction leaves the
                // channel as the user configured it.
                getNotificationManager().
				createNotificationChannel(notificationChannel);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public final NotificationManager getNotificationManager(){

        // The manager is looked up once on first use and cached, with the service name produced by
        // StringDecoder.
        if(notificationManager == null){
            notificationManager = (NotificationManager)context.getSystemService(
			StringDecoder.decode(-323195737345656L));
        }
        return notificationManager;
    }

    public NotificationChannels(Context context, 
	NotificationManagerCompat compat) {

        this.compat = compat;
        this.context = context;
        this.createSecondaryChannel();
    }

    public void createSecondaryChannel(){

        try{

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

                ChannelApi.prepare();
                NotificationChannel notificationChannel = 
				new NotificationChannel(secondaryChannelId,
                 channelName, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setLockscreenVisibility(
				Notification.VISIBILITY_PRIVATE);
                getCompat().createNotificationChannel(notificationChannel);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public final NotificationManagerCompat getCompat(){

        // Uses the compat passed to the constructor when one was given; otherwise it builds one
        // from the context on first use.
        if(this.compat==null){
            this.compat = NotificationManagerCompat.from(context);
        }
        return this.compat;
    }
}
