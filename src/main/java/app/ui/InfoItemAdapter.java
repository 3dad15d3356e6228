package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.StreamViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.stream.InfoItem;

/**
 * Rows are an optional header (when headerSupplier is set), the items, and an optional footer
 * (when showFooter is true). With a header, every item position shifts by one.
 */
public class InfoItemAdapter extends RecyclerView.Adapter {

    public boolean useAltLayout = false;

    public boolean useCompactLayout = false;

    public boolean showFooter = false;

    public final LayoutInflater layoutInflater;

    public final ContextHolder viewHolderFactory;

    public final List items;

    public Supplier headerSupplier = null;

    // Creation

    public InfoItemAdapter(final Context context) {
        layoutInflater = LayoutInflater.from(context);
        viewHolderFactory = new ContextHolder(context);
        items = new ArrayList<>();
    }

    // How many items were already in the list before inserting.
    // This may be used to notify any items referring to specific positions within the list.
    public void addItems(final List items) {
        if (items == null) {
            return;
        }

        // The adapter position where new items begin; for example, a header with 5 items gives 6.
        final int previousSize = getInsertPosition();
        this.items.addAll(items);

        notifyItemRangeInserted(previousSize, items.size());
        if (showFooter) {
            // Reports the footer moving from the old insert position to the new one. For example,
            // with a header and 5 items, adding 3 moves it from 6 to 9.
            notifyItemMoved(previousSize, getInsertPosition());
        }
    }

    public void clearItems() {
        if (items.isEmpty()) {
            // Do not do anything if there is nothing to clear
            return;
        }

        items.clear();
        // A full refresh, so header and footer rows are rebound too.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it skip the notify calls.
     */
    public List getItems() {
        return items;
    }

    public boolean hasHeader() {
        return headerSupplier != null;
    }

    public final int getInsertPosition() {
        return items.size() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with both a header and a footer gives 12.
        int count = items.size();
        if (hasHeader()) {
            count++;
        }
        if (showFooter) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(final int position) {
        // 0 is the header and 1 the footer. Item types are 256 for stream, 512 for channel, 768
        // for playlist and 1024 for comment. Add 2 for compact, 0 for alt, or 1 otherwise. Compact
        // wins over alt, and comments have no compact form.
        if (hasHeader() && position == 0) {
            return 0;
        }
        final int realPosition = hasHeader() ? position - 1 : position;

        // The footer sits just past the last item. This check runs before items.get so the index
        // stays in range.
        if (realPosition == items.size() && showFooter) {
            return 1;
        }

        final InfoItem infoItem = (InfoItem) items.get(realPosition);
        switch (infoItem.getInfoType()) {
            case STREAM:
                return (useCompactLayout ? 258
                        : useAltLayout ? 256
                        : 257);

            case CHANNEL:
                return (useCompactLayout ? 514
                        : useAltLayout ? 512
                        : 513);

            case PLAYLIST:
                return (useCompactLayout ? 770
                        : useAltLayout ? 768
                        : 769);

            case COMMENT:
                return (useAltLayout
                        ? 1024
                        : 1025);

            default:
                return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                             final int type) {
        // The type is ignored: every row gets the same holder class.
        return new StreamViewHolder(viewHolderFactory, parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // Holders of any other class are left unbound.
        if (holder instanceof InfoItemViewHolder) {
            ((InfoItemViewHolder) holder)
                    .bindItem((InfoItem) items.get(hasHeader() ? position - 1 : position), null);
        }
    }
}
