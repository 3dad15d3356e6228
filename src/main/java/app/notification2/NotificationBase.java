/*
 * Holds a NotificationCompat builder plus an id and an optional tag, turns the builder into a
 * Notification on build, and posts that object through NotificationManagerCompat using the shared
 * application context.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.Notification;

public abstract class NotificationBase{

    public Notification notification;
    public NotificationCompat.Builder builder;
    public String tag;
    public int id;

    public NotificationBase(NotificationCompat.Builder builder, int id, String tag){
        this.builder = builder;
        this.id = id;
        this.tag = tag;
    }

    public void build(){
        this.notification = builder.build();
    }

    /**
     * Requires build to have run, since it posts the stored notification. A non-null tag posts
     * under the tag and id pair; otherwise it posts under the id alone.
     */
    public Notification send(){

        if(tag!=null){
            return notifyWithTag(tag, id);
        }else{
            return notifyWithId(id);
        }

    }

    public Notification notifyWithId(int id){
        NotificationManagerCompat.from(
                AppNotifications.instance.context).notify(id, this.notification);
        return this.notification;
    }

    public Notification notifyWithTag(String tag, int id){
        NotificationManagerCompat.from(
                AppNotifications.instance.context).notify(tag, id, this.notification);
        return this.notification;
    }
	
}
