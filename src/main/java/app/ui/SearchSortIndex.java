package app.ui;

import com.easy.app.RequestMapper;

// Ordinal-to-case table for switches over RequestMapper.
public abstract class SearchSortIndex {
    /**
     * Cases run 1 to 5; unlisted RequestMapper constants stay 0 and take the default branch.
     */
    public static final int[] sortIndex = new int[RequestMapper.values().length];

    static {
        sortIndex[RequestMapper.Default.ordinal()] = 1;
        sortIndex[RequestMapper.Relevance.ordinal()] = 2;
        sortIndex[RequestMapper.UploadDate.ordinal()] = 3;
        sortIndex[RequestMapper.ViewCount.ordinal()] = 4;
        sortIndex[RequestMapper.Rating.ordinal()] = 5;
    }
}
