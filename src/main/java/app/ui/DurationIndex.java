package app.ui;

import com.easy.app.DurationFilter;

// Ordinal-to-case table for switches over DurationFilter.
public abstract class DurationIndex {
    /**
     * Cases run 1 to 3; unlisted DurationFilter constants stay 0 and reach the default branch.
     */
    public static final int[] filterIndex = new int[DurationFilter.values().length];

    static {
        filterIndex[DurationFilter.Default.ordinal()] = 1;
        filterIndex[DurationFilter.Short.ordinal()] = 2;
        filterIndex[DurationFilter.Long.ordinal()] = 3;
    }
}
