/*
 * Collects notification settings on a NotificationCompat builder through chained setters and hands
 * that builder to a PlainNotification or ProgressNotification, passing requestId as the id and
 * subText as the tag. The constructor reads AppNotifications.instance, so getInstance must already
 * have been called. setRequestId should come before setContentActivity, because the pending intent
 * captures requestId when it is created.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import intents.ActivityPendingIntent;
import app.strings.StringDecoder;

public class NotificationBuilder {

    public final static String channelName = StringDecoder.decode(-323105543032440L);
    public String title, text;
    public String subText;
    /**
     * Stays 0 until setRequestId succeeds, and serves both as the notification id and as the value
     * given to ActivityPendingIntent.
     */
    public int requestId;
    public int maxProgress;
    public NotificationCompat.Builder builder;


    /**
     * On O and later the channel is created first and the builder bound to it; if that throws,
     * the builder is still bound to the primary channel.
     */
    public NotificationBuilder(){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            try{
                // Creating the helper registers the primary channel
                new NotificationChannels(AppNotifications.instance.context);
                builder = new NotificationCompat.Builder(AppNotifications.instance.context, 
				NotificationChannels.primaryChannelId);
            }catch(Exception e){
                builder = new NotificationCompat.Builder(AppNotifications.instance.context, 
				NotificationChannels.primaryChannelId);
                e.printStackTrace();
            }
        }else{
            builder = new NotificationCompat.Builder(AppNotifications.instance.context);
        }
        // Alert-once keeps repeated posts under the same id, such as progress updates, from
        // sounding again.
        builder.setOnlyAlertOnce(true);
        // Default content intent: an empty broadcast
        builder.setContentIntent(PendingIntent.getBroadcast(AppNotifications.instance.context, 0, new Intent(),
		PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public NotificationBuilder setPicture(Bitmap icon, String title, String summary){

        if(icon!=null){
            builder.setStyle(
                new NotificationCompat.BigPictureStyle()
                    .bigPicture(icon)
                    .bigLargeIcon(icon)
                    .setBigContentTitle(title)
                    .setSummaryText(summary)
            );
        }
        return this;
    }

    public NotificationBuilder setContentActivity(Class<?> clazz){
        // For example, with setRequestId(5) called first the intent is built with 5; called the
        // other way round, it is built with 0.
        return setContentActivityWithBundle(clazz, null);
    }

    public NotificationBuilder setContentActivityWithBundle(Class<?> clazz, Bundle bundle){
        builder.setContentIntent(new ActivityPendingIntent(clazz, bundle, 
		requestId).create());
        return this;
    }

    public NotificationBuilder setRequestId(int requestId){

        // Zero and negative values are rejected, so once this setter has been used the
        // notification cannot post under id 0.
        if(requestId <= 0){
            throw new IllegalStateException(StringDecoder.decode(-318595827371640L));
        }
        this.requestId = requestId;
        return this;
    }

    public NotificationBuilder setGroup(String group){

        if(group.trim().length() == 0){
            throw new IllegalArgumentException(StringDecoder.decode(-319497770503800L));
        }
        this.text = group;
        builder.setContentText(text);
        return this;
    }

    public final void validate(){

        // Both build methods call this, so even a plain notification needs a positive
        // setMaxProgress first; 0 or -1 throws.
        if(this.maxProgress <=0){
            throw new IllegalArgumentException(StringDecoder.decode(-322757650681464L));
        }
    }

    public ProgressNotification buildProgress(){

        validate();
        // No method here assigns subText, so unless the field is set directly the tag is null and
        // send posts by id alone.
        return new ProgressNotification(builder, 
		requestId, subText);
    }

    public PlainNotification buildPlain(){

        validate();
        return new PlainNotification(builder, 
		requestId, subText);
    }

    public NotificationBuilder setMaxProgress(int maxProgress){
        this.maxProgress = maxProgress;
        builder.setSmallIcon(maxProgress);
        return this;
    }

    public NotificationBuilder setTitle(String title){

        // A null title gives IllegalStateException, while a whitespace-only title such as "  "
        // gives IllegalArgumentException.
        if(title==null){
            throw new IllegalStateException(StringDecoder.decode(-319055388872312L));
        }
        if(title.trim().length() == 0){
            throw new IllegalArgumentException(StringDecoder.decode(-319158468087416L));
        }
        this.title = title;
        builder.setContentTitle(title);
        return this;
    }
}
