/*
 * Binds an already inflated ConstraintLayout of player controls: a floating play button, four
 * image buttons, a slider, three labels and a frame container. bind looks up the same ids in the
 * same order as PlayerControlsBinding5, with one extra id between the first and second labels, and
 * it casts the second view to FloatingActionButton. It throws on the first missing child, and
 * getRoot returns the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerFabBinding implements ViewBinding {
    public final AppCompatImageButton fab;
    public final MaterialTextView fab1Label;
    public final MaterialTextView fab2Label;
    public final MaterialTextView fab3Label;
    public final FrameLayout fab4Container;
    public final FloatingActionButton fabPlay;
    public final ConstraintLayout rootView;
    public final AppCompatImageButton skipNext;
    public final Slider slider;
    public final AppCompatImageButton skipPrev;
    public final AppCompatImageButton stop;

    /**
     * Arguments follow bind's lookup order, so fabPlay is second and fab4Container last. Several
     * parameters share the AppCompatImageButton or MaterialTextView type, so a misordered call
     * still compiles but binds the wrong views.
     */
    public PlayerFabBinding(ConstraintLayout rootView, AppCompatImageButton fab, FloatingActionButton fabPlay, AppCompatImageButton skipNext, Slider slider, AppCompatImageButton skipPrev, AppCompatImageButton stop, MaterialTextView fab1Label, MaterialTextView fab2Label, MaterialTextView fab3Label, FrameLayout fab4Container) {
        this.rootView = rootView;
        this.fab = fab;
        this.fabPlay = fabPlay;
        this.skipNext = skipNext;
        this.slider = slider;
        this.skipPrev = skipPrev;
        this.stop = stop;
        this.fab1Label = fab1Label;
        this.fab2Label = fab2Label;
        this.fab3Label = fab3Label;
        this.fab4Container = fab4Container;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves eleven children, each guarded by the previous null check. i always holds the id
     * being tried, so the exception names the first view that is absent.
     */
    public static PlayerFabBinding bind(View rootView) {
        int i = 2131363154;
        AppCompatImageButton fab = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363154);
        if (fab != null) {
            i = 2131363285;
            // Unlike the other buttons, this one is cast to FloatingActionButton. An image button
            // of a different class under this id throws ClassCastException here.
            FloatingActionButton fabPlay = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131363285);
            if (fabPlay != null) {
                i = 2131363347;
                AppCompatImageButton skipNext = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363347);
                if (skipNext != null) {
                    i = 2131363356;
                    Slider slider = (Slider) ViewBindings.findChildViewById(rootView, 2131363356);
                    if (slider != null) {
                        i = 2131363382;
                        AppCompatImageButton skipPrev = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363382);
                        if (skipPrev != null) {
                            i = 2131363528;
                            AppCompatImageButton stop = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363528);
                            if (stop != null) {
                                i = 2131363550;
                                MaterialTextView fab1Label = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363550);
                                if (fab1Label != null) {
                                    // This lookup is the one id that PlayerControlsBinding5 does
                                    // not check. A layout lacking it fails here even if every
                                    // other control is present.
                                    i = 2131363552;
                                    MaterialTextView fab2Label = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363552);
                                    if (fab2Label != null) {
                                        i = 2131363556;
                                        MaterialTextView fab3Label = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363556);
                                        if (fab3Label != null) {
                                            i = 2131364067;
                                            FrameLayout fab4Container = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131364067);
                                            if (fab4Container != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all children are found, so another root class
                                                // raises ClassCastException at this point.
                                                return new PlayerFabBinding((ConstraintLayout) rootView, fab, fabPlay, skipNext, slider, skipPrev, stop, fab1Label, fab2Label, fab3Label, fab4Container);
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
        // Reached only through a null lookup. getResourceName turns the id left in i into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
