package od;

import com.quavelio.ConfigResponse;

import events.AppEvents;
import ld.ListsAdapter;

/**
 * Opens a tapped home list: the screen registered with AppEvents shows that list's items.
 */
public final class ListClickListener implements ListsAdapter.ClickListener {
    public static final ListClickListener INSTANCE = new ListClickListener();

    private ListClickListener() {
    }

    @Override
    public void onListClick(ConfigResponse.Category list) {
        AppEvents.categorySelected(list.title, list.urlPattern);
    }
}
