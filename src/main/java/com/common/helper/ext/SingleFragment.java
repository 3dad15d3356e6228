/*
 * Shows one section screen: a header with a title, up to three cover images with badge layers, and
 * a three-column grid of header and item rows. A lazily built presenter supplies the title,
 * subtitle, cover URLs and grid items; `DetailSection` is used unless a boolean argument selects
 * `BulkActionSection`. The presenter reports changes through `UpdateListener`, which calls
 * `refreshAll` to update the title, the cover layout and the grid, in that order. `onCreate`
 * subscribes to event bus type 1127 and `onDestroy` releases it. `onViewCreated` binds views,
 * applies theme colours and installs the grid adapter. Tapping an item row runs its task with the
 * fragment arguments; on success it refreshes the parent presenter and posts bus event 1134.
 */
package com.common.helper.ext;

import app.webview2.ImageLoader;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.web.ArgumentsReader;
import app.web.BaseController;

import app.media2.SectionBinding;
import app.media2.BindingHelper;
import app.media2.TextMatcher;
import app.media2.DimenConverter;
import app.media2.ErrorHandler;
import app.media2.Action;
import app.media2.SpanRange;
import app.media2.CacheSizeCalculator;
import app.media2.PlaybackCallbacks;
import app.media2.GridSpacingDecoration;
import app.media2.ValueHolder;
import app.media2.SubscriptionUtils;
import app.media2.ImageViewUtils;
import app.media2.BaseDownloadTask;
import app.media2.FragmentClickListener;
import app.media2.ResultCallbackAdapter;
import app.media2.FragmentHelper;
import app.media2.ScreenViewModel;
import app.media2.BulkActionSection;
import app.media2.DetailSection;
import app.media2.SectionBase;
import app.media2.SectionListener;
import media.ServiceLocator;

import app.webview2.MediaUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.model.MediaInfo;

import app.net.EventBus;

import app.strings.StringDecoder;

import app.ui.ScreenConfig;
import com.easy.app.AppContainer2;

import androidx.core.content.ContextCompat;

import rx.Subscription;

import com.common.helper.RoundCornerImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Most view fields stay null until `bindViews` runs from `onViewCreated`. The colour setters
 * dereference them without null checks, so they must only be called after the view is bound.
 */
public class SingleFragment extends BaseFragment2 {
    public static final Companion companion = new Companion(null);
    // Compared with an item's size value to pick the subtitle colour.
    public final long createdAt = CacheSizeCalculator.getCacheSize();
    /**
     * Emptied by `clearCache` when the view is destroyed; nothing else in this class writes to it.
     */
    public Map cache3 = new LinkedHashMap<>();
    public TextView emptyText;
    public View rootView;
    /**
     * Created on first use by `getItemRef` from the URL list in the arguments, then reused for the
     * life of the fragment.
     */
    public ScreenViewModel itemRef;
    /**
     * Set last in `onViewCreated` and cleared in `onDestroyView`, so it is true only while the
     * bound views exist.
     */
    public boolean viewReady;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Cover slots filled by `updateCoverLayout` from the presenter's footer URLs: one slot for
     * zero or one URL, two for two, and three for three or more.
     */
    public RoundCornerImageView coverFirst;
    public RoundCornerImageView coverSecond;
    public RoundCornerImageView coverThird;
    /**
     * Badge layers are tinted with the primary text colour. Zero or one footer hides both, two
     * footers show only the first, and three or more show both.
     */
    public RoundCornerImageView badgeFirst;
    public RoundCornerImageView badgeSecond;
    /**
     * Its top margin in `updateCoverLayout` depends on the cover count: 13 dp for none, 16 dp for
     * one, 29 dp for two and 34 dp for three or more.
     */
    public View infoPanel;
    public FrameLayout wrapper;
    /**
     * Inflated once by `getBinding`. Its root is what `onCreateView` returns and what `bindViews`
     * searches for views.
     */
    public SectionBinding binding;
    /**
     * Built on first access in `getPresenter2`; its concrete type depends on the boolean argument
     * flag.
     */
    public SectionBase presenter2;
    public RecyclerView recyclerView;
    /**
     * Subscribed in `onCreate` rather than per view, so it survives view recreation; it is
     * released in `onDestroy`.
     */
    public Subscription subscription;
    /**
     * Records the flag read in `getPresenter2`, so it is only meaningful after the presenter has
     * been created.
     */
    public boolean useExtended;
    /**
     * Guards the argument read in `onResume` so it happens on the first resume only.
     */
    public boolean argsLoaded;

    /**
     * Attached to the title in `updateClickListener` only while the presenter allows selection.
     */
    public final View.OnClickListener clickListener = new FragmentClickListener(this);

    /**
     * Passed to whichever presenter is built. Its `execute` refreshes the whole screen, while
     * `onEnd` refreshes only the title.
     */
    public final UpdateListener updateListener = new UpdateListener(this);

    /**
     * Bus handler: events of type 1127 detach the view model from the fragment's context, and
     * every other type is ignored. `getItemRef` creates the model first if it does not exist yet.
     */
    public static final void onRequestEvent(SingleFragment fragment, EventBus.BusEvent event) {
        if (event.type == 1127) {
            fragment.getItemRef().detach(fragment.getContext());
        }
    }

