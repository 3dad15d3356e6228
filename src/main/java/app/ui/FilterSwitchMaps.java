package app.ui;

import com.easy.app.DateFilter;
import com.easy.app.Provider;
import com.easy.app.RequestMapper;
import com.easy.app.TypeFilter;

/**
 * Maps each search filter value's ordinal to its one-based branch number, in declaration order.
 */
public final class FilterSwitchMaps {
    public static final int[] inputTypes = oneBased(Provider.values().length);
    public static final int[] conditions = oneBased(DateFilter.values().length);
    public static final int[] orders = oneBased(TypeFilter.values().length);
    public static final int[] outputs = oneBased(RequestMapper.values().length);

    private FilterSwitchMaps() {
    }

    private static int[] oneBased(int size) {
        int[] mapping = new int[size];
        for (int i = 0; i < size; i++) {
            mapping[i] = i + 1;
        }
        return mapping;
    }
}
