package ld;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavelio.ConfigResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The home lists, one row with its title each; a tap on a row goes to the click listener.
 */
public class ListsAdapter extends RecyclerView.Adapter<ListsAdapter.ViewHolder> {

    public interface ClickListener {
        void onListClick(ConfigResponse.Category list);
    }

    private final Context context;
    private final List<ConfigResponse.Category> items = new ArrayList<>();
    private ClickListener clickListener;

    public ListsAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the adapter empty.
     */
    public void setItems(List<ConfigResponse.Category> lists) {
        items.clear();
        if (lists != null) {
            items.addAll(lists);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConfigResponse.Category list = items.get(position);
        holder.title.setText(list.title);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onListClick(list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
