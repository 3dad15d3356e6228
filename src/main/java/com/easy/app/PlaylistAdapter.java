/*
 * Shows a mixed list of String headers and Playlist rows in a RecyclerView by registering two
 * delegates with AdapterBase. One delegate builds a styled TextView for strings; the other builds
 * a PlaylistItemView that forwards clicks to the given listener. Each delegate claims items by
 * type in isForItem, creates its own ViewHolder and casts the holder back when binding. setItems
 * copies the list and redraws every row.
 */
package com.easy.app;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.AdapterBase;
import adapter.DelegateBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;

public final class PlaylistAdapter extends AdapterBase {

    public PlaylistAdapter(PlaylistItemView.PlaylistClickListener listener) {
        // The two delegates match disjoint types, so any item matches at most one of them.
        this.delegates.addDelegate(new StringDelegate(null));
        this.delegates.addDelegate(new PlaylistDelegate(listener));
    }

    public final void setItems(List items) {
        // The copy keeps later changes to the caller's list out of the adapter;
        // notifyDataSetChanged then rebinds every row.
        ArrayList list = new ArrayList(items);
        replaceItems(list);
        notifyDataSetChanged();
    }

    public static final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final PlaylistItemView playlistView;

        public PlaylistViewHolder(PlaylistItemView playlistView) {
            super(playlistView);
            this.playlistView = playlistView;
        }

        public final void bind(Playlist playlist) {
            this.playlistView.setPlaylist(playlist);
        }
    }

    public static final class PlaylistDelegate extends DelegateBase {
        public final PlaylistItemView.PlaylistClickListener listener;

        public PlaylistDelegate(PlaylistItemView.PlaylistClickListener listener) {
            this.listener = listener;
        }

        @Override public boolean isForItem(Object item, List items, int position) {
            return item instanceof Playlist;
        }

        public void bindPlaylist(Object item, PlaylistViewHolder holder, List payloads) {
            holder.bind((Playlist) item);
        }

        @Override public void bindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            // The cast holds because this delegate's createViewHolder made the holder.
            bindPlaylist(item, (PlaylistViewHolder) holder, payloads);
        }

        @Override public PlaylistViewHolder createViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            PlaylistItemView itemView = new PlaylistItemView(context, null, 0, 6, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            itemView.setOnPlaylistClickListener(listener);
            return new PlaylistViewHolder(itemView);
        }
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }

        public final void bind(String message) {
            this.textView.setText(message);
        }
    }

    public static final class StringDelegate extends DelegateBase {

        /**
         * The marker is ignored; this constructor just forwards to the no-argument one.
         */
        public StringDelegate(DefaultConstructorMarker marker) {
            this();
        }

        @Override public boolean isForItem(Object item, List items, int position) {
            return item instanceof String;
        }

        public void bindText(Object item, TextViewHolder holder, List payloads) {
            holder.bind((String) item);
        }

        @Override public void bindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindText(item, (TextViewHolder) holder, payloads);
        }

        @Override public TextViewHolder createViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            TextView textView = new TextView(context);
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
            int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.list_item_horizontal_margin);
            int verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.list_item_vertical_margin);
            // Margins are set on left, top and right only, so consecutive header rows have no
            // bottom spacing from this view.
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
            textView.setLayoutParams(params);
            textView.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching getDimension's pixel result; style 1
            // below is Typeface.BOLD.
            textView.setTextSize(0, context.getResources().getDimension(R.dimen.text_size_large));
            textView.setTypeface(textView.getTypeface(), 1);
            return new TextViewHolder(textView);
        }

        public StringDelegate() {}
    }
}
