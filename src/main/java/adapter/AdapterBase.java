package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter over one list of mixed items. Each item goes to the first delegate, in
 * the order they were added, that claims it; that delegate's index is the item's view type.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Delegates delegates = new Delegates();

    public final Delegates delegatesManager = delegates;

    public final Object lock = new Object();

    public List items;

    public List currentItems() {
        return items;
    }

    public void applyItems(List items) {
        this.items = items;
    }

    public void replaceItems(List items) {
        this.items = items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for the item at position " + position + ": " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(items.get(position), holder, payloads);
    }

    /**
     * The delegates of one adapter, in the order they are asked.
     */
    public static final class Delegates extends ArrayList<DelegateBase> {

        public Delegates addDelegate(DelegateBase delegate) {
            add(delegate);
            return this;
        }
    }
}
