package app.ui;

import com.easy.app.Provider;

// Ordinal-to-case table for switches over Provider.
public abstract class DurationIndex {
    /**
     * Cases run 1 to 3; unlisted Provider constants stay 0 and reach the default branch.
     */
    public static final int[] filterIndex = new int[Provider.values().length];

    static {
        filterIndex[Provider.Default.ordinal()] = 1;
        filterIndex[Provider.Short.ordinal()] = 2;
        filterIndex[Provider.Long.ordinal()] = 3;
    }
}
