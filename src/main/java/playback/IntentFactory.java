package playback;

import com.easy.app.MainActivity;
import com.easy.app.MediaItem2;
import com.easy.app.PlayRequest;

/**
 * Hands a play request to the main screen's in-app player: its items become the queue and the
 * first one plays.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static void dispatch(MainActivity activity, PlayRequest request) {
        if (request.getItems().isEmpty()) {
            return;
        }
        Object first = request.getItems().get(0);
        activity.player.setTracks(request.getItems(), first instanceof MediaItem2 ? ((MediaItem2) first).getMediaId() : String.valueOf(first));
        activity.player.startPlayback();
    }
}
