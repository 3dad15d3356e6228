/*
 * Drives a detail screen for one MediaItem2 and the list it was opened from. playFrom stores the
 * item, the list and an optional list id, and bind pushes title, subtitle, info and download flags
 * into the DetailView. Menu callbacks read the same track field and route its media id to the
 * order store, the history, the player session, the playlist repository or the view. onAttached
 * must be paired with onDetached, because both register and unregister the same three listener
 * instances with Settings2, the PlaybackHost and the static MainActivity.controllerHolder. Nested
 * helpers format elapsed times, byte sizes and a subtitle built from a date string and a count.
 */
package com.easy.app;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import analytics.Analytics;
import app.ui.ClockSource;
import app.ui.CryptoUtil;
import common.DetailContract;
import common.DetailView;
import app.ui.HistoryContract;
import app.ui.TrackListener;
import app.ui.ConnectionUtils;
import app.ui.QuantityFormatter;
import app.ui.ScreenConfig;
import app.ui.Settings2;
import app.strings.StringDecoder;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DetailPresenter implements DetailContract {

    /**
     * Shared by every presenter, but getDateFormat still builds a new SimpleDateFormat on each
     * call through this holder.
     */
    public static final DateFormatHolder DATE_FORMAT_HOLDER = DateFormatHolder.INSTANCE;
    public static final Formatter2 FORMATTER = new Formatter2();

    /**
     * Current item. It stays null until playFrom sets it, and menu actions that need it throw
     * NullPointerException while it is null.
     */
    public MediaItem2 track;
    /**
     * Kept as the same list object: playFrom clears and refills it rather than replacing it.
     */
    public final ArrayList<MediaItem2> playlist = new ArrayList<>();
    /**
     * Null when the item was not opened from a playlist. It gates the hasPlaylist menu flag and
     * onRemoveSelected.
     */
    public String playlistId;

    /**
     * These three listeners are created once per presenter so the same instances can be removed in
     * onDetached() and playFrom() that were added in onAttached().
     */
    public final ItemUpdateListener itemListener = createItemListener();
    /**
     * Field initializers run before the constructor body, so these listeners capture this while
     * view and settings are still unset. They read those fields only later, when called.
     */
    public final DownloadCallback settingsCallback = createSettingsCallback();
    public final ProgressListener progressListener = createProgressListener();

    /**
     * Read only to drop progressListener, and both readers null-check it.
     */
    public DownloadJob downloader;

    public Context context;
    public final DetailView view;
    public final ItemSource itemSource;
    public final PlaylistStore3 playlistOrder;
    public final HistoryContract history;
    public final PlaylistRepositoryApi playlistRepository;
    public final PlayerState2 player;
    public final QuantityFormatter quantityFormatter;
    public final PlaybackHost settings;
    public final ClockSource clock;
    public final Settings2 settingsStore;

    public DetailPresenter(Context context, DetailView view, ItemSource itemSource, PlaylistStore3 playlistOrder,
                           HistoryContract history, PlaylistRepositoryApi playlistRepository, PlayerState2 player,
                           Object ignored, QuantityFormatter quantityFormatter, PlaybackHost settings,
                           ClockSource clock, Settings2 settingsStore) {
        this.context = context;
        this.view = view;
        this.itemSource = itemSource;
        this.playlistOrder = playlistOrder;
        this.history = history;
        this.playlistRepository = playlistRepository;
        this.player = player;
        this.quantityFormatter = quantityFormatter;
        this.settings = settings;
        this.clock = clock;
        this.settingsStore = settingsStore;
    }

    @Override
    public MediaItem2 getItem() {
        return track;
    }

    @Override
    public void onCopyLinkSelected() {
        // Only checks that a track exists. With none, throwNpe throws a NullPointerException, and
        // the throw null after it is never reached but ends the branch for Java's flow checks.
        if (track == null) {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onAttached() {
        Settings2.addListener(itemListener);
        settings.addCallback(settingsCallback);
        // controllerHolder is a static slot that may be null, so the download listener is attached
        // only when an activity is present.
        MainActivity activity = MainActivity.controllerHolder;
        if (activity != null) {
            activity.addDownloadListener(progressListener);
        }
        // Re-applies the theme and rebinds, so colors and item fields match the state at attach
        // time.
        refresh();
    }

    @Override
    public void onItemClick() {
        player.setQueue(playlist);
        view.reset();
    }

    /**
     * Undoes onAttached(); the downloader listener is dropped as well because findDownloader() may have
     * attached the progress listener.
     */
    @Override
    public void onDetached() {
        Settings2.removeListener(itemListener);
        settings.removeCallback(settingsCallback);
        // Copied to a local so that the null check and the call use the same reference.
        DownloadJob downloader = this.downloader;
        if (downloader != null) {
            downloader.removeListener(progressListener);
        }
        MainActivity activity = MainActivity.controllerHolder;
        if (activity != null) {
            activity.removeDownloadListener(progressListener);
        }
    }

    @Override
    public void onMoreClick(View anchor) {
        MediaItem2 current = track;
        if (current == null)
            return;
        String url = current.getMediaId();
        // Each flag is derived from the current media id: whether the order store holds it,
        // whether history holds it, and whether a list id is set.
        boolean inOrder = playlistOrder.contains(url);
        boolean downloaded = history.contains(url);
        boolean hasPlaylist = playlistId != null;
        MediaItem2 checked = track;
        if (checked == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        boolean live = checked.isExplicit();
        boolean ready = itemSource.isReady();
        // Also attaches progressListener to the activity as a side effect.
        DownloadJob found = findDownloader();
        DownloadJob.State state = found != null ? found.getState() : null;
        // The last flag is true only for a non-explicit item whose source is ready and whose state
        // is not DOWNLOADED. findDownloader returns null, so state is null and that last check
        // passes.
        view.showMenuOptions(anchor, inOrder, downloaded, hasPlaylist, !live && ready && state != DownloadJob.State.DOWNLOADED);
    }

    @Override
    public void onPlaySelected() {
        MediaItem2 current = track;
        if (current != null) {
            try {
                // A null controllerHolder raises NullPointerException here, and the catch prints
                // it instead of propagating it.
                MainActivity.controllerHolder.playTrack(current, current.getMediaId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The exception is caught just below and passed to CryptoUtil.reportError with a
                // decoded tag, so a missing track does not escape this callback.
                Intrinsics.throwNpe();
                throw null;
            } catch (Exception error) {
                CryptoUtil.reportError(StringDecoder.decode(-1442627423440504L), error);
            }
        }
    }

    @Override
    public void onDownloadSelected() {
        // A download starts only when a connection exists and AppContainer2.secondaryEnabled is
        // set. The tracker records 1 on that path and 0 on the other, which shows the
        // no-connection toast even when only the flag is off.
        if (!ConnectionUtils.isUnavailable(context)
                && AppContainer2.secondaryEnabled) {
            Analytics.getTracker().track(StringDecoder.decode(-1442687552982648L), 1);
            DownloadJob found = findDownloader();
            if (found != null)
                found.start(context);
        } else {
            Analytics.getTracker().track(StringDecoder.decode(-1442653193244280L), 0);
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteSelected() {
        MediaItem2 current = track;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        history.remove(current.getMediaId());
        view.refreshAfterDelete();
    }

    @Override
    public void onEnqueueSelected() {
        MediaItem2 current = track;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Adds to the same store that onMoreClick reads for its first flag, so the next menu
        // reflects the change.
        playlistOrder.add(current.getMediaId());
        view.onFavoriteAdded();
    }

    @Override
    public void onRenameSelected() {
        MediaItem2 current = track;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Removes from the order store that onEnqueueSelected adds to, then notifies the view
        // through onFavoriteRemoved.
        playlistOrder.remove(current.getMediaId());
        view.onFavoriteRemoved();
    }

    @Override
    public void onAddToPlaylistSelected() {
        MediaItem2 current = track;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        view.openDetailsPage(current.getMediaId());
    }

    @Override
    public void onShareSelected() {
        MediaItem2 current = track;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Passes the id to view.copyLink. onOpenChannelSelected below is the method that calls
        // shareLink.
        view.copyLink(current.getMediaId());
    }

    @Override
    public void onOpenChannelSelected() {
        MediaItem2 current = track;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        view.shareLink(current.getMediaId());
    }

    @Override
    public void onPlayNextSelected() {
        MediaItem2 current = track;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        player.getSession().rename(current.getMediaId());
    }

    @Override
    public void onRemoveSelected() {
        // Without a list id nothing happens, and the track is not even checked.
        String id = playlistId;
        if (id != null) {
            PlaylistRepositoryApi repository = playlistRepository;
            MediaItem2 current = track;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            repository.rename(id, current.getMediaId());
        }
    }

    @Override
    public void playFrom(MediaItem2 song, List tracks, String listId) {
        // This runs before track changes. ProgressListener.getUrl reports whatever track the
        // presenter holds, so a listener left attached would report the new item's id. Only
        // onAttached or findDownloader re-adds it to the activity.
        DownloadJob downloader = this.downloader;
        if (downloader != null)
            downloader.removeListener(progressListener);
        MainActivity activity = MainActivity.controllerHolder;
        if (activity != null)
            activity.removeDownloadListener(progressListener);
        track = song;
        // Clearing and then adding keeps the same list object, which onItemClick hands to the
        // player.
        playlist.clear();
        playlist.addAll(tracks);
        playlistId = listId;
        bind();
    }

    /**
     * A negative duration returns only the date text. Otherwise the duration feeds a plural count
     * string, and the result is date, decoded separator and count, unless the trimmed date equals
     * a decoded literal, which returns the count alone.
     */
    public final String buildSubtitle(MediaItem2 item) {
        long duration = item.getDurationMs();
        String date = formatDate(item);
        if (duration < 0)
            return date;
        String quantity = quantityFormatter.formatQuantity(R.plurals.views_count, (int) duration, MediaItem2.Companion.formatCount(duration));
        // Trim leading and trailing whitespace before comparing
        boolean atStart = true;
        String str = date;
        int end = str.length() - 1;
        int start = 0;
        // Skips characters with code 32 or below from the front, then from the back. For "  abc ",
        // start stops at 2 and end drops from 5 to 4, which yields "abc".
        while (start <= end) {
            boolean isSpace = str.charAt(!atStart ? end : start) <= 32;
            if (!atStart) {
                if (!isSpace)
                    break;
                end--;
            } else if (isSpace) {
                start++;
            } else {
                atStart = false;
            }
        }
        boolean matches = Intrinsics.areEqual(str.subSequence(start, end + 1).toString(), StringDecoder.decode(-1442588768734840L));
        if (matches) {
            return quantity;
        }
        return date + StringDecoder.decode(-1442593063702136L) + quantity;
    }

    /**
     * Only a 24-character value containing both decoded markers is parsed, and anything else, null
     * included, is returned unchanged. A parse failure leaves date at the new Date() made just
     * before, so the elapsed text then spans roughly now to clock.now().
     */
    public final String formatDate(MediaItem2 item) {
        String value = item.getAlbumOrDefault();
        if (value != null && value.length() == 24 && StringsKt.contains(value, StringDecoder.decode(-1442610243571320L), false) && StringsKt.contains(value, StringDecoder.decode(-1442618833505912L), false)) {
            Formatter2 formatter = DetailPresenter.FORMATTER;
            Date date = new Date();
            try {
                date = formatter.getDateFormat().parse(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (date != null)
                value = formatter.formatElapsed(date.getTime(), this.clock.now());
        }
        return value;
    }

    public final void refresh() {
        applyTheme(settings.currentTrack());
        bind();
    }

    public final void bind() {
        DetailView view = this.view;
        MediaItem2 current = track;
        // The header is set even without a track, using a null label and the placeholder from the
        // current ScreenConfig.
        view.setHeader(current != null ? current.getLabel() : null, settings.currentTrack().getPlaceholderRes());
        MediaItem2 item = track;
        if (item != null) {
            view.setDetailTitle(item.getTitle());
            view.setSubtitle(buildSubtitle(item));
            view.setInfo(item);
            // Passing null hides the downloaded, downloading and progress views until a
            // ProgressListener state change shows them.
            updateDownloadedState(null);
            updateDownloadingState(null);
        }
    }

    public final ItemUpdateListener createItemListener() {
        return new ItemUpdateListener(this);
    }

    public final DownloadCallback createSettingsCallback() {
        return new DownloadCallback(this);
    }

    public final ProgressListener createProgressListener() {
        return new ProgressListener(this);
    }

    /**
     * Attaches progressListener to the activity when one is present and returns null. Reading the
     * media id has no effect on the result.
     */
    public final DownloadJob findDownloader() {
        MediaItem2 current = track;
        MainActivity activity = MainActivity.controllerHolder;
        if (activity != null)
            activity.addDownloadListener(progressListener);
        if (current != null) {
            current.getMediaId();
        }
        return null;
    }

    public final void updateDownloadingState(DownloadJob.State state) {
        // One flag drives both the downloading and progress views, so they appear and disappear
        // together.
        boolean z = state == DownloadJob.State.DOWNLOADING;
        view.setDownloadingVisible(z);
        view.setProgressVisible(z);
    }

    public final void updateDownloadedState(DownloadJob.State state) {
        view.setDownloadedVisible(state == DownloadJob.State.DOWNLOADED);
    }

    public final void applyTheme(ScreenConfig cfg) {
        view.setTextPrimaryColorRes(cfg.getTextPrimaryColorRes());
        view.applyAccent(cfg.getAccentColorRes());
    }

    public static final class DownloadCallback implements PlaybackHost.Callback2 {
        public final DetailPresenter presenter;

        public DownloadCallback(DetailPresenter detailPresenter) {
            this.presenter = detailPresenter;
        }

        @Override
        public void onChanged() {
            // A PlaybackHost change re-applies only the theme colors, and item fields are not
            // rebound.
            presenter.applyTheme(presenter.settings.currentTrack());
        }
    }

    public static final class ProgressListener implements DownloadJob.Listener {
        public final DetailPresenter presenter;

        public ProgressListener(DetailPresenter detailPresenter) {
            presenter = detailPresenter;
        }

        @Override
        public String getUrl() {
            // Reports the id of whatever track the presenter holds now, so a track must be set.
            return presenter.getItem().getMediaId();
        }

        @Override
        public void onProgress(long offset, long total) {
            Formatter2 formatter = DetailPresenter.FORMATTER;
            String done = formatter.formatSize(offset, true);
            String all = formatter.formatSize(total, true);
            // Both numbers use decimal units and are joined by a decoded separator.
            presenter.view.setProgressText(done + StringDecoder.decode(-1442571588865656L) + all);
        }

        @Override
        public void onStateChanged(DownloadJob.State state, DownloadJob.Error reason) {
            // The error reason is not used. DOWNLOADING shows the downloading and progress views,
            // DOWNLOADED shows the downloaded view, and any other state hides all three.
            presenter.updateDownloadingState(state);
            presenter.updateDownloadedState(state);
        }
    }

    public static final class Formatter2 {

        public Formatter2() {
        }

        public final SimpleDateFormat getDateFormat() {
            // A new SimpleDateFormat per call, because that class keeps mutable parse state and
            // must not be shared between threads.
            return DetailPresenter.DATE_FORMAT_HOLDER.create();
        }

        public final String formatSize(long size, boolean decimal) {
            // Below one unit, the raw count plus a decoded suffix is returned. Otherwise exponent
            // is floor(log size / log unit) and picks the character at index exponent-1 of a
            // decoded string. For 1500000 decimal, the ratio is about 2.06, so exponent is 2, the
            // divisor is 1000000 and the value is 1.5.
            int unit = decimal ? 1000 : 1024;
            if (size < unit) {
                return size + StringDecoder.decode(-1442447034814072L);
            }
            int exponent = (int) (Math.log(size) / Math.log(unit));
            String suffix = new StringBuilder().append(String.valueOf((StringDecoder.decode(decimal ? -1442459919715960L : -1442489984487032L)).charAt(exponent - 1))).append(StringDecoder.decode(decimal ? -1442520049258104L : -1442524344225400L)).toString();
            double value = size;
            double pow = Math.pow(unit, exponent);
            Double.isNaN(value);
            return String.format(StringDecoder.decode(-1442532934159992L), Arrays.copyOf(new Object[]{Double.valueOf(value / pow), suffix}, 2));
        }

        public final String formatElapsed(long from, long to) {
            // Direction is ignored through abs. Each field is a remainder of the next larger unit,
            // with 31-day months and 365-day years, and the first nonzero of years, months, days
            // and hours picks the branch. For 90 minutes, hours is 1 and minutes is 30, giving the
            // hours branch. For 40 days, days is 9 and months is 1, giving the months branch.
            long diff = Math.abs(from - to);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff) % 60L;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60L;
            long hours = TimeUnit.MILLISECONDS.toHours(diff) % 24L;
            long days = TimeUnit.MILLISECONDS.toDays(diff) % 31L;
            long months = TimeUnit.MILLISECONDS.toDays(diff) / 31L % 12L;
            long years = TimeUnit.MILLISECONDS.toDays(diff) / 365L;
            if (years == 0L && months == 0L && days == 0L && hours == 0L) {
                return minutes + StringDecoder.decode(-1442253761285752L) + seconds + StringDecoder.decode(-1442275236122232L);
            }
            if (years == 0L && months == 0L && days == 0L) {
                return hours + StringDecoder.decode(-1442301005926008L) + minutes + StringDecoder.decode(-1442313890827896L);
            }
            if (years == 0L && months == 0L) {
                return days + StringDecoder.decode(-1442348250566264L);
            }
            if (years == 0L) {
                return months + StringDecoder.decode(-1442374020370040L);
            }
            return years + StringDecoder.decode(-1442421265010296L);
        }

    }

    public static final class DateFormatHolder {

        public static final DateFormatHolder INSTANCE = new DateFormatHolder();

        public final SimpleDateFormat create() {
            // Locale.ENGLISH makes parsing independent of the device locale.
            return new SimpleDateFormat(StringDecoder.decode(-1442129207234168L), Locale.ENGLISH);
        }

    }

    public static final class ItemUpdateListener implements TrackListener {
        public final DetailPresenter presenter;

        public ItemUpdateListener(DetailPresenter detailPresenter) {
            presenter = detailPresenter;
        }

        @Override
        public void onTrackInfo(String id, MediaItem2 newItem) {
            // Updates for other ids, or updates that arrive while no track is held, are ignored. A
            // match swaps in the new item and rebinds the whole screen.
            MediaItem2 current = presenter.track;
            if (current != null) {
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (Intrinsics.areEqual(id, current.getMediaId())) {
                    DetailPresenter target = presenter;
                    target.track = newItem;
                    target.bind();
                }
            }
        }

    }
}
