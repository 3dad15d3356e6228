/*
 * Binds the song_info layout, a LinearLayout root holding eight MaterialTextViews, either through
 * inflate or from an existing view via bind. bind looks the views up in alphabetical id order,
 * album through year, and stops at the first missing one to throw an error naming it. Otherwise it
 * returns an instance whose fields are all set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.google.android.material.textview.MaterialTextView;

public final class SongInfoBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind casts the view it is given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView album;

  @NonNull
  public final MaterialTextView artist;

  @NonNull
  public final MaterialTextView bitrate;

  @NonNull
  public final MaterialTextView duration;

  @NonNull
  public final MaterialTextView genre;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView trackNumber;

  @NonNull
  public final MaterialTextView year;

  /**
   * All eight text views share one type, so every caller must keep the order album, artist,
   * bitrate, duration, genre, title, trackNumber, year. A swap compiles and binds the wrong view.
   */
  public SongInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView album,
      @NonNull MaterialTextView artist, @NonNull MaterialTextView bitrate,
      @NonNull MaterialTextView duration, @NonNull MaterialTextView genre,
      @NonNull MaterialTextView title, @NonNull MaterialTextView trackNumber,
      @NonNull MaterialTextView year) {
    this.rootView = rootView;
    this.album = album;
    this.artist = artist;
    this.bitrate = bitrate;
    this.duration = duration;
    this.genre = genre;
    this.title = title;
    this.trackNumber = trackNumber;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is returned unattached but with layout params from parent
   * if one is given; with true, parent must be non-null.
   */
  @NonNull
  public static SongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.song_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which id failed.
    int id;
    missingId: {
      id = R.id.album;
      MaterialTextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist;
      MaterialTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.bitrate;
      MaterialTextView bitrate = ViewBindings.findChildViewById(rootView, id);
      if (bitrate == null) {
        break missingId;
      }

      id = R.id.duration;
      MaterialTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.genre;
      MaterialTextView genre = ViewBindings.findChildViewById(rootView, id);
      if (genre == null) {
        break missingId;
      }

      // title is checked after genre, so a layout missing both reports genre.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trackNumber;
      MaterialTextView trackNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackNumber == null) {
        break missingId;
      }

      id = R.id.year;
      MaterialTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new SongInfoBinding((LinearLayout) rootView, album, artist, bitrate, duration, genre,
          title, trackNumber, year);
    }
    // id is the first missing id in album-to-year order, expanded to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
