package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows one kind of item for an AdapterBase: it says which items it takes, makes their holders
 * and binds them. Subclasses name these three steps in two ways (isForViewType / isForItem,
 * onCreateViewHolder / createViewHolder, onBindViewHolder / bindViewHolder / bindItem); the
 * adapter calls the first name, which leads on to the others.
 */
public abstract class DelegateBase {

    public boolean isForViewType(Object item, List items, int position) {
        return isForItem(item, items, position);
    }

    public boolean isForItem(Object item, List items, int position) {
        return false;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " makes no view holder");
    }

    public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        bindViewHolder(item, holder, payloads);
    }

    public void bindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        bindItem(item, holder, payloads);
    }

    public void bindItem(Object item, RecyclerView.ViewHolder holder, List payloads) {
    }
}
