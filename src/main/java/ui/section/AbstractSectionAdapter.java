package ui.section;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter over sections laid end to end. An item's layout id is its view type, and a
 * change a section reports is passed on at the item's place in the whole list.
 */
public abstract class AbstractSectionAdapter extends RecyclerView.Adapter<ItemViewHolder> implements SectionObserver {

	private final List<Section> sections = new ArrayList<>();

	public void add(Section section) {
		int start = getItemCount();
		section.addObserver(this);
		sections.add(section);
		notifyItemRangeInserted(start, section.getCount());
	}

	public ItemDelegate getItem(int position) {
		return SectionUtils.getItemAt(sections, position);
	}

	@Override
	public int getItemCount() {
		return SectionUtils.totalCount(sections);
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getLayoutId();
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		onBindViewHolder(holder, position, Collections.emptyList());
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> payloads) {
		ItemDelegate item = getItem(position);
		item.bindPayloads(holder, position, payloads);
		holder.bind(item, null, null);
	}

	@Override
	public void onViewRecycled(ItemViewHolder holder) {
		holder.unbind();
	}

	@Override
	public void onSectionChanged(Section section, int position, Object payload) {
		int start = 0;
		for (Section s : sections) {
			if (s == section) {
				notifyItemChanged(start + position, payload);
				return;
			}
			start += s.getCount();
		}
	}
}
