package app.ui;

/**
 * What the cache statistics card shows: the item count, a busy flag and the theme's colours.
 */
public interface CacheStatsView {
    void setBusy(boolean busy);

    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setCardColor(int colorRes);

    void setCount(int count);

    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setTextPrimaryColorRes(int colorRes);

    /**
     * Takes a color resource id, not a resolved color value.
     */
    void setValueColor(int colorRes);
}
