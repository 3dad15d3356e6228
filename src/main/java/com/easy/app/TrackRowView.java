/*
 * A list row for one track. It inflates its layout, looks up the title, info, art, duration,
 * highlight, equalizer and background views, and builds a TrackPresenter that the RowView binder
 * serves. In edit mode the presenter does nothing; otherwise it is a NowPlayingPresenter wired to
 * the playback host, the clock source from getNetworkState and the audio-focus session. Window
 * attach and detach go to the presenter so it registers and removes its playback callback. Row
 * clicks count taps in app preferences, may prompt a rating, then select the track; the highlight
 * opens a popup menu whose choices RowMenuListener maps to presenter actions, queue edits, the
 * playlist picker or an action string.
 */
package com.easy.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;

import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.KeyFilter;
import app.ui.ConnectionUtils;
import app.ui.RippleDrawables;
import core.RowUi;
import app.ui.TrackItem;
import core.TrackPresenter;
import com.bumptech.glide.Glide;
import androidx.appcompat.widget.PopupMenu;
import app.strings.StringDecoder;
import androidx.core.content.ContextCompat;

public final class TrackRowView extends FrameLayout {

  /**
   * Shared helper used by setHighlightColor to scale a colour's alpha.
   */
  public static final ColorHelper COLORS = new ColorHelper();
  public final ImageView artView;
  public final TextView titleView;
  public final EqualizerView equalizer;
  public final TextView artistView;
  public final View highlight;
  public final View background;
  public final TextView durationView;
  public final TrackPresenter presenter;
  public View rootView;

