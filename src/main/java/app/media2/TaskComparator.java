/*
 * A singleton that casts both arguments to ValueHolder and orders them by
 * QualitySelector.compareItems, so any other type throws ClassCastException.
 */
package app.media2;

import com.common.helper.ext.QualitySelector;
import java.util.Comparator;

public final class TaskComparator implements Comparator {

    public static final TaskComparator INSTANCE = new TaskComparator();

    @Override
    public final int compare(Object o, Object o1) {
        return QualitySelector.compareItems((ValueHolder) o, (ValueHolder) o1);
    }

}
