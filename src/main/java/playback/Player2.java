package playback;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.easy.app.MainActivity;
import com.easy.app.MediaItem2;
import com.easy.app.R;
import media.TrackItem;

/**
 * The main screen's in-app player, used while App.isNightMode is set: a queue of videos played one
 * at a time on a web player element (R.layout.player_element_webview). The element is made on
 * first use and kept hidden inside the activity's player panel, so only its sound is heard.
 */
public final class Player2 {
    public final MainActivity activity;
    public final Queue queue = new Queue();
    public com.easy.app.Player2 element;
    /**
     * The stream playUrl plays, or null.
     */
    public MediaPlayer stream;
    /**
     * The title of what openList or playUrl last played.
     */
    public String title;

    public Player2(MainActivity activity) {
        this.activity = activity;
    }

    public Queue getQueue() {
        return queue;
    }

    /**
     * Replaces the queue with these entries (video ids or MediaItem2) and makes the one with the
     * given id current; the first entry when the id is not among them.
     */
    public void setTracks(List items, String currentId) {
        queue.tracks.clear();
        for (Object item : items) {
            String id = item instanceof MediaItem2 ? ((MediaItem2) item).getMediaId() : String.valueOf(item);
            queue.tracks.add(new TrackItem(id));
        }
        queue.currentIndex = 0;
        for (int i = 0; i < queue.tracks.size(); i++) {
            if (queue.tracks.get(i).getDescriptor().equals(currentId)) {
                queue.currentIndex = i;
                break;
            }
        }
    }

    /**
     * Makes this entry of the queue current; startPlayback then plays it.
     */
    public void selectTrack(TrackItem track) {
        int index = queue.tracks.indexOf(track);
        if (index != -1) {
            queue.currentIndex = index;
        }
    }

    /**
     * Plays the current entry from its start. An empty queue plays nothing.
     */
    public void startPlayback() {
        TrackItem track = queue.getCurrentTrack();
        if (track != null) {
            getElement().loadVideo(track.getDescriptor(), 0L);
        }
    }

    /**
     * Pauses while playing and plays otherwise; before anything was played it starts the current
     * entry.
     */
    public void togglePlay() {
        if (element == null) {
            startPlayback();
        } else if (element.isPlaying()) {
            element.pause();
        } else {
            element.play();
        }
    }

    public void stopPlayback() {
        if (element != null) {
            element.stop();
        }
        stopStream();
    }

    /**
     * Plays the list (video ids or MediaItem2) from its first entry; the title names the list.
     */
    public void openList(List items, String title) {
        this.title = title;
        stopStream();
        setTracks(items, null);
        startPlayback();
    }

    /**
     * Plays a stream address (a live station) in place of the queue: the web player stops and the
     * stream plays as sound only, looped when loop is set.
     */
    public void playUrl(String url, boolean loop, String title) {
        this.title = title;
        if (element != null) {
            element.stop();
        }
        stopStream();
        MediaPlayer player = new MediaPlayer();
        stream = player;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setLooping(loop);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            stopStream();
        }
    }

    /**
     * Releases the stream playUrl plays, if any.
     */
    public void stopStream() {
        if (stream != null) {
            stream.release();
            stream = null;
        }
    }

    /**
     * Plays the next entry; at the end of the queue nothing changes.
     */
    public void skipNext() {
        if (queue.currentIndex + 1 < queue.tracks.size()) {
            queue.currentIndex++;
            startPlayback();
        }
    }

    /**
     * Plays the previous entry; at the start of the queue nothing changes.
     */
    public void skipPrevious() {
        if (queue.currentIndex > 0) {
            queue.currentIndex--;
            startPlayback();
        }
    }

    public void seekTo(long positionMs) {
        if (element != null) {
            element.seekTo(positionMs);
        }
    }

    public long getPositionMs() {
        return element == null ? 0L : element.getCurrentTimeMs();
    }

    public boolean isPlayingNow() {
        return element != null && element.isPlaying();
    }

    /**
     * The web player element, inflated into the player panel and hidden the first time it is
     * needed.
     */
    public com.easy.app.Player2 getElement() {
        if (element == null) {
            FrameLayout panel = activity.getPlayerPanel();
            View view = LayoutInflater.from(activity).inflate(R.layout.player_element_webview, panel, false);
            panel.addView(view);
            element = (com.easy.app.Player2) view;
            element.hide();
        }
        return element;
    }

    /**
     * The entries of the player and which of them is current.
     */
    public static final class Queue {
        public final List<TrackItem> tracks = new ArrayList<>();
        public int currentIndex;

        public List<TrackItem> getTracks() {
            return tracks;
        }

        /**
         * The current entry, or null when the queue is empty.
         */
        public TrackItem getCurrentTrack() {
            return currentIndex >= 0 && currentIndex < tracks.size() ? tracks.get(currentIndex) : null;
        }

        /**
         * Removes the entry at this index; the current entry stays current while it is in the
         * queue.
         */
        public void removeAt(int index) {
            tracks.remove(index);
            if (index < currentIndex || currentIndex >= tracks.size()) {
                currentIndex = Math.max(0, currentIndex - 1);
            }
        }
    }
}
