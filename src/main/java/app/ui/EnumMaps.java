package app.ui;

import com.easy.app.DurationFilter;
import com.easy.app.ResultTypeFilter;
import com.easy.app.SortOrder;
import com.easy.app.UploadDateFilter;

// ordinal lookup tables for switches over the search filter enums
public abstract class EnumMaps {
    /**
     * Each array is sized from values() and indexed by ordinal. Mapped constants get 1 and up, so
     * a constant with no entry keeps 0 and falls to the switch's default. A new enum constant
     * needs its own entry here to get a case.
     */
    public static final int[] durationMap = new int[DurationFilter.values().length];
    public static final int[] uploadDateMap;
    public static final int[] typeMap;
    public static final int[] sortMap;

    static {
        durationMap[DurationFilter.Default.ordinal()] = 1;
        durationMap[DurationFilter.Short.ordinal()] = 2;
        durationMap[DurationFilter.Long.ordinal()] = 3;
        // Created inside the static block, after durationMap is already filled.
        uploadDateMap = new int[UploadDateFilter.values().length];
        uploadDateMap[UploadDateFilter.Default.ordinal()] = 1;
        uploadDateMap[UploadDateFilter.LastHour.ordinal()] = 2;
        uploadDateMap[UploadDateFilter.LastDay.ordinal()] = 3;
        uploadDateMap[UploadDateFilter.LastWeek.ordinal()] = 4;
        uploadDateMap[UploadDateFilter.LastMonth.ordinal()] = 5;
        uploadDateMap[UploadDateFilter.LastYear.ordinal()] = 6;
        typeMap = new int[ResultTypeFilter.values().length];
        typeMap[ResultTypeFilter.Default.ordinal()] = 1;
        typeMap[ResultTypeFilter.LiveOnly.ordinal()] = 2;
        typeMap[ResultTypeFilter.ChannelOnly.ordinal()] = 3;
        typeMap[ResultTypeFilter.PlaylistOnly.ordinal()] = 4;
        sortMap = new int[SortOrder.values().length];
        sortMap[SortOrder.Default.ordinal()] = 1;
        sortMap[SortOrder.Relevance.ordinal()] = 2;
        sortMap[SortOrder.UploadDate.ordinal()] = 3;
        sortMap[SortOrder.ViewCount.ordinal()] = 4;
        sortMap[SortOrder.Rating.ordinal()] = 5;
    }
}
