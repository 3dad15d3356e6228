/*
 * Feeds a RecyclerView a mixed list of header, section, footer, toggle and index rows through
 * AdapterDelegates. Each delegate claims items of one class in isForViewType, builds a custom card
 * view in onCreateViewHolder and fills that view in its bind method. The toggle and index
 * delegates copy fields of the item they last matched into fields of their own, and
 * onCreateViewHolder reads those fields. A new view therefore starts from whichever item was
 * matched most recently, which need not be the item it will show. Every view gets match-parent
 * width and wrap-content height from the shared LayoutFactory.
 */
package com.easy.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class ItemListAdapter extends ListDelegationAdapter {

    /**
     * All delegates share this factory, but newParams builds a new params object on each call, so
     * changing one view's params, as the header does with its margins, leaves other rows
     * untouched.
     */
    public static final LayoutFactory factory = new LayoutFactory();

    /**
     * Registers six delegates that test for different item classes, so at most one of them claims
     * any item and the order of registration does not decide which delegate handles it.
     */
    public ItemListAdapter() {
        delegatesManager.addDelegate(new HeaderDelegate());
        delegatesManager.addDelegate(new SectionDelegate());
        delegatesManager.addDelegate(new FooterDelegate());
        delegatesManager.addDelegate(new EmptyDelegate());
        delegatesManager.addDelegate(new ToggleDelegate());
        delegatesManager.addDelegate(new IndexDelegate());
    }

    /**
     * This is a full refresh: after setItems receives the new list, every row is rebound and RecyclerView
     * runs no item animations, whatever actually changed.
     */
    public final void setItems(List newItems) {
        super.setItems(newItems);
        notifyDataSetChanged();
    }

    /**
     * Delegate
     */
    public static final class EmptyDelegate extends AbsListItemAdapterDelegate {

        @Override
        public boolean isForViewType(Object item, List payloads, int position) {
            // Always returns false, so matching never selects this delegate for any item.
            return false;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindEmpty(item, (EmptyViewHolder) holder, payloads);
        }

        public void bindEmpty(Object item, EmptyViewHolder holder, List payloads) {
        }

        @Override
        public EmptyViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            View view = new AccountCardView(context, null, 0, 6, null);
            view.setLayoutParams(factory.newParams());
            return new EmptyViewHolder(view);
        }
    }

    public static final class ToggleDelegate extends AbsListItemAdapterDelegate {

        /**
         * These hold the values of the last ToggleItem matched by isForViewType, and
         * onCreateViewHolder reads them. A later match overwrites them, and before any match they
         * are 0 and false.
         */
        public int index;
        public boolean checked;

        // Remembers the matched item's values so that onCreateViewHolder() can build its view from them
        @Override
        public boolean isForViewType(Object item, List payloads, int position) {
            boolean match = item instanceof ToggleItem;
            if (match) {
                // Unboxes the item's public Integer index, so an index set to null on the item
                // throws NullPointerException here.
                index = ((ToggleItem) item).index;
                checked = ((ToggleItem) item).checked;
            }
            return match;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            // The cast holds because holders reaching this method come from this delegate's
            // onCreateViewHolder, which returns ToggleViewHolder.
            bindToggle(item, (ToggleViewHolder) holder, payloads);
        }

        /**
         * Copies only the index into the holder and the view. Example: if ToggleItem(3, true) and
         * ToggleItem(5, false) are both matched before any view exists, the view created for the
         * first row starts unchecked with type 5, and this method then sets holder.index and type
         * to 3 while the view stays unchecked.
         */
        public void bindToggle(Object item, ToggleViewHolder holder, List payloads) {
            holder.index = ((ToggleItem) item).index;
            ((StatusCardView) holder.itemView).type = ((ToggleItem) item).index;
        }

        @Override
        public ToggleViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            // The view and holder get the index and checked state current at creation time. A
            // recycled holder keeps the checked state when shown for another item, because
            // bindToggle updates only the index.
            StatusCardView view = new StatusCardView(context, null, 0, 6, checked);
            view.type = index;
            view.setLayoutParams(factory.newParams());
            return new ToggleViewHolder(view, index);
        }
    }

    public static final class IndexDelegate extends AbsListItemAdapterDelegate {

        /**
         * Index of the last IndexItem matched by isForViewType, which onCreateViewHolder reads. It
         * is 0 before any match.
         */
        public int index;

        @Override
        public boolean isForViewType(Object item, List payloads, int position) {
            boolean match = item instanceof IndexItem;
            if (match) {
                // Unboxes the item's public Integer index, as the toggle delegate does, so a null
                // index throws here.
                index = ((IndexItem) item).index;
            }
            return match;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindIndex(item, (IndexViewHolder) holder, payloads);
        }

        public void bindIndex(Object item, IndexViewHolder holder, List payloads) {
            // Overwrites the index cached at creation time, so a recycled view shows the index of
            // the item bound to it.
            holder.index = ((IndexItem) item).index;
            ((StatusCardView) holder.itemView).type = ((IndexItem) item).index;
        }

        @Override
        public IndexViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            // Index rows reuse StatusCardView and are always full cards, whatever the item holds.
            StatusCardView view = new StatusCardView(context, null, 0, 6, false);
            view.type = index;
            view.setLayoutParams(factory.newParams());
            return new IndexViewHolder(view, index);
        }
    }

    public static final class SectionDelegate extends AbsListItemAdapterDelegate {

        @Override
        public boolean isForViewType(Object item, List payloads, int position) {
            // SectionItem has no fields and bindSection sets nothing, so whatever a section row
            // shows comes from CacheInfoView itself.
            return item instanceof SectionItem;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindSection(item, (SectionViewHolder) holder, payloads);
        }

        public void bindSection(Object item, SectionViewHolder holder, List payloads) {
        }

        @Override
        public SectionViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            View view = new CacheInfoView(context, null, 0, 6, null);
            view.setLayoutParams(factory.newParams());
            return new SectionViewHolder(view);
        }
    }

    public static final class FooterDelegate extends AbsListItemAdapterDelegate {

        @Override
        public boolean isForViewType(Object item, List payloads, int position) {
            // FooterItem carries no data and bindFooter sets nothing, so footer rows depend only
            // on ThemeSettingsView.
            return item instanceof FooterItem;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindFooter(item, (FooterViewHolder) holder, payloads);
        }

        public void bindFooter(Object item, FooterViewHolder holder, List payloads) {
        }

        @Override
        public FooterViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            View view = new ThemeSettingsView(context, null, 0, 6, null);
            view.setLayoutParams(factory.newParams());
            return new FooterViewHolder(view);
        }
    }

    public static final class HeaderDelegate extends AbsListItemAdapterDelegate {

        @Override
        public boolean isForViewType(Object item, List payloads, int position) {
            // HeaderItem carries no data, and bindHeader leaves the MiniPlayerView as it was
            // built.
            return item instanceof HeaderItem;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindHeader(item, (HeaderViewHolder) holder, payloads);
        }

        public void bindHeader(Object item, HeaderViewHolder holder, List payloads) {
        }

        @Override
        public HeaderViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            View view = new MiniPlayerView(context, null, 0, 6, null);
            ViewGroup.MarginLayoutParams params = factory.newParams();
            // Sets all four margins to zero on this header's own params object, while rows from
            // the other delegates keep their params as newParams made them.
            params.setMargins(0, 0, 0, 0);
            view.setLayoutParams(params);
            return new HeaderViewHolder(view);
        }
    }

    /**
     * ViewHolder
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public static final class ToggleViewHolder extends RecyclerView.ViewHolder {
        public Integer index;
        /**
         * Boxes the int argument, so index is non-null when the holder is created. bindToggle
         * later replaces it with the bound item's value.
         */
        public ToggleViewHolder(View view, int index) {
            super(view);
            this.index = index;
        }
    }

    public static final class IndexViewHolder extends RecyclerView.ViewHolder {
        public Integer index;
        public IndexViewHolder(View view, int index) {
            super(view);
            this.index = index;
        }
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View view) {
            super(view);
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static final class ToggleItem {

        public Integer index;
        public boolean checked;

        /**
         * Leaves checked false, so a toggle row whose view is created from this item starts
         * unchecked.
         */
        public ToggleItem(int index) {
            this.index = index;
        }

        public ToggleItem(int index, boolean checked) {
            this.index = index;
            this.checked = checked;
        }
    }

    public static final class IndexItem {

        public Integer index;

        public IndexItem(int index) {
            this.index = index;
        }
    }

    public static final class SectionItem {
    }

    public static final class FooterItem {
    }

    public static final class HeaderItem {
    }

    /**
     * SharedFactory
     */
    public static final class LayoutFactory {

        public final RecyclerView.LayoutParams newParams() {
            // -1 is LayoutParams.MATCH_PARENT and -2 is WRAP_CONTENT, which give the full row
            // width and a height fitted to the content.
            return new RecyclerView.LayoutParams(-1, -2);
        }
    }

}
