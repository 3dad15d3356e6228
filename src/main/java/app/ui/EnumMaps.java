/*
 * Builds four int tables once, at class load, indexed by enum ordinal. They translate the
 * duration, upload date, type and sort filter enums into small 1-based case numbers for switch
 * statements.
 */
package app.ui;

import com.easy.app.Provider;
import com.easy.app.TypeFilter;
import com.easy.app.RequestMapper;
import com.easy.app.DateFilter;

// ordinal lookup tables for switches over the search filter enums
public abstract class EnumMaps {
    /**
     * Each table has one slot per enum constant. A constant not assigned in the static block keeps
     * 0, so a switch over that table falls to its default for it.
     */
    public static final int[] durationMap = new int[Provider.values().length];
    public static final int[] uploadDateMap;
    public static final int[] typeMap;
    public static final int[] sortMap;

    static {
        // For example, durationMap[Provider.Short.ordinal()] becomes 2 whatever ordinal Short has,
        // so the case numbers do not depend on the order of the enum constants.
        durationMap[Provider.Default.ordinal()] = 1;
        durationMap[Provider.Short.ordinal()] = 2;
        durationMap[Provider.Long.ordinal()] = 3;
        uploadDateMap = new int[DateFilter.values().length];
        uploadDateMap[DateFilter.Default.ordinal()] = 1;
        uploadDateMap[DateFilter.LastHour.ordinal()] = 2;
        uploadDateMap[DateFilter.LastDay.ordinal()] = 3;
        uploadDateMap[DateFilter.LastWeek.ordinal()] = 4;
        uploadDateMap[DateFilter.LastMonth.ordinal()] = 5;
        uploadDateMap[DateFilter.LastYear.ordinal()] = 6;
        typeMap = new int[TypeFilter.values().length];
        typeMap[TypeFilter.Default.ordinal()] = 1;
        typeMap[TypeFilter.LiveOnly.ordinal()] = 2;
        typeMap[TypeFilter.ChannelOnly.ordinal()] = 3;
        typeMap[TypeFilter.PlaylistOnly.ordinal()] = 4;
        sortMap = new int[RequestMapper.values().length];
        sortMap[RequestMapper.Default.ordinal()] = 1;
        sortMap[RequestMapper.Relevance.ordinal()] = 2;
        sortMap[RequestMapper.UploadDate.ordinal()] = 3;
        sortMap[RequestMapper.ViewCount.ordinal()] = 4;
        sortMap[RequestMapper.Rating.ordinal()] = 5;
    }
}
