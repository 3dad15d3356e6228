/*
 * A notification whose build posts it at once and whose setProgress rebuilds and reposts it with
 * an updated bar.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;

public class ProgressNotification extends NotificationBase{

    public ProgressNotification(NotificationCompat.Builder builder, int notificationId, String tag) {
        super(builder, notificationId, tag);
    }

    @Override
    public void build(){
        super.build();
        super.send();
    }

    public ProgressNotification setProgress(int notificationId, int progress, int maxProgress, boolean indeterminate){

        // The builder takes the maximum first and then the current value, and the update is posted
        // by the passed id alone, not with the stored tag.
        builder.setProgress(maxProgress, progress, indeterminate);
        super.notification = builder.build();
        super.notifyWithId(notificationId);
        return this;
    }
}
