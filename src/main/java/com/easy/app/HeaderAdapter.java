/*
 * RecyclerView adapter that shows a list of items, with an optional single header view at position
 * 0. Item rows come from the supplied ViewFactory, and each bound row receives its item along with
 * the whole list. When headerView is set, every position after 0 maps to items index position - 1.
 * getItemCount, getItemViewType, onCreateViewHolder and bindItem all apply that same one-row
 * offset, so they must change together.
 */
package com.easy.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter {

    /**
     * Backing list; setItems copies the caller's elements into it instead of keeping the caller's
     * list.
     */
    public final List items = new ArrayList();
    /**
     * Optional header; null means there is no header row and no position offset.
     */
    public View headerView;
    public final ViewFactory viewFactory;

    public HeaderAdapter(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public interface ViewFactory {
        ItemBinder create(Context context);
    }

    public void setItems(List newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // amb capçalera, la posició 0 és la capçalera i els items es desplacen una posició
        if (position == 0 && null != headerView) return;
        // For example, with a header, position 3 reads items.get(2); without one, it reads
        // items.get(3).
        Object item = items.get(null == headerView ? position : position -1);
        // Header holders carry a null binder, so they are never bound to an item.
        if (null == item || null == holder.binder) return;
        holder.binder.bind(item, items);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is only returned for the header row, so its holder wraps headerView directly
        // rather than a new item view.
        if (0 == viewType && null != headerView) {
            return new ItemViewHolder(headerView);
        }
        return new ItemViewHolder(createItemView(parent.getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 && null != headerView) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // For example, 4 items plus a header give 5 rows.
        return items.size() + (null == headerView ? 0 : 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public final ItemBinder createItemView(Context context) {
        return viewFactory.create(context);
    }

    /**
     * binder is null for the header holder and non-null for item rows.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinder binder;

        public ItemViewHolder(View view) {
            super(view);
            binder = null;
        }

        public ItemViewHolder(ItemBinder binder) {
            // The binder must itself be a View, or this cast throws ClassCastException.
            super((View) binder);
            this.binder = binder;
        }
    }

    public interface ItemBinder {
        void bind(Object item, List list);
    }
}
