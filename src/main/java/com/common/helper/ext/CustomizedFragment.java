/*
 * Shows a list of media formats in a RecyclerView, lets the user mark one, and applies that
 * choice. getDataSource builds the data source once from the fragment arguments, as either a
 * multi-page MediaFormatDialog or a single-page PagedDataSource, and on that first build sets
 * isMultiPage and pageCount, which loadNextPage, updateItems and setupViews read. onCreate
 * subscribes to bus events 1243 and 1246, and onDestroy closes both subscriptions. Tapping a row
 * marks it ready through FragmentAdapter.selectItem and records selectedItem. refresh then passes
 * the selection to QualitySelector and commits it through the parent dialog's result callback and
 * the item's own execute.
 */
package com.common.helper.ext;

import rx.Subscription;

import app.net.EventBus;
import app.net.request.Preconditions;
import app.media2.DownloadCallbacks;
import app.media2.ErrorHandler2;
import app.media2.FragmentCallback2;
import app.media2.FragmentEventListener;
import app.media2.FragmentHelper;
import app.media2.ImageViewUtils;
import app.media2.ListLayoutBinding;
import app.media2.MediaItem2;
import app.media2.PagedDataSource;
import app.media2.PrimaryClickListener;
import app.media2.SecondaryClickListener;
import app.media2.SectionListener;
import app.media2.SizedUtils;
import app.media2.SpanRange;
import app.media2.StreamOption;
import app.media2.SubscriptionUtils;
import app.media2.ValueHolder;
import app.strings.StringDecoder;
import app.web.ArgumentsReader;
import app.web.BaseController;
import app.web.Observable;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CustomizedFragment extends BaseFragment2 {
    public static final Companion Companion = new Companion(null);
    /**
     * Subscription to bus event 1246. It is created in onCreate and released in onDestroy.
     */
    public Subscription retrySubscription;
    /**
     * Null until getDataSource first runs, which then sets it from the boolean flag in the
     * arguments.
     */
    public Boolean isMultiPage;
    /**
     * Makes onResume read the arguments only on the first resume of this instance.
     */
    public boolean argumentsLoaded;
    public ListLayoutBinding binding;
    public Subscription initSubscription;
    /**
     * Row that was last marked ready. It is set by ItemViewHolder.bind and handleClick, and read
     * by selectItem, sendPendingRequest and commitSelection; it may be null.
     */
    public MediaItem2 selectedItem;
    /**
     * Built on the first getDataSource call and returned unchanged after that.
     */
    public BaseMediaItem dataSource;
    public Map pageCache;
    public final FragmentAdapter adapter;
    /**
     * Number of URLs in the arguments, or 1 when the list is missing or empty; for example, three
     * URLs give 3.
     */
    public int pageCount;
    /**
     * Passed to whichever data source is built, so its onStart and onEnd callbacks drive reloads
     * of the list.
     */
    public final ActionListener listener;

    public CustomizedFragment() {
        this.pageCache = new LinkedHashMap();
        // The adapter owns this list and refills it in place on every setItems call.
        this.adapter = new FragmentAdapter(this, new ArrayList());
        this.pageCount = 1;
        this.listener = new ActionListener(this);
    }

    /**
     * Static entry point that takes the fragment as an argument; it applies and then commits the
     * selection through refresh.
     */
    public static final void onRefreshClick(CustomizedFragment fragment, View view) {
        fragment.refresh();
    }

    public static final void onItemsEvent(CustomizedFragment fragment, EventBus.BusEvent event) {
        // The subscription already filters on 1243, so this check is a second guard.
        // sendPendingRequest posts this event after a successful selection.
        if (event.type == 1243) {
            fragment.updateItems();
        }
    }

    public static final void onFormatEvent(CustomizedFragment fragment, EventBus.BusEvent event) {
        if (event.type == 1246) {
            // getCallback also pushes the default format list to the presenter each time it is
            // called.
            MediaFormatPresenter callback = fragment.getCallback();
            if (callback != null) {
                callback.onStart();
            }
        }
    }

    public static final void ignoreError(Throwable error) {}

    public static final void onActionClick(CustomizedFragment fragment, View view) {
        fragment.handleAction();
    }

    public final void loadNextPage() {
        // A multi-page source leaves the list unchanged here. Otherwise the rows are rebuilt from
        // the session's queue items merged by QualitySelector.
        if (!Preconditions.equalsSafe(this.isMultiPage, Boolean.TRUE)) {
            List filtered = QualitySelector.mergeListItems$default(
                    QualitySelector.instance,
                    this.getDataSource().getSession(),
                    this.getDataSource().getQueueItems(),
                    false,
                    4,
                    null
            );
            this.adapter.setItems(filtered);
        }
    }

    /**
     * Adapter over a mixed list of ValueHolder values, where each value's getValue decides which
     * kind of row is drawn.
     */
    public final class FragmentAdapter extends RecyclerView.Adapter {
        public final CustomizedFragment fragment;
        public final List items;

        public FragmentAdapter(CustomizedFragment fragment, List initialItems) {
            this.fragment = fragment;
            this.items = initialItems;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 inflates a header. Every other value inflates an item row, which is why
            // ItemViewHolder.bind accepts values that are not MediaItem2.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_header_item, parent, false);
                return new HeaderViewHolder(this, view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item, parent, false);
                return new ItemViewHolder(this, view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BaseViewHolder) holder, position);
        }

        public void bindItem(BaseViewHolder viewHolder, int position) {
            viewHolder.bind((ValueHolder) items.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            // The value itself is the view type, so an entry must return 0 exactly when it is a
            // header.
            return ((ValueHolder) items.get(position)).getValue();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        // Queries every media item but always reports false.
        public final boolean isConfirmEnabled() {
            for (ValueHolder item : (List<ValueHolder>) items) {
                if (item instanceof MediaItem2) {
                    ((MediaItem2) item).isReady();
                }
            }
            return false;
        }

        public final void setItems(List list) {
            // A null list is ignored and the rows stay as they were. Otherwise the entries are
            // copied into the owned list, so later changes to the caller's list are not seen.
            if (list != null) {
                CustomizedFragment fragment = this.fragment;
                this.items.clear();
                this.items.addAll(list);
                // Recomputes whether the confirm control is enabled before all rows are redrawn;
                // getBinding inflates the layout if needed.
                fragment.getBinding().subtitleText.setEnabled(this.isConfirmEnabled());
                this.notifyDataSetChanged();
            }
        }

        /**
         * Makes a single pass over the list: a row is recorded if its URL matches the old
         * selectedItem, then it is marked ready only if its URL equals url, and recorded again if
         * so. For example, an old selection at index 2 and a new one at index 4 give positions [2,
         * 4], and only those two rows are redrawn.
         */
        public final void selectItem(String url) {
            ArrayList changedPositions = new ArrayList();
            List listItems = this.items;
            CustomizedFragment fragment = this.fragment;
            // index counts header entries as well, so it matches adapter positions.
            int index = 0;
            for (ValueHolder value : (List<ValueHolder>) listItems) {
                int nextIndex = index + 1;
                if (value instanceof MediaItem2) {
                    // This must read the previous selection, which is why handleClick calls this
                    // method before it reassigns selectedItem.
                    MediaItem2 current = fragment.selectedItem;
                    MediaItem2 media = (MediaItem2) value;
                    if (TextUtils.equals(current != null ? current.getUrl() : null, media.getUrl())) {
                        changedPositions.add(Integer.valueOf(index));
                    }
                    boolean isUrlMatch = TextUtils.equals(url, media.getUrl());
                    media.setReady(isUrlMatch);
                    if (isUrlMatch) {
                        changedPositions.add(Integer.valueOf(index));
                    }
                }
                index = nextIndex;
            }
            this.fragment.getBinding().subtitleText.setEnabled(this.isConfirmEnabled());
            for (Number number : (ArrayList<Number>) changedPositions) {
                this.notifyItemChanged(number.intValue());
            }
        }

        /**
         * Common base so that onBindViewHolder can bind any row without knowing its kind.
         */
        public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
            public final FragmentAdapter adapter;

            public BaseViewHolder(FragmentAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
            }

            public abstract void bind(ValueHolder valueHolder);
        }

        public final class HeaderViewHolder extends BaseViewHolder {
            public final FragmentAdapter adapter;
            public final TextView title;

            public HeaderViewHolder(FragmentAdapter adapter, View view) {
                super(adapter, view);
                this.adapter = adapter;
                this.title = view.findViewById(R.id.top_tips);
            }

            @Override
            public void bind(ValueHolder item) {
                // Entries of view type 0 must be SpanRange, because this cast fails for any other
                // value. The range's end is used as a string resource id.
                SpanRange range = (SpanRange) item;
                int end = range.getEnd();
                title.setText(itemView.getResources().getString(end));
            }
        }

        public final class ItemViewHolder extends BaseViewHolder {
            public MediaItem2 item;
            public final FragmentAdapter adapter;
            public final ImageView icon;
            public final TextView title;
            public final TextView subtitle;
            public final ImageView checkMark;

            public ItemViewHolder(FragmentAdapter adapter, View view) {
                super(adapter, view);
                this.adapter = adapter;
                this.icon = view.findViewById(R.id.toolbar_goback);
                this.title = view.findViewById(R.id.tvTitle);
                this.subtitle = view.findViewById(R.id.ConstraintLayout);
                this.checkMark = view.findViewById(R.id.scale_layout);
                view.setOnClickListener(new ViewClickForwarder(this));
            }

            @Override
            public void bind(ValueHolder item) {
                // A value that is not a MediaItem2 leaves item null, so taps on that row do
                // nothing.
                MediaItem2 media = item instanceof MediaItem2 ? (MediaItem2) item : null;
                this.item = media;
                if (media != null) {
                    CustomizedFragment fragment = this.adapter.fragment;
                    media.setPendingIndex(0);
                    ImageViewUtils.setImageWithTint(icon, media.getType(), R.color.primary_selector);
                    title.setText(QualitySelector.instance.getItemTag(media));
                    String subtitleText = media.sizeText();
                    // TextUtils.isEmpty is true for both null and "", and in either case the
                    // subtitle row is removed.
                    if (TextUtils.isEmpty(subtitleText)) {
                        subtitle.setVisibility(View.GONE);
                    } else {
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(subtitleText);
                    }
                    checkMark.setSelected(media.isReady());
                    // Binding a ready row records it as the selection again, so the selection
                    // survives a setItems that replaces the list.
                    if (media.isReady()) {
                        fragment.selectedItem = media;
                    }
                }
            }

            public final void handleClick() {
                MediaItem2 current = this.item;
                if (current != null) {
                    CustomizedFragment fragment = this.adapter.fragment;
                    // Tapping the row that is already ready does nothing. For any other row,
                    // selectItem runs first so that the old selection can still be found and
                    // redrawn.
                    if (!current.isReady()) {
                        fragment.adapter.selectItem(current.getUrl());
                        fragment.selectedItem = current;
                        QualitySelector.instance.setOverride(current);
                    }
                }
            }
        }
    }

    public final void confirm() {
        StringDecoder.decode(-467618307640952L);
        MediaItem2 current = selectedItem;
        Objects.toString(current != null ? current.getFormatName() : null);

        // Commits only while the fragment is attached to an activity, and passes the current
        // context.
        if (getActivity() != null) {
            commitSelection(getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both streams are delivered on the bus's main scheduler, and their errors go to
        // ErrorHandler2.
        initSubscription = EventBus.getInstance()
                .observe(1243)
                .compose(EventBus.mainScheduler)
                .subscribe(new FragmentCallback2(this), ErrorHandler2.INSTANCE);
        retrySubscription = EventBus.getInstance()
                .observe(1246)
                .compose(EventBus.mainScheduler)
                .subscribe(new FragmentEventListener(this), ErrorHandler2.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // Returns the root of the binding that getBinding inflates on first use and then keeps.
        return getBinding().getRootView();
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are released before super.onDestroy, so no bus event can reach the
        // fragment after it is destroyed.
        Subscription subscription = initSubscription;
        if (subscription != null) {
            SubscriptionUtils.unsubscribeQuietly(subscription);
        }
        Subscription retry = retrySubscription;
        if (retry != null) {
            SubscriptionUtils.unsubscribeQuietly(retry);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!argumentsLoaded) {
            argumentsLoaded = true;
            getArguments();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private final void setupViews() {
        // Sets the layout manager before the adapter, then wires statusText and subtitleText to
        // the primary and secondary click listeners.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().statusText.setOnClickListener(new PrimaryClickListener(this));
        getBinding().subtitleText.setOnClickListener(new SecondaryClickListener(this));
        // With a multi-page source and more than one page, the count pattern is shown; for
        // example, pageCount 3 formats the pattern with "3". Otherwise the plain multi-page string
        // is shown, and that includes the case where isMultiPage is still null.
        if (Preconditions.equalsSafe(isMultiPage, Boolean.TRUE) && pageCount > 1) {
            TextView textView = getBinding().timeText;
            textView.setText(getString(R.string.formats_multi_page_count_pattern, String.valueOf(pageCount)));
        } else {
            getBinding().timeText.setText(getString(R.string.formats_multi_page));
        }
        // getDataSource builds the data source here if nothing has built it before.
        adapter.setItems(getDataSource().getQueueItems());
    }

    public final void commitSelection(Context context) {
        Bundle arguments;
        // The parent must be null or an AllViewsFragment, or this cast throws. Its result callback
        // is told about selectedItem before the commit, even when selectedItem is null.
        PopDialogFragment dialog = (AllViewsFragment) getParentFragment();
        if (dialog != null) {
            SectionListener listener = dialog.getResultCallback();
            if (listener != null) {
                listener.onItemCleared(selectedItem);
            }
        }
        MediaItem2 item = selectedItem;
        if (item != null && (arguments = getArguments()) != null) {
            // The item executes only when both a selection and arguments exist, with 1246 added to
            // the arguments. If execute succeeds, the presenter is refreshed and bus event 1134 is
            // posted.
            arguments.putInt(StringDecoder.decode(-467678437183096L), 1246);
            if (context != null && item.execute(context, arguments)) {
                MediaFormatPresenter callback = getCallback();
                if (callback != null) {
                    callback.refreshFragment();
                }
                EventBus.getInstance().post(1134);
            }
        }
    }

    public final void refresh() {
        // The selection is handed to QualitySelector first, so that it already holds the choice
        // before confirm commits it.
        sendPendingRequest();
        confirm();
    }

    // Intentionally does nothing.
    public final void handleAction() {}

    @Override
    public void clearCache() {
        pageCache.clear();
    }

    @Override
    public BaseController createPresenter() {
        // Reuses the lazily built data source, so asking for the presenter also fixes isMultiPage
        // and pageCount.
        return getDataSource();
    }

    public final void sendPendingRequest() {
        QualitySelector selector = QualitySelector.instance;
        // Acts only when the selector is enabled and an item is selected. Event 1243 is posted
        // only when select accepts the item, and onItemsEvent then calls updateItems.
        if (selector.isEnabled()) {
            MediaItem2 current = selectedItem;
            if (current != null && selector.select(1, current)) {
                EventBus.getInstance().post(1243);
            }
        }
    }

    public final void updateItems() {
        // Multi-page lists are re-read from the data source's queue, and single-page lists from
        // QualitySelector's current items.
        if (Preconditions.equalsSafe(isMultiPage, Boolean.TRUE)) {
            List items = getDataSource().peekQueueItems();
            adapter.setItems(items);
        } else {
            List items = QualitySelector.instance.getItems();
            adapter.setItems(items);
        }
    }

    public MediaFormatPresenter getCallback() {
        Fragment parent = getParentFragment();
        // Returns null unless the parent is a BaseFragment2 whose fragment store is a
        // MediaFormatPresenter. When one is found, the stream of every default format option is
        // set on it before it is returned.
        BaseFragment2 source = parent instanceof BaseFragment2 ? (BaseFragment2) parent : null;
        MediaFormatPresenter callback = null;
        if (source != null) {
            BaseController store = FragmentHelper.getFragmentStore(source);
            if (store instanceof MediaFormatPresenter) {
                callback = (MediaFormatPresenter) store;
            }
        }
        if (callback != null) {
            List streams = FormatLists.companion.getDefaultFormats();
            ArrayList result = new ArrayList(SizedUtils.sizeOrDefault(streams, 10));
            for (StreamOption option : (List<StreamOption>) streams) {
                result.add(option.getStream());
            }
            callback.setFormats(result);
        }
        return callback;
    }

    public final BaseMediaItem getDataSource() {
        // URLs, titles, covers and duration are read from the arguments on every call, even after
        // dataSource exists. A missing duration becomes 0.
        Bundle arguments = getArguments();
        List list;
        if (arguments != null) {
            list = ArgumentsReader.getUrls(arguments);
        } else {
            list = null;
        }

        Bundle arguments2 = getArguments();
        List targetList = arguments2 != null ? ArgumentsReader.getVideoTitleList(arguments2) : null;

        Bundle arguments3 = getArguments();
        List extraList = arguments3 != null ? ArgumentsReader.getVideoCoverList(arguments3) : null;

        Bundle extra = getArguments();
        Long durationValue;
        long duration;
        if (extra != null && (durationValue = ArgumentsReader.getVideoDuration(extra)) != null) {
            duration = durationValue;
        } else {
            duration = 0L;
        }

        // Runs only while dataSource is null, so isMultiPage and pageCount are fixed by the first
        // call.
        if (dataSource == null) {
            Bundle multiInfo = getArguments();
            Boolean multiValue;
            boolean multi;
            if (multiInfo != null && (multiValue = ArgumentsReader.getBooleanFlag(multiInfo)) != null) {
                multi = multiValue;
            } else {
                multi = false;
            }
            isMultiPage = multi;
            pageCount = list != null && !list.isEmpty() ? list.size() : 1;
            if (multi) {
                this.dataSource = new MediaFormatDialog(list, targetList, extraList, duration, listener, 0);
            }
        }

        // Single-page source, used whenever multi is false. It takes only the first URL, and a
        // null or empty list gives a null uri.
        if (dataSource == null) {
            // The presenter's result data feeds the single-page source, and it is null when no
            // presenter is found.
            MediaFormatPresenter callback = getCallback();
            Observable source = callback != null ? callback.getResultData() : null;
            String uri = list != null && !list.isEmpty() ? (String) list.get(0) : null;
            this.dataSource = new PagedDataSource(this, source, uri, duration, listener, 0);
        }

        return dataSource;
    }

    public final ListLayoutBinding getBinding() {
        // Inflates once on first use, and every later caller gets the same binding.
        if (binding == null) {
            binding = ListLayoutBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    /**
     * Callbacks from the data source: onStart reloads the list (which has an effect only for
     * single-page sources), and onEnd redraws every row.
     */
    public static final class ActionListener implements DownloadCallbacks {
        public final CustomizedFragment fragment;

        public ActionListener(CustomizedFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStart() {
            fragment.loadNextPage();
        }

        @Override
        public void onEnd() {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
