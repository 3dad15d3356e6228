package app.ui;

import com.easy.app.SortOrder;

// Ordinal-to-case table for switches over SortOrder.
public abstract class SearchSortIndex {
    /**
     * Cases run 1 to 5; unlisted SortOrder constants stay 0 and take the default branch.
     */
    public static final int[] sortIndex = new int[SortOrder.values().length];

    static {
        sortIndex[SortOrder.Default.ordinal()] = 1;
        sortIndex[SortOrder.Relevance.ordinal()] = 2;
        sortIndex[SortOrder.UploadDate.ordinal()] = 3;
        sortIndex[SortOrder.ViewCount.ordinal()] = 4;
        sortIndex[SortOrder.Rating.ordinal()] = 5;
    }
}
