/*
 * Binds eleven views of a player controls layout rooted in a ConstraintLayout. MainActivityBinding
 * also uses it for the controls nested in its screen. bind checks each ID in a fixed order,
 * returns a fully populated binding when every view is present, and otherwise throws a
 * NullPointerException naming the first absent ID. Many of its IDs match those in
 * FullPlayerBinding and MiniPlayerBinding, but the view classes expected for some of them differ.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton moreButton;

    public final FloatingActionButton playFab;

    public final AppCompatImageButton prevButton;

    /**
     * The only ID in this binding that FullPlayerBinding does not also use.
     */
    public final RelativeLayout progressLayout;

    /**
     * Declared as AppCompatSeekBar, although FullPlayerBinding binds the same ID as a Material
     * Slider. Each layout must supply the class its own binding expects, or the assignment in bind
     * throws ClassCastException.
     */
    public final AppCompatSeekBar progressSlider;

    public final AppCompatImageButton shuffleButton;

    public final AppCompatImageButton repeatButton;

    public final MaterialTextView timeText;

    public final MaterialTextView titleText;

    public final MaterialTextView artistText;

    /**
     * Bound from the same ID that FullPlayerBinding reads as its artwork container.
     */
    public final FrameLayout adContainer;

    /**
     * Stores the given references with no null checks; only bind guarantees that the views are
     * non-null.
     */
    public PlayerControlsBinding2(ConstraintLayout rootView,
            AppCompatImageButton moreButton, FloatingActionButton playFab,
            AppCompatImageButton prevButton, RelativeLayout progressLayout,
            AppCompatSeekBar progressSlider, AppCompatImageButton shuffleButton,
            AppCompatImageButton repeatButton, MaterialTextView timeText,
            MaterialTextView titleText, MaterialTextView artistText,
            FrameLayout adContainer) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.playFab = playFab;
        this.prevButton = prevButton;
        this.progressLayout = progressLayout;
        this.progressSlider = progressSlider;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.timeText = timeText;
        this.titleText = titleText;
        this.artistText = artistText;
        this.adContainer = adContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Called directly and also from MainActivityBinding.bind with a child of that screen; a
     * failure here propagates unchanged through that caller. Because id is set before each
     * findChildViewById, a missing time text, for instance, leaves id at 2131363550 when the block
     * ends.
     */
    public static PlayerControlsBinding2 bind(View rootView) {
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
                    id = 2131363354;
                    RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, 2131363354);
                    if (progressLayout != null) {
                        id = 2131363356;
                        AppCompatSeekBar progressSlider = ViewBindings.findChildViewById(rootView, 2131363356);
                        if (progressSlider != null) {
                            id = 2131363382;
                            AppCompatImageButton shuffleButton = ViewBindings.findChildViewById(rootView, 2131363382);
                            if (shuffleButton != null) {
                                id = 2131363528;
                                AppCompatImageButton repeatButton = ViewBindings.findChildViewById(rootView, 2131363528);
                                if (repeatButton != null) {
                                    id = 2131363550;
                                    MaterialTextView timeText = ViewBindings.findChildViewById(rootView, 2131363550);
                                    if (timeText != null) {
                                        id = 2131363552;
                                        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, 2131363552);
                                        if (titleText != null) {
                                            id = 2131363556;
                                            MaterialTextView artistText = ViewBindings.findChildViewById(rootView, 2131363556);
                                            if (artistText != null) {
                                                id = 2131364067;
                                                FrameLayout adContainer = ViewBindings.findChildViewById(rootView, 2131364067);
                                                if (adContainer != null) {
                                                    // Casting the root last means the exception type
                                                    // shows which rule broke: NullPointerException for
                                                    // an absent child, ClassCastException for a root
                                                    // that is not a ConstraintLayout.
                                                    return new PlayerControlsBinding2((ConstraintLayout) rootView, moreButton, playFab, prevButton, progressLayout, progressSlider, shuffleButton, repeatButton, timeText, titleText, artistText, adContainer);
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
        // Turns the ID left by the last assignment into its resource name. An ID with no matching
        // resource would make getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName((int)id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
