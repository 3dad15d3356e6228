/*
 * Drives one track row. bind fills the RowUi view with title, info line, duration, cover art and
 * equalizer state from a TrackItem. It marks the item enabled when its media id contains the
 * current query or, with no query, the part of the current item path after a separator. onAttached
 * registers an UpdateCallback with the PlaybackHost and reapplies the host's current theme, and
 * every later host change reapplies it until onDetached removes the callback. applyTheme reads
 * track.enabled, so bind must run before attach. Click and menu events send the bound track's
 * media id to the PlaylistRepository3.
 */
package com.easy.app;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import core.RowUi;
import kotlin.text.StringsKt;
import app.ui.ScreenConfig;
import app.ui.ClockSource;
import app.ui.TrackItem;
import core.TrackPresenter;
import app.strings.StringDecoder;

public final class NowPlayingPresenter implements TrackPresenter {

  /**
   * Shared by every presenter; formatDate parses each item's album string with it.
   */
  public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-1360799706517112L), Locale.ENGLISH);
  public static final TimeFormatter timeFormatter = new TimeFormatter();
  public final RowUi view;
  public final PlaybackHost playbackController;
  public final ClockSource timeSource;
  public final PlaylistRepository3 navigator;
  /**
   * Built once at field initialisation, so removeCallback in onDetached gets the same object
   * addCallback received in onAttached.
   */
  public final UpdateCallback callback = createCallback();

  /**
   * Null until the first bind; applyTheme and TrackRowView's menu handlers dereference it.
   */
  public TrackItem track;

  public NowPlayingPresenter(RowUi view, PlaybackHost playbackController, ClockSource timeSource, PlaylistRepository3 navigator) {
    this.view = view;
    this.playbackController = playbackController;
    this.timeSource = timeSource;
    this.navigator = navigator;
  }

  // Bit 0 of mask means: use the host's current theme instead of the given one.
  public static void applyThemeDefault(NowPlayingPresenter presenter, ScreenConfig theme, int mask, Object unused) {
    // With mask 0 the given theme is used as is; every caller here passes 1 with a null theme, so
    // the host's current theme always wins.
    presenter.applyTheme((mask & 1) != 0 ? presenter.playbackController.currentTrack() : theme);
  }

  @Override
  public void bind(TrackItem track) {
    try {
      // The query is the facade title of the service's audio-focus object, which must be a
      // PlayerController3; any failure in this block is printed and binding continues with enabled
      // as last set.
      String query = ((PlayerController3) App.serviceHolder.getService().getAudioFocus()).facade.getTitle();
      boolean queryEmpty = TextUtils.isEmpty(query);
      // Enabled only when a non-empty query occurs inside the media id.
      track.enabled = !queryEmpty && track.getTarget().getMediaId().contains(query);
      if (queryEmpty) {
        String currentPath = MainActivity.controllerHolder.playbackController.getCurrentItem().getPath();
        // If the separator is absent indexOf gives -1, so substring(0) takes the whole path.
        int firstIndexOf = currentPath.indexOf(StringDecoder.decode(-1360791116582520L));
        String type = currentPath.substring(firstIndexOf + 1);
        track.enabled = track.getTarget().getMediaId().contains(type);
      }
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    this.track = track;
    MediaItem2 trackInfo = track.getTarget();
    String title = trackInfo.getTitle();
    String info = buildTrackInfo(trackInfo);
    String dur = trackInfo.getSourceUrl();

    // The current theme's placeholder resource is used as the placeholder while cover art loads.
    int color = playbackController.currentTrack().getPlaceholderRes();
    boolean active = track.component2();

    view.setTitle(title);
    view.setArtist(info);
    view.setDuration(dur);
    view.loadArt(trackInfo.getCoverUrl(), color);

    if (active) {
      view.showEqualizer();
    } else {
      view.hideEqualizer();
    }
  }

  @Override public void onRowClicked() {
    navigator.select(track.getTarget().getMediaId());
  }

  @Override public void onSelected() {
    navigator.select(track.getTarget().getMediaId());
  }

  @Override public void onRemoveRequested() {
    navigator.remove(track.getTarget().getMediaId());
  }

  @Override public void onMenuClicked() {
    this.view.showMenu();
  }

  /**
   * Reapplying on attach picks up any theme change made while the row was detached and no callback
   * was registered.
   */
  @Override public void onAttached() {
    playbackController.addCallback(callback);
    applyThemeDefault(this, null, 1, null);
  }

  @Override public void onDetached() {
    playbackController.removeCallback(callback);
  }

  public final UpdateCallback createCallback() {
    return new UpdateCallback(this);
  }

  /**
   * Builds the info line from formatDate and the item's count. A formatDate exception yields a
   * fixed fallback text; a negative count yields the date text alone. Otherwise the count is
   * formatted and pluralised; if the trimmed date equals a fixed marker, the count text replaces
   * it (or another fixed text if the count text is empty), else the count text is appended after a
   * fixed separator.
   */
  public final String buildTrackInfo(MediaItem2 trackInfo) {
    long count = trackInfo.getDurationMs();

    StringDecoder.decode(-1360739576974968L);
    String date;
    try {
      date = formatDate(trackInfo);
    } catch (Exception ignore) {
      return StringDecoder.decode(-1360743871942264L);
    }
    if (count < 0) {
      return date;
    }
    String dur = MediaItem2.Companion.formatCount(count);
    // The plural form is chosen from the count cast to int, while the shown number comes from
    // formatCount.
    dur = view.quantityText(R.plurals.views_count, (int) count, dur);
    if (Intrinsics.areEqual(date.trim(), StringDecoder.decode(-1360748166909560L))) {
      if (dur.length() != 0) {
        date = dur;
      } else {
        date = StringDecoder.decode(-1360752461876856L);
      }
    } else {
      date += StringDecoder.decode(-1360756756844152L) + dur;
    }
    return date;
  }

  /**
   * A parse failure is printed and leaves date at the current time. Only an album string of
   * exactly 24 characters containing both fixed markers is turned into elapsed time; anything
   * else, including null, is returned unchanged.
   */
  public final String formatDate(MediaItem2 trackInfo) {
    String s = trackInfo.album;
    Date date = new Date();
    try {
      date = dateFormat.parse(s);
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    // Only a 24-character date in the expected form is shown as elapsed time.
    boolean dateValid = s != null && s.length() == 24;
    dateValid = dateValid && StringsKt.contains(s, StringDecoder.decode(-1360773936713336L), false);
    dateValid = dateValid && StringsKt.contains(s, StringDecoder.decode(-1360782526647928L), false);
    if (dateValid && date != null) {
      return timeFormatter.formatElapsed(date.getTime(), timeSource.now());
    } else {
      return s;
    }
  }

  public final void applyTheme(ScreenConfig theme) {
    int textColor = theme.getTextPrimaryColorRes();
    int secondaryColor = theme.getTextSecondaryColorRes();
    // Enabled rows take the theme's placeholder resource as background, the others its background
    // colour resource.
    int backgroundId = track.enabled ? theme.getPlaceholderRes() : theme.getBackgroundColorRes();

    view.setTextColor(textColor);
    view.setArtistColor(secondaryColor);
    view.setHighlightColor(secondaryColor);
    view.setBackgroundColor(backgroundId);
  }

  /**
   * Registered with the PlaybackHost while attached; each change reapplies the host's current
   * theme to its presenter.
   */
  public static final class UpdateCallback implements PlaybackHost.Callback2 {

    public final NowPlayingPresenter presenter;

    public UpdateCallback(NowPlayingPresenter presenter) {
      this.presenter = presenter;
    }

    @Override public void onChanged() {
      NowPlayingPresenter.applyThemeDefault(presenter, null, 1, null);
    }
  }

  public static final class TimeFormatter {

    public TimeFormatter() {
    }

    /**
     * Splits the absolute gap into calendar-like units and reports only the largest non-zero tier.
     * Example: 125000 ms gives minutes 2, seconds 5 and takes the first branch; 90061000 ms is 1
     * day 1 h 1 min 1 s and returns days 1 with its suffix.
     */
    public final String formatElapsed(long later, long sooner) {
      long diffInMillis = Math.abs(later - sooner);

      long seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis) % 60;
      long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) % 60;
      long hours = TimeUnit.MILLISECONDS.toHours(diffInMillis) % 24;
      long days = TimeUnit.MILLISECONDS.toDays(diffInMillis) % 31;
      // Months are 31-day blocks and years 365-day blocks: 62 days gives days 0, months 2, years 0
      // and takes the months branch, while 400 days gives years 1.
      long months = TimeUnit.MILLISECONDS.toDays(diffInMillis) / 31 % 12;
      long years = TimeUnit.MILLISECONDS.toDays(diffInMillis) / 365;
      if (years == 0L && months == 0L && days == 0L && hours == 0L) {
        return minutes + StringDecoder.decode(-1360546303446648L) + seconds + StringDecoder.decode(-1360567778283128L);
      } else if (years == 0L && months == 0L && days == 0L) {
        return hours + StringDecoder.decode(-1360593548086904L) + minutes + StringDecoder.decode(-1360606432988792L);
      } else if (years == 0L && months == 0L) {
        return days + StringDecoder.decode(-1360640792727160L);
      } else if (years == 0L) {
        return months + StringDecoder.decode(-1360666562530936L);
      }
      return years + StringDecoder.decode(-1360713807171192L);
    }

  }
}
