package com.fast.browser.social.app;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The branch numbers of the panel-state switch in VideosActivity.PanelStateListener, by state
 * ordinal: 1 expanded, 2 collapsed, 3 anchored, 4 hidden, 5 dragging.
 */
final class PanelStateMapping {
    static final int[] MAPPING = new int[SlidingUpPanelLayout.PanelState.values().length];

    static {
        MAPPING[SlidingUpPanelLayout.PanelState.EXPANDED.ordinal()] = 1;
        MAPPING[SlidingUpPanelLayout.PanelState.COLLAPSED.ordinal()] = 2;
        MAPPING[SlidingUpPanelLayout.PanelState.ANCHORED.ordinal()] = 3;
        MAPPING[SlidingUpPanelLayout.PanelState.HIDDEN.ordinal()] = 4;
        MAPPING[SlidingUpPanelLayout.PanelState.DRAGGING.ordinal()] = 5;
    }

    private PanelStateMapping() {
    }
}
