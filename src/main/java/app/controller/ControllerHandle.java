package app.controller;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.Optional;

import app.player.Player2;
import player.callbacks.ServiceBase;

/**
 * The player's media session, as a part in its ItemList: it opens the session when the list starts
 * it and closes it on release. NotificationHelper links the notification to it by its token.
 */
public class ControllerHandle extends ServiceBase {
    public MediaSessionCompat session;

    public ControllerHandle(Player2 player) {
        super(player);
    }

    @Override
    public void start() {
        super.start();
        if (session == null) {
            session = new MediaSessionCompat(player.getContext(), ControllerHandle.class.getSimpleName());
            session.setActive(true);
        }
    }

    @Override
    public void release() {
        super.release();
        if (session != null) {
            session.release();
            session = null;
        }
    }

    /**
     * Empty while the session is not open.
     */
    public Optional<MediaSessionCompat.Token> getSessionToken() {
        return session == null ? Optional.empty() : Optional.of(session.getSessionToken());
    }
}
