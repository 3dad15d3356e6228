package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.easy.app.ui.MissionsFragment;

/**
 * The downloads page of the main screen: while it is attached it holds the downloads list
 * (MissionsFragment), which it adds into itself through the activity's fragment manager.
 */
public final class DownloadedView extends FrameLayout {
    public MissionsFragment fragment;

    // Default-argument form: bits 2 and 4 of mask replace attrs and defStyleAttr with their defaults.
    public DownloadedView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DownloadedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fragment manager finds its container by id, so each page needs its own.
        setId(View.generateViewId());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        fragment = new MissionsFragment();
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(getId(), fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDetachedFromWindow() {
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        fragment = null;
        super.onDetachedFromWindow();
    }

    /**
     * Scrolls the list back to its first row; a page that is not shown has no list yet.
     */
    public void resetScroll() {
        if (fragment != null && fragment.recyclerView != null) {
            fragment.recyclerView.scrollToPosition(0);
        }
    }
}
