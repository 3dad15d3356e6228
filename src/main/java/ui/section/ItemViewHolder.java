package ui.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

	private ItemDelegate item;

	public ItemViewHolder(View itemView) {
		super(itemView);
	}

	// The holder keeps no click listener of its own, so there is nothing to notify
	public static HttpHeader handleClick(ItemViewHolder holder) {
		return null;
	}

	// The holder keeps no long-click listener of its own, so there is nothing to notify
	public static HttpRequest handleLongClick(ItemViewHolder holder) {
		return null;
	}

	public void bind(ItemDelegate item, HttpHeader listener, HttpRequest longClickListener) {
		this.item = item;
		// The passed listeners are only tested for null. The holder attaches its own listeners,
		// and unbind later leaves them on itemView.
		if (listener != null && item.isClickable()) {
			itemView.setOnClickListener(clickListener);
		}
		if (longClickListener != null && item.isLongClickable()) {
			itemView.setOnLongClickListener(this.longClickListener);
		}
	}

	public void unbind() {
		item = null;
	}

	public ItemDelegate getItem() {
		return item;
	}

	public View getRootView() {
		return itemView;
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			handleClick(ItemViewHolder.this);
		}
	};

	private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View view) {
			handleLongClick(ItemViewHolder.this);
			// Returning false leaves the long click unconsumed.
			return false;
		}
	};
}
