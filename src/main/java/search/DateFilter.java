package search;

/**
 * The upload-date values of the search request's filter message, with their wire numbers.
 */
public enum DateFilter {
    hour(1),
    day(2),
    week(3),
    month(4),
    year(5);

    public final int value;

    DateFilter(int value) {
        this.value = value;
    }
}
