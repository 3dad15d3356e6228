/*
 * Wraps a MediaStyle as a Consumer, so an Optional media-session token reaches setMediaSession
 * through ifPresent; accept casts its argument, so it accepts only a MediaSessionCompat.Token.
 */
package app.notification;

import android.support.v4.media.session.MediaSessionCompat;


import java.util.function.Consumer;

public final class TokenConsumer implements Consumer {
    public final androidx.media.app.NotificationCompat.MediaStyle owner;

    public TokenConsumer(androidx.media.app.NotificationCompat.MediaStyle mediaStyle) {
        this.owner = mediaStyle;
    }

    @Override
    public final void accept(Object obj) {
        this.owner.setMediaSession((MediaSessionCompat.Token) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
