/*
 * Wraps a single StatusBarView that serves as both root and statusBar, with no child lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import code.yance.app.musicplayer.views.StatusBarView;

import androidx.viewbinding.ViewBinding;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  public final StatusBarView rootView;

  @NonNull
  public final StatusBarView statusBar;

  public StatusBarBinding(@NonNull StatusBarView rootView, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public StatusBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null root gives a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the given view is not a StatusBarView.
    StatusBarView statusBar = (StatusBarView) rootView;

    return new StatusBarBinding(statusBar, statusBar);
  }
}
