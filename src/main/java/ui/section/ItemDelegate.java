package ui.section;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a section list: a section of exactly one item, itself, bound to a holder of its layout.
 */
public abstract class ItemDelegate implements Section {

	private final List<SectionObserver> observers = new ArrayList<>();

	public abstract int getLayoutId();

	public abstract void onBindViewHolder(ItemViewHolder holder, int position);

	public void bindPayloads(ItemViewHolder holder, int position, List<Object> payloads) {
		onBindViewHolder(holder, position);
	}

	public boolean isClickable() {
		return true;
	}

	public boolean isLongClickable() {
		return true;
	}

	@Override
	public void addObserver(SectionObserver observer) {
		observers.add(observer);
	}

	@Override
	public void removeObserver(SectionObserver observer) {
		observers.remove(observer);
	}

	@Override
	public int indexOf(ItemDelegate item) {
		return this == item ? 0 : -1;
	}

	@Override
	public ItemDelegate getItem(int position) {
		if (position != 0) {
			throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an item has only one");
		}
		return this;
	}

	@Override
	public int getCount() {
		return 1;
	}
}
