/*
 * Keeps one process-wide binding to PlayerService and hands its player to a single replaceable
 * PlayerListener. start() starts the service in the foreground and binds it. onServiceConnected
 * then stores the service and player from the local binder, reports onConnected, and registers
 * forwardingListener so player events reach whichever listener is current. The bound flag, service
 * and player are shared by these paths and are cleared together by disconnectFrom. That runs when
 * the service disconnects or when the player reports a session change.
 */
package app.playback2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.easy.app.App;
import com.easy.player.PlayerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;

import events.PlayerEvents;
import events.PlayerListener;
import app.stream.PlaybackEvent;
import app.player.Player2;
import player.PlayerSession;

public final class PlayerController {

    public static PlayerController instance;
    public final PlayerServiceConnection connection = new PlayerServiceConnection();
    private PlayerService service;
    private Player2 player;
    @Nullable private PlayerListener listener;
    public boolean bound;
    // Forwards every player callback to the current listener.
    @NonNull public final PlayerEvents forwardingListener = new PlayerEvents() {
        @Override
        public void onMediaChanged(@Nullable PlayerSession session) {
            // listener is read on every callback, so events go to whatever setListener last stored
            // and are dropped while it is null.
            if (listener != null) {
                listener.onMediaChanged(session);
            }
        }

        @Override
        public void onPlayingChanged(boolean playing) {
            if (listener != null) {
                listener.onPlayingChanged(playing);
            }
        }

        @Override
        public void onError(@NonNull ExoPlaybackException error, boolean fatal) {
            if (listener != null) {
                listener.onError(error, fatal);
            }
        }

        @Override
        public void onPrepared() {
            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override
        public void onCompleted() {
            if (listener != null) {
                listener.onCompleted();
            }
        }

        @Override
        public void onStateChanged(int state, int repeatMode, boolean shuffle, @NonNull PlaybackParameters parameters) {
            if (listener != null) {
                listener.onStateChanged(state, repeatMode, shuffle, parameters);
            }
        }

        @Override
        public void onSessionChanged() {
            if (listener != null) {
                listener.onSessionChanged();
            }
            // The listener receives onSessionChanged first, then onDisconnected from
            // disconnectFrom once the service has been unbound.
            disconnectFrom(getContext());
        }

        @Override
        public void onEvent(@NonNull PlaybackEvent event, @Nullable PlayerSession session) {
            if (listener != null) {
                listener.onEvent(event, session);
            }
        }

        @Override
        public void onProgress(int position, int duration, int buffered) {
            if (listener != null) {
                listener.onProgress(position, duration, buffered);
            }
        }

        @Override
        public void onSeekStarted() {
            if (listener != null) {
                listener.onSeekStarted();
            }
        }

        @Override
        public void onSeekEnded() {
            if (listener != null) {
                listener.onSeekEnded();
            }
        }
    };

    /**
     * Created lazily on the first call; synchronized so concurrent first calls share one instance.
     */
    public static synchronized PlayerController getInstance() {
        if (instance == null) {
            instance = new PlayerController();
        }
        return instance;
    }

    public final void bindPlayerService(@NonNull Context context) {
        Intent intent = new Intent(context, PlayerService.class);
        // bound keeps the result of bindService; when it is false, the connection is unbound
        // straight away.
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            context.unbindService(connection);
        }
    }

    @NonNull
    private Context getContext() {
        return App.getApplication();
    }

    @Nullable
    public PlayerSession getSession() {
        if (player == null) {
            return null;
        }
        return player.getSession();
    }

    /**
     * When a player is already connected, a new listener gets onConnected at once with
     * playWhenReady false, and forwardingListener is registered. Before connection the listener is
     * only stored and hears onConnected later from onServiceConnected. Passing null stops
     * forwarding.
     */
    public void setListener(@Nullable PlayerListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }
        if (player != null) {
            listener.onConnected(player, service, false);
            addListenerOnConnect();
        }
    }

    private void addListenerOnConnect() {
        if (player != null) {
            player.addListener(forwardingListener);
        }
    }

    /**
     * The listener is set first so it receives onConnected. When already bound, the method returns
     * there and ignores playWhenReady. Otherwise playWhenReady is stored on the connection before
     * binding, because onServiceConnected reads it.
     */
    public void start(boolean playWhenReady, @NonNull PlayerListener listener) {
        Context context = getContext();
        setListener(listener);
        if (bound) {
            return;
        }
        disconnectFrom(context);
        Intent intent = new Intent(context, PlayerService.class);
        ContextCompat.startForegroundService(context, intent);
        connection.setPlayWhenReady(playWhenReady);
        bindPlayerService(context);
    }

    public final void removePlayerListener() {
        if (player != null) {
            player.removeListener(forwardingListener);
        }
    }

    /**
     * Returns early when not bound, so a service disconnect after a session-change disconnect does
     * nothing. forwardingListener is removed before player is cleared, since removePlayerListener
     * needs the player reference.
     */
    private void disconnectFrom(@NonNull Context context) {
        if (!bound) {
            return;
        }
        context.unbindService(connection);
        bound = false;
        removePlayerListener();
        service = null;
        player = null;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    public class PlayerServiceConnection implements ServiceConnection {
        public boolean playWhenReady = false;
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast needs the service to return its LocalBinder, as it does for an in-process
            // bind; any other binder throws ClassCastException.
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            PlayerController.this.service = binder.getService();
            player = binder.getPlayer();
            if (listener != null) {
                listener.onConnected(player, PlayerController.this.service, playWhenReady);
            }
            addListenerOnConnect();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Context context = getContext();
            disconnectFrom(context);
        }
    }

}