    public static final void onError(Throwable error) {
    }

    /**
     * Grid adapter over a list of `ValueHolder` entries. Each entry's `getValue` doubles as its
     * view type and so selects both the row layout and, through `ItemSpanLookup`, the column span.
     */
    public final class ItemAdapter extends RecyclerView.Adapter {
        public final SingleFragment owner;
        public final List items;

        public ItemAdapter(SingleFragment owner, List items) {
            this.owner = owner;
            this.items = items;
        }

        /**
         * Copies the given entries into the adapter's own list and redraws every row. An empty
         * list clears the grid.
         */
        public final void setItems(List list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * The holder casts the entry to the subtype it expects, so an entry's value must match the
         * holder chosen for its view type.
         */
        public void bindItem(BaseViewHolder holder, int position) {
            holder.bind((ValueHolder) items.get(position));
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 gets a header row. Every other value, including 1, which
            // `ItemSpanLookup` gives a single column, gets a content row.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_header, parent, false);
                return new HeaderViewHolder(this, view);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_content, parent, false);
            return new ContentViewHolder(this, view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // For example, an entry whose value is 0 becomes a full-width header, and one whose
            // value is 1 becomes a one-column item cell.
            return ((ValueHolder) items.get(position)).getValue();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BaseViewHolder) holder, position);
        }

        /**
         * Common base so `onBindViewHolder` can call `bind` without knowing whether the row is a
         * header or an item.
         */
        public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
            public final ItemAdapter adapter;

            public BaseViewHolder(ItemAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
            }

