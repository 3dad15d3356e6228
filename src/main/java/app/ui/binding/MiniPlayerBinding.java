/*
 * Binds five control buttons of a player layout under a ConstraintLayout root. bind looks up the
 * more, play, previous, shuffle and repeat views in that order. It returns a binding when all five
 * exist and otherwise throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton moreButton;

    public final FloatingActionButton playFab;

    public final AppCompatImageButton prevButton;

    public final AppCompatImageButton shuffleButton;

    public final AppCompatImageButton repeatButton;

    public MiniPlayerBinding(ConstraintLayout rootView,
            AppCompatImageButton moreButton, FloatingActionButton playFab,
            AppCompatImageButton prevButton, AppCompatImageButton shuffleButton,
            AppCompatImageButton repeatButton) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.playFab = playFab;
        this.prevButton = prevButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * FullPlayerBinding and PlayerControlsBinding2 check these same five IDs for their buttons, so
     * changing one in a layout resource changes what all three bindings find.
     */
    public static MiniPlayerBinding bind(View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress. If the more button is absent, the break leaves the
            // block with id still 2131363154, and the error path turns it into a resource name.
            id = 2131363154;
            AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, 2131363154);
            if (moreButton == null) {
                break missingId;
            }
            id = 2131363285;
            FloatingActionButton playFab = ViewBindings.findChildViewById(rootView, 2131363285);
            if (playFab != null) {
                id = 2131363347;
                AppCompatImageButton prevButton = ViewBindings.findChildViewById(rootView, 2131363347);
                if (prevButton != null) {
                    id = 2131363382;
                    AppCompatImageButton shuffleButton = ViewBindings.findChildViewById(rootView, 2131363382);
                    if (shuffleButton != null) {
                        id = 2131363528;
                        AppCompatImageButton repeatButton = ViewBindings.findChildViewById(rootView, 2131363528);
                        if (repeatButton != null) {
                            // The root is cast to ConstraintLayout only after every child is
                            // found, so a root of the wrong type gives ClassCastException instead
                            // of the missing-view message.
                            return new MiniPlayerBinding((ConstraintLayout) rootView, moreButton, playFab, prevButton, shuffleButton, repeatButton);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName((int)id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
