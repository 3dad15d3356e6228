package items;

import java.util.ArrayList;
import java.util.List;

import app.stream.BaseItem;

/**
 * Reads feed entries into StreamItems in the order they are added; an entry that cannot be read
 * is kept in the errors instead.
 */
public class ItemCollector {
    public final int serviceId;
    public final List items = new ArrayList();
    public final List errors = new ArrayList();

    public ItemCollector(int serviceId) {
        this.serviceId = serviceId;
    }

    public void add(BaseItem item) {
        try {
            items.add(item.toStreamItem());
        } catch (Exception e) {
            errors.add(e);
        }
    }

    public void clear() {
        items.clear();
        errors.clear();
    }

    public List build() {
        return new ArrayList(items);
    }

    public List getErrors() {
        return new ArrayList(errors);
    }
}
