/*
 * Shows a titled, horizontally scrolling row of video cards built from a SectionModel, in one of
 * two modes. The constructor inflates the layout and installs a VideoAdapter. setViewModel reads
 * the model's mode, and mode 1 swaps in a LiveAdapter, hides both header buttons and makes a click
 * play a stream address cut from the item's label. Each adapter has one delegate that accepts
 * every ListItem, and ListItem wraps a MediaItem2, or null for a placeholder cell. The header
 * buttons either queue the section's item ids or open the full list in the player, and a
 * ThemeListener registered while attached re-tints the header whenever the PlaybackHost reports a
 * change.
 */
package com.easy.app;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.AppSettings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ScreenConfig;
import common.SectionModel;
import app.strings.StringDecoder;
import androidx.core.content.ContextCompat;

public final class LiveVideoSection extends LinearLayout {
    public final ImageView folderButton;
    public final TextView titleView;
    public final ImageView clearButton;
    public final RecyclerView recyclerView;
    /**
     * Installed by the constructor and used for every mode other than 1.
     */
    public LiveVideoSection.VideoAdapter videoAdapter;

    /**
     * Stays null until setViewModel runs with mode 1; each such call replaces it with a new
     * instance.
     */
    public LiveAdapter liveAdapter;
    public final ThemeProvider themeProvider = ThemeProvider.INSTANCE;
    public SectionModel model;
    public final ThemeListener themeListener;
    /**
     * Copied from the model in setViewModel and 0 until then, so before any model is set a click
     * listener goes to videoAdapter.
     */
    public int mode;
    public Context context;
    /**
     * Root returned by inflating into this layout; findView searches under it.
     */
    public View contentView;

    public static final class ThemeProvider {
        public static final ThemeProvider INSTANCE = new ThemeProvider();

        /**
         * Looked up from AppContainer2 on every call rather than kept in a field.
         */
        public final PlaybackHost getManager() {
            return AppContainer2.services.getPlaybackHost();
        }
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final VideoCardView view;

        public VideoViewHolder(VideoCardView videoCardView) {
            super(videoCardView);
            this.view = videoCardView;
        }

        /**
         * Rebinding a recycled holder overwrites both the video and the click listener, so no
         * listener from a previous item stays on the card.
         */
        public final void bind(MediaItem2 track, VideoCardView.OnVideoClickListener item) {

            VideoCardView.OnVideoClickListener cl = item;
            view.setVideo(track);
            this.view.setOnVideoClickListener(cl);
        }
    }

    public static final class LiveViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemView view;

        public LiveViewHolder(VideoItemView videoView) {
            super(videoView);
            this.view = videoView;
        }

