/*
 * Maps each DateFilter constant, by ordinal, to switch cases 1 to 6; constants not listed stay 0.
 * For example, LastWeek's slot holds 4 whatever its ordinal is, so reordering the enum does not
 * change the case.
 */
package app.ui;

import com.easy.app.DateFilter;

// Ordinal-to-case table for switches over DateFilter.
public abstract class DateRangeIndex {
    public static final int[] filterIndex = new int[DateFilter.values().length];

    static {
        filterIndex[DateFilter.Default.ordinal()] = 1;
        filterIndex[DateFilter.LastHour.ordinal()] = 2;
        filterIndex[DateFilter.LastDay.ordinal()] = 3;
        filterIndex[DateFilter.LastWeek.ordinal()] = 4;
        filterIndex[DateFilter.LastMonth.ordinal()] = 5;
        filterIndex[DateFilter.LastYear.ordinal()] = 6;
    }
}
