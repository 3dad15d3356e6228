package search;

/**
 * The duration values of the search request's filter message, with their wire numbers.
 */
public enum LengthFilter {
    duration_short(1),
    duration_long(2);

    public final int value;

    LengthFilter(int value) {
        this.value = value;
    }
}
