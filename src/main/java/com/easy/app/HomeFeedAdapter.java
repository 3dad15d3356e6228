/*
 * Drives a RecyclerView home feed whose rows are chosen by item class: the constructor registers
 * nine delegates with the inherited delegates registry, and each one tests items with instanceof,
 * builds its view with shared layout params and binds it through a small view holder. New content
 * arrives through submitItems, either directly or via the static submit helpers. submitItems posts
 * applyItems to the active activity and rebuilds the lists that the MediaItem2 and ChannelWrapper
 * delegates hand to every bound row. It then chooses between a full refresh and a range insert.
 * replaceFirstItem and replaceSecondItem swap one TilesItem in place and notify only that row.
 */
package com.easy.app;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterBase;
import adapter.DelegateBase;
import androidx.core.content.ContextCompat;
import app.feed2.Channel;
import app.feed2.Playlist;
import app.feed2.RadioView;
import app.feed2.VideoItemView;
import app.strings.StringDecoder;
import app.ui.CryptoUtil;
import common.SectionModel;
import kotlin.jvm.internal.Intrinsics;
import ui.TilesView;

import java.util.ArrayList;
import java.util.List;

public final class HomeFeedAdapter extends AdapterBase {

    /**
     * One factory is shared by every delegate of every adapter instance.
     */
    public static final LayoutParamsFactory layoutParamsFactory = new LayoutParamsFactory();

    /**
     * Static, so empty submissions from every adapter instance add to the same count, and nothing
     * in this class resets it.
     */
    public static int errorCounter = 0;

    public RecyclerView recyclerView;

    public final TilesDelegate tilesDelegate;

    /**
     * liveChannelDelegate and channelWrapperDelegate are kept in fields so that submitItems and
     * setItems can rebuild their lists after each submission.
     */
    public final LiveChannelDelegate liveChannelDelegate;

    public final ChannelDelegate channelDelegate;

    public final YoutubePlaylistDelegate youtubePlaylistDelegate;

    public final ChannelWrapperDelegate channelWrapperDelegate;

    // Bit 0 of defaults replaces the listener with null.
    public HomeFeedAdapter(
            VideoCardView.OnVideoClickListener onVideoClickListener,
            int defaults,
            RecyclerView recyclerView) {
        // Chains to the two-argument constructor, which stores null as recyclerView; the next line
        // then stores the view that was passed in.
        this((defaults & 1) != 0 ? null : onVideoClickListener, null);
        this.recyclerView = recyclerView;
    }

    /**
     * Builds every delegate and registers nine of them. The three click-aware section delegates
     * all receive the same listener, which may be null.
     */
    public HomeFeedAdapter(
            VideoCardView.OnVideoClickListener onVideoClickListener,
            RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        tilesDelegate = new TilesDelegate();
        liveChannelDelegate = new LiveChannelDelegate();
        channelDelegate = new ChannelDelegate();
        youtubePlaylistDelegate = new YoutubePlaylistDelegate();

        delegates.addDelegate(new TitleDelegate());
        // Created between registrations, so the wrapper delegate is registered second, right after
        // the title delegate.
        channelWrapperDelegate = new ChannelWrapperDelegate();
        delegates.addDelegate(channelWrapperDelegate);
        delegates.addDelegate(new LiveRadioDelegate(onVideoClickListener));
        delegates.addDelegate(new LiveViewModelDelegate(onVideoClickListener));
        delegates.addDelegate(new WatchViewModelDelegate(onVideoClickListener));

        delegates.addDelegate(tilesDelegate);
        delegates.addDelegate(liveChannelDelegate);
        delegates.addDelegate(channelDelegate);
        delegates.addDelegate(youtubePlaylistDelegate);
    }

    // Bit 1 of defaults resets the update count to 0.
    public static void submit(
            HomeFeedAdapter feedAdapter,
            List items,
            int updateCount,
            int defaults,
            RecyclerView recyclerView) {
        // Submits with no range insert, insert position 0 and animate false, so only the update
        // count decides which notification is sent.
        feedAdapter.submitItems(items, (defaults & 2) != 0 ? 0 : updateCount, false, 0, false);
    }

    public static void submitAnimated(
            HomeFeedAdapter feedAdapter,
            List items,
            int updateCount,
            int defaults,
            RecyclerView recyclerView,
            boolean triggerRangeInserted) {
        // Same as submit, except that animate is passed as true.
        feedAdapter.submitItems(items, (defaults & 2) != 0 ? 0 : updateCount, false, 0, true);
    }

