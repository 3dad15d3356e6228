/*
 * Holds one process-wide instance carrying an application context, which the notification classes
 * read through the static instance field, so getInstance must run before any of them.
 */
package app.notification2;

import android.content.Context;

public class AppNotifications {

    public final Context context;
    public static AppNotifications instance;

    public AppNotifications(Context context){
        this.context = context;
    }

    public static AppNotifications getInstance(Context context){

        // Double-checked locking: the outer test skips the lock once the instance is set, and the
        // inner test stops two threads that both saw null from each building one. The context
        // passed on later calls is ignored.
        if(instance==null){
            synchronized (AppNotifications.class){
                if(instance==null){
                    instance = new Builder(context).build();
                }
            }
        }
        return instance;
    }

    public NotificationBuilder newBuilder(){
        return new NotificationBuilder();
    }

    public static class Builder{

        public final Context context;

        public Builder(Context context){

            if(context==null){
                throw new IllegalArgumentException(
                       "Context must not be null.");
            }
            this.context = context.getApplicationContext();
        }

        public AppNotifications build(){
            return new AppNotifications(context);
        }
    }
}
