/*
 * Maps each SlidingUpPanelLayout PanelState, by ordinal, to switch cases: EXPANDED 1, COLLAPSED 2,
 * ANCHORED 3, HIDDEN 4, DRAGGING 5; unlisted constants stay 0.
 */
package app.ui;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

// Ordinal-to-case table for switches over SheetState.
public abstract class SheetStateIndex {
    public static final int[] stateIndex = new int[PanelState.values().length];

    static {
        stateIndex[PanelState.EXPANDED.ordinal()] = 1;
        stateIndex[PanelState.COLLAPSED.ordinal()] = 2;
        stateIndex[PanelState.ANCHORED.ordinal()] = 3;
        stateIndex[PanelState.HIDDEN.ordinal()] = 4;
        stateIndex[PanelState.DRAGGING.ordinal()] = 5;
    }
}
