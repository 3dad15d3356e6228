package com.easy.app;

/**
 * The search upload-date filter as the filter screen and SearchPreferences keep it.
 */
public enum DateFilter {
    Default(Api.DateRange.Default),
    LastHour(Api.DateRange.LastHour),
    LastDay(Api.DateRange.LastDay),
    LastWeek(Api.DateRange.LastWeek),
    LastMonth(Api.DateRange.LastMonth),
    LastYear(Api.DateRange.LastYear);

    public final Api.DateRange value;

    DateFilter(Api.DateRange value) {
        this.value = value;
    }

    /**
     * The Api filter this choice is sent as.
     */
    public final Api.DateRange getValue() {
        return this.value;
    }
}
