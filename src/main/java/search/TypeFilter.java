package search;

/**
 * The result-type values of the search request's filter message, with their wire numbers.
 */
public enum TypeFilter {
    video(1),
    channel(2),
    playlist(3);

    public final int value;

    TypeFilter(int value) {
        this.value = value;
    }
}
