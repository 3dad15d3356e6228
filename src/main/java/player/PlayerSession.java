package player;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's queue (app.player.Player2.getQueue and getSession): the items it plays and whether
 * it plays them shuffled.
 */
public class PlayerSession {
    public final List items = new ArrayList();
    public boolean shuffleEnabled;

    public int size() {
        return items.size();
    }

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }
}
