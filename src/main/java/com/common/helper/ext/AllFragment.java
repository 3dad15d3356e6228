/*
 * Shows the items of a loaded MediaInfo as one of two layouts: a single preview when there is one
 * item, or a 2- or 3-column grid where the user picks items. onViewCreated binds the views, reads
 * the model id, subscribes to the host presenter's result data so loaded models reach
 * onModelLoaded, and then builds the loader. The chosen grid items are kept in `selection` as
 * adapter positions. SelectionChangeListener receives its changes, updates the footer and redraws
 * the grid. Confirming closes the host, and an event-bus subscription held from onCreate to
 * onDestroy detaches the loader on refresh events.
 */
package com.common.helper.ext;

import app.media2.BindingHelper;
import app.media2.DimenConverter;
import app.media2.FragmentCallback;
import app.media2.FragmentHelper;
import app.media2.NoOpCallback;
import app.media2.NotifyingCollection;
import app.media2.PlaybackFragment;
import app.media2.ScreenViewModel;
import app.media2.SectionLayoutBinding;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.net.EventBus;
import rx.Subscription;
import app.strings.StringDecoder;
import app.web.BaseController;
import app.web.ResultListener;
import app.webview2.ImageLoader;
import app.media2.SubscriptionUtils;
import app.web.UrlHelper;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.app.App;

