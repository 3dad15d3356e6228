package app.playback2;

import app.player.Player2;

/**
 * The player's display settings as its parts read them.
 */
public abstract class DisplaySettings {
    /**
     * The player's display mode (Player2.displayMode).
     */
    public static int getMode(Player2 player) {
        return player.displayMode;
    }
}