        public final void bind(MediaItem2 video, VideoCardView.OnVideoClickListener listener) {
            this.view.setVideo(video);
            // The clicked item's label carries the stream address between two markers
            this.view.setOnVideoClickListener(new VideoCardView.OnVideoClickListener() {
                @Override
                public void onVideoClick(MediaItem2 track) {
                    // Any exception here is swallowed, so the click does nothing; examples are a
                    // null label, or an end marker that is absent, where indexOf returns -1 and
                    // substring throws.
                    try {
                        String name = track.getLabel();
                        String search = StringDecoder.decode(-1433522092772984L);
                        // The kept text starts four characters after the index where the start
                        // marker is found; the next steps cut it just before the end marker, which
                        // is searched only after that start.
                        String subStr = name.substring(name.indexOf(search) + 4);
                        String end = StringDecoder.decode(-1433543567609464L);
                        subStr = subStr.substring(0, subStr.indexOf(end));
                        String radioUrl = subStr;
                        // Only addresses longer than ten characters are played; a result of
                        // exactly ten characters is dropped silently.
                        if (radioUrl.length() > 10) {
                            MainActivity.controllerHolder.getController().player.playUrl(radioUrl, false, track.getTitle());
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    /**
     * Wrapper held by both adapters; a null item marks a placeholder cell.
     */
    public static final class ListItem {
        public static final Companion Companion = new Companion(null);
        public final MediaItem2 item;

        public ListItem(MediaItem2 item) {
            this.item = item;
        }

        public final MediaItem2 getVideo() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hash follow the wrapped item and are null-safe, so all placeholders
            // equal each other and hash to 0.
            return this == other || other instanceof ListItem && Intrinsics.areEqual(this.item, ((ListItem) other).item);
        }

        @Override
        public int hashCode() {
            MediaItem2 track = this.item;
            return track != null ? track.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-1433552157544056L) + this.item + StringDecoder.decode(-1433646646824568L);
        }

        public static final class Companion {
            /**
             * Delegates to the no-argument constructor and ignores the marker.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {
            }

            /**
             * Each element is cast to MediaItem2, so any other element type throws
             * ClassCastException.
             */
            public final List wrap(List videos) {
                ArrayList result = new ArrayList();
                // Builds a new list in the same order; for example, three videos give three
                // ListItems, and an empty input gives an empty list.
                for (Object v : videos) {
                    result.add(new ListItem((MediaItem2) v));
                }
                return result;
            }

            /**
             * Returns eight null-item wrappers, so an empty section still gets eight cells to
             * bind.
             */
            public final List emptyPlaceholders() {
                ArrayList result = new ArrayList();
                result.add(new ListItem(null));
                result.add(new ListItem(null));
                result.add(new ListItem(null));
                result.add(new ListItem(null));
                result.add(new ListItem(null));
                result.add(new ListItem(null));
                result.add(new ListItem(null));
                result.add(new ListItem(null));
                return result;
            }
        }

    }

    /**
     * findView reads contentView, so every view lookup below must come after the inflate line.
     */
    public LiveVideoSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Context ctx = context;
        this.context = ctx;
        contentView = View.inflate(ctx, R.layout.includer_section_videos, this);

        this.titleView = (TextView) findView(R.id.module_title);
        this.folderButton = (ImageView) findView(R.id.module_folder_button);
        this.clearButton = (ImageView) findView(R.id.clear_button);
        this.recyclerView = (RecyclerView) findView(R.id.module_recycler_view);
        this.videoAdapter = new LiveVideoSection.VideoAdapter();
        // Created here, but registered with the host only while the view is attached to a window.
        this.themeListener = createThemeListener();
        // The folder button queues the section's items and the clear button opens the full list;
        // see SearchClickListener and OpenListClickListener.
        this.folderButton.setOnClickListener(new SearchClickListener(this));
        this.clearButton.setOnClickListener(new OpenListClickListener(this));
        setOrientation(VERTICAL);
        this.recyclerView.setAdapter(videoAdapter);
        // Horizontal and not reversed; setViewModel replaces this manager when it switches to mode
        // 1.
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(ctx, HORIZONTAL, false));
        // Lets child views draw past this layout's bounds.
        setClipChildren(false);

    }

    /**
     * Default-argument entry point: mask bit 2 sets attrs to null and bit 4 forces defStyle to 0,
     * so mask 6 yields (context, null, 0); obj is ignored.
     */
    public LiveVideoSection(Context context, AttributeSet attrs, int defStyle, int mask, Object obj) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final View findView(int id) {
        return contentView.findViewById(id);
    }

    public final LiveVideoSection.ThemeListener createThemeListener() {
        return new LiveVideoSection.ThemeListener(this);
    }

    /**
     * Resolves the config's text and icon color resources against the current context, then colors
     * the title text and tints both buttons with SRC_ATOP, which keeps each icon's shape and
     * replaces its color.
     */
    public final void applyColors(ScreenConfig config) {
        ScreenConfig cf = config;
        int txtColor = ContextCompat.getColor(getContext(), cf.getTextPrimaryColorRes());
        int iconColor = ContextCompat.getColor(getContext(), cf.getIconColorRes());
        titleView.setTextColor(txtColor);
        clearButton.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        folderButton.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);

    }

    /**
     * Keeps a reference to the section, so while it is registered the host keeps the section
     * reachable; onDetachedFromWindow removes it.
     */
    public static final class ThemeListener implements PlaybackHost.Callback2 {
        public final LiveVideoSection section;

        public ThemeListener(LiveVideoSection section) {
            this.section = section;
        }

        @Override
        public void onChanged() {
            // currentTrack supplies the ScreenConfig whose color resources are applied.
            LiveVideoSection ls = section;
            ls.applyColors(ls.getThemeManager().currentTrack());
        }
    }

    public final PlaybackHost getThemeManager() {
        return themeProvider.getManager();
    }

    /**
     * Registers for theme changes and applies the current colors at once, so the header is colored
     * before any change is reported.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getThemeManager().addCallback(themeListener);
        applyColors(getThemeManager().currentTrack());
    }

    /**
     * Unregisters before the superclass detach, pairing with the add in onAttachedToWindow so that
     * a detached section is no longer recolored.
     */
    @Override
    public void onDetachedFromWindow() {
        getThemeManager().removeCallback(themeListener);
        super.onDetachedFromWindow();
    }


    /**
     * Routes the listener by mode. In mode 1, liveAdapter exists only after setViewModel, so call
     * this afterwards. Call it again after every setViewModel, because that call replaces
     * liveAdapter with one that has no listener.
     */
    public final void setOnLiveRadioClickListener(VideoCardView.OnVideoClickListener clickListener) {
        VideoCardView.OnVideoClickListener l = clickListener;
        if (mode == 1) liveAdapter.setClickListener(l);
        else videoAdapter.setClickListener(l);
    }

    /**
     * Stores the mode and model, then fills the matching adapter; the model's title resource is
     * used unless its id is 0, in which case the plain title is shown.
     */
    public final void setViewModel(SectionModel model) {
        SectionModel section = model;
        this.mode = section.mode;
        int count;
        List subList;
        // Mode 1 hides both header buttons and attaches a fresh LiveAdapter with its own
        // horizontal layout manager; the other branch leaves the buttons' visibility as it was.
        if (mode == 1) {
            clearButton.setVisibility(GONE);
            folderButton.setVisibility(GONE);
            this.liveAdapter = new LiveAdapter();
            recyclerView.setAdapter(liveAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(context, HORIZONTAL, false));
            this.model = section;
            if (section.getTitleResId() == 0) titleView.setText(section.title);
            else titleView.setText(section.getTitleResId());

            List items = section.getItems();
            count = items.size();

            // Row size rule: no items gives eight placeholders, fewer than 50 shows all of them,
            // and 50 or more shows the first 50; for example, 120 items show indices 0 to 49.
            if (count == 0) liveAdapter.submitItems(ListItem.Companion.emptyPlaceholders());
            else if (count < 50) liveAdapter.submitItems(LiveVideoSection.ListItem.Companion.wrap(items));
            else {
                // subList is a view of the model's list, but wrap copies it into new ListItems
                // before the adapter receives it.
                subList = items.subList(0, 50);
                liveAdapter.submitItems(LiveVideoSection.ListItem.Companion.wrap(subList));
            }

        } else {
            this.model = section;
            if (section.getTitleResId() == 0) titleView.setText(section.title);
            else titleView.setText(section.getTitleResId());

            List items = section.getItems();
            int cnt = items.size();
            if (cnt == 0) videoAdapter.submitItems(ListItem.Companion.emptyPlaceholders());
            else if (cnt < 50) videoAdapter.submitItems(LiveVideoSection.ListItem.Companion.wrap(items));
            else {
                subList = items.subList(0, 50);
                videoAdapter.submitItems(LiveVideoSection.ListItem.Companion.wrap(subList));
            }
        }
    }

    /**
     * Passes the model's complete item list, not the 50-item display cap, with the title taken
     * from the resource when its id is non-zero; a model must already be set.
     */
    public final void openList() {
        SectionModel model = this.model;
        List items = model.getItems();
        Context context = getContext();
        SectionModel section = this.model;
        String str = section.title;
        if (section.getTitleResId() != 0) {
            str = context.getString(section.getTitleResId());
        }
        MainActivity.controllerHolder.getController().player.openList(items, str);
    }

    public final void playList() {
        List items = model.getItems();
        // An empty model shows a short toast and leaves the queue untouched.
        if (items.isEmpty()) {
            Toast.makeText(getContext(), R.string.playlist_is_empty, Toast.LENGTH_SHORT).show();

        } else {

            // Only ids are queued, and the queue receives a mutable copy of the mapped list.
            List list = MediaItem2.Companion.mapToIds(items);


            App.componentHolder.get().getQueue().setItems(CollectionsKt.toMutableList(list));
        }
    }

    /**
     * Bound to the folder button: records a fixed source tag in AppSettings, then queues the
     * section's items, in that order.
     */
    public static final class SearchClickListener implements View.OnClickListener {
        public final LiveVideoSection section;

        public SearchClickListener(LiveVideoSection section) {

            this.section = section;
        }
        @Override
        public final void onClick(View view) {


            AppSettings.getInstance().appendSource(StringDecoder.decode(-1433453373296248L));
            section.playList();
        }
    }

    /**
     * Bound to the clear button: records a different fixed source tag, then opens the full list.
     */
    public static final class OpenListClickListener implements View.OnClickListener {
        public final LiveVideoSection section;

        public OpenListClickListener(LiveVideoSection owner) {

            this.section = owner;
        }
        @Override
        public final void onClick(View view) {


            AppSettings.getInstance().appendSource(StringDecoder.decode(-1433487733034616L));
            this.section.openList();
        }
    }




    /**
     * Adapter for non-live sections; its single delegate accepts every item and draws it as a
     * VideoCardView.
     */
    public static final class VideoAdapter extends adapter.AdapterBase {

        public VideoCardView.OnVideoClickListener clickListener;

        public VideoAdapter() {
            delegatesManager.addDelegate(new LiveVideoSection.VideoDelegate(this));
        }

        public final VideoCardView.OnVideoClickListener getClickListener() {
            return this.clickListener;
        }

        /**
         * Triggers a full rebind, so cards already on screen pick up the new listener.
         */
        public final void setClickListener(VideoCardView.OnVideoClickListener value) {
            VideoCardView.OnVideoClickListener o = value;
            clickListener = o;
            notifyDataSetChanged();
        }

        /**
         * Replaces the contents with exactly the given items. The copy of the old list is cleared
         * before adding, so no old item survives, and setItems receives a new list object instead
         * of a change to the list the adapter already holds.
         */
        public final void submitItems(List items) {
            List list = (List) this.items;
            if (list == null) {
                list = new ArrayList();
            }
            List next = list;

            ArrayList nextList = new ArrayList(next);

            nextList.clear();

            nextList.addAll(items);

            setItems(nextList);

            // Redraws every row, since no diff is computed.
            notifyDataSetChanged();
        }
    }

    /**
     * Delegate for LiveAdapter; it creates VideoItemView holders whose click plays the stream
     * address parsed from the item's label.
     */
    public static final class LiveDelegate extends adapter.DelegateBase {

        public final LiveVideoSection.LiveAdapter adapter;

        public LiveDelegate(LiveVideoSection.LiveAdapter owner) {

            this.adapter = owner;
        }
        @Override
        public boolean isForItem(Object p1, List p2, int p3) {
            // matchesItem always returns true, so this delegate claims every position, and the
            // cast expects only ListItems to be submitted.
            return matchesItem((LiveVideoSection.ListItem) p1, p2, p3);
        }
        @Override
        public LiveViewHolder createViewHolder(ViewGroup parent) {

            Context context = parent.getContext();
            VideoItemView view = new VideoItemView(context, null, 0, 6, null);
            // A value of -2 is WRAP_CONTENT for both width and height, so each cell sizes itself
            // within the horizontal row.
            view.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
            return new LiveViewHolder(view);
        }
        @Override
        public void bindItem(Object item, RecyclerView.ViewHolder holder, List p) {
            bindLive((LiveVideoSection.ListItem) item, (LiveViewHolder) holder, p);
        }

        public boolean matchesItem(LiveVideoSection.ListItem item, List items, int index) {
            return true;
        }

        public void bindLive(LiveVideoSection.ListItem item, LiveViewHolder holder,
                             List payloads) {
            // The video is null for placeholders; the adapter's listener is read at bind time, so
            // it reflects the latest setClickListener.
            holder.bind(item.getVideo(), adapter.getClickListener());
        }
    }

    /**
     * Used only in mode 1; setViewModel builds a new one on each call in that mode.
     */
    public static final class LiveAdapter extends adapter.AdapterBase {
        public VideoCardView.OnVideoClickListener clickListener;

        public LiveAdapter() {
            delegatesManager.addDelegate(new LiveVideoSection.LiveDelegate(this));
        }

        public final VideoCardView.OnVideoClickListener getClickListener() {
            return this.clickListener;
        }

        /**
         * As in VideoAdapter, a full rebind applies the new listener to visible rows.
         */
        public final void setClickListener(VideoCardView.OnVideoClickListener value) {
            VideoCardView.OnVideoClickListener o = value;
            clickListener = o;
            notifyDataSetChanged();
        }

        /**
         * Replaces the contents in the same way as VideoAdapter.submitItems, rather than
         * appending.
         */
        public final void submitItems(List items) {
            List list = (List) this.items;
            if (list == null) {
                list = new ArrayList();
            }
            List next = list;

            ArrayList nextList = new ArrayList(next);

            nextList.clear();

            nextList.addAll(items);

            setItems(nextList);

            notifyDataSetChanged();
        }

    }

    /**
     * Counterpart of LiveDelegate for VideoAdapter; its VideoCardView holders pass clicks straight
     * to the adapter's listener.
     */
    public static final class VideoDelegate extends adapter.DelegateBase {

        public final LiveVideoSection.VideoAdapter adapter;

        public VideoDelegate(LiveVideoSection.VideoAdapter owner) {

            this.adapter = owner;
        }
        @Override
        public boolean isForItem(Object p1, List p2, int p3) {
            return matchesItem((LiveVideoSection.ListItem) p1, p2, p3);
        }
        @Override
        public VideoViewHolder createViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            VideoCardView view = new VideoCardView(context, null, 0, 6, null);
            // A value of -2 for width and height is WRAP_CONTENT.
            view.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
            return new VideoViewHolder(view);
        }

        @Override
        public void bindItem(Object item, RecyclerView.ViewHolder holder, List p) {
            bindVideo((LiveVideoSection.ListItem) item, (VideoViewHolder) holder, p);
        }

        public boolean matchesItem(LiveVideoSection.ListItem item, List items, int index) {
            return true;
        }

        public void bindVideo(ListItem item, VideoViewHolder holder,
                               List payloads) {
            // Reads the listener at bind time, so a listener set later reaches each row when it is
            // next bound.
            holder.bind(item.getVideo(), adapter.getClickListener());
        }
    }
}