            /**
             * Content holders cast the value to `BaseDownloadTask` and header holders to
             * `SpanRange`.
             */
            public abstract void bind(ValueHolder value);
        }

        /**
         * Item cell showing a task's label and size text, plus a checkmark when the task's format
         * matches the parent presenter's source URL.
         */
        public final class ContentViewHolder extends BaseViewHolder {
            public BaseDownloadTask item;
            public final ItemAdapter contentAdapter;
            public final TextView titleView;
            public final TextView subtitleView;
            public final ImageView checkView;

            public ContentViewHolder(ItemAdapter contentAdapter, View view) {
                super(contentAdapter, view);
                this.contentAdapter = contentAdapter;
                this.titleView = (TextView) view.findViewById(R.id.title_text);
                // A layout without the title view fails here when the row is created, rather than
                // later when it is bound. The subtitle and check views are not checked, and `bind`
                // dereferences them directly.
                if (this.titleView == null) {
                    throw new NullPointerException(StringDecoder.decode(-475173155114616L) + view.getContext());
                }
                this.subtitleView = (TextView) view.findViewById(R.id.subtitle_text);
                this.checkView = (ImageView) view.findViewById(R.id.check_view);
                view.setOnClickListener(new com.common.helper.ext.FragmentClickListener(this));
            }

            @Override
            public void bind(ValueHolder valueHolder) {
                // A null entry is tolerated: the title is cleared, and the size text and size both
                // come out null.
                BaseDownloadTask baseDownloadTask = (BaseDownloadTask) valueHolder;
                this.item = baseDownloadTask;
                TextView titleView = this.titleView;
                if (titleView != null) {
                    titleView.setText(baseDownloadTask != null ? baseDownloadTask.getLabel() : null);
                }

                BaseDownloadTask baseDownloadTask2 = this.item;
                String sizeText;
                if (baseDownloadTask2 != null) {
                    sizeText = baseDownloadTask2.sizeText();
                } else {
                    sizeText = null;
                }
                BaseDownloadTask baseDownloadTask3 = this.item;
                Long size;
                if (baseDownloadTask3 != null) {
                    size = baseDownloadTask3.getSize();
                } else {
                    size = null;
                }
                // Null or empty size text hides the subtitle completely (GONE, not INVISIBLE), so
                // the row collapses to the title alone.
                boolean empty = TextUtils.isEmpty(sizeText);
                // Starts as 8 (`View.GONE`) and is switched to 0 (`View.VISIBLE`) only when the
                // format matches the source URL.
                int checkVisibility = 8;
                if (empty) {
                    this.subtitleView.setVisibility(View.GONE);
                } else {
                    this.subtitleView.setVisibility(View.VISIBLE);
                    this.subtitleView.setText(sizeText);
                }

                BaseDownloadTask baseDownloadTask4 = this.item;
                if (baseDownloadTask4 != null) {
                    baseDownloadTask4.isEnabled();
                }
                // The row and its labels are enabled unconditionally, so every bound row can be
                // clicked.
                this.itemView.setEnabled(true);
                this.itemView.setClickable(true);
                TextView title = this.titleView;
                if (title != null) {
                    title.setEnabled(true);
                }
                this.subtitleView.setEnabled(true);

                // The subtitle was just enabled, so the colour depends only on the size. For
                // example, with `createdAt` 1000, a size of 1500 picks `size_label_large`, while a
                // size of 800 or a missing size picks `size_label_normal`.
                int colorRes = size != null && size.longValue() >= contentAdapter.owner.createdAt && this.subtitleView.isEnabled() ? R.color.size_label_large : R.color.size_label_normal;
                TextView subtitle = this.subtitleView;
                subtitle.setTextColor(ContextCompat.getColor(subtitle.getContext(), colorRes));

                // Null when the parent fragment is not a `BaseFragment2` or its stored controller
                // is not a `MediaFormatPresenter`; the checkmark then stays hidden.
                MediaFormatPresenter presenter = contentAdapter.owner.getParentPresenter();
                if (presenter != null) {
                    String sourceUrl = presenter.getSourceUrl();
                    if (sourceUrl != null) {
                        BaseDownloadTask baseDownloadTask5 = this.item;
                        if ((baseDownloadTask5 != null ? baseDownloadTask5.getFormat() : null) != null) {
                            // The checkmark is shown only when `TextMatcher` matches the
                            // presenter's source URL against this item's format.
                            boolean ok = TextMatcher.matches(sourceUrl, this.item.getFormat());
                            ImageView checkView = this.checkView;
                            if (ok) {
                                checkVisibility = 0;
                            }
                            checkView.setVisibility(checkVisibility);
                        }
                    }
                }

                // Applies the result on every path. When the presenter, the URL or the format is
                // missing, this writes the initial GONE value, so a recycled row never keeps an
                // old checkmark.
                this.checkView.setVisibility(checkVisibility);
            }

            /**
             * Ignored while the fragment is detached from an activity, because the task needs a
             * live context.
             */
            public final void handleClick() {
                if (contentAdapter.owner.getActivity() != null) {
                    performSelect(contentAdapter.owner.getContext());
                }
            }

            /**
             * First notifies the parent's result callback with this item and the parent view
             * model's current result data, then runs the task. The parent must be an
             * `AllViewsFragment` or absent, because the cast fails for any other type.
             */
            public final void performSelect(Context context) {
                AllViewsFragment parentFragment = (AllViewsFragment) contentAdapter.owner.getParentFragment();
                if (parentFragment != null) {
                    SectionListener listener = parentFragment.getResultCallback();
                    if (listener != null) {
                        listener.onItemBound(this.item, (MediaInfo) parentFragment.getViewModel().resultData.value);
                    }
                }

                // The task runs only with both arguments and a context. Only when `execute`
                // returns true is the parent presenter refreshed and event 1134 posted, so a
                // failed run leaves the screen unchanged.
                BaseDownloadTask task = this.item;
                if (task != null) {
                    SingleFragment owner = contentAdapter.owner;
                    Bundle arguments = owner.getArguments();
                    if (arguments != null && context != null && task.execute(context, arguments)) {
                        MediaFormatPresenter presenter = owner.getParentPresenter();
                        if (presenter != null) {
                            presenter.refreshFragment();
                        }
                        EventBus.getInstance().post(1134);
                    }
                }
            }
        }

        /**
         * Section header row whose label and icon are tinted with the current track's primary text
         * colour when the holder is created.
         */
        public final class HeaderViewHolder extends BaseViewHolder {
            public final ItemAdapter headerAdapter;
            public final TextView labelView;
            public final ImageView iconView;

            public HeaderViewHolder(ItemAdapter headerAdapter, View view) {
                super(headerAdapter, view);
                this.headerAdapter = headerAdapter;
                this.labelView = (TextView) view.findViewById(R.id.label_text);
                // Reads the fragment's `rootView`. This works because `bindViews` sets it before
                // `setupRecyclerView` installs the adapter.
                int textColorRes = AppContainer2.services.getPlaybackHost().currentTrack().getTextPrimaryColorRes();
                int color = ContextCompat.getColor(SingleFragment.this.rootView.getContext(), textColorRes);
                this.labelView.setTextColor(color);
                this.iconView = (ImageView) view.findViewById(R.id.vector_icon);
                this.iconView.setColorFilter(color);
            }

            @Override
            public void bind(ValueHolder value) {
                // The range's end is used as a string resource id for the label, and its start is
                // passed as the image to `setImageWithTint` with `text_primary`.
                SpanRange range = (SpanRange) value;
                this.labelView.setText(this.itemView.getResources().getString(range.getEnd()));
                ImageViewUtils.setImageWithTint(this.iconView, range.getStart(), R.color.text_primary);
            }
        }
    }

    /**
     * Hands the binding's header title, header subtitle and content view, together with the view
     * model and this fragment, to `BindingHelper`.
     */
    private final void setupContent() {
        BindingHelper.bind(this.getBinding().headerTitle, this.getBinding().headerSubtitle, this.getBinding().contentView, this.getItemRef(), this);
    }

    /**
     * Caches every view reference from the inflated layout, then themes them from the current
     * track's config. Any id missing from the layout leaves its field null.
     */
    private final void bindViews(View view) {
        this.rootView = view;
        this.titleView = (TextView) view.findViewById(R.id.title_text);
        this.subtitleView = (TextView) view.findViewById(R.id.content_description);
        this.coverFirst = (RoundCornerImageView) view.findViewById(R.id.image_cover_one);
        this.coverSecond = (RoundCornerImageView) view.findViewById(R.id.image_cover_two);
        this.coverThird = (RoundCornerImageView) view.findViewById(R.id.image_cover_three);
        this.emptyText = (TextView) view.findViewById(R.id.empty_text);
        this.badgeFirst = (RoundCornerImageView) view.findViewById(R.id.top_rounded_imageview_three);
        this.badgeSecond = (RoundCornerImageView) view.findViewById(R.id.top_rounded_imageview_two);
        this.infoPanel = view.findViewById(R.id.ll_text);
        this.wrapper = (FrameLayout) view.findViewById(R.id.main_image_container);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.content);
        // The text colour resource is reused for the text, the badge tint and the title; the
        // accent colour goes to `onStyleChanged` and the background colour to the root.
        ScreenConfig config = AppContainer2.services.getPlaybackHost().currentTrack();

        int textColor = config.getTextPrimaryColorRes();
        int style = config.getAccentColorRes();
        int backgroundColor = config.getBackgroundColorRes();
        this.setTextColors(textColor);
        // Empty in this class, so the accent colour has no effect here unless a subclass overrides
        // it.
        this.onStyleChanged(style);
        this.setBackgroundTint(backgroundColor);
        this.setTintColors(textColor);
        this.setTitleColor(textColor);
    }

    /**
     * With items present, the grid is shown and the adapter's list is replaced. With a null or
     * empty list, the grid is hidden and the adapter keeps its previous rows.
     */
    private final void updateItems() {
        List items = this.getPresenter2().getSectionItems();
        if (items != null && !items.isEmpty()) {
            View list = this.recyclerView;
            if (list != null) {
                list.setVisibility(View.VISIBLE);
            }
            RecyclerView listView = this.recyclerView;
            if (listView != null) {
                RecyclerView.Adapter adapter = listView.getAdapter();
                if (adapter != null) {
                    ((ItemAdapter) adapter).setItems(items);
                }
            }
            return;
        }
        View list = this.recyclerView;
        if (list != null) {
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Visits every download task's format but returns false whether or not the presenter has
     * items. `updateCoverLayout` uses the result to decide between showing the subtitle and hiding
     * the empty label.
     */
    public final boolean logImpressions() {
        List items = this.getPresenter2().getSectionItems();
        if (items != null) {
            for (ValueHolder valueHolder : (List<ValueHolder>) items) {
                if (valueHolder instanceof BaseDownloadTask) {
                    MediaUtils.isImage(((BaseDownloadTask) valueHolder).getFormat());
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The title becomes tappable only while the presenter's `canSelect` is true; otherwise the
     * listener is removed, so re-running this after a state change updates it.
     */
    public final void updateClickListener() {
        if (this.getPresenter2().canSelect()) {
            View title = this.titleView;
            if (title != null) {
                title.setOnClickListener(this.clickListener);
            }
            return;
        }
        View title = this.titleView;
        if (title != null) {
            title.setOnClickListener(null);
        }
    }

    /**
     * Opens a text input dialog seeded with the presenter's current title and wrapped in a
     * `ServiceLocator` for this fragment. Nothing happens without a context.
     */
    public static final void handleClick(SingleFragment fragment, View view) {
        Context context = fragment.getContext();
        if (context != null) {
            TextInputDialog.Companion.show2(context, fragment.getPresenter2().getTitle(), new ServiceLocator(fragment));
        }
    }

    /**
     * Lays out the cover area from the footer URL count. A null list counts as 0, and there are
     * separate branches for 0, 1, exactly 2, and 3 or more. All dimensions are in dp converted by
     * `DimenConverter`. Only the first three URLs are loaded; further ones are ignored.
     */
    public final void updateCoverLayout() {
        List covers = this.getPresenter2().getFooters();
        int size;
        if (covers != null) {
            size = covers.size();
        } else {
            size = 0;
        }
        // Declared outside the branches, but only the zero-cover branch assigns it.
        RelativeLayout.LayoutParams panelParams = null;
        // No covers: the first slot stays visible as a 130×72 dp placeholder at a 16 dp start/top
        // margin, with its image cleared, and both badges are gone.
        if (size == 0) {
            View coverFirst = this.coverFirst;
            if (coverFirst != null) {
                coverFirst.setVisibility(View.VISIBLE);
            }
            View coverSecond = this.coverSecond;
            if (coverSecond != null) {
                coverSecond.setVisibility(View.INVISIBLE);
            }
            View coverThird = this.coverThird;
            if (coverThird != null) {
                coverThird.setVisibility(View.INVISIBLE);
            }
            View emptyText = this.emptyText;
            if (emptyText != null) {
                emptyText.setVisibility(View.VISIBLE);
            }
            View badgeFirst = this.badgeFirst;
            if (badgeFirst != null) {
                badgeFirst.setVisibility(View.GONE);
            }
            View badgeSecond = this.badgeSecond;
            if (badgeSecond != null) {
                badgeSecond.setVisibility(View.GONE);
            }
            View firstView = this.coverFirst;
            ViewGroup.LayoutParams layoutParams;
            if (firstView != null) {
                layoutParams = firstView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            RelativeLayout.LayoutParams coverParams;
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                coverParams = (RelativeLayout.LayoutParams) layoutParams;
            } else {
                coverParams = null;
            }
            int margin = DimenConverter.toPixels(this.getContext(), 16);
            if (coverParams != null) {
                coverParams.setMarginStart(margin);
            }
            if (coverParams != null) {
                coverParams.topMargin = margin;
            }
            if (coverParams != null) {
                coverParams.width = DimenConverter.toPixels(this.getContext(), 130);
            }
            if (coverParams != null) {
                coverParams.height = DimenConverter.toPixels(this.getContext(), 72);
            }
            // Clearing the drawable prevents an image loaded during an earlier refresh from
            // staying in the empty placeholder.
            AppCompatImageView firstImage = this.coverFirst;
            if (firstImage != null) {
                firstImage.setImageDrawable(null);
            }
            View infoPanel = this.infoPanel;
            ViewGroup.LayoutParams panelLayoutParams;
            if (infoPanel != null) {
                panelLayoutParams = infoPanel.getLayoutParams();
            } else {
                panelLayoutParams = null;
            }
            if (panelLayoutParams instanceof RelativeLayout.LayoutParams) {
                panelParams = (RelativeLayout.LayoutParams) panelLayoutParams;
            }
            if (panelParams != null) {
                panelParams.topMargin = DimenConverter.toPixels(this.getContext(), 13);
            }
            // A true result would show the presenter's subtitle in the empty label; with false,
            // the label is made INVISIBLE, which keeps its space in the layout.
            if (this.logImpressions()) {
                TextView emptyLabel = this.emptyText;
                if (emptyLabel != null) {
                    emptyLabel.setText(this.getPresenter2().getSubtitle());
                }
                return;
            }
            View emptyLabel = this.emptyText;
            if (emptyLabel != null) {
                emptyLabel.setVisibility(View.INVISIBLE);
            }
        } else if (size == 1) {
            View coverFirst = this.coverFirst;
            if (coverFirst != null) {
                coverFirst.setVisibility(View.VISIBLE);
            }
            View coverSecond = this.coverSecond;
            if (coverSecond != null) {
                coverSecond.setVisibility(View.INVISIBLE);
            }
            View coverThird = this.coverThird;
            if (coverThird != null) {
                coverThird.setVisibility(View.INVISIBLE);
            }
            View emptyText = this.emptyText;
            if (emptyText != null) {
                emptyText.setVisibility(View.VISIBLE);
            }
            View badgeFirst = this.badgeFirst;
            if (badgeFirst != null) {
                badgeFirst.setVisibility(View.GONE);
            }
            View badgeSecond = this.badgeSecond;
            if (badgeSecond != null) {
                badgeSecond.setVisibility(View.GONE);
            }
            RoundCornerImageView firstCover = this.coverFirst;
            if (firstCover != null) {
                firstCover.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            View firstView = this.coverFirst;
            ViewGroup.LayoutParams layoutParams;
            if (firstView != null) {
                layoutParams = firstView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            RelativeLayout.LayoutParams coverParams;
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                coverParams = (RelativeLayout.LayoutParams) layoutParams;
            } else {
                coverParams = null;
            }
            int margin = DimenConverter.toPixels(this.getContext(), 16);
            if (coverParams != null) {
                coverParams.setMarginStart(margin);
            }
            if (coverParams != null) {
                coverParams.topMargin = margin;
            }
            if (coverParams != null) {
                coverParams.width = DimenConverter.toPixels(this.getContext(), 130);
            }
            if (coverParams != null) {
                coverParams.height = DimenConverter.toPixels(this.getContext(), 72);
            }
            View infoPanel = this.infoPanel;
            ViewGroup.LayoutParams panelLayoutParams;
            if (infoPanel != null) {
                panelLayoutParams = infoPanel.getLayoutParams();
            } else {
                panelLayoutParams = null;
            }
            RelativeLayout.LayoutParams infoParams;
            if (panelLayoutParams instanceof RelativeLayout.LayoutParams) {
                infoParams = (RelativeLayout.LayoutParams) panelLayoutParams;
            } else {
                infoParams = null;
            }
            if (infoParams != null) {
                infoParams.topMargin = DimenConverter.toPixels(this.getContext(), 16);
            }
            View wrapper = this.wrapper;
            ViewGroup.LayoutParams wrapperLayoutParams;
            if (wrapper != null) {
                wrapperLayoutParams = wrapper.getLayoutParams();
            } else {
                wrapperLayoutParams = null;
            }
            RelativeLayout.LayoutParams wrapperParams;
            if (wrapperLayoutParams instanceof RelativeLayout.LayoutParams) {
                wrapperParams = (RelativeLayout.LayoutParams) wrapperLayoutParams;
            } else {
                wrapperParams = null;
            }
            if (wrapperParams != null) {
                wrapperParams.width = DimenConverter.toPixels(this.getContext(), 130);
            }
            if (this.logImpressions()) {
                TextView emptyLabel = this.emptyText;
                if (emptyLabel != null) {
                    emptyLabel.setText(this.getPresenter2().getSubtitle());
                }
            } else {
                View emptyLabel = this.emptyText;
                if (emptyLabel != null) {
                    emptyLabel.setVisibility(View.INVISIBLE);
                }
            }
            // `covers` cannot be null here, because a size of 1 only comes from `covers.size()`.
            ImageLoader.loadSimple(this.coverFirst, (String) covers.get(0), null);
        } else if (size != 2) {
            View coverFirst = this.coverFirst;
            if (coverFirst != null) {
                coverFirst.setVisibility(View.VISIBLE);
            }
            View coverSecond = this.coverSecond;
            if (coverSecond != null) {
                coverSecond.setVisibility(View.VISIBLE);
            }
            View coverThird = this.coverThird;
            if (coverThird != null) {
                coverThird.setVisibility(View.VISIBLE);
            }
            View emptyText = this.emptyText;
            if (emptyText != null) {
                emptyText.setVisibility(View.GONE);
            }
            View badgeFirst = this.badgeFirst;
            if (badgeFirst != null) {
                badgeFirst.setVisibility(View.VISIBLE);
            }
            View badgeSecond = this.badgeSecond;
            if (badgeSecond != null) {
                badgeSecond.setVisibility(View.VISIBLE);
            }
            RoundCornerImageView firstCover = this.coverFirst;
            if (firstCover != null) {
                firstCover.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            RoundCornerImageView secondCover = this.coverSecond;
            if (secondCover != null) {
                secondCover.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            RoundCornerImageView thirdCover = this.coverThird;
            if (thirdCover != null) {
                thirdCover.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            RoundCornerImageView firstBadge = this.badgeFirst;
            if (firstBadge != null) {
                firstBadge.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            RoundCornerImageView secondBadge = this.badgeSecond;
            if (secondBadge != null) {
                secondBadge.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            View infoPanel = this.infoPanel;
            ViewGroup.LayoutParams layoutParams;
            if (infoPanel != null) {
                layoutParams = infoPanel.getLayoutParams();
            } else {
                layoutParams = null;
            }
            RelativeLayout.LayoutParams infoParams;
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                infoParams = (RelativeLayout.LayoutParams) layoutParams;
            } else {
                infoParams = null;
            }
            if (infoParams != null) {
                infoParams.topMargin = DimenConverter.toPixels(this.getContext(), 34);
            }
            // Loads indexes 0 to 2 only; a list of five URLs shows the first three.
            ImageLoader.loadSimple(this.coverFirst, (String) covers.get(0), null);
            ImageLoader.loadSimple(this.coverSecond, (String) covers.get(1), null);
            ImageLoader.loadSimple(this.coverThird, (String) covers.get(2), null);
        } else {
            View coverFirst = this.coverFirst;
            if (coverFirst != null) {
                coverFirst.setVisibility(View.VISIBLE);
            }
            View coverSecond = this.coverSecond;
            if (coverSecond != null) {
                coverSecond.setVisibility(View.VISIBLE);
            }
            View coverThird = this.coverThird;
            if (coverThird != null) {
                coverThird.setVisibility(View.INVISIBLE);
            }
            View emptyText = this.emptyText;
            if (emptyText != null) {
                emptyText.setVisibility(View.GONE);
            }
            View badgeFirst = this.badgeFirst;
            if (badgeFirst != null) {
                badgeFirst.setVisibility(View.VISIBLE);
            }
            View badgeSecond = this.badgeSecond;
            if (badgeSecond != null) {
                badgeSecond.setVisibility(View.GONE);
            }
            RoundCornerImageView firstCover = this.coverFirst;
            if (firstCover != null) {
                firstCover.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            RoundCornerImageView secondCover = this.coverSecond;
            if (secondCover != null) {
                secondCover.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            RoundCornerImageView firstBadge = this.badgeFirst;
            if (firstBadge != null) {
                firstBadge.setCornerRadius(DimenConverter.toPixels(this.getContext(), 4));
            }
            View firstView = this.coverFirst;
            ViewGroup.LayoutParams layoutParams;
            if (firstView != null) {
                layoutParams = firstView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            RelativeLayout.LayoutParams coverParams;
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                coverParams = (RelativeLayout.LayoutParams) layoutParams;
            } else {
                coverParams = null;
            }
            // Unlike the other branches, width and height are left as they were, so a size set by
            // an earlier zero- or one-cover pass still applies.
            if (coverParams != null) {
                coverParams.setMarginStart(DimenConverter.toPixels(this.getContext(), 28));
            }
            if (coverParams != null) {
                coverParams.topMargin = DimenConverter.toPixels(this.getContext(), 21);
            }
            View infoPanel = this.infoPanel;
            ViewGroup.LayoutParams panelLayoutParams;
            if (infoPanel != null) {
                panelLayoutParams = infoPanel.getLayoutParams();
            } else {
                panelLayoutParams = null;
            }
            RelativeLayout.LayoutParams infoParams;
            if (panelLayoutParams instanceof RelativeLayout.LayoutParams) {
                infoParams = (RelativeLayout.LayoutParams) panelLayoutParams;
            } else {
                infoParams = null;
            }
            if (infoParams != null) {
                infoParams.topMargin = DimenConverter.toPixels(this.getContext(), 29);
            }
            ImageLoader.loadSimple(this.coverFirst, (String) covers.get(0), null);
            ImageLoader.loadSimple(this.coverSecond, (String) covers.get(1), null);
        }
    }

    /**
     * The argument is a colour resource id resolved against the root view's context; both badge
     * views must already be bound.
     */
    public void setTintColors(int c) {
        int color = ContextCompat.getColor(this.rootView.getContext(), c);
        this.badgeFirst.setColorFilter(color);
        this.badgeSecond.setColorFilter(color);
    }

    /**
     * Resolves the background colour resource and paints the root view with it.
     */
    public void setBackgroundTint(int c) {
        View root = this.rootView;
        root.setBackgroundColor(ContextCompat.getColor(root.getContext(), c));
    }

    /**
     * Applies the resolved colour to the title and to the empty label.
     */
    public void setTitleColor(int c) {
        int color = ContextCompat.getColor(this.rootView.getContext(), c);
        this.titleView.setTextColor(color);
        this.emptyText.setTextColor(color);
    }

    /**
     * Any exception while resolving or applying the colour is printed and swallowed, so the
     * remaining colour calls in `bindViews` still run.
     */
    public void setTextColors(int s) {
        try {
            this.titleView.setTextColor(ContextCompat.getColor(this.rootView.getContext(), s));
            this.subtitleView.setTextColor(ContextCompat.getColor(this.rootView.getContext(), s));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onStyleChanged(int x) {
    }

    /**
     * A null title leaves the current text in place instead of blanking it.
     */
    public void updateTitle() {
        String title = this.getPresenter2().getTitle();
        if (title != null) {
            TextView t = this.titleView;
            if (t != null) {
                t.setText(title);
            }
        }
    }

    /**
     * Order of updates: title first, then covers, whose empty-state branches read the presenter's
     * subtitle, then the grid rows.
     */
    public void refreshAll() {
        updateTitle();
        updateCoverLayout();
        updateItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus events of type 1127 are delivered on the main scheduler, so the handler can touch
        // views. Errors go to `ErrorHandler.INSTANCE` instead of ending the stream unhandled.
        this.subscription = EventBus.getInstance().observe(1127).compose(EventBus.mainScheduler).subscribe(new ResultCallbackAdapter(this), ErrorHandler.INSTANCE);
    }

    /**
     * The inflater and container parameters are not used; the view always comes from the lazily
     * inflated binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        // Releases the bus subscription made in `onCreate` before the base class tears down.
        Subscription subscription = this.subscription;
        if (subscription != null) {
            SubscriptionUtils.unsubscribeQuietly(subscription);
        }
        super.onDestroy();
    }

    /**
     * Clears the cache and marks the view as gone; field references to old views are not reset
     * here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
        this.viewReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the parent to restore its scroll position; the parent must be an `AllViewsFragment`
        // for this cast to succeed.
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            ((AllViewsFragment) parentFragment).restoreScroll();
        }

        // `argsLoaded` is never reset, so this argument read happens once per fragment instance.
        if (!this.argsLoaded) {
            this.argsLoaded = true;
            this.getArguments();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: `bindViews` sets `recyclerView` and `rootView` before `setupRecyclerView`
        // installs the adapter, whose header holders read `rootView`. `viewReady` is set only
        // after all setup is done.
        this.bindViews(view);
        this.updateClickListener();
        this.setupRecyclerView();
        this.setupContent();
        this.viewReady = true;
    }

    @Override
    public void clearCache() {
        this.cache3.clear();
    }

    /**
     * Returns the same lazily built instance as `getPresenter2`, so the base class and this
     * fragment share one presenter.
     */
    @Override
    public BaseController createPresenter() {
        return this.getPresenter2();
    }

    /**
     * Looks up the controller stored for the parent fragment through `FragmentHelper`. The result
     * is null for a missing or unrelated parent, or for a controller of another type.
     */
    public MediaFormatPresenter getParentPresenter() {
        Fragment parentFragment = this.getParentFragment();
        BaseFragment2 fragment;
        if (parentFragment instanceof BaseFragment2) {
            fragment = (BaseFragment2) parentFragment;
        } else {
            fragment = null;
        }
        if (fragment == null) {
            return null;
        }
        BaseController controller = FragmentHelper.getFragmentStore(fragment);
        if (controller instanceof MediaFormatPresenter) {
            return (MediaFormatPresenter) controller;
        }
        return null;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Exactly one URL in the arguments gives a view model for that URL. No arguments, no URLs or
     * several URLs give a model built with null.
     */
    public ScreenViewModel getItemRef() {
        if (this.itemRef == null) {
            Bundle arguments = this.getArguments();
            List keys;
            if (arguments != null) {
                keys = ArgumentsReader.getUrls(arguments);
            } else {
                keys = null;
            }
            // For example, ["a"] gives a model for "a", while ["a","b"] or [] give a model with
            // null.
            if (keys != null && !keys.isEmpty() && keys.size() <= 1) {
                this.itemRef = new ScreenViewModel((String) keys.get(0));
            } else {
                this.itemRef = new ScreenViewModel((String) null);
            }
        }
        return this.itemRef;
    }

    /**
     * Inflates with the fragment's layout inflater on first call and caches the result, so every
     * caller sees the same view tree.
     */
    public final SectionBinding getBinding() {
        if (this.binding == null) {
            this.binding = SectionBinding.inflate(this.getLayoutInflater());
        }
        return this.binding;
    }

    /**
     * Reads the URLs, titles, covers, duration and flag from the arguments once. The parent
     * presenter and the view model are captured at construction, so the parent should be attached
     * before the first call.
     */
    public SectionBase getPresenter2() {
        if (this.presenter2 == null) {
            Bundle arguments = this.getArguments();
            List keys;
            if (arguments != null) {
                keys = ArgumentsReader.getUrls(arguments);
            } else {
                keys = null;
            }
            Bundle labelArguments = this.getArguments();
            List labels = labelArguments != null ? ArgumentsReader.getVideoTitleList(labelArguments) : null;
            Bundle extraArguments = this.getArguments();
            List extras = extraArguments != null ? ArgumentsReader.getVideoCoverList(extraArguments) : null;
            Bundle timestampArguments = this.getArguments();
            Long timestamp;
            if (timestampArguments != null) {
                timestamp = ArgumentsReader.getVideoDuration(timestampArguments);
            } else {
                timestamp = null;
            }
            Bundle extendedArguments = this.getArguments();
            Boolean extended;
            boolean extendedValue;
            // A missing bundle or a missing flag counts as false.
            if (extendedArguments != null && (extended = ArgumentsReader.getBooleanFlag(extendedArguments)) != null) {
                extendedValue = extended;
            } else {
                extendedValue = false;
            }
            this.useExtended = extendedValue;

            // Default path: `DetailSection` receives only the first URL, or null when there are
            // none, plus the duration.
            if (!extendedValue) {
                MediaFormatPresenter parentPresenter = this.getParentPresenter();
                String firstKey = keys != null && !keys.isEmpty() ? (String) keys.get(0) : null;
                UpdateListener listener = this.updateListener;
                ScreenViewModel viewModel = this.getItemRef();
                this.presenter2 = new DetailSection(this, parentPresenter, firstKey, timestamp, listener, viewModel);
            } else {
                MediaFormatPresenter parentPresenter = this.getParentPresenter();
                UpdateListener listener = this.updateListener;
                ScreenViewModel viewModel = this.getItemRef();
                this.presenter2 = new BulkActionSection(parentPresenter, keys, labels, extras, timestamp, listener, viewModel);
            }
        }
        return this.presenter2;
    }

    /**
     * Builds a three-column grid whose spans come from `ItemSpanLookup`, then installs a fresh
     * empty adapter. Rows appear only after `updateItems` supplies them.
     */
    public final void setupRecyclerView() {
        if (this.recyclerView != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
            RecyclerView list = this.recyclerView;
            if (list != null) {
                list.setLayoutManager(layoutManager);
            }

            ItemSpanLookup spanLookup = new ItemSpanLookup(this);
            layoutManager.setSpanSizeLookup(spanLookup);
            RecyclerView decoratedList = this.recyclerView;
            if (decoratedList != null) {
                // Removes existing decorations first so repeated setup does not stack spacing on
                // top of spacing.
                while (decoratedList.getItemDecorationCount() > 0) {
                    decoratedList.removeItemDecorationAt(0);
                }
                decoratedList.addItemDecoration(new GridSpacingDecoration(decoratedList.getContext(), spanLookup, 3));
            }

            RecyclerView adapterList = this.recyclerView;
            if (adapterList != null) {
                // The adapter gets its own mutable list, which `setItems` later clears and
                // refills.
                adapterList.setAdapter(new ItemAdapter(this, new ArrayList<>()));
            }
        }
    }

    /**
     * Presenter callback bridge holding the fragment it refreshes.
     */
    public static final class UpdateListener implements PlaybackCallbacks, Action {

        public final SingleFragment fragment;

        public UpdateListener(SingleFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Full refresh of title, covers and grid.
         */
        @Override
        public void execute() {
            fragment.refreshAll();
        }

        /**
         * Refreshes only the title text.
         */
        @Override
        public void onEnd() {
            fragment.updateTitle();
        }
    }

    // Item rows (view type 1) take one column; everything else spans the full row of three.
    public static final class ItemSpanLookup extends GridLayoutManager.SpanSizeLookup {
        public final SingleFragment fragment;

        public ItemSpanLookup(SingleFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Without a grid or an adapter, every position falls back to the full width of 3.
         */
        @Override
        public int getSpanSize(int position) {
            RecyclerView view = fragment.getRecyclerView();
            RecyclerView.Adapter adapter;
            Integer viewType;
            if (view != null && (adapter = view.getAdapter()) != null) {
                viewType = adapter.getItemViewType(position);
            } else {
                viewType = null;
            }
            // For example, a content entry with value 1 fills one of three columns, so three items
            // share a row, while a header with value 0 takes the whole row.
            if (viewType != null && viewType.intValue() == 1) {
                return 1;
            }
            return 3;
        }
    }

    /**
     * Has no members; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
