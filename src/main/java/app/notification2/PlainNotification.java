/*
 * A notification that builds and posts itself in one call: build creates the Notification from the
 * builder and sends it immediately.
 */
package app.notification2;

import androidx.core.app.NotificationCompat;

public class PlainNotification extends NotificationBase{

    public PlainNotification(NotificationCompat.Builder builder, int uid, String tag) {
        super(builder, uid, tag);
    }

    @Override
    public void build(){
        super.build();
        super.send();
    }
}
