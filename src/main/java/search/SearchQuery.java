package search;

import java.util.List;

import android.util.Base64;

/**
 * A search: its text, the chosen filters and the sort order (null keeps the site's order). The
 * filters travel as the request's params, a small protobuf message: field 1 the sort, field 2 a
 * message with the date (1), type (2) and duration (3); a later filter of a kind replaces an
 * earlier one.
 */
public class SearchQuery {
    public final String query;
    public final List filters;
    public final Integer sort;

    public SearchQuery(String query, List filters, Integer sort) {
        this.query = query;
        this.filters = filters;
        this.sort = sort;
    }

    public String getQuery() {
        return query;
    }

    public List getFilters() {
        return filters;
    }

    /**
     * Null when no filter and no sort sends anything.
     */
    public String getParams() {
        int[] values = new int[4];
        if (filters != null) {
            for (Object item : filters) {
                SearchFilter filter = (SearchFilter) item;
                values[filter.getField()] = filter.getValue();
            }
        }
        byte[] inner = new byte[6];
        int innerLength = 0;
        for (int field = 1; field <= 3; field++) {
            if (values[field] > 0) {
                inner[innerLength++] = (byte) (field << 3);
                inner[innerLength++] = (byte) values[field];
            }
        }
        byte[] message = new byte[4 + innerLength];
        int length = 0;
        if (sort != null && sort > 0) {
            message[length++] = (byte) (1 << 3);
            message[length++] = (byte) sort.intValue();
        }
        if (innerLength > 0) {
            message[length++] = (byte) ((2 << 3) | 2);
            message[length++] = (byte) innerLength;
            System.arraycopy(inner, 0, message, length, innerLength);
            length += innerLength;
        }
        if (length == 0) {
            return null;
        }
        return Base64.encodeToString(message, 0, length, Base64.NO_WRAP);
    }
}
