package common;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

/**
 * Maps a sliding panel state's ordinal to a branch number: EXPANDED 1, COLLAPSED 2, ANCHORED 3,
 * HIDDEN 4, DRAGGING 5.
 */
public final class PanelStateMap {
    public static final int[] ORDINAL_MAPPING = new int[PanelState.values().length];

    static {
        ORDINAL_MAPPING[PanelState.EXPANDED.ordinal()] = 1;
        ORDINAL_MAPPING[PanelState.COLLAPSED.ordinal()] = 2;
        ORDINAL_MAPPING[PanelState.ANCHORED.ordinal()] = 3;
        ORDINAL_MAPPING[PanelState.HIDDEN.ordinal()] = 4;
        ORDINAL_MAPPING[PanelState.DRAGGING.ordinal()] = 5;
    }

    private PanelStateMap() {
    }
}
