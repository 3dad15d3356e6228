/*
 * RecyclerView adapter whose items are ready-made Views. Each holder is a full-size
 * FrameContainer, and binding moves the item View into it. setItems copies the caller's list and
 * posts the swap and notifyDataSetChanged to the MainView, while getItems returns a copy.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.MainView;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all adapters; the null passed here is ignored.
     */
    public static final LayoutParamsFactory LAYOUT_PARAMS_FACTORY = new LayoutParamsFactory(null);
    /**
     * Each element must be a View, since bindItem casts it.
     */
    public final ArrayList items = new ArrayList();
    public MainView view;

    public PlaylistAdapter(MainView mainView) {
        this.view = mainView;
    }

    public final List getItems() {
        return new ArrayList(this.items);
    }

    /**
     * The list change and the notify are posted to the view together, so getItemCount
     * reports the new size only once the notify runs.
     */
    public final void setItems(List list) {
        // Copied now, so later changes to the caller's list do not reach the posted update.
        final ArrayList newItems = new ArrayList(list);
        this.view.post(new Runnable() {
            @Override
            public void run() {
                PlaylistAdapter.this.items.clear();
                PlaylistAdapter.this.items.addAll(newItems);
                PlaylistAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void bindItem(ItemHolder holder, int position) {
        // A View last bound in another holder is moved out of that container.
        holder.bindView((View) this.items.get(position));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each holder wraps a new, empty FrameContainer.
        FrameContainer frameContainer = new FrameContainer(context, null, 0, 6, null);
        frameContainer.setLayoutParams(LAYOUT_PARAMS_FACTORY.createLayoutParams());
        return new ItemHolder(frameContainer);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ItemHolder) holder, i);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final FrameContainer container;

        public ItemHolder(FrameContainer frameContainer) {
            super(frameContainer);
            this.container = frameContainer;
        }

        public final void bindView(View view) {
            this.container.setView(view);
        }
    }

    public static final class LayoutParamsFactory {
        /**
         * The DialogBase argument is ignored.
         */
        public LayoutParamsFactory(DialogBase dialogBase) {
            this();
        }

        public final ViewGroup.LayoutParams createLayoutParams() {
            // -1 by -1 is MATCH_PARENT in both directions, so each item fills the RecyclerView.
            return new RecyclerView.LayoutParams(-1, -1);
        }

        public LayoutParamsFactory() {
        }
    }
}
