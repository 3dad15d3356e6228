/*
 * RecyclerView adapter whose items are ready-made Views. updateItems replaces the backing list and
 * requests a full refresh. Each view holder is a FrameContainer that fills its parent, and binding
 * places the View at that position into the holder's container.
 */
package app.feed2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.App;

import app.ui.FrameContainer;

import java.util.ArrayList;
import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter {
    public FeedView owner;

    public final ArrayList items = new ArrayList();
    public static final ParamsFactory FACTORY = new ParamsFactory();

    public static final class ParamsFactory {
        public ParamsFactory() {
        }

        public final ViewGroup.LayoutParams create() {
            // -1 for width and height is MATCH_PARENT, so each container fills the RecyclerView.
            return new RecyclerView.LayoutParams(-1, -1);
        }
    }

    public ItemAdapter(FeedView owner) {
        this.owner = owner;
    }

    public final void updateItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        // The list is replaced at once, but the notifyDataSetChanged call is handed to
        // App.runOnActiveActivity to run.
        App.runOnActiveActivity(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameContainer container = new FrameContainer(parent.getContext(), null, 0, 6, null);
        container.setLayoutParams(FACTORY.create());
        return new ItemHolder(container);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ItemHolder holder, int position) {
        // Each element is cast to View, so the list must hold only Views; a null element is passed
        // on and ignored by bindView.
        holder.bindView((View) items.get(position));
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {

        public final FrameContainer container;

        public ItemHolder(FrameContainer container) {
            super(container);
            this.container = container;
        }

        public final void bindView(View view) {
            // A null view leaves the container unchanged by this call.
            if (view != null) {
                container.setView(view);
            }
        }
    }
}
