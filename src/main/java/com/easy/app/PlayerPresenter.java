/*
 * Drives a player screen: it pushes track title, subtitle, artwork, progress, icon tints and theme
 * colours into a PlayerViewListener, and turns the view's commands into calls on the player or on
 * the activity's playback controller. loadTrack looks a track up by name, fills the view and
 * starts an artwork download. The downloaded bitmap feeds applyPalette, which either applies a
 * fixed screen config or generates palette colours that are stored statically and broadcast to
 * theme listeners. register attaches three listener objects built once in the constructor, and
 * onStart and onResume detach those same instances. Several commands choose their action from the
 * global night-mode and haptic flags.
 */
package com.easy.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.HistoryStore;
import app.ui.PlaybackPresenter;
import app.ui.PlayerViewListener;
import app.ui.ScreenConfig;
import common.ThemeListener;
import app.ui.ClockSource;
import app.ui.TrackItem;
import palette.PaletteBuilder;
import app.strings.StringDecoder;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerPresenter implements PlaybackPresenter {

    /**
     * Written only by the palette callback in applyPalette: whether the palette is dark and its
     * three colours, shared statically by every presenter.
     */
    public static boolean dynamicColors;
    public static int primaryColor;
    public static int secondaryColor;
    public static int tertiaryColor;
    /**
     * Shared parser for album strings in formatDate, using an English locale and a decoded
     * pattern; one instance serves every presenter.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-1351685785915000L), Locale.ENGLISH);
    /**
     * Stateless helper for elapsed-time and clock-style strings, used by formatDate and by the
     * progress listener.
     */
    public static final TimeFormatter companion = new TimeFormatter(null);
    public final PlayerViewListener view;
    public final PlaylistRepository3 player;
    public final HistoryStore repository;
    public final PlaylistManager settings;
    public final PlaybackHost focusController;
    public final ClockSource timeSource;
    /**
     * Icon tints chosen by updateTint: playingColor while the player plays, idleColor otherwise.
     */
    public final int idleColor;
    public final int playingColor;
    public final ControlListener controlListener;
    public final ProgressListener progressListener;
    public final CompletionListener completionListener;
    /**
     * Set by every loadTrack call, to null when no track matches; loadArtwork falls back to its
     * subtitle.
     */
    public MediaItem2 currentTrack;

    public PlayerPresenter(PlayerViewListener view, PlaylistRepository3 player, HistoryStore repository, PlaylistManager settings, PlaybackHost focusController, ClockSource timeSource, int idleColor, int playingColor) {
        this.view = view;
        this.player = player;
        this.repository = repository;
        this.settings = settings;
        this.focusController = focusController;
        this.timeSource = timeSource;
        this.idleColor = idleColor;
        this.playingColor = playingColor;
        // Each listener is built once so that register and the detach calls in onStart and
        // onResume pass the same objects; a fresh instance would not match the one that was
        // registered.
        this.controlListener = createControlListener();
        this.progressListener = createProgressListener();
        this.completionListener = createCompletionListener();
    }

    /**
     * Bit 1 of the mask replaces the passed config with the focus controller's current track, so
     * every call here with mask 1 and a null config themes the view from whatever track is
     * current.
     */
    public static void applyThemeOrDefault$default(PlayerPresenter playerPresenter, ScreenConfig screenConfig, int i, Object obj) {
        if ((i & 1) != 0) {
            screenConfig = playerPresenter.focusController.currentTrack();
        }
        playerPresenter.applyTheme(screenConfig);
    }

    /**
     * Builds one TrackItem per item that the history store's filterNew returns, flagging the item
     * whose media id equals the audio-focus facade's title; any exception is printed and leaves
     * the view unchanged.
     */
    public final void showQueue(String title, List items) {
        try {
            List found = this.repository.filterNew(items);
            ArrayList entries = new ArrayList<>();
            String currentId = ((PlayerController3) App.componentHolder.get().getAudioFocus()).facade.getTitle();
            for (MediaItem2 item : (List<MediaItem2>) found) {
                entries.add(new TrackItem(item, Intrinsics.areEqual(item.getMediaId(), currentId)));
            }
            this.view.showTracks(entries, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.ui.PlaybackPresenter
    public void goBack() {
        // Goes to the next track only when night mode is on and haptics are off; every other flag
        // combination goes to the previous one.
        if (!App.isHapticEnabled && App.isNightMode) {
            this.player.next();
        } else {
            this.player.previous();
        }
    }

    @Override // app.ui.PlaybackPresenter
    public void playItem(TrackItem item) {
        this.player.remove(item.getTarget().getMediaId());
    }

    @Override // app.ui.PlaybackPresenter
    public void onStart() {
        // Detaches all three listeners, then refreshes the play and pause tints and re-themes the
        // view from the current track.
        this.player.removeActionListener(this.controlListener);
        this.player.removeProgressListener(this.progressListener);
        this.focusController.removeCallback(this.completionListener);
        updateTint();
        applyThemeOrDefault$default(this, null, 1, null);
    }

    @Override // app.ui.PlaybackPresenter
    public void loadPlaylist(String title, List items) {
        // The false flag makes loadTrack reset the progress display before the queue is rebuilt.
        loadTrack(title, false);
        showQueue(title, items);
    }

    @Override // app.ui.PlaybackPresenter
    public void onStop() {
        // Shows the rewind and play controls again; dispose is the counterpart that hides them.
        this.view.showRewindButton();
        this.view.showPlayButton();
        updateTint();
    }

    @Override // app.ui.PlaybackPresenter
    public void skipPrevious() {
        // This condition matches goBack's, so skipPrevious calls previous unless night mode is
        // on with haptics off.
        if (!App.isHapticEnabled && App.isNightMode) {
            this.player.next();
        } else {
            this.player.previous();
        }
    }

    @Override // app.ui.PlaybackPresenter
    public void togglePlayback() {
        // Behaves exactly like togglePlayPause: pause when playing, otherwise play.
        if (this.player.isPlaying()) {
            this.player.pause();
        } else {
            this.player.play();
        }
    }

    @Override // app.ui.PlaybackPresenter
    public void onResume() {
        // Same detach sequence as onStart, but checkPlaying stands where updateTint was, so the
        // icon tints are not refreshed here.
        this.player.removeActionListener(this.controlListener);
        this.player.removeProgressListener(this.progressListener);
        this.focusController.removeCallback(this.completionListener);
        checkPlaying();
        applyThemeOrDefault$default(this, null, 1, null);
    }

    @Override // app.ui.PlaybackPresenter
    public void togglePlayPause() {
        if (this.player.isPlaying()) {
            this.player.pause();
        } else {
            this.player.play();
        }
    }

    @Override // app.ui.PlaybackPresenter
    public void seek(float f) {
        // The fraction f scales the value from getPosition; for example f = 0.25 with 240000 gives
        // 60000.
        long position = (long) (f * this.player.getPosition());
        // With night mode on and haptics off, the activity's playback controller seeks first, then
        // the player itself.
        if (App.isNightMode && !App.isHapticEnabled) {
            MainActivity.controllerHolder.playbackController.seekTo(position);
        }
        this.player.seekTo(position);
    }

    @Override // app.ui.PlaybackPresenter
    public void stopPlayback() {
        // In night mode the activity's controller is disabled and its session stopped, and the
        // method returns whether or not that throws; player.stop() runs only outside night mode.
        if (App.isNightMode) {
            try {
                MainActivity.controllerHolder.setPlaybackEnabled(false);
                MainActivity.controllerHolder.playbackController.getSession().stop();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        this.player.stop();
    }

    @Override // app.ui.PlaybackPresenter
    public void skipNext() {
        // The inverse of goBack's test: next unless night mode is on with haptics off, in which
        // case previous.
        if (App.isHapticEnabled || !App.isNightMode) {
            this.player.next();
        } else {
            this.player.previous();
        }
    }

    @Override // app.ui.PlaybackPresenter
    public final void loadTrack(String title, boolean resources) {
        // The lookup result is stored even when null, so a missed lookup clears currentTrack and
        // later loadArtwork(null) calls load nothing.
        MediaItem2 item = this.repository.findByName(title);
        this.currentTrack = item;
        // Callers pass false to reset the progress texts to decoded defaults with zero fraction
        // and zero speed; true leaves the current progress on screen.
        if (!resources) {
            this.view.updateProgress(StringDecoder.decode(-1351638541274744L), StringDecoder.decode(-1351660016111224L), 0.0f, 0.0f);
        }
        // With no match only the title is replaced, by a decoded string; subtitle and artwork keep
        // their previous content.
        if (item == null) {
            this.view.setTitle(StringDecoder.decode(-1351681490947704L));
            return;
        }
        this.view.setTitle(item.getTitle());
        this.view.setSubtitle(buildSubtitle(item));
        // The placeholder comes from the focus controller's current track, not from the item being
        // loaded.
        this.view.loadArtwork(item.getLabel(), this.focusController.currentTrack().getPlaceholderRes());
        this.view.onTrackChanged(item);
        // Starts the bitmap download whose result recolours the screen through applyPalette.
        loadArtwork(item.subtitle);
    }

    @Override // app.ui.PlaybackPresenter
    public void dispose() {
        // Hides the two controls that onStop shows.
        this.view.hideRewindButton();
        this.view.hidePlayButton();
    }

    @Override // app.ui.PlaybackPresenter
    public void register() {
        // Attaches the listeners built in the constructor: player actions refresh tints, progress
        // updates the time texts and bar, and focus-controller changes re-theme the view.
        this.player.addActionListener(this.controlListener);
        this.player.addProgressListener(this.progressListener);
        this.focusController.addCallback(this.completionListener);
    }

    /**
     * A null argument falls back to currentTrack's subtitle, and nothing is loaded when that is
     * null or empty. A non-null argument, even an empty one, goes straight to Glide.
     */
    public void loadArtwork(String subtitle) {
        String str = subtitle;
        if (str == null) {
            MediaItem2 mediaItem2 = this.currentTrack;
            if (mediaItem2 == null || TextUtils.isEmpty(mediaItem2.subtitle)) {
                return;
            } else {
                str = this.currentTrack.subtitle;
            }
        }
        // The bitmap goes to applyPalette; failures and clears are ignored, so the colours stay as
        // they were.
        Glide.with(MainActivity.controllerHolder).asBitmap().load(str).into(new CustomTarget() {
            public void onBitmapReady(Bitmap bitmap, Transition transition) {
                PlayerPresenter.this.applyPalette(bitmap);
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                onBitmapReady((Bitmap) resource, transition);
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
            }
        });
    }

    /**
     * After first launch the bitmap is ignored: MainActivity's fixed screen config themes the
     * view, and each theme listener gets text and accent colours resolved from its resource ids.
     */
    public void applyPalette(Bitmap bitmap) {
        ScreenConfig screenConfig;
        if (!App.isFirstLaunch) {
            screenConfig = MainActivity.screenConfig;
            applyTheme(screenConfig);
            Iterator<ThemeListener> it = MainActivity.themeListeners.iterator();
            while (it.hasNext()) {
                it.next().onThemeChanged(ContextCompat.getColor(MainActivity.controllerHolder, screenConfig.getTextPrimaryColorRes()), ContextCompat.getColor(MainActivity.controllerHolder, screenConfig.getTextSecondaryColorRes()), ContextCompat.getColor(MainActivity.controllerHolder, screenConfig.getAccentColorRes()));
            }
            return;
        }
        // On first launch the colours come from the bitmap instead; the callback stores them in
        // the static fields, animates the view and passes the same three ints to every theme
        // listener.
        PaletteBuilder.GenerateListener listener = new PaletteBuilder.GenerateListener() {
            @Override
            public void onGenerated(PaletteBuilder palette) {
                PlayerPresenter.dynamicColors = palette.isDark();
                int primary = palette.getPrimary();
                PlayerPresenter.primaryColor = primary;
                int secondary = palette.getSecondary();
                PlayerPresenter.secondaryColor = secondary;
                int tertiary = palette.getTertiary();
                PlayerPresenter.tertiaryColor = tertiary;
                PlayerPresenter.this.view.applyThemeColor(primary);
                PlayerPresenter.this.view.animateSubtitleColor(secondary);
                PlayerPresenter.this.view.animateCardBackground(tertiary);
                Iterator<ThemeListener> it2 = MainActivity.themeListeners.iterator();
                while (it2.hasNext()) {
                    it2.next().onThemeChanged(primary, secondary, tertiary);
                }
            }
        };
        MainActivity activity = MainActivity.controllerHolder;
        new PaletteBuilder(activity).generate(listener, bitmap);
    }

    public final ControlListener createControlListener() {
        return new ControlListener(this);
    }

    public final ProgressListener createProgressListener() {
        return new ProgressListener(this);
    }

    public final CompletionListener createCompletionListener() {
        return new CompletionListener(this);
    }

    /**
     * Combines a pluralised count from getDurationMs with the date text. The count is used only
     * when it is non-negative and the date text is non-null and differs from a decoded string;
     * otherwise the date text is returned alone, possibly null.
     */
    public final String buildSubtitle(MediaItem2 item) {
        long durationMs = item.getDurationMs();
        String formatted = formatDate(item);
        if (durationMs >= 0 && formatted != null && !StringDecoder.decode(-1351599886569080L).equals(formatted)) {
            String durationText = this.view.getQuantityString(R.plurals.views_count, (int) durationMs, MediaItem2.Companion.formatCount(durationMs));
            // skip leading and trailing whitespace before comparing
            int start = 0;
            int end = formatted.length() - 1;
            boolean startFound = false;
            while (true) {
                if (start <= end) {
                    // Any char at or below the space character counts as whitespace. The first
                    // phase moves start forward to the first non-space and the second moves end
                    // back, so for "  ab " start ends at 2 and end at 3. An all-space string
                    // leaves start past end and yields an empty result.
                    boolean match = formatted.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!match) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!match) {
                        break;
                    } else {
                        end--;
                    }
                } else {
                    break;
                }
            }
            // If the trimmed date text equals a decoded string, only the count is returned;
            // otherwise the untrimmed text is appended after a decoded separator.
            return Intrinsics.areEqual(formatted.subSequence(start, end + 1).toString(), StringDecoder.decode(-1351604181536376L)) ? durationText : durationText + StringDecoder.decode(-1351608476503672L) + formatted;
        }
        return formatted;
    }

    /**
     * Returns the album text unchanged unless it is exactly 24 characters long and contains two
     * decoded substrings; only then is it shown as the time elapsed between its parsed date and
     * timeSource.now().
     */
    public final String formatDate(MediaItem2 item) {
        Date date = new Date();
        try {
            // A parse failure, including one on a null album text, is swallowed and leaves date at
            // the moment of this call, so a qualifying text that fails to parse is measured from
            // now.
            date = dateFormat.parse(item.getAlbumOrDefault());
        } catch (Exception e) {
        }
        String temp = item.getAlbumOrDefault();
        return (temp == null || temp.length() != 24 || !StringsKt.contains(temp, StringDecoder.decode(-1351621361405560L), false) || !StringsKt.contains(temp, StringDecoder.decode(-1351629951340152L), false) || date == null) ? temp : companion.formatElapsed(date.getTime(), this.timeSource.now());
    }

    public final void updateTint() {
        // The play and pause icons share one tint, picked from the player's current state.
        int tint = this.player.isPlaying() ? this.playingColor : this.idleColor;
        this.view.setPlayIcon(tint);
        this.view.setPauseIcon(tint);
    }

    public final void checkPlaying() {
        this.player.isPlaying();
    }

    /**
     * Maps config resource ids onto the view: the text-primary id colours title, card, highlight
     * and time, the secondary id colours the subtitle, and the icon id colours the icons.
     */
    public final void applyTheme(ScreenConfig config) {
        int primary = config.getTextPrimaryColorRes();
        int secondary = config.getTextSecondaryColorRes();
        int tertiary = config.getIconColorRes();
        this.view.setTitleColor(primary, false);
        this.view.setSubtitleColor(secondary, false);
        this.view.setIconColor(tertiary, false);
        this.view.setCardColor(primary, false);
        this.view.setHighlightColor(primary, false);
        this.view.setTimeColor(config.getTextPrimaryColorRes(), false);
    }

    public static final class ControlListener implements ItemData.ActionListener {

        public final PlayerPresenter owner;

        public ControlListener(PlayerPresenter outerInstance) {
            owner = outerInstance;
        }

        @Override
        public void onAction() {
            // Any player action refreshes the icon tints.
            owner.updateTint();
        }
    }

    public static final class ProgressListener implements ItemData.ProgressListener {

        public final PlayerPresenter owner;

        public ProgressListener(PlayerPresenter outerInstance) {
            owner = outerInstance;
        }

        @Override
        public void onProgress(long position, long duration, float speed) {
            // Position and duration arrive in milliseconds and are shown as whole seconds; for
            // 90500 of 180000 the texts come from formatSeconds(90) and formatSeconds(180), and
            // the fraction is about 0.503. A zero duration makes the float division give NaN or
            // infinity.
            owner.view.updateProgress(companion.formatSeconds(position / 1000), companion.formatSeconds(duration / 1000), ((float) position) / ((float) duration), speed);
        }
    }

    public static final class CompletionListener implements PlaybackHost.Callback2 {

        public final PlayerPresenter owner;

        public CompletionListener(PlayerPresenter outerInstance) {
            owner = outerInstance;
        }

        @Override
        public void onChanged() {
            // Any focus-controller change re-themes the view from the current track.
            PlayerPresenter.applyThemeOrDefault$default(owner, null, 1, null);
        }
    }

    public static final class TimeFormatter {

        public TimeFormatter() {
        }

        public TimeFormatter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reports only the largest unit present in the absolute gap between two millisecond times.
         * Days are taken mod 31, months as days / 31 mod 12, and years as days / 365. For a 40-day
         * gap daysSpan is 9 and month2 is 1, so the month branch wins and returns 1 followed by a
         * decoded suffix.
         */
        public final String formatElapsed(long start, long end) {
            long diff = Math.abs(start - end);
            long daysSpan = TimeUnit.MILLISECONDS.toDays(diff) % 31;
            long month = TimeUnit.MILLISECONDS.toDays(diff) / 31;
            long month2 = month % 12;
            long year = TimeUnit.MILLISECONDS.toDays(diff) / 365;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff) % 60;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60;
            long hours = TimeUnit.MILLISECONDS.toHours(diff) % 24;
            // Under one hour it shows minutes and seconds, under one day hours and minutes, and
            // after that days, months and years in turn.
            if (year == 0 && month2 == 0 && daysSpan == 0 && hours == 0) {
                return minutes + StringDecoder.decode(-1351350778465912L) + seconds + StringDecoder.decode(-1351372253302392L);
            }
            if (year == 0 && month2 == 0 && daysSpan == 0) {
                return hours + StringDecoder.decode(-1351398023106168L) + minutes + StringDecoder.decode(-1351410908008056L);
            }
            if (year == 0 && month2 == 0) {
                return daysSpan + StringDecoder.decode(-1351445267746424L);
            }
            return year == 0 ? month2 + StringDecoder.decode(-1351471037550200L) : year + StringDecoder.decode(-1351518282190456L);
        }

        /**
         * Turns a count of seconds into clock-style text. Negative input returns the decoded
         * fallback, which also stands in for the padding string when a field already has two
         * digits.
         */
        public final String formatSeconds(long time) {
            String fallback = StringDecoder.decode(-1351544051994232L);
            if (time < 0) {
                return fallback;
            }
            long mins = time / 60;
            int minutes = (int) mins % 60;
            int seconds = (int) (time % 60);
            // Below 3600 the minutes are not padded; for 754, minutes is 12 and seconds 34, so the
            // fallback is used in place of padding.
            if (time < 3600) {
                StringBuilder append = new StringBuilder().append(String.valueOf(minutes)).append(StringDecoder.decode(-1351548346961528L));
                return append.append(seconds < 10 ? StringDecoder.decode(-1351556936896120L) : fallback).append(seconds).toString();
            }
            // For 3725, hours is 1, minutes 2 and seconds 5, so both minutes and seconds take the
            // padding string.
            int hours = (int) (mins / 60);
            StringBuilder append2 = new StringBuilder().append(String.valueOf(hours)).append(StringDecoder.decode(-1351565526830712L));
            String decode = minutes < 10 ? StringDecoder.decode(-1351574116765304L) : fallback;
            StringBuilder append3 = append2.append(decode).append(minutes).append(StringDecoder.decode(-1351582706699896L));
            return append3.append(seconds < 10 ? StringDecoder.decode(-1351591296634488L) : fallback).append(seconds).toString();
        }
    }
}