  // Bits 1 and 2 of mask replace attrs and defStyleAttr with their defaults.
  public TrackRowView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object unused) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public TrackRowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    rootView = View.inflate(context, R.layout.item_track_simple, this);
    titleView = (TextView) findView(R.id.title);
    artistView = (TextView) findView(R.id.label);
    artView = (ImageView) findView(R.id.image);
    durationView = (TextView) findView(R.id.duration);
    highlight = findView(R.id.highlight);
    equalizer = (EqualizerView) findView(R.id.equalizer);
    background = findView(R.id.background);
    // Created after the view lookups; RowView methods read these fields whenever the presenter
    // calls them.
    this.presenter = createPresenter();
    highlight.setOnClickListener(new ActionClickListener(this));
    setOnClickListener(new RowClickListener(this));
    setBackground(RippleDrawables.create(context));
  }

  public final View findView(int id) {
    return rootView.findViewById(id);
  }

  public final TrackPresenter createPresenter() {
    TrackPresenter presenter;
    // Layout previews get a do-nothing presenter, so no app services are touched in the editor.
    if (isInEditMode()) {
      presenter = new NoOpPresenter();
    } else {
      RowUi view = createViewBinder();
      AppComponent component = App.serviceHolder.getService();
      AppContainer2.ServiceLocator components = AppContainer2.services;
      // Argument order follows NowPlayingPresenter's constructor: view, playback host, clock
      // source, navigator.
      presenter = new NowPlayingPresenter(view, components.getPlaybackHost(), components.getNetworkState(), component.getAudioFocus().getSession());
    }
    return presenter;
  }

  /**
   * Must run before clicks or the menu, which read the bound track through the presenter.
   */
  public final void bindTrack(TrackItem track) {
    this.presenter.bind(track);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.onAttached();
  }

  @Override public void onDetachedFromWindow() {
    // The presenter drops its playback callback before the view finishes detaching.
    presenter.onDetached();
    super.onDetachedFromWindow();
  }

  public final RowView createViewBinder() {
    return new RowView(this);
  }

  public static final class ColorHelper {

    public ColorHelper() {
    }

    /**
     * Scales only alpha; e.g. alpha 255 with amount 0.3 gives round(76.5) = 77, with red, green
     * and blue unchanged.
     */
    public final int withAlpha(int srcColor, float alphaAmount) {
      int r = Color.red(srcColor);
      int g = Color.green(srcColor);
      int b = Color.blue(srcColor);
      int a = Color.alpha(srcColor);
      a = Math.round(a * alphaAmount);
      return Color.argb(a, r, g, b);
    }
  }

  /**
   * Used only in edit mode, where every callback is a no-op.
   */
  public static final class NoOpPresenter implements TrackPresenter {

    @Override
    public void onRemoveRequested() {

    }

    @Override
    public void onMenuClicked() {

    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onDetached() {

    }

    @Override
    public void bind(TrackItem item) {

    }

    @Override
    public void onRowClicked() {

    }
  }

  public static final class ActionClickListener implements OnClickListener {
    public final TrackRowView owner;

    public ActionClickListener(TrackRowView owner) {
      this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
      // A fixed source text is appended to AppSettings before the menu opens.
      AppSettings.getInstance().appendSource(StringDecoder.decode(-1360924260568696L));
      this.owner.presenter.onMenuClicked();
    }
  }

  public static final class RowClickListener implements OnClickListener {
    public final TrackRowView owner;

    public RowClickListener(TrackRowView owner) {
      this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
      try {
        SharedPreferences prefs = App.getAppPrefs();
        String action = StringDecoder.decode(-1360945735405176L);
        // The stored count is read, the value plus one is committed, and the rating prompt fires
        // when the value read equals the configured threshold; e.g. with threshold 5, reading 5
        // triggers it.
        int count = prefs.getInt(action, 0);
        App.getAppPrefs().edit().putInt(StringDecoder.decode(-1360992980045432L), count + 1).commit();
        // The threshold comes from a config value with a fixed default; a parse or lookup failure
        // lands in the catch below.
        int threshold = Integer.parseInt(CryptoUtil.getConfigValue(StringDecoder.decode(-1361040224685688L), StringDecoder.decode(-1361083174358648L)));
        if (count == threshold) {
          MainActivity.controllerHolder.promptRating();
        }
      } catch (Exception ignore) {
        ignore.printStackTrace();
        // Failures are printed and reported, and the click still goes on to select the track.
        CryptoUtil.reportThrowable(ignore);
      }
      AppSettings.getInstance().appendSource(StringDecoder.decode(-1361091764293240L));
      this.owner.presenter.onRowClicked();
    }
  }

  public static final class RowView implements RowUi {
    public final TrackRowView row;

    public RowView(TrackRowView row) {
      this.row = row;
    }

    @Override
    public void setTitle(String title) {
      row.titleView.setText(title);
    }

    @Override
    public String quantityText(int id, int qty, String arg) {
      // Chooses the plural form for qty and formats arg into it.
      return row.getContext().getResources().getQuantityString(id, qty, arg);
    }

    /**
     * The int here is used as Glide's placeholder resource while the image loads, and the image is
     * centre-cropped into the art view.
     */
    @Override
    public void loadArt(String resId, int tint) {
      Glide.with(row.getContext()).load(resId).centerCrop()
          .placeholder(tint).into(row.artView);
    }

    @Override
    public void setArtist(String resId) {
      row.artistView.setText(resId);
    }

    @Override
    public void setArtistColor(int resId) {
      row.artistView.setTextColor(ContextCompat.getColor(row.getContext(), resId));
    }

    @Override
    public void setBackgroundColor(int resId) {
      this.row.setBackgroundColor(ContextCompat.getColor(row.getContext(), resId));
    }

    @Override
    public void setHighlightColor(int resId) {
      // The highlight colour is drawn on the background view at 30 percent of its alpha.
      this.row.background.setBackgroundColor(COLORS.withAlpha(ContextCompat.getColor(row.getContext(), resId), 0.3F));
    }

    @Override
    public void setDuration(String resId) {
      row.durationView.setText(resId);
    }

    @Override
    public void showEqualizer() {
      row.equalizer.setVisibility(VISIBLE);
      row.equalizer.animateBars();
    }

    @Override
    public void hideEqualizer() {
      row.equalizer.stopBars();
      row.equalizer.setVisibility(GONE);
    }

    @Override
    public void setTextColor(int resId) {
      int color = ContextCompat.getColor(row.getContext(), resId);
      row.titleView.setTextColor(color);
      // The equalizer bars take the same colour as the title.
      row.equalizer.setColors(color);
    }

    @Override
    public void showMenu() {
      // Menu entries: play, add, share, then favourite or unfavourite depending on whether the
      // queue already holds the media id, then remove.
      ArrayList<Integer> list = new ArrayList<>();
      list.add(Integer.valueOf(TrackMenu.MenuIds.MENU_PLAY));
      list.add(Integer.valueOf(TrackMenu.MenuIds.MENU_ADD));
      list.add(Integer.valueOf(TrackMenu.MenuIds.MENU_SHARE));
      // Reads the bound track through the presenter, so bind must already have run.
      NowPlayingPresenter presenter = (NowPlayingPresenter) this.row.presenter;
      MediaItem2 trackInfo = presenter.track.getTarget();
      String mediaId = trackInfo.getMediaId();
      if (App.getAppComponent().getQueue().contains(mediaId)) {
        list.add(Integer.valueOf(TrackMenu.MenuIds.MENU_UNFAVORITE));
      } else {
        list.add(Integer.valueOf(TrackMenu.MenuIds.MENU_FAVORITE));
      }
      list.add(Integer.valueOf(TrackMenu.MenuIds.MENU_REMOVE));
      try {
        MainActivity.controllerHolder.showPopupMenu(list, new RowMenuListener(this));
      } catch (Exception ignore) {
        ignore.printStackTrace();
      }
    }

    public static final class RowMenuListener implements PopupMenu.OnMenuItemClickListener, KeyFilter {
      public final RowView rowView;

      public RowMenuListener(RowView rowView) {
        this.rowView = rowView;
      }

      /**
       * Maps menu item ids to actions: action_delete selects and action_settings removes through
       * the presenter; share opens the playlist-add screen; about needs connectivity and
       * secondaryEnabled and then sends a fixed prefix plus the media id to handleAction; the
       * favourite ids add or remove the media id in the queue with a toast. Every branch returns
       * false.
       */
      @Override
      public boolean isKeyAccepted(int keyCode) {
        if (keyCode == R.id.action_delete) {
          this.rowView.row.presenter.onSelected();
        } else if (keyCode == R.id.action_settings) {
          this.rowView.row.presenter.onRemoveRequested();
        } else if (keyCode == R.id.action_share) {
          try {
            NowPlayingPresenter presenter = (NowPlayingPresenter) this.rowView.row.presenter;
            MediaItem2 current = presenter.track.getTarget();
            if (current != null) {
              String playlistRef = current.getMediaId();
              if (playlistRef != null) {
                PlaylistsAddActivity.launcher.start(MainActivity.controllerHolder, playlistRef);
              }
            }
          } catch (Exception ignore) {
            ignore.printStackTrace();
          }
        } else if (R.id.action_about == keyCode) {
          try {
            MainActivity activity = MainActivity.controllerHolder;
            // Both the connectivity check and the secondaryEnabled check show the same
            // no-connection toast and stop.
            if (ConnectionUtils.isUnavailable(activity)) {
              Toast.makeText(activity, R.string.no_connection, Toast.LENGTH_SHORT).show();
              return false;
            }
            if (!AppContainer2.secondaryEnabled) {
              Toast.makeText(activity, R.string.no_connection, Toast.LENGTH_SHORT).show();
              return false;
            }
            NowPlayingPresenter presenter = (NowPlayingPresenter) this.rowView.row.presenter;
            MediaItem2 current = presenter.track.getTarget();
            App.showTutorial();
            MainActivity.controllerHolder.handleAction(StringDecoder.decode(-1361121829064312L) + current.getMediaId());
          } catch (Exception ignore) {
            ignore.printStackTrace();
          }
        } else if (R.id.add_favorite == keyCode) {
          NowPlayingPresenter presenter = (NowPlayingPresenter) this.rowView.row.presenter;
          MediaItem2 current = presenter.track.getTarget();
          if (current != null) {
            String playlistRef = current.getMediaId();
            if (playlistRef != null) {
              App.getAppComponent().getQueue().add(playlistRef);
              Toast.makeText(this.rowView.row.getContext(), StringDecoder.decode(-1361254973050488L), Toast.LENGTH_SHORT).show();
            }
          }
        } else if (R.id.remove_favorite == keyCode) {
          NowPlayingPresenter presenter = (NowPlayingPresenter) this.rowView.row.presenter;
          MediaItem2 current = presenter.track.getTarget();
          if (current != null) {
            String playlistRef = current.getMediaId();
            if (playlistRef != null) {
              App.getAppComponent().getQueue().remove(playlistRef);
              Toast.makeText(this.rowView.row.getContext(), StringDecoder.decode(-1361379527102072L), Toast.LENGTH_SHORT).show();
            }
          }
        }
        return false;
      }

      @Override
      public final boolean onMenuItemClick(MenuItem item) {
        // Menu clicks reuse the id mapping in isKeyAccepted.
        return isKeyAccepted(item.getItemId());
      }
    }
  }
}
