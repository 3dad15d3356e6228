package events;

import app.player.Player2;
import com.easy.player.PlayerService;

/**
 * The listener of app.playback2.PlayerController: the player's events, and when the controller
 * connects to the player service and disconnects from it.
 */
public interface PlayerListener extends PlayerEvents {
    void onConnected(Player2 player, PlayerService service, boolean playWhenReady);

    void onDisconnected();
}
