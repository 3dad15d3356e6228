/*
 * Drives drag-to-reorder and swipe-to-remove for a RecyclerView through ItemTouchHelper. It asks a
 * SwipeableAdapter which positions may move, and it applies moves and removals to that adapter.
 * Grid layouts allow dragging in all four directions and no swiping; other layouts drag vertically
 * and swipe horizontally. A swiped row fades as it slides, and clearView restores its opacity.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.App;
import com.easy.app.MainActivity;
import com.easy.app.PlayerSlidingPanel;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Decides per position what may move, and carries out the moves and removals.
     */
    public final SwipeableAdapter adapter;

    public ItemTouchCallback(SwipeableAdapter swipeableAdapter) {
        this.adapter = swipeableAdapter;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Swipe drawing changes alpha and recycled views would keep it, so the row is reset to
        // fully opaque when the interaction ends.
        viewHolder.itemView.setAlpha(1.0f);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean isDraggable = this.adapter.isDraggable(viewHolder.getAdapterPosition());
        boolean isSwipeable = this.adapter.isSwipeable(viewHolder.getAdapterPosition());
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int i = 0;
            if (isDraggable) {
                // 15 is UP|DOWN|LEFT|RIGHT; grids never swipe, whatever isSwipeable says.
                i = 15;
            }
            return ItemTouchHelper.Callback.makeMovementFlags(i, 0);
        }
        // 3 is UP|DOWN for drag and 48 is START|END for swipe; 0 disables either one.
        return ItemTouchHelper.Callback.makeMovementFlags(isDraggable ? 3 : 0, isSwipeable ? 48 : 0);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        // Action state 1 is swipe: alpha falls linearly with distance, so 150px on a 600px-wide
        // row gives 0.75. Other states use the default drawing.
        if (i == 1) {
            viewHolder.itemView.setAlpha(1.0f - (Math.abs(f) / viewHolder.itemView.getWidth()));
            View view = viewHolder.itemView;
            view.setTranslationX(f);
            return;
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, f, f2, i, z);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = target.getAdapterPosition();
        try {
            // When App.isNightMode is set, the same move is first mirrored onto the player panel's
            // adapter. Any failure there is printed and ignored, so the local move still happens.
            if (App.isNightMode) {
                ((PlayerSlidingPanel) MainActivity.instance.getPlayerPanel()).adapter.moveItem(adapterPosition, adapterPosition2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter's return value tells ItemTouchHelper whether the move took place.
        return this.adapter.moveItem(adapterPosition, adapterPosition2);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Removes the item at the swiped row's current position; the swipe direction is not used.
        this.adapter.removeItem(viewHolder.getAdapterPosition());
    }
}
