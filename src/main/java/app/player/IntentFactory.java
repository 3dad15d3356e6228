package app.player;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that open a screen of the app from the player.
 */
public abstract class IntentFactory {
    /**
     * An intent for the target screen. The screen the player opens (MainActivity, from its
     * notification) reads nothing from the player, so the item and the flag the caller passes are
     * not put on the intent.
     */
    public static Intent createIntent(Context context, Class<?> target, Object item, boolean flag) {
        return new Intent(context, target);
    }
}
