/*
 * Holds a NestedScrollView and its AllViewsFragment so AllViewsFragment.scrollToEdge can run later
 * as a Runnable; both references are captured at construction and passed unchanged on each run.
 */
package app.web;

import androidx.core.widget.NestedScrollView;

import com.common.helper.ext.AllViewsFragment;

public final class FragmentScrollRunnable implements Runnable {
    public final NestedScrollView scrollView;
    public final AllViewsFragment fragment;

    public FragmentScrollRunnable(NestedScrollView scrollView, AllViewsFragment fragment) {
        this.scrollView = scrollView;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AllViewsFragment.scrollToEdge(this.scrollView, this.fragment);
    }
}
