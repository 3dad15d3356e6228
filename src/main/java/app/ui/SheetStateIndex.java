package app.ui;

import db.SheetState;

// Ordinal-to-case table for switches over SheetState.
public abstract class SheetStateIndex {
    /**
     * Cases run 1 to 5; a SheetState not listed here stays 0 and hits the default branch.
     */
    public static final int[] stateIndex = new int[SheetState.values().length];

    static {
        stateIndex[SheetState.EXPANDED.ordinal()] = 1;
        stateIndex[SheetState.COLLAPSED.ordinal()] = 2;
        stateIndex[SheetState.ANCHORED.ordinal()] = 3;
        stateIndex[SheetState.HIDDEN.ordinal()] = 4;
        stateIndex[SheetState.DRAGGING.ordinal()] = 5;
    }
}
