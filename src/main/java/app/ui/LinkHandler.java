package app.ui;

import android.content.Intent;

/**
 * Handles what is shared into the app: the intent that started the receiving screen and the text
 * the user types when asked. PlayReceiverHandler is the implementation.
 */
public interface LinkHandler {
    void handleIntent(Intent intent);

    void onQuery(String query);
}