    public static void submitWithRange(
            HomeFeedAdapter feedAdapter,
            List items,
            int updateCount,
            int defaults,
            RecyclerView recyclerView,
            boolean triggerRangeInserted,
            int insertPosition) {
        // Passes triggerRangeInserted and insertPosition through, so submitItems can announce the
        // rows from insertPosition onward when the appended-tail check fails; animate stays false.
        feedAdapter.submitItems(items, (defaults & 2) != 0 ? 0 : updateCount, triggerRangeInserted, insertPosition, false);
    }

    public static void submitWithOptions(
            HomeFeedAdapter feedAdapter,
            List items,
            int updateCount,
            int defaults,
            RecyclerView recyclerView,
            boolean triggerRangeInserted,
            int insertPosition,
            boolean animate) {
        // Forwards every flag unchanged except for the bit-1 rule; for example, defaults 3 with
        // updateCount 5 still submits 0, because 3 & 2 is 2.
        feedAdapter.submitItems(items, (defaults & 2) != 0 ? 0 : updateCount, triggerRangeInserted, insertPosition, animate);
    }

    public final void refreshAll(final String reason) {
        // Rebinds every row without changing the item list, posting the notify through
        // App.runOnActiveActivity like every other notify in this class.
        App.runOnActiveActivity(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Overwrites index 0 of the list from currentItems on the calling thread, then posts
     * applyItems with that same list and a single-row notifyItemChanged(0). List.set needs a
     * non-empty, modifiable list: on an empty list it throws IndexOutOfBoundsException, which this
     * method does not catch.
     */
    public final void replaceFirstItem(TilesItem tiles) {
        final List items = (List) currentItems();

        items.set(0, tiles);

        App.runOnActiveActivity(new Runnable() {
            @Override
            public void run() {
                applyItems(items);
                notifyItemChanged(0);
            }
        });
    }

    /**
     * Same as replaceFirstItem but for index 1, so the current list needs at least two items.
     */
    public final void replaceSecondItem(TilesItem tiles) {
        final List items = (List) currentItems();

        items.set(1, tiles);

        App.runOnActiveActivity(new Runnable() {
            @Override
            public void run() {
                applyItems(items);
                notifyItemChanged(1);
            }
        });
    }

    /**
     * Publishes a new list and chooses the narrowest notification that fits. applyItems and every
     * notify run inside App.runOnActiveActivity, while the delegate lists are rebuilt on the
     * calling thread. Any exception in the body, including the deliberate one for empty input, is
     * caught, passed to CryptoUtil.reportThrowable and printed, so callers never see it.
     */
    public final void submitItems(
            final List items,
            final int updateCount,
            final boolean triggerRangeInserted,
            final int insertPosition,
            final boolean animate) {

        try {
            if (items == null || items.size() == 0) {
                // Only every 17th empty submission is reported.
                if (++errorCounter % 17 == 0) {
                    // The message ends with whether the list was null, which tells a null
                    // submission apart from an empty one; the throw lands in the catch below.
                    String message = StringDecoder.decode(-1442936661085816L) + (items == null);
                    throw new Exception(message);
                }
                // Empty or null input never changes the shown list, whether or not it was
                // reported; for example, the 17th and 34th empty calls report and all other empty
                // calls just return.
                return;
            }

            // oldSize is read from currentItems before applyItems is posted. A null current list
            // counts as 0, so a first submission can still match the appended-tail case.
            List oldItems = (List) currentItems();
            final int oldSize = oldItems != null ? oldItems.size() : 0;

            if (animate) {
                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                        applyItems(items);
                    }
                });
            } else {
                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                        applyItems(items);
                    }
                });
            }

            // Rebuilt right away from the new list rather than inside a posted runnable, so both
            // delegate lists reflect items as soon as this method returns.
            liveChannelDelegate.collectChannels(items);
            channelWrapperDelegate.collectWrappers(items);

            // The posted runnables capture this size rather than the list, so later changes to
            // items do not alter which rows are announced.
            final int newSize = items.size();

            // When the update count covers the whole new list, the whole list is rebound.
            if (updateCount >= newSize) {
                // Empty lists returned earlier, so newSize is at least 1 here. An update count of
                // 0, for example from bit 1 of defaults, never takes this branch.
                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            } else if (updateCount > 0 && (newSize - updateCount) == oldSize) {
                // Taken only when the new list equals the old size plus exactly updateCount rows;
                // for example, old 10, new 15 and updateCount 5 give start 10, which announces
                // rows 10 to 14.
                final int start = newSize - updateCount;

                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRangeInserted(start, updateCount);
                    }
                });
            } else {
                // Reached when the update count is 0 or below, or when it does not match the size
                // growth, for example old 10, new 15 and updateCount 3.
                App.runOnActiveActivity(new Runnable() {
                    @Override
                    public void run() {
                        // insertPosition must be below newSize: newSize 20 with insertPosition 8
                        // announces 12 rows, while insertPosition 20 falls back to a full refresh.
                        if (triggerRangeInserted && newSize > insertPosition) {
                            // The second argument of notifyItemRangeInserted is an item count, so
                            // this announces the rows from insertPosition to the end of the list.
                            notifyItemRangeInserted(insertPosition, newSize - insertPosition);
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Exceptions thrown inside the posted runnables reach this catch only if
            // App.runOnActiveActivity runs them before returning.
            CryptoUtil.reportThrowable(e);
            e.printStackTrace();
        }
    }

    /**
     * Only rebuilds the two delegate lists. It neither applies items to the adapter nor notifies,
     * so rows pick up the new lists at their next bind. A null list throws NullPointerException
     * from the for-each loop, because this method has no guard or catch of its own.
     */
    public void setItems(List items) {
        liveChannelDelegate.collectChannels(items);
        channelWrapperDelegate.collectWrappers(items);

    }

    /**
     * Handles MediaItem2 rows and gives each bound row the full MediaItem2 list from the latest
     * submission, together with selectedTitle.
     */
    public static final class LiveChannelDelegate extends DelegateBase {

        /**
         * Cleared and refilled in place by collectChannels and never replaced, so every bind is
         * given the same list object.
         */
        public final ArrayList channels = new ArrayList();

        /**
         * Starts null; it is read on every bind and passed through unchanged.
         */
        public String selectedTitle;

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof MediaItem2;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindChannel(item, (ChannelListViewHolder) holder, payloads);
        }

        /**
         * Keeps MediaItem2 entries in list order; for example, [title, a, tiles, b] yields [a, b],
         * so a row's index in channels can differ from its adapter position.
         */
        public final void collectChannels(List items) {
            channels.clear();
            for (Object item : items) {
                if (item instanceof MediaItem2) {
                    channels.add((MediaItem2) item);
                }
            }
        }

        public void bindChannel(Object item, ChannelListViewHolder holder, List payloads) {
            holder.bindChannel(
                    (MediaItem2) item,
                    channels,
                    selectedTitle);
        }

        @Override
        public ChannelListViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            MediaItemView channelView = new MediaItemView(context, null, 0, 6, null);
            // The params have match-parent width, wrap-content height and no margins, the same as
            // the other views built without a margin step.
            channelView.setLayoutParams(layoutParamsFactory.createParams());
            ChannelListViewHolder viewHolder = new ChannelListViewHolder(channelView);
            return viewHolder;
        }
    }

    /**
     * Handles ChannelWrapper rows. The wrappers list actually holds the unwrapped MediaItem2 of
     * each wrapper, and every bound row gets that whole list.
     */
    public static final class ChannelWrapperDelegate extends DelegateBase {

        public final ArrayList wrappers = new ArrayList();

        public int counter = 0;

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof ChannelWrapper;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindWrapper(item, (ChannelWrapperViewHolder) holder, payloads);
        }

        /**
         * Adds the wrapped channel, even a null one, for each ChannelWrapper in list order; all
         * other item types are skipped.
         */
        public final void collectWrappers(List items) {
            wrappers.clear();
            for (Object item : items) {
                if (item instanceof ChannelWrapper) {
                    MediaItem2 channel = ChannelWrapper.unwrap((ChannelWrapper) item);
                    wrappers.add(channel);
                }
            }
        }

        public void bindWrapper(Object item, ChannelWrapperViewHolder holder, List payloads) {
            holder.bindWrapper((ChannelWrapper) item, wrappers);
        }

        @Override
        public ChannelWrapperViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            TrackRowView2 channelView = new TrackRowView2(context, null, 0, 6, null);
            channelView.setLayoutParams(layoutParamsFactory.createParams());
            ChannelWrapperViewHolder viewHolder = new ChannelWrapperViewHolder(channelView);
            return viewHolder;
        }
    }

    public static final class ChannelWrapperViewHolder extends RecyclerView.ViewHolder {

        public final TrackRowView2 wrapperView;

        public ChannelWrapperViewHolder(TrackRowView2 wrapperView) {
            super(wrapperView);
            this.wrapperView = wrapperView;
        }

        /**
         * Hands the view the wrapped channel and the shared list built by collectWrappers.
         */
        public final void bindWrapper(ChannelWrapper wrapper, List items) {
            MediaItem2 channel = wrapper.getChannel();
            wrapperView.bind(channel, items);
        }
    }

    /**
     * Value type around one MediaItem2: two separate wrappers are equal when their channels are
     * equal.
     */
    public static final class ChannelWrapper {

        public final MediaItem2 channel;

        public ChannelWrapper(MediaItem2 channel) {
            this.channel = channel;
        }

        /**
         * Static accessor used by collectWrappers; it throws NullPointerException for a null
         * wrapper.
         */
        public static MediaItem2 unwrap(ChannelWrapper channelWrapper) {
            return channelWrapper.channel;
        }

        public final MediaItem2 getChannel() {
            return channel;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = this == o;
            if (!result) {
                // Intrinsics.areEqual treats two null channels as equal and otherwise defers to
                // channel.equals.
                result = (o instanceof ChannelWrapper) && (Intrinsics.areEqual(channel, ((ChannelWrapper) o).channel));
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal channels give equal hashes, and a null channel hashes
            // to 0.
            return channel != null ? channel.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Places the channel's string between two fragments from StringDecoder.
            return StringDecoder.decode(-1442855056707192L) + channel + StringDecoder.decode(-1442928071151224L);
        }
    }

    public static final class ChannelListViewHolder extends RecyclerView.ViewHolder {

        public final MediaItemView channelView;

        public ChannelListViewHolder(MediaItemView channelView) {
            super(channelView);
            this.channelView = channelView;
        }

        /**
         * Forwards the row's item, the full MediaItem2 list and selectedTitle to playFromIndex on
         * the view.
         */
        public final void bindChannel(MediaItem2 item, List items, String selectedTitle) {
            channelView.playFromIndex(
                    item,
                    items,
                    selectedTitle);
        }

    }

    /**
     * Handles MediaItem3 rows, each bound on its own to a ChannelCardView with no shared list.
     */
    public static final class ChannelDelegate extends DelegateBase {

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof MediaItem3;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindChannelItem(item, (ChannelViewHolder) holder, payloads);
        }

        public void bindChannelItem(Object item, ChannelViewHolder holder, List payloads) {
            holder.bindChannel((MediaItem3) item);
        }

        @Override
        public ChannelViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            ChannelCardView channelView = new ChannelCardView(context, null, 0, 6, null);
            channelView.setLayoutParams(layoutParamsFactory.createParams());
            ChannelViewHolder viewHolder = new ChannelViewHolder(channelView);
            return viewHolder;
        }
    }

    /**
     * Handles TrackInfo rows, each bound on its own to a TrackItemView.
     */
    public static final class YoutubePlaylistDelegate extends DelegateBase {

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof TrackInfo;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindPlaylist(item, (YoutubePlaylistViewHolder) holder, payloads);
        }

        public void bindPlaylist(Object item, YoutubePlaylistViewHolder holder, List payloads) {
            holder.bindPlaylist((TrackInfo) item);
        }

        @Override
        public YoutubePlaylistViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            TrackItemView playlistView = new TrackItemView(context, null, 0, 6, null);
            playlistView.setLayoutParams(layoutParamsFactory.createParams());
            YoutubePlaylistViewHolder viewHolder = new YoutubePlaylistViewHolder(playlistView);
            return viewHolder;
        }
    }

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {

        public final ChannelCardView channelView;

        public ChannelViewHolder(ChannelCardView channelView) {
            super(channelView);
            this.channelView = channelView;
        }

        public final void bindChannel(MediaItem3 item) {
            channelView.setChannel(item);
        }
    }

    /**
     * Handles plain String items as section headings in a TextView built entirely in code.
     */
    public static final class TitleDelegate extends DelegateBase {

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof String;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindTitle(item, (TitleViewHolder) holder, payloads);
        }

        public void bindTitle(Object item, TitleViewHolder holder, List payloads) {
            holder.bindText((String) item);
        }

        @Override
        public TitleViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            TextView textView = new TextView(context);

            ViewGroup.MarginLayoutParams params = layoutParamsFactory.createParams();

            int mx = context.getResources().getDimensionPixelSize(R.dimen.feed_title_margin_horizontal);
            int my = context.getResources().getDimensionPixelSize(R.dimen.feed_title_margin_top);
            // Sets the horizontal margin on both sides and a top margin, with no bottom margin, so
            // a heading sits directly above the row after it.
            params.setMargins(mx, my, mx, 0);

            textView.setLayoutParams(params);
            textView.setTextColor(ContextCompat.getColor(context, R.color.feed_section_title));
            // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            float textSize = context.getResources().getDimension(R.dimen.feed_title_text_size);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Style 1 is Typeface.BOLD, applied on top of the view's current typeface.
            textView.setTypeface(textView.getTypeface(), 1);

            TitleViewHolder viewHolder = new TitleViewHolder(textView);
            return viewHolder;
        }
    }

    /**
     * Handles SectionModel rows in a LiveVideoSection. The listener is attached once when the view
     * is created, not on each bind, so every row from this delegate shares it.
     */
    public static final class LiveRadioDelegate extends DelegateBase {

        public final VideoCardView.OnVideoClickListener listener;

        public LiveRadioDelegate(VideoCardView.OnVideoClickListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof SectionModel;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindRadio(item, (LiveRadioViewHolder) holder, payloads);
        }

        public void bindRadio(Object item, LiveRadioViewHolder holder, List payloads) {
            holder.bindRadio((SectionModel) item);
        }

        @Override
        public LiveRadioViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            LiveVideoSection radioView = new LiveVideoSection(context, null, 0, 6, null);

            ViewGroup.MarginLayoutParams params = layoutParamsFactory.createParams();
            int my = context.getResources().getDimensionPixelSize(R.dimen.item_padding);
            // Top-only margin of item_padding; the Playlist and Channel delegates use the same
            // spacing.
            params.setMargins(0, my, 0, 0);

            radioView.setLayoutParams(params);
            radioView.setOnLiveRadioClickListener(listener);

            LiveRadioViewHolder viewHolder = new LiveRadioViewHolder(radioView);
            return viewHolder;
        }
    }

    /**
     * Handles Playlist rows in a RadioView that differs from the Channel delegate's view only in
     * the final constructor flag, which is false here.
     */
    public static final class LiveViewModelDelegate extends DelegateBase {

        public final VideoItemView.VideoClickListener radioListener;

        public LiveViewModelDelegate(VideoItemView.VideoClickListener radioListener) {
            this.radioListener = radioListener;
        }

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof Playlist;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindLiveViewModel(item, (LiveViewModelViewHolder) holder, payloads);
        }

        public void bindLiveViewModel(Object item, LiveViewModelViewHolder holder, List payloads) {
            holder.bindLive((Playlist) item);
        }

        @Override
        public LiveViewModelViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            RadioView liveView = new RadioView(context, null, 0, 6, null, false);

            ViewGroup.MarginLayoutParams params = layoutParamsFactory.createParams();
            int my = context.getResources().getDimensionPixelSize(R.dimen.item_padding);
            params.setMargins(0, my, 0, 0);

            liveView.setLayoutParams(params);
            liveView.setOnLiveRadioClickListener(radioListener);

            LiveViewModelViewHolder viewHolder = new LiveViewModelViewHolder(liveView);
            return viewHolder;
        }
    }

    /**
     * Handles Channel rows with the same RadioView setup as the Playlist delegate, except that the
     * final constructor flag is true.
     */
    public static final class WatchViewModelDelegate extends DelegateBase {

        public final VideoItemView.VideoClickListener radioListener;

        public WatchViewModelDelegate(VideoItemView.VideoClickListener radioListener) {
            this.radioListener = radioListener;
        }

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof Channel;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindWatchViewModel(item, (WatchViewHolder) holder, payloads);
        }

        public void bindWatchViewModel(Object item, WatchViewHolder holder, List payloads) {
            holder.bindWatch((Channel) item);
        }

        @Override
        public WatchViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            RadioView watchView = new RadioView(context, null, 0, 6, null, true);

            ViewGroup.MarginLayoutParams params = layoutParamsFactory.createParams();
            int my = context.getResources().getDimensionPixelSize(R.dimen.item_padding);
            params.setMargins(0, my, 0, 0);

            watchView.setLayoutParams(params);
            watchView.setOnLiveRadioClickListener(radioListener);

            WatchViewHolder viewHolder = new WatchViewHolder(watchView);
            return viewHolder;
        }
    }

    public static final class LiveRadioViewHolder extends RecyclerView.ViewHolder {

        public final LiveVideoSection radioView;

        public LiveRadioViewHolder(LiveVideoSection radioView) {
            super(radioView);
            this.radioView = radioView;
        }

        /**
         * Each bind replaces the view's model through setViewModel, while the click listener set
         * at creation stays in place.
         */
        public final void bindRadio(SectionModel radio) {
            radioView.setViewModel(radio);
        }
    }

    public static final class LiveViewModelViewHolder extends RecyclerView.ViewHolder {

        public final RadioView liveView;

        public LiveViewModelViewHolder(RadioView liveView) {
            super(liveView);
            this.liveView = liveView;
        }

        public final void bindLive(Playlist live) {
            liveView.setViewModel(live);
        }
    }

    public static final class WatchViewHolder extends RecyclerView.ViewHolder {

        public final RadioView watchView;

        public WatchViewHolder(RadioView watchView) {
            super(watchView);
            this.watchView = watchView;
        }

        public final void bindWatch(Channel watch) {
            watchView.setViewModel(watch);
        }
    }

    public static final class YoutubePlaylistViewHolder extends RecyclerView.ViewHolder {

        public final TrackItemView playlistView;

        public YoutubePlaylistViewHolder(TrackItemView playlistView) {
            super(playlistView);
            this.playlistView = playlistView;
        }

        public final void bindPlaylist(TrackInfo ytPlaylist) {
            playlistView.setYoutubePlaylist(ytPlaylist);
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public TitleViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }

        public final void bindText(String text) {
            textView.setText(text);
        }

    }

    /**
     * Handles TilesItem rows. Unlike the other delegates it is an inner class, so each instance
     * holds a reference to its adapter.
     */
    public final class TilesDelegate extends DelegateBase {

        @Override
        public boolean isForViewType(Object item, List items, int position) {
            return item instanceof TilesItem;
        }

        @Override
        public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
            bindTiles(item, (TilesViewHolder) holder, payloads);
        }

        public void bindTiles(Object item, TilesViewHolder holder, List payloads) {
            holder.bindTiles((TilesItem) item);
        }

        @Override
        public TilesViewHolder onCreateViewHolder(ViewGroup parent) {
            Context context = parent.getContext();
            TilesView tilesView = new TilesView(context, null, 0, 6, null);

            ViewGroup.MarginLayoutParams params = layoutParamsFactory.createParams();

            int my = context.getResources().getDimensionPixelSize(R.dimen.feed_tiles_margin);
            // The same feed_tiles_margin is applied above and below the tiles view.
            params.setMargins(0, my, 0, my);

            tilesView.setLayoutParams(params);

            TilesViewHolder viewHolder = new TilesViewHolder(tilesView);
            return viewHolder;
        }
    }

    /**
     * Value wrapper for a tile list: equality and hash follow the list, so two TilesItems over
     * equal lists compare equal.
     */
    public static final class TilesItem {

        public final List tiles;

        public TilesItem(List tiles) {
            this.tiles = tiles;
        }

        public final List getTiles() {
            return tiles;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = this == o;
            if (!result) {
                result = (o instanceof TilesItem) && (Intrinsics.areEqual(tiles, ((TilesItem) o).tiles));
            }
            return result;
        }

        @Override
        public int hashCode() {
            return tiles != null ? tiles.hashCode() : 0;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-1442790632197752L) + tiles + StringDecoder.decode(-1442846466772600L);
        }
    }

    public static final class TilesViewHolder extends RecyclerView.ViewHolder {

        public final TilesView tilesView;

        public TilesViewHolder(TilesView tilesView) {
            super(tilesView);
            this.tilesView = tilesView;
        }

        public final void bindTiles(TilesItem item) {
            // Passes the wrapped list straight to the view.
            tilesView.setTiles(item.getTiles());
        }
    }

    public static final class LayoutParamsFactory {

        public final RecyclerView.LayoutParams createParams() {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so rows fill the list's width and size
            // their height to their content. A new object is made on each call, so margins set by
            // one delegate never reach another.
            return new RecyclerView.LayoutParams(-1, -2);
        }
    }
}
