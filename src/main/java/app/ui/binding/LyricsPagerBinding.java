/*
 * Binds a lyrics view, a view pager, a number picker, a fading-edge layout and a fragment
 * container from a view tree whose root is a FrameLayout. All five children are required. bind
 * checks them in a fixed order and reports only the first one missing. The root is cast only after
 * every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import code.yance.app.musicplayer.lyrics.CoverLrcView;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.travijuu.numberpicker.library.NumberPicker;

public final class LyricsPagerBinding
implements ViewBinding {
    public final FadingEdgeLayout fadingEdge;
    public final FragmentContainerView fragmentContainer;
    public final NumberPicker numberPicker;
    public final ViewPager pager;
    public final FrameLayout rootLayout;
    public final CoverLrcView lyricsView;

    public LyricsPagerBinding(FrameLayout frameLayout, FragmentContainerView fragmentContainerView, FadingEdgeLayout fadingEdgeLayout, CoverLrcView coverLrcView, NumberPicker numberPicker, ViewPager viewPager) {
        this.rootLayout = frameLayout;
        this.fragmentContainer = fragmentContainerView;
        this.fadingEdge = fadingEdgeLayout;
        this.lyricsView = coverLrcView;
        this.numberPicker = numberPicker;
        this.pager = viewPager;
    }

    public static LyricsPagerBinding bind(View view) {
        ViewPager viewPager;
        NumberPicker numberPicker;
        CoverLrcView coverLrcView;
        FadingEdgeLayout fadingEdgeLayout;
        // id starts at the fragment container's id and is overwritten before each later lookup.
        // The last value written is the one the exception reports.
        int id = 2131362417;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainerView != null
                && (fadingEdgeLayout = (FadingEdgeLayout) ViewBindings.findChildViewById(view, id = 2131362641)) != null
                && (coverLrcView = (CoverLrcView) ViewBindings.findChildViewById(view, id = 2131362904)) != null
                && (numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, id = 2131363199)) != null
                && (viewPager = (ViewPager) ViewBindings.findChildViewById(view, id = 2131363876)) != null) {
            // The cast to FrameLayout happens here, after all lookups. A root of another type
            // therefore fails with ClassCastException only when every child was found.
            return new LyricsPagerBinding((FrameLayout) view, fragmentContainerView, fadingEdgeLayout, coverLrcView, numberPicker, viewPager);
        }
        // If the lyrics view is absent, for example, id is 2131362904 at this point, because the
        // && chain stopped right after that assignment.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
