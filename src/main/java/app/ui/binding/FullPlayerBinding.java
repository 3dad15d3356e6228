/*
 * Binds the thirteen child views of a player screen whose root is a ConstraintLayout into final
 * public fields. bind checks each ID in the order listed, from the more button to the artwork
 * container. It either returns a complete binding or throws a NullPointerException naming the
 * first ID it could not find. The IDs of the more, play, previous, shuffle and repeat buttons also
 * appear in MiniPlayerBinding and PlayerControlsBinding2, so changing one of them in a layout
 * affects all three bindings.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullPlayerBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that class. getRoot returns it with
     * this narrower type, which the ViewBinding interface allows as a covariant override.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageButton moreButton;

    public final FloatingActionButton playFab;

    public final AppCompatImageButton prevButton;

    public final Slider progressSlider;

    public final AppCompatImageButton shuffleButton;

    public final AppCompatImageButton repeatButton;

    public final MaterialTextView elapsedText;

    public final MaterialTextView titleText;

    public final MaterialTextView artistText;

    public final MaterialTextView durationText;

    public final MaterialTextView albumText;

    public final LinearLayout controlsLayout;

    public final FrameLayout artworkContainer;

    public FullPlayerBinding(ConstraintLayout rootView,
            AppCompatImageButton moreButton, FloatingActionButton playFab,
            AppCompatImageButton prevButton, Slider progressSlider,
            AppCompatImageButton shuffleButton, AppCompatImageButton repeatButton,
            MaterialTextView elapsedText, MaterialTextView titleText,
            MaterialTextView artistText, MaterialTextView durationText,
            MaterialTextView albumText, LinearLayout controlsLayout,
            FrameLayout artworkContainer) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.playFab = playFab;
        this.prevButton = prevButton;
        this.progressSlider = progressSlider;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.elapsedText = elapsedText;
        this.titleText = titleText;
        this.artistText = artistText;
        this.durationText = durationText;
        this.albumText = albumText;
        this.controlsLayout = controlsLayout;
        this.artworkContainer = artworkContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each findChildViewById result is assigned to a local of the field's type, so a view with the
     * right ID but a different class throws ClassCastException at that assignment rather than the
     * NullPointerException below. Every lookup sets id first; for example, if the progress slider
     * is missing, id is 2131363356 when the labeled block ends.
     */
    public static FullPlayerBinding bind(View rootView) {
        int id;
        missingId: {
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
                    id = 2131363356;
                    // PlayerControlsBinding2 also binds this ID, but as an AppCompatSeekBar. Here
                    // the layout must put a Material Slider under it.
                    Slider progressSlider = ViewBindings.findChildViewById(rootView, 2131363356);
                    if (progressSlider != null) {
                        id = 2131363382;
                        AppCompatImageButton shuffleButton = ViewBindings.findChildViewById(rootView, 2131363382);
                        if (shuffleButton != null) {
                            id = 2131363528;
                            AppCompatImageButton repeatButton = ViewBindings.findChildViewById(rootView, 2131363528);
                            if (repeatButton != null) {
                                id = 2131363550;
                                MaterialTextView elapsedText = ViewBindings.findChildViewById(rootView, 2131363550);
                                if (elapsedText != null) {
                                    id = 2131363552;
                                    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, 2131363552);
                                    if (titleText != null) {
                                        id = 2131363556;
                                        MaterialTextView artistText = ViewBindings.findChildViewById(rootView, 2131363556);
                                        if (artistText != null) {
                                            id = 2131363655;
                                            MaterialTextView durationText = ViewBindings.findChildViewById(rootView, 2131363655);
                                            if (durationText != null) {
                                                // Unlike the other lookups, this one uses the
                                                // R.id.title_text constant rather than a literal.
                                                // The error path still turns it into a readable name
                                                // through getResourceName.
                                                id = R.id.title_text;
                                                MaterialTextView albumText = ViewBindings.findChildViewById(rootView, R.id.title_text);
                                                if (albumText != null) {
                                                    id = 2131363697;
                                                    LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, 2131363697);
                                                    if (controlsLayout != null) {
                                                        id = 2131364067;
                                                        // PlayerControlsBinding2 binds this same ID as its
                                                        // ad container, and there too it must be a
                                                        // FrameLayout.
                                                        FrameLayout artworkContainer = ViewBindings.findChildViewById(rootView, 2131364067);
                                                        if (artworkContainer != null) {
                                                            // The root is cast only after all thirteen children
                                                            // are found, so a root that is not a
                                                            // ConstraintLayout fails here with
                                                            // ClassCastException, not with the missing-view
                                                            // message.
                                                            return new FullPlayerBinding((ConstraintLayout) rootView, moreButton, playFab, prevButton, progressSlider, shuffleButton, repeatButton, elapsedText, titleText, artistText, durationText, albumText, controlsLayout, artworkContainer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by leaving the labeled block. getResourceName turns the failed ID into its
        // package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName((int)id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
