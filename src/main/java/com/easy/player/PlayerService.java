package com.easy.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.player.Player2;
import player.callbacks.ItemReleaser;

/**
 * The service that app.playback2.PlayerController starts and binds: it runs the player
 * (app.player.Player2), whose notification puts it in the foreground, and hands the player to the
 * controller through its binder. When it ends, the player's parts are stopped and released, which
 * takes the notification away.
 */
public class PlayerService extends Service {
    public final LocalBinder binder = new LocalBinder();
    public Player2 player;

    @Override
    public void onCreate() {
        super.onCreate();
        player = new Player2(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        player.getComponents().forEachItem(new ItemReleaser());
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }

        public Player2 getPlayer() {
            return player;
        }
    }
}
