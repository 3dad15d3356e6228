package app.notification2;

import notifycompat.NotificationKit;

public class PlainNotification extends NotificationBase{

    public PlainNotification(NotificationKit.Builder builder, int uid, String tag) {
        super(builder, uid, tag);
    }

    /**
     * Building also posts immediately using the id and optional tag.
     */
    @Override
    public void build(){
        super.build();
        super.send();
    }
}