import app.mime.MimeUtils;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AllFragment extends BaseFragment2 {
    public RecyclerView recyclerView;
    public View gridContainer;
    public View emptyView;
    public ImageView icon;
    public View badge;
    public View confirmButton;
    public SpacingDecoration itemDecoration;
    public ModelAdapter adapter;

    public String modelId;
    public MediaInfo model;
    public ScreenViewModel loader;
    public SectionLayoutBinding binding;

    public final float spacing = DimenConverter.dpToPx(App.getApplication(), 4);

    public Subscription subscription;
    public boolean resumed = false;

    /**
     * Returns the parent's store only when the parent is a BaseFragment2 and its store is a
     * MediaFormatPresenter. In every other case it returns null, and then dismiss and the result
     * subscription in onViewCreated do nothing.
     */
    private MediaFormatPresenter getModelsHost() {
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment2) {
            BaseController store = FragmentHelper.getFragmentStore((BaseFragment2) parent);
            if (store instanceof MediaFormatPresenter) {
                return (MediaFormatPresenter) store;
            }
        }
        return null;
    }

    /**
     * Only the first entry of the id list is used. onViewCreated runs this after bindViews, so a
     * dismiss from here can already reach the host.
     */
    public final void readModelId() {
        if (getArguments() != null) {
            // A missing or empty list leaves the id unset. A missing id closes
            // the host.
            List<String> ids = getArguments().getStringArrayList(StringDecoder.decode(-464727794650744L));
            if (ids != null && !ids.isEmpty()) modelId = ids.get(0);
        }
        if (modelId == null) {
            dismiss();
        }
    }

    /**
     * Needs `binding`, which onCreateView sets. With no arguments the loader stays null, and
     * onRefreshEvent then skips its work.
     */
    public final void initLoader() {
        Bundle args = getArguments();
        if (args != null) {
            List ids = args.getStringArrayList(StringDecoder.decode(-464749269487224L));
            // The id is passed on only when the list has exactly one entry. An empty, missing or
            // longer list gives a loader with a null id.
            loader = (ids != null && !ids.isEmpty() && ids.size() <= 1)
                    ? new ScreenViewModel((String) ids.get(0))
                    : new ScreenViewModel(null);

            SectionLayoutBinding b = binding;
            BindingHelper.bind(b.detailsText, b.toggle, b.switchRow, loader, this);
        }
    }

    /**
     * When the view is gone, this dismisses and leaves every view field null. The later methods
     * check those fields before they touch them.
     */
    public final void bindViews() {
        View root = getView();
        if (root == null) { dismiss(); return; }
        recyclerView = root.findViewById(R.id.formats_list);
        gridContainer = root.findViewById(R.id.recycler_container);

        emptyView = root.findViewById(R.id.placeholder_container);
        icon = root.findViewById(R.id.placeholder_icon);
        badge = root.findViewById(R.id.placeholder_badge);

        confirmButton = root.findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(new ConfirmClickListener());

        // The footer stays hidden until a selection change arrives while the adapter has at least
        // two items.
        binding.footerContainer.setVisibility(View.GONE);
        selection.subscribe(selectionKey, new SelectionChangeListener());
    }

    public void onRefreshEvent(EventBus.BusEvent event) {
        // Only events of type 1127, the same type observed in onCreate, detach the loader.
        if (event.type == 1127 && loader != null) {
            loader.detach(getContext());
        }
    }

    /**
     * The set it receives holds the selected adapter positions. The footer shows one of three
     * states, and each state wires its own click action.
     */
    public class SelectionChangeListener implements ResultListener {
        @Override
        public void accept(Object obj) { onSelectionChanged((Set<Integer>) obj); }

        public void onSelectionChanged(Set<Integer> selChangeFlags) {
            if (App.getApplication() == null) return;
            // With fewer than two items there is nothing to pick among, so the footer is hidden
            // and the confirm state is left as it was.
            if (adapter == null || adapter.getItemCount() < 2) {
                binding.footerContainer.setVisibility(View.GONE);
                return;
            }

            binding.footerContainer.setVisibility(View.VISIBLE);
            if (confirmButton != null) {
                confirmButton.setEnabled(!selection.isEmptyCollection());
            }

            // Example with 3 items: {0,1,2} shows the full icon and "deselect all"; {} shows a
            // count of 0 with a select-all action; {1} shows a count of 1 with a deselect action.
            // Comparing the size to the item count works because selectAllItems only adds
            // positions 0 to n-1.
            if (selChangeFlags.size() == adapter.getItemCount()) {
                binding.iconImage.setImageResource(R.drawable.sel_list);
                binding.footerText.setText(R.string.mdi_deselect_all);
                binding.footerContainer.setOnClickListener(deselectAllListener);
            } else if (selChangeFlags.size() == 0) {
                binding.iconImage.setImageResource(R.drawable.sel_none);
                binding.footerText.setText(getString(R.string.select_items, 0));
                binding.footerContainer.setOnClickListener(selectAllListener);
            } else {
                binding.iconImage.setImageResource(R.drawable.sel_using);
                binding.footerText.setText(getString(R.string.select_items, selChangeFlags.size()));
                binding.footerContainer.setOnClickListener(deselectAllListener);
            }
            // Rebinding every holder makes the checkboxes match the new selection.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The path is chosen by the model's item count, not by the grid selection. With one item the
     * host simply closes. With more, adapter.confirmSelection reads the selected positions, and it
     * does nothing when none are selected.
     */
    public void onSelectionComplete() {
        if (model == null) return;
        List selected = model.getItems();
        if (selected != null && !selected.isEmpty()) {
            if (selected.size() == 1) {
                getMapArgument();
                dismiss();
            } else if (adapter != null) {
                adapter.confirmSelection();
            }
        }
    }

    // ---------- listeners ----------
    public class ConfirmClickListener implements View.OnClickListener {
        @Override public void onClick(View v) { onConfirmClicked(); }
    }

    public class DeselectAllClickListener implements View.OnClickListener {
        @Override public void onClick(View v) { selection.clearItems(); }
    }

    public class SelectAllClickListener implements View.OnClickListener {
        @Override public void onClick(View v) { selectAllItems(); }
    }

    /**
     * Clears the selection first, then adds every position from 0 to itemCount-1. With 4 items the
     * selection becomes {0,1,2,3}. Before any grid exists the adapter is null and nothing changes.
     */
    public void selectAllItems() {
        if (adapter == null) return;
        selection.clearItems();
        int itemCount = adapter.getItemCount();
        HashSet set = new HashSet();
        for (int i = 0; i < itemCount; i++) set.add(i);
        selection.addAllItems(set);
    }

    /**
     * The model is stored even when it is null, so onSelectionComplete always sees the latest
     * result. One pair gives the single preview, two give two columns, and three or more give
     * three columns. A null or empty pair list leaves the current layout unchanged.
     */
    public void onModelLoaded(MediaInfo modelBean) {
        model = modelBean;
        if (modelBean == null) return;
        List sources = UrlHelper.getModelPairs(modelBean);
        if (sources == null || sources.isEmpty()) return;
        if (sources.size() == 1) showSingleModel((ModelPair) sources.get(0));
        else if (sources.size() == 2) showTwoColumns(sources);
        else showThreeColumns(sources);
    }

    /**
     * Returns early if any of the needed views is not bound. The confirm button is enabled right
     * away because the single item needs no selection.
     */
    public final void showSingleModel(ModelPair pair) {
        if (pair == null || pair.info == null || pair.item == null) return;
        if (emptyView == null || recyclerView == null || icon == null || badge == null) return;

        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        confirmButton.setEnabled(true);

        // A PDF file name picks a different placeholder drawable and shows the badge. The
        // thumbnail is only loaded when its URL is not empty.
        boolean isPdf = pair.item != null && MimeUtils.isPdf(pair.item.getFileName());
        if (!TextUtils.isEmpty(pair.info.getThumbnailUrl())) {
            Drawable placeholder = null;
            if (App.getApplication() != null) {
                placeholder = isPdf
                        ? ContextCompat.getDrawable(App.getApplication(), R.drawable.ic_device_mirror_normal)
                        : ContextCompat.getDrawable(App.getApplication(), R.drawable.ic_device_mirror_150);
            }
            ImageLoader.load(icon, pair.info.getThumbnailUrl(), placeholder);
        }
        badge.setVisibility(isPdf ? View.VISIBLE : View.GONE);
    }

    public final void showTwoColumns(List pairs) { showGrid(pairs, 2); }

    public final void showThreeColumns(List pairs) { showGrid(pairs, 3); }

    /**
     * Item tiles are square with spacing under them, and the container height is the rows' total
     * plus 120dp, capped at 80% of screen height. Example with spacing 12px, width 1080, 3 columns
     * and 7 pairs: itemWidth (1080-24)/3 = 352, itemHeight 364, rows 3, 1092 + 360 = 1452, which
     * stays under a 1920 cap.
     */
    public final void showGrid(List pairs, int columns) {
        if (pairs == null || gridContainer == null || columns == 0 || recyclerView == null) return;

        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        int screenHeight = (int) (DimenConverter.getScreenHeight(App.getApplication()) * 0.8f);
        float totalWidth = DimenConverter.getScreenWidth(App.getApplication());
        float itemWidth = (totalWidth - (columns - 1) * spacing) / columns;
        float itemHeight = itemWidth + spacing;
        int rows = (int) Math.ceil((double) pairs.size() / columns);
        int computed = (int) (itemHeight * rows + DimenConverter.dpToPx(App.getApplication(), 120));
        int height = Math.min(computed, screenHeight);

        ViewGroup.LayoutParams lp = gridContainer.getLayoutParams();
        lp.height = height;
        gridContainer.setLayoutParams(lp);

        // A fresh layout manager and adapter are made on each call, so any earlier selection state
        // is reset by setItems below.
        GridLayoutManager gm = new GridLayoutManager(recyclerView.getContext(), columns);
        recyclerView.setLayoutManager(gm);
        adapter = new ModelAdapter();
        recyclerView.setAdapter(adapter);
        // The previous decoration is removed before a new one is added, so repeated calls do not
        // stack their offsets. Any error from the removal is swallowed.
        try {
            if (itemDecoration != null) recyclerView.removeItemDecoration(itemDecoration);
        } catch (Throwable ignore) {}
        itemDecoration = new SpacingDecoration(recyclerView.getContext(), gm.getSpanSizeLookup(), columns);
        recyclerView.addItemDecoration(itemDecoration);
        // The items are set after the adapter is attached, and setItems selects every item.
        adapter.setItems(pairs);
    }

    /**
     * A model together with one of its items.
     */
    public static class ModelPair {
        public MediaInfo info;
        public MediaItem2 item;

        public ModelPair(MediaInfo info, MediaItem2 item) {
            this.info = info;
            this.item = item;
        }
    }

    /**
     * Every item gets a bottom gap of twice halfSpacing. The first and last columns get half
     * spacing only on their inner side, and middle columns get it on both sides. Layout direction
     * 1 is right-to-left, and in that case the sides are mirrored. halfSpacing truncates: a
     * spacing of 10.5px gives 5 per side and a bottom gap of 10.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int halfSpacing = (int) (spacing / 2);
        public final GridLayoutManager.SpanSizeLookup spanSizeLookup;
        public final int spanCount;

        public SpacingDecoration(Context context, GridLayoutManager.SpanSizeLookup lookup, int spans) {
            this.spanSizeLookup = lookup;
            this.spanCount = spans;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            boolean rtl = parent.getLayoutDirection() == 1;
            outRect.bottom = halfSpacing * 2;
            // getChildAdapterPosition can be -1. The loop in getSpanIndex then never runs, the
            // column is -1, and the item takes the middle-column offsets.
            int column = getSpanIndex(parent.getChildAdapterPosition(view), spanCount);
            if (column == 0) {
                if (rtl) { outRect.left = halfSpacing; outRect.right = 0; }
                else { outRect.left = 0; outRect.right = halfSpacing; }
            } else if (column == spanCount - 1) {
                if (rtl) { outRect.left = 0; outRect.right = halfSpacing; }
                else { outRect.left = halfSpacing; outRect.right = 0; }
            } else {
                outRect.left = outRect.right = halfSpacing;
            }
        }

        // Column of the item at the given position, derived from the span sizes before it.
        public final int getSpanIndex(int position, int spanCount) {
            // Trace with span size 1 and 3 spans at position 4: the column goes 0, 1, 2; at i=3
            // the cumulative total reaches 4, which is over 3, so the column resets to 0; at i=4
            // it becomes 1. The cost grows linearly with the position.
            int column = -1;
            int cumulativeSpans = 0;
            for (int i = 0; i <= position; i++) {
                int size = spanSizeLookup.getSpanSize(i);
                cumulativeSpans += size;
                if (cumulativeSpans <= spanCount) column += 1;
                else { cumulativeSpans = size; column = 0; }
            }
            return column;
        }
    }

    /**
     * Holds the ModelPairs, and each adapter position also serves as that item's key in
     * `selection`.
     */
    public class ModelAdapter extends RecyclerView.Adapter {
        public List items = new ArrayList<>();

        /**
         * The list is copied into the adapter's own list, and the grid starts with every item
         * selected.
         */
        public void setItems(List pairs) {
            items.clear();
            items.addAll(pairs);
            selectAllItems();
            notifyDataSetChanged();
        }

        /**
         * Maps the selected positions to their pairs. Positions outside the current list, such as
         * ones left over from a longer list, are skipped.
         */
        public final List getSelectedItems() {
            List selectedItems = new ArrayList();
            Set idx = (Set) selection.getValue();
            for (Integer i : (Set<Integer>) idx) {
                int ix = i;
                if (ix >= 0 && ix < items.size()) selectedItems.add(items.get(ix));
            }
            return selectedItems;
        }

        /**
         * With nothing selected it returns without closing. Otherwise the host is dismissed.
         */
        public void confirmSelection() {
            List selectedItems = getSelectedItems();
            if (selectedItems.isEmpty()) return;
            getMapArgument();
            selectedItems.size();
            List formats = new ArrayList();
            for (int i = 0; i < selectedItems.size(); i++) {
                ModelPair pair = (ModelPair) selectedItems.get(i);
            }
            dismiss();
        }

        @Override
        public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ModelViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branding_container, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ModelViewHolder) holder, position);
        }

        /**
         * Positions outside the list are ignored, so the holder keeps its previous content.
         */
        public void bindItem(ModelViewHolder holder, int position) {
            if (position >= 0 && position <= items.size() - 1) holder.bind((ModelPair) items.get(position), position);
        }

        @Override
        public int getItemCount() { return items.size(); }

        /**
         * Remembers the pair and position from the last bind so its click listener can toggle the
         * right selection entry.
         */
        public class ModelViewHolder extends RecyclerView.ViewHolder {
            public ModelPair item;
            public ImageView thumbnail;
            public View overlay;
            public ImageView checkbox;
            public int position;

            public ModelViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.overlay_thumbnail);
                overlay = view.findViewById(R.id.image_placeholder);
                checkbox = view.findViewById(R.id.pagesSnapshots);
                view.setOnClickListener(new ItemClickListener(ModelAdapter.this));
            }

            /**
             * Uses the same thumbnail and PDF rules as showSingleModel. The checkbox image shows
             * whether this position is currently selected.
             */
            public void bind(ModelPair pair, int pos) {
                item = pair; position = pos;
                if (pair == null) return;
                MediaItem2 m = pair.item;
                MediaInfo info = pair.info;
                if (m == null || info == null) return;
                if (thumbnail == null || overlay == null || checkbox == null) return;

                boolean isPdf = MimeUtils.isPdf(m.getFileName());
                if (!TextUtils.isEmpty(info.getThumbnailUrl())) {
                    Drawable placeholder = null;
                    if (App.getApplication() != null) {
                        placeholder = isPdf
                                ? ContextCompat.getDrawable(App.getApplication(), R.drawable.ic_device_mirror_normal)
                                : ContextCompat.getDrawable(App.getApplication(), R.drawable.ic_device_mirror_150);
                    }
                    ImageLoader.load(thumbnail, info.getThumbnailUrl(), placeholder);
                }
                overlay.setVisibility(isPdf ? View.VISIBLE : View.GONE);
                checkbox.setImageResource(selection.containsItem(pos)
                        ? R.drawable.ic_duplicate_checked
                        : R.drawable.ic_duplicate_normal);
            }

            public class ItemClickListener implements View.OnClickListener {
                public final ModelAdapter adapter;
                public ItemClickListener(ModelAdapter owner) { adapter = owner; }

                @Override
                public void onClick(View v) {
                    if (selection.containsItem(position)) selection.removeItem(position);
                    else selection.addItem(position);
                }
            }
        }
    }

    /**
     * Forwards results from the host's result data to onModelLoaded. A null result fails the
     * instanceof test and is not forwarded.
     */
    public class ModelLoadListener implements ResultListener {
        @Override public void accept(Object obj) { onResult((MediaInfo) obj); }
        public void onResult(MediaInfo model) {
            if (model instanceof MediaInfo) onModelLoaded(model);
        }
    }

    /**
     * These two instances are reused by the footer each time its state changes.
     */
    public View.OnClickListener deselectAllListener = new DeselectAllClickListener();
    public View.OnClickListener selectAllListener = new SelectAllClickListener();

    /**
     * Clicks are ignored while the fragment is not attached to an activity.
     */
    public void onConfirmClicked() {
        if (getActivity() != null) onSelectionComplete();
    }

    public void dismiss() {
        MediaFormatPresenter m = getModelsHost();
        if (m != null) m.dismiss();
    }

    /**
     * Returns the argument only when it is a Map. A missing argument or a value of another type
     * gives null.
     */
    public Map getMapArgument() {
        Bundle args = getArguments();
        if (args != null) {
            Serializable o = args.getSerializable(StringDecoder.decode(-464770744323704L));
            if (o instanceof Map) return (Map) o;
        }
        return null;
    }

    /**
     * Holds the selected adapter positions. selectionKey is both the key for the selection
     * subscription and the presenter returned by createPresenter.
     */
    public NotifyingCollection selection = new NotifyingCollection(new HashSet<>());
    public PlaybackFragment selectionKey = new PlaybackFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events of type 1127 are delivered on the main scheduler, and errors go to a no-op
        // callback. onDestroy releases this subscription.
        subscription = EventBus.getInstance().observe(1127)
                .compose(EventBus.mainScheduler)
                .subscribe(new FragmentCallback(this), NoOpCallback.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creating the binding here makes it available to bindViews and initLoader when
        // onViewCreated runs.
        binding = SectionLayoutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        SubscriptionUtils.unsubscribeQuietly(subscription);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumed) {
            resumed = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The views must exist before the model id check can dismiss, and the
        // loader is bound last because it needs the binding widgets.
        bindViews();
        readModelId();
        MediaFormatPresenter p = getModelsHost();
        if (p != null) p.getResultData().subscribe(selectionKey, new ModelLoadListener());
        initLoader();
    }

    @Override
    public BaseController createPresenter() { return selectionKey; }
}
