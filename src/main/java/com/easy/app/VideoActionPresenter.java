/*
 * Drives one video card. It holds the bound media item, turns user actions into calls on the
 * playlists store, downloadManager, shareManager and the view, and keeps the card's colors and
 * download indicators current. bind swaps the item and resets the indicators, attach registers the
 * playback and download listeners and refreshes everything, and detach removes them. Every action
 * needs a bound item with a non-null media id and silently does nothing otherwise. Download
 * progress reaches the view through DownloadListener2, which formats byte counts with the shared
 * ByteFormatter.
 */
package com.easy.app;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.Arrays;

import app.strings.StringDecoder;
import ui.CardViewContract;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.HistoryContract;
import ui.DeviceInfo;
import app.ui.ScreenConfig;
import ui.VideoUserAction;

public final class VideoActionPresenter implements VideoUserAction {
    /**
     * Shared by every presenter; it holds no state.
     */
    public static final ByteFormatter formatter = new ByteFormatter(null);
    public MediaItem2 video;
    public DownloadTask downloadTask;
    /**
     * Built in field initializers, so the exact instances registered in attach are the ones
     * removed later.
     */
    public final StateRefresher stateRefresher = createStateRefresher();
    public final CardViewContract view;
    public final ItemSource subscriptions;
    public final PlaylistStore3 downloadManager;
    public final HistoryContract playlists;
    public final PlaybackHost navigation;
    public final PlaylistRepository3 shareManager;
    public final DownloadListener2 downloadListener = createDownloadListener();

    public VideoActionPresenter(CardViewContract view, ItemSource subscriptions, PlaylistStore3 downloadManager, HistoryContract playlists, Object reportService, PlaybackHost navigation, PlaylistRepository3 shareManager) {
        this.view = view;
        this.subscriptions = subscriptions;
        this.downloadManager = downloadManager;
        this.playlists = playlists;
        this.navigation = navigation;
        this.shareManager = shareManager;
    }

    public final StateRefresher createStateRefresher() {
        return new StateRefresher(this);
    }

    @Override
    public MediaItem2 getVideo() {
        return video;
    }

    @Override
    public void share() {
        MediaItem2 v = video;
        if (v != null) {
            String s = v.getMediaId();
            if (s != null) {
                view.shareVideo(s);
            }
        }
    }

    @Override
    public void bind(MediaItem2 video) {
        // Drops the listener from the previous task and from the controller before switching
        // items; createDownloadTask re-adds it to the controller for the new item.
        DownloadTask task = this.downloadTask;
        if (task != null) {
            task.removeListener(downloadListener);
        }
        MainActivity controller = MainActivity.controllerHolder;
        if (controller != null) {
            controller.removeDownloadListener(downloadListener);
        }
        this.video = video;
        this.downloadTask = createDownloadTask();
        // The placeholder resource is taken from the playback host's current track config.
        view.loadThumbnail(video.getLabel(), navigation.currentTrack().getPlaceholderRes());
        // Passing null clears both indicators, because null matches neither DOWNLOADED nor
        // DOWNLOADING.
        updateDownloadedState(null);
        updateProgressState(null);
    }

    @Override
    public void detach() {
        // Undoes attach: it removes the playback callback, the task listener when a task exists,
        // and the controller listener.
        navigation.removeCallback(stateRefresher);
        DownloadTask task = downloadTask;
        if (task != null) {
            task.removeListener(downloadListener);
        }
        MainActivity controller = MainActivity.controllerHolder;
        if (controller != null) {
            controller.removeDownloadListener(downloadListener);
        }
    }

    @Override
    public void saveOffline() {
        MediaItem2 v = video;
        if (v != null) {
            String s = v.getMediaId();
            if (s != null) {
                // Adds the id to the playlists store, then shows the view's showError toast.
                playlists.add(s);
                view.showError();
            }
        }
    }

    @Override
    public void attach() {
        // Registers first and then refreshes through updateAll, so state that changed while
        // detached is caught up.
        navigation.addCallback(stateRefresher);
        MainActivity controller = MainActivity.controllerHolder;
        if (controller != null) {
            controller.addDownloadListener(downloadListener);
        }
        DownloadTask task = downloadTask;
        if (task != null) {
            task.addListener(downloadListener);
        }
        updateAll();
    }

    @Override
    public void removeDownload() {
        MediaItem2 v = video;
        if (v != null) {
            String s = v.getMediaId();
            if (s != null) {
                // Removes the id from downloadManager, then shows the view's not-found toast.
                downloadManager.remove(s);
                view.showNotFound();
            }
        }
    }

    @Override
    public void playVideo() {
        MediaItem2 v = video;
        if (v != null) {
            String s = v.getMediaId();
            if (s != null) {
                // Adds the id to downloadManager, then shows the view's load-error toast.
                downloadManager.add(s);
                view.showLoadError();
            }
        }
    }

    @Override
    public void openComments() {
        MediaItem2 v = video;
        if (v != null) {
            String s = v.getMediaId();
            if (s != null) {
                view.showMessage(s);
            }
        }
    }

    @Override
    public void addToPlaylist() {
        MediaItem2 v = video;
        if (v != null) {
            String s = v.getMediaId();
            if (s != null) {
                view.addToPlaylist(s);
            }
        }
    }

    @Override
    public void downloadVideo(Context context) {
        // On a TV device or with secondaryEnabled off, a short toast is shown instead; otherwise a
        // task is started only if createDownloadTask returns one.
        if (DeviceInfo.isTv(context) || !AppContainer2.secondaryEnabled) {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
        } else {
            DownloadTask task = createDownloadTask();
            if (task != null) {
                task.start(context);
            }
        }
    }

