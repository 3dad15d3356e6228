package search;

/**
 * One chosen search filter: its id, its name and the value it sends (null sends nothing, as for
 * "all"). The kinds set different fields of the request's filter message.
 */
public abstract class SearchFilter {
    public final int id;
    public final FilterName name;

    public SearchFilter(int id, FilterName name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The field number in the filter message, and the value written there (0 writes nothing).
     */
    public abstract int getField();

    public abstract int getValue();

    public static class Date extends SearchFilter {
        public final DateFilter filter;

        public Date(int id, FilterName name, DateFilter filter) {
            super(id, name);
            this.filter = filter;
        }

        public int getField() {
            return 1;
        }

        public int getValue() {
            return filter == null ? 0 : filter.value;
        }
    }

    public static class Type extends SearchFilter {
        public final TypeFilter filter;

        public Type(int id, FilterName name, TypeFilter filter) {
            super(id, name);
            this.filter = filter;
        }

        public int getField() {
            return 2;
        }

        public int getValue() {
            return filter == null ? 0 : filter.value;
        }
    }

    public static class Length extends SearchFilter {
        public final LengthFilter filter;

        public Length(int id, FilterName name, LengthFilter filter) {
            super(id, name);
            this.filter = filter;
        }

        public int getField() {
            return 3;
        }

        public int getValue() {
            return filter == null ? 0 : filter.value;
        }
    }
}
