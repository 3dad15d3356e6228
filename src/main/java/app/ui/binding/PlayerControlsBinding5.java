/*
 * Binds an already inflated ConstraintLayout of playback controls: five image buttons, a slider,
 * two text labels and a frame container. There is no inflate method, so the caller supplies the
 * root. bind resolves each child by id in a fixed order, throws on the first one that is missing,
 * and otherwise builds the binding whose getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsBinding5 implements ViewBinding {
    public final AppCompatImageButton fifthButton;
    public final FrameLayout fifthContainer;
    public final MaterialTextView firstLabel;
    public final AppCompatImageButton firstButton;
    public final AppCompatImageButton fourthButton;
    public final ConstraintLayout rootView;
    public final AppCompatImageButton secondButton;
    public final MaterialTextView secondLabel;
    public final AppCompatImageButton thirdButton;
    public final Slider timeSlider;

    /**
     * Parameters follow the order in which bind looks the views up, not the order of the field
     * declarations. With positional arguments, timeSlider is fourth and fifthContainer last, and
     * swapping two buttons of the same type would compile but bind the wrong views.
     */
    public PlayerControlsBinding5(ConstraintLayout rootView, AppCompatImageButton firstButton, AppCompatImageButton secondButton, AppCompatImageButton thirdButton, Slider timeSlider, AppCompatImageButton fourthButton, AppCompatImageButton fifthButton, MaterialTextView firstLabel, MaterialTextView secondLabel, FrameLayout fifthContainer) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.timeSlider = timeSlider;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.fifthContainer = fifthContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only if all earlier ones succeeded. i is set before every lookup, so a null
     * result reports exactly that id through the exception at the end.
     */
    public static PlayerControlsBinding5 bind(View rootView) {
        int i = 2131363154;
        AppCompatImageButton firstButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363154);
        if (firstButton != null) {
            i = 2131363285;
            AppCompatImageButton secondButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363285);
            if (secondButton != null) {
                i = 2131363347;
                AppCompatImageButton thirdButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363347);
                if (thirdButton != null) {
                    i = 2131363356;
                    // The slider is cast to the Material Slider class. A view of another class
                    // under this id throws ClassCastException rather than the missing-view error.
                    Slider timeSlider = (Slider) ViewBindings.findChildViewById(rootView, 2131363356);
                    if (timeSlider != null) {
                        i = 2131363382;
                        AppCompatImageButton fourthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363382);
                        if (fourthButton != null) {
                            i = 2131363528;
                            AppCompatImageButton fifthButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363528);
                            if (fifthButton != null) {
                                i = 2131363550;
                                MaterialTextView firstLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363550);
                                if (firstLabel != null) {
                                    i = 2131363556;
                                    MaterialTextView secondLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131363556);
                                    if (secondLabel != null) {
                                        i = 2131364067;
                                        // The container is the last lookup. If every earlier child
                                        // exists but this one does not, the message names this id.
                                        FrameLayout fifthContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131364067);
                                        if (fifthContainer != null) {
                                            // The root is cast to ConstraintLayout only here,
                                            // after all nine children are found.
                                            return new PlayerControlsBinding5((ConstraintLayout) rootView, firstButton, secondButton, thirdButton, timeSlider, fourthButton, fifthButton, firstLabel, secondLabel, fifthContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id left in i after the failed lookup into a readable name
        // for the exception.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
