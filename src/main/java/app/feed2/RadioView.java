package app.feed2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.MediaItem2;
import com.easy.app.R;

import java.util.ArrayList;
import java.util.List;

import adapter.AdapterBase;
import adapter.DelegateBase;

/**
 * Titled section of the home feed for a Playlist (one horizontal row of video cards) or, when
 * built with grid set, for a Channel (the same cards in a two-column grid). A click on a card
 * hands its saved item to the listener.
 */
public final class RadioView extends LinearLayout {
    public final View contentView;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final CardAdapter adapter;
    public final boolean grid;

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyle with 0, so mask 6 gives
     * (context, null, 0).
     */
    public RadioView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker, boolean grid) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle, grid);
    }

    public RadioView(Context context, AttributeSet attrs, int defStyle, boolean grid) {
        super(context, attrs, defStyle);
        this.grid = grid;
        setOrientation(VERTICAL);
        contentView = View.inflate(context, R.layout.includer_section_videos, this);
        titleView = (TextView) contentView.findViewById(R.id.module_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.module_recycler_view);
        // A feed section has no play-all or open-list action, so both header buttons stay hidden.
        ((ImageView) contentView.findViewById(R.id.module_folder_button)).setVisibility(GONE);
        ((ImageView) contentView.findViewById(R.id.clear_button)).setVisibility(GONE);
        adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
        if (grid) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        }
        setClipChildren(false);
    }

    public final void setOnLiveRadioClickListener(VideoItemView.VideoClickListener listener) {
        adapter.setClickListener(listener);
    }

    public final void setViewModel(Playlist playlist) {
        show(playlist.getTitle(), playlist.getItems());
    }

    public final void setViewModel(Channel channel) {
        show(channel.getTitle(), channel.getItems());
    }

    public final void show(String title, List items) {
        titleView.setText(title);
        adapter.submitItems(items);
    }

    /**
     * One delegate that shows every item, a MediaItem2, as a video card. The click listener is
     * read at bind time.
     */
    public static final class CardAdapter extends AdapterBase {
        public VideoItemView.VideoClickListener clickListener;

        public CardAdapter() {
            delegatesManager.addDelegate(new CardDelegate(this));
        }

        public final void setClickListener(VideoItemView.VideoClickListener listener) {
            clickListener = listener;
            notifyDataSetChanged();
        }

        public final void submitItems(List items) {
            setItems(items == null ? new ArrayList() : new ArrayList(items));
            notifyDataSetChanged();
        }
    }

    public static final class CardDelegate extends DelegateBase {
        public final CardAdapter adapter;

        public CardDelegate(CardAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean isForItem(Object item, List items, int position) {
            return true;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            VideoItemView view = new VideoItemView(parent.getContext(), null, 0, 6, null);
            // -2 is WRAP_CONTENT for both width and height.
            view.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
            return new CardViewHolder(view);
        }

        @Override
        public void bindItem(Object item, RecyclerView.ViewHolder holder, List payloads) {
            ((CardViewHolder) holder).bind((MediaItem2) item, adapter.clickListener);
        }
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemView view;

        public CardViewHolder(VideoItemView view) {
            super(view);
            this.view = view;
        }

        public final void bind(MediaItem2 item, VideoItemView.VideoClickListener listener) {
            view.setVideo(item);
            view.setOnVideoClickListener(listener);
        }
    }
}
