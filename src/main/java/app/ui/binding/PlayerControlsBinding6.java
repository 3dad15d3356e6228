/*
 * Binds the twelve children of a playback control panel rooted in a ConstraintLayout: four image
 * buttons, a floating action button, a slider, five text views and a frame layout. Every child is
 * required; none is left optional. bind checks them in one && chain, and a failure reports the
 * first missing id. On success it passes them positionally to the constructor, which stores each
 * in its field.
 */
package app.ui.binding;

import com.easy.app.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsBinding6
implements ViewBinding {
    public final MaterialTextView artistText;
    public final MaterialTextView durationText;
    public final AppCompatImageButton nextButton;
    public final FloatingActionButton playFab;
    public final AppCompatImageButton previousButton;
    public final MaterialTextView positionText;
    public final Slider progressSlider;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageButton shuffleButton;
    /**
     * Receives the view found with R.id.title_text, which is the eleventh lookup in bind.
     */
    public final MaterialTextView remainingText;
    public final AppCompatImageButton repeatButton;
    /**
     * Required, unlike the optional layouts in the other bindings; bind throws if it is absent.
     */
    public final FrameLayout frameLayout;
    /**
     * Receives the view found with 2131363550, the seventh lookup in bind.
     */
    public final MaterialTextView titleText;

    /**
     * Arguments are matched by position only. Swapping two of the same type, such as the image
     * buttons or the five text views, still compiles but stores views in the wrong fields.
     */
    public PlayerControlsBinding6(ConstraintLayout constraintLayout, AppCompatImageButton appCompatImageButton, FloatingActionButton floatingActionButton, AppCompatImageButton appCompatImageButton2, Slider slider, AppCompatImageButton appCompatImageButton3, AppCompatImageButton appCompatImageButton4, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, FrameLayout frameLayout) {
        this.rootLayout = constraintLayout;
        this.previousButton = appCompatImageButton;
        this.playFab = floatingActionButton;
        this.nextButton = appCompatImageButton2;
        this.progressSlider = slider;
        this.shuffleButton = appCompatImageButton3;
        this.repeatButton = appCompatImageButton4;
        this.titleText = materialTextView;
        this.artistText = materialTextView2;
        this.durationText = materialTextView3;
        this.positionText = materialTextView4;
        this.remainingText = materialTextView5;
        this.frameLayout = frameLayout;
    }

    public static PlayerControlsBinding6 bind(View view) {
        FloatingActionButton floatingActionButton;
        AppCompatImageButton appCompatImageButton2;
        Slider slider;
        AppCompatImageButton appCompatImageButton3;
        AppCompatImageButton appCompatImageButton4;
        MaterialTextView materialTextView;
        MaterialTextView materialTextView2;
        MaterialTextView materialTextView3;
        MaterialTextView materialTextView4;
        MaterialTextView materialTextView5;
        FrameLayout frameLayout;
        // Each later test assigns its id before its lookup, so id always matches the lookup that
        // ended the chain. If the slider is missing, id is 2131363356; if only the frame layout is
        // missing, id is 2131364067.
        int id = 2131363154;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (appCompatImageButton != null
                && (floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id = 2131363285)) != null
                && (appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, id = 2131363347)) != null
                && (slider = (Slider) ViewBindings.findChildViewById(view, id = 2131363356)) != null
                && (appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findChildViewById(view, id = 2131363382)) != null
                && (appCompatImageButton4 = (AppCompatImageButton) ViewBindings.findChildViewById(view, id = 2131363528)) != null
                && (materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id = 2131363550)) != null
                && (materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id = 2131363552)) != null
                && (materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, id = 2131363556)) != null
                && (materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, id = 2131363655)) != null
                && (materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, id = R.id.title_text)) != null
                && (frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id = 2131364067)) != null) {
            // The root is cast to ConstraintLayout only here, after all twelve children have been
            // found.
            return new PlayerControlsBinding6((ConstraintLayout) view, appCompatImageButton, floatingActionButton, appCompatImageButton2, slider, appCompatImageButton3, appCompatImageButton4, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, frameLayout);
        }
        // Only the first missing child is named, even if several are absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