    @Override
    public void showMenu(View anchor) {
        MediaItem2 v = video;
        if (v != null) {
            String s = v.getMediaId();
            if (s != null) {
                // The menu gets these flags in order: whether the id is in downloadManager,
                // whether it is in playlists, whether the item source is ready, a fixed false, and
                // the explicit marker.
                boolean b1 = downloadManager.contains(s);
                boolean b2 = playlists.contains(s);
                boolean d = subscriptions.isReady();
                MediaItem2 current = video;
                view.showPlaylistDialog(anchor, b1, b2, d, false, current.isExplicit());
            }
        }
    }

    @Override
    public void rename() {
        MediaItem2 v = video;
        if (v != null) {
            String s = v.getMediaId();
            if (s != null) {
                shareManager.rename(s);
            }
        }
    }

    @Override
    public void refresh() {
        MediaItem2 v = video;
        if (v != null) {
            v.getMediaId();
        }
    }

    public final DownloadListener2 createDownloadListener() {
        return new DownloadListener2(this);
    }

    public final DownloadTask createDownloadTask() {
        // With no bound item nothing is registered. With one, the shared listener is added to the
        // controller and the result is still null, so callers' null checks skip task-level work.
        if (video == null) return null;
        MainActivity controller = MainActivity.controllerHolder;
        if (controller != null) {
            controller.addDownloadListener(downloadListener);
        }
        return null;
    }

    public final void updateAll() {
        updateStatus();
        updateDownloadedState(null);
        updateProgressState(null);
    }

    public final void updateStatus() {
        // All three colors come from the playback host's current track config.
        ScreenConfig config = navigation.currentTrack();
        view.setTextPrimaryColorRes(config.getTextPrimaryColorRes());
        view.setSecondaryTextColorRes(config.getTextSecondaryColorRes());
        view.setBackgroundColorRes(config.getBackgroundColorRes());
    }

    public final void updateProgressState(DownloadTask.State state) {
        // The progress bar and the subtitle are shown together only while DOWNLOADING.
        boolean downloading = state == DownloadTask.State.DOWNLOADING;
        view.setProgressVisible(downloading);
        view.setSubtitleVisible(downloading);
    }

    public final void updateDownloadedState(DownloadTask.State state) {
        boolean downloaded = state == DownloadTask.State.DOWNLOADED;
        // Only the DOWNLOADED state shows the overlay; any other value, null included, hides it.
        view.setOverlayVisible(downloaded);
    }

    public static final class ByteFormatter {

        public ByteFormatter(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 2 of the mask makes si fall back to true.
        public static String formatBytes$default(ByteFormatter formatter, long bytes, boolean si, int mask, Object marker) {
            if ((mask & 2) != 0) {
                si = true;
            }
            return formatter.format(bytes, si);
        }

        /**
         * Divides by powers of 1000 when si is true, else by powers of 1024. For example, 1536
         * bytes with si false gives unit 1024, exp = floor(ln 1536 / ln 1024) = 1, the first unit
         * letter, and a value of 1536 / 1024 = 1.5, which goes into the decoded format with that
         * unit suffix.
         */
        public final String format(long bytes, boolean si) {
            int unit;
            if (si) {
                unit = 1000;
            } else {
                unit = 1024;
            }
            // Values below one unit are returned as the raw count plus a fixed suffix, with no
            // scaling.
            if (bytes < unit) {
                return bytes + StringDecoder.decode(-1434415445970552L);
            }
            double d = bytes;
            double d1 = unit;
            int exp = (int) (Math.log(d) / Math.log(d1));
            // exp is at least 1 here because bytes reached the unit, so exp - 1 indexes from the
            // first letter.
            char charAt = StringDecoder.decode(si ? -1434428330872440L : -1434458395643512L).charAt(exp - 1);
            String s = new StringBuilder().append(String.valueOf(charAt)).append(StringDecoder.decode(si ? -1434488460414584L : -1434492755381880L)).toString();
            double pow = Math.pow(d1, exp);
            Double.isNaN(d);
            return String.format(StringDecoder.decode(-1434501345316472L), Arrays.copyOf(new Object[]{Double.valueOf(d / pow), s}, 2));
        }

        public ByteFormatter() {
        }
    }

    /**
     * Playback host changes recolor the card.
     */
    public static final class StateRefresher implements PlaybackHost.Callback2 {
        public final VideoActionPresenter owner;

        public StateRefresher(VideoActionPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            owner.updateStatus();
        }
    }

    public static final class DownloadListener2 implements DownloadTask.Listener {
        public final VideoActionPresenter owner;

        public DownloadListener2(VideoActionPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onProgress(long downloaded, long total) {
            // Mask 2 forces si back to true, overriding the false argument. So 1500 of 3000 bytes
            // become 1.5 and 3.0 in base-1000 units, joined by a decoded separator.
            ByteFormatter f = VideoActionPresenter.formatter;
            String downloadedStr = ByteFormatter.formatBytes$default(f, downloaded, false, 2, null);
            String totalStr = ByteFormatter.formatBytes$default(f, total, false, 2, null);
            owner.view.setSubtitle(downloadedStr + StringDecoder.decode(-1434540000022136L) + totalStr);
        }

        @Override
        public void onStateChanged(DownloadTask.State state, DownloadTask.Error failure) {
            // Both indicators follow the new state.
            owner.updateProgressState(state);
            owner.updateDownloadedState(state);
        }

        @Override
        public String getUrl() {
            // Needs a bound item; the id is read from the current item, so the listener follows
            // rebinds.
            return owner.video.getMediaId();
        }
    }
}
