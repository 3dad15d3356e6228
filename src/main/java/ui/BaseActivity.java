package ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevel.android.R;
import com.quavelio.data.items.DrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer screen's base: it sets the drawer layout (toolbar, content, side drawer with its item
 * list) and attaches the player while the screen is started.
 */
public abstract class BaseActivity extends base.BaseActivity {

    /**
     * What the screen's player panel is driven by; it is attached to the screen while the screen is
     * started.
     */
    public interface PlayerController {
        void attach(Activity activity);

        void detach(Activity activity);
    }

    protected DrawerAdapter drawerAdapter;
    protected PlayerController playerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        drawerAdapter = new DrawerAdapter();
        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(drawerAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachPlayer();
    }

    @Override
    protected void onStop() {
        detachPlayer();
        super.onStop();
    }

    /**
     * The player panel shows what the player holds; this screen has no panel state of its own.
     */
    public void updatePlayerState() {
    }

    public abstract Intent getPlayerIntent();

    public abstract void setupBanner();

    public abstract void attachPlayer();

    public abstract void detachPlayer();

    /**
     * The drawer's entries, one title row each; a tap goes to the item click listener.
     */
    public static class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

        public interface OnItemClickListener {
            void onItemClick(DrawerItem item, int depth);
        }

        private final List<DrawerItem> items = new ArrayList<>();
        private OnItemClickListener onItemClickListener;

        public void addItem(DrawerItem item) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DrawerItem item = items.get(position);
            holder.title.setText(item.title);
            // The drawer is one flat list, so every entry is at depth 0.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView title;

            ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
