/*
 * Shows one section screen as a fragment: a header with up to three cover images, a title and a
 * subtitle, and a three-column grid of section items below it. The section (a BulkActionSection)
 * and its view model are built lazily from the fragment arguments on first use and cached in
 * fields. PageCallbacks lets the section ask the fragment to redraw the whole page or just the
 * title. onCreateView returns the cached SectionBinding root, and onViewCreated then binds views,
 * applies theme colors from the playback host, installs the grid adapter and hands the binding to
 * ContentBinder. refreshAll redraws the title, the covers and the list; the covers branch on the
 * footer count, and the grid sizes each cell from the item's view type.
 */
package com.common.helper.ext;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Subscription;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media2.ImageViewUtils;

import app.webview2.ImageLoader;

import app.media2.BaseDownloadTask;
import app.media2.ContentBinder;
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
import app.media2.FragmentHelper;
import app.media2.ScreenViewModel;
import app.media2.SectionBinding;
import app.media2.SectionBase;
import app.media2.BulkActionSection;

import app.web.ArgumentsReader;
import app.web.BaseController;

import app.net.EventBus;

import app.webview2.MediaUtils;

import rx.functions.Action1;

import app.strings.StringDecoder;

import com.common.helper.RoundCornerImageView;

import com.easy.app.AppContainer2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.ScreenConfig;

/**
 * Most view fields stay null until onViewCreated calls bindViews, so the render methods check
 * every view for null before touching it.
 */
public final class SingleFragmentAdt extends BaseFragment2 {

    /**
     * Cached section built by getDataSource on its first call; read it through that getter, since
     * the field stays null until then.
     */
    public SectionBase dataSource;

    public FrameLayout frameContainer;

    /**
     * Cached view model from getDataHolder; getDataSource passes it into the section, so it is
     * created first.
     */
    public ScreenViewModel dataHolder;

    /**
     * One callbacks object is handed to the section so the section can ask this fragment to
     * redraw.
     */
    public final PageCallbacks callbacks = new PageCallbacks(this);

    /**
     * Event subscription opened in onCreate and released in onDestroy.
     */
    public Subscription subscription;

    public RoundCornerImageView iconLeft;

    public RecyclerView recyclerView;

    public View rootView;

    public RoundCornerImageView iconRight;

    /**
     * Size threshold captured once when the fragment object is built; item subtitles whose size is
     * at or above it get the large color.
     */
    public final long createdAt = CacheSizeCalculator.getCacheSize();

    public View container;

    public RoundCornerImageView coverTwo;

    /**
     * Set from the boolean argument each time getDataSource builds the section; false when the
     * bundle or the flag is absent.
     */
    public boolean showFlag;

    /**
     * True only between the end of onViewCreated and onDestroyView.
     */
    public boolean viewCreated;

    /**
     * Guards the first-resume step in onResume so that it runs once per fragment instance, not on
     * every resume.
     */
    public boolean argumentsRead;

    public TextView titleView;

    public RoundCornerImageView coverThree;

    public RoundCornerImageView coverOne;

    public TextView subtitleView;

    public TextView emptyText;

    public final View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {}
    };

    /**
     * Shared Companion instance; Companion holds no state beyond its constructors.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Insertion-ordered map emptied by clearCache, which onDestroyView calls.
     */
    public Map cache2 = new LinkedHashMap();

    public View infoContainer;

    /**
     * Lazily inflated by getBinding and then reused, so later calls do not inflate again.
     */
    public SectionBinding binding;

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Passes the header, content and footer views and the view model to ContentBinder; it relies
     * on getBinding having inflated the layout, which onCreateView already did.
     */
    private final void setupContent() {
        ContentBinder.bind(getBinding().headerView, getBinding().contentView, getBinding().footerView, getDataHolder(), this);
    }

    private final void bindClickListener() {
        // The title is clickable only while the section allows selection; otherwise the listener
        // is removed so an earlier one does not linger.
        if (getDataSource().canSelect()) {
            if (titleView != null) {
                titleView.setOnClickListener(emptyClickListener);
            }
        } else if (titleView != null) {
            titleView.setOnClickListener(null);
        }
    }

    /**
     * Must run before any render method, because every view field starts null and the renderers
     * skip views that were not found.
     */
    private final void bindViews(View view) {
        rootView = view;
        titleView = view.findViewById(R.id.title_text);
        subtitleView = view.findViewById(R.id.content_description);
        coverOne = view.findViewById(R.id.image_cover_one);
        coverTwo = view.findViewById(R.id.image_cover_two);
        coverThree = view.findViewById(R.id.image_cover_three);
        emptyText = view.findViewById(R.id.empty_text);
        iconLeft = view.findViewById(R.id.top_rounded_imageview_three);
        iconRight = view.findViewById(R.id.top_rounded_imageview_two);
        infoContainer = view.findViewById(R.id.ll_text);
        frameContainer = view.findViewById(R.id.main_image_container);
        recyclerView = view.findViewById(R.id.content);
        // Colors come from the current track's screen config; the primary text color is reused for
        // the subtitle, the icon tint and the title.
        ScreenConfig screenConfig = AppContainer2.services.getPlaybackHost().currentTrack();
        int textColor = screenConfig.getTextPrimaryColorRes();
        int accentColor = screenConfig.getAccentColorRes();
        int backgroundColor = screenConfig.getBackgroundColorRes();
        // Each apply method catches its own exceptions, so a missing view stops only the rest of
        // that one method, not the ones after it.
        applyTextColor(textColor);
        applyAccentColor(accentColor);
        applyBackground(backgroundColor);
        applyIconTint(textColor);
        applyTitleColor(textColor);
    }

    /**
     * Returns false in every case, so both callers in renderCovers always take their else branch.
     */
    private final boolean reportExposures() {
        List<ValueHolder> items = getDataSource().getSectionItems();
        if (items != null) {
            for (ValueHolder item : items) {
                if (item instanceof BaseDownloadTask) {
                    MediaUtils.isImage(((BaseDownloadTask) item).getFormat());
                }
            }
        }
        return false;
    }

    private final void renderCovers() {
        RelativeLayout.LayoutParams layoutParams;
        // Footers serve as image sources, one per cover, and their count picks the layout.
        // Example: three footers show every cover and both side icons, while five footers render
        // exactly like three.
        List footers = getDataSource().getFooters();
        int size = footers != null ? footers.size() : 0;
        // With no footers, one cover stays visible but its image is cleared, leaving a blank 130
        // by 72 dp box with 16 dp start and top margins.
        if (size == 0) {
            if (coverOne != null) {
                coverOne.setVisibility(View.VISIBLE);
            }
            if (coverTwo != null) {
                coverTwo.setVisibility(View.INVISIBLE);
            }
            if (coverThree != null) {
                coverThree.setVisibility(View.INVISIBLE);
            }
            if (emptyText != null) {
                emptyText.setVisibility(View.VISIBLE);
            }
            if (iconLeft != null) {
                iconLeft.setVisibility(View.GONE);
            }
            if (iconRight != null) {
                iconRight.setVisibility(View.GONE);
            }
            // Margins and size are written only when the cover sits in a RelativeLayout; under any
            // other parent layout the cover's params are left untouched.
            ViewGroup.LayoutParams layoutParams2 = coverOne != null ? coverOne.getLayoutParams() : null;
            if (layoutParams2 instanceof RelativeLayout.LayoutParams) {
                layoutParams = (RelativeLayout.LayoutParams) layoutParams2;
            } else {
                layoutParams = null;
            }
            // Margins and sizes are given in dp and converted to pixels for the current context
            // before use.
            int margin = DimenConverter.dpToPx(getContext(), 16);
            if (layoutParams != null) {
                layoutParams.setMarginStart(margin);
            }
            if (layoutParams != null) {
                layoutParams.topMargin = margin;
            }
            if (layoutParams != null) {
                layoutParams.width = DimenConverter.dpToPx(getContext(), 130);
            }
            if (layoutParams != null) {
                layoutParams.height = DimenConverter.dpToPx(getContext(), 72);
            }
            if (coverOne != null) {
                coverOne.setImageDrawable(null);
            }
            ViewGroup.LayoutParams layoutParams3 = infoContainer != null ? infoContainer.getLayoutParams() : null;
            RelativeLayout.LayoutParams infoParams = layoutParams3 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams3 : null;
            if (infoParams != null) {
                // The info block's top margin differs per branch: 13 dp here, 16 dp for one
                // footer, 29 dp for two, and 34 dp for three or more.
                infoParams.topMargin = DimenConverter.dpToPx(getContext(), 13);
            }
            // Because reportExposures returns false, the placeholder text is hidden here rather
            // than filled with the subtitle.
            if (reportExposures()) {
                if (emptyText != null) {
                    emptyText.setText(getDataSource().getSubtitle());
                }
            } else if (emptyText != null) {
                emptyText.setVisibility(View.INVISIBLE);
            }
        } else if (size == 1) {
            if (coverOne != null) {
                coverOne.setVisibility(View.VISIBLE);
            }
            if (coverTwo != null) {
                coverTwo.setVisibility(View.INVISIBLE);
            }
            if (coverThree != null) {
                coverThree.setVisibility(View.INVISIBLE);
            }
            if (emptyText != null) {
                emptyText.setVisibility(View.VISIBLE);
            }
            if (iconLeft != null) {
                iconLeft.setVisibility(View.GONE);
            }
            if (iconRight != null) {
                iconRight.setVisibility(View.GONE);
            }
            if (coverOne != null) {
                coverOne.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            ViewGroup.LayoutParams layoutParams4 = coverOne != null ? coverOne.getLayoutParams() : null;
            if (layoutParams4 instanceof RelativeLayout.LayoutParams) {
                layoutParams = (RelativeLayout.LayoutParams) layoutParams4;
            } else {
                layoutParams = null;
            }
            int margin = DimenConverter.dpToPx(getContext(), 16);
            if (layoutParams != null) {
                layoutParams.setMarginStart(margin);
            }
            if (layoutParams != null) {
                layoutParams.topMargin = margin;
            }
            if (layoutParams != null) {
                layoutParams.width = DimenConverter.dpToPx(getContext(), 130);
            }
            if (layoutParams != null) {
                layoutParams.height = DimenConverter.dpToPx(getContext(), 72);
            }
            ViewGroup.LayoutParams layoutParams5 = infoContainer != null ? infoContainer.getLayoutParams() : null;
            RelativeLayout.LayoutParams infoParams = layoutParams5 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams5 : null;
            if (infoParams != null) {
                infoParams.topMargin = DimenConverter.dpToPx(getContext(), 16);
            }
            ViewGroup.LayoutParams layoutParams6 = frameContainer != null ? frameContainer.getLayoutParams() : null;
            RelativeLayout.LayoutParams frameParams = layoutParams6 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams6 : null;
            if (frameParams != null) {
                frameParams.width = DimenConverter.dpToPx(getContext(), 130);
            }
            if (reportExposures()) {
                if (emptyText != null) {
                    emptyText.setText(getDataSource().getSubtitle());
                }
            } else if (emptyText != null) {
                emptyText.setVisibility(View.INVISIBLE);
            }
            // The image loads after the layout params are set; the footer entry is cast to String,
            // so a non-string footer throws here.
            ImageLoader.load(coverOne, (String) footers.get(0), null);
        } else if (size == 2) {
            if (coverOne != null) {
                coverOne.setVisibility(View.VISIBLE);
            }
            if (coverTwo != null) {
                coverTwo.setVisibility(View.VISIBLE);
            }
            if (coverThree != null) {
                coverThree.setVisibility(View.INVISIBLE);
            }
            if (emptyText != null) {
                emptyText.setVisibility(View.GONE);
            }
            if (iconLeft != null) {
                iconLeft.setVisibility(View.VISIBLE);
            }
            if (iconRight != null) {
                iconRight.setVisibility(View.GONE);
            }
            if (coverOne != null) {
                coverOne.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (coverTwo != null) {
                coverTwo.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (iconLeft != null) {
                iconLeft.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            ViewGroup.LayoutParams coverParams = coverOne != null ? coverOne.getLayoutParams() : null;
            if (coverParams instanceof RelativeLayout.LayoutParams) {
                layoutParams = (RelativeLayout.LayoutParams) coverParams;
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                layoutParams.setMarginStart(DimenConverter.dpToPx(getContext(), 28));
            }
            if (layoutParams != null) {
                layoutParams.topMargin = DimenConverter.dpToPx(getContext(), 21);
            }
            ViewGroup.LayoutParams layoutParams7 = infoContainer != null ? infoContainer.getLayoutParams() : null;
            RelativeLayout.LayoutParams infoParams = layoutParams7 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams7 : null;
            if (infoParams != null) {
                infoParams.topMargin = DimenConverter.dpToPx(getContext(), 29);
            }
            ImageLoader.load(coverOne, (String) footers.get(0), null);
            ImageLoader.load(coverTwo, (String) footers.get(1), null);
        } else if (size == 3) {
            if (coverOne != null) {
                coverOne.setVisibility(View.VISIBLE);
            }
            if (coverTwo != null) {
                coverTwo.setVisibility(View.VISIBLE);
            }
            if (coverThree != null) {
                coverThree.setVisibility(View.VISIBLE);
            }
            if (emptyText != null) {
                emptyText.setVisibility(View.GONE);
            }
            if (iconLeft != null) {
                iconLeft.setVisibility(View.VISIBLE);
            }
            if (iconRight != null) {
                iconRight.setVisibility(View.VISIBLE);
            }
            if (coverOne != null) {
                coverOne.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (coverTwo != null) {
                coverTwo.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (coverThree != null) {
                coverThree.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (iconLeft != null) {
                iconLeft.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (iconRight != null) {
                iconRight.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            ViewGroup.LayoutParams layoutParams8 = infoContainer != null ? infoContainer.getLayoutParams() : null;
            RelativeLayout.LayoutParams infoParams = layoutParams8 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams8 : null;
            if (infoParams != null) {
                infoParams.topMargin = DimenConverter.dpToPx(getContext(), 34);
            }
            ImageLoader.load(coverOne, (String) footers.get(0), null);
            ImageLoader.load(coverTwo, (String) footers.get(1), null);
            ImageLoader.load(coverThree, (String) footers.get(2), null);
        } else {
            if (coverOne != null) {
                coverOne.setVisibility(View.VISIBLE);
            }
            if (coverTwo != null) {
                coverTwo.setVisibility(View.VISIBLE);
            }
            if (coverThree != null) {
                coverThree.setVisibility(View.VISIBLE);
            }
            if (emptyText != null) {
                emptyText.setVisibility(View.GONE);
            }
            if (iconLeft != null) {
                iconLeft.setVisibility(View.VISIBLE);
            }
            if (iconRight != null) {
                iconRight.setVisibility(View.VISIBLE);
            }
            if (coverOne != null) {
                coverOne.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (coverTwo != null) {
                coverTwo.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (coverThree != null) {
                coverThree.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (iconLeft != null) {
                iconLeft.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            if (iconRight != null) {
                iconRight.setCornerRadius(DimenConverter.dpToPx(getContext(), 4));
            }
            ViewGroup.LayoutParams layoutParams9 = infoContainer != null ? infoContainer.getLayoutParams() : null;
            RelativeLayout.LayoutParams infoParams = layoutParams9 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams9 : null;
            if (infoParams != null) {
                infoParams.topMargin = DimenConverter.dpToPx(getContext(), 34);
            }
            ImageLoader.load(coverOne, (String) footers.get(0), null);
            ImageLoader.load(coverTwo, (String) footers.get(1), null);
            ImageLoader.load(coverThree, (String) footers.get(2), null);
        }
    }

    /**
     * Hides the grid when there are no items; otherwise it fills the adapter installed by
     * setupRecyclerView, and if no adapter is set nothing is shown.
     */
    private final void renderList() {
        List items = getDataSource().getSectionItems();
        if (items == null || items.isEmpty()) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            return;
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView2 = recyclerView;
        RecyclerView.Adapter adapter = recyclerView2 != null ? recyclerView2.getAdapter() : null;
        // The cast assumes setupRecyclerView's ItemAdapter is still installed; replaceItems clears
        // and refills its own list and then reports a full data change.
        if (adapter != null) {
            ((ItemAdapter) adapter).replaceItems(items);
        }
    }

    /**
     * Inflates against the container field on the first call and caches the result, so the refresh
     * listener is attached only once.
     */
    private final SectionBinding getBinding() {
        SectionBinding sectionBinding = binding;
        if (sectionBinding == null) {
            sectionBinding = SectionBinding.inflate(getLayoutInflater(), container);
            sectionBinding.refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Asks the parent's presenter to refresh, when one exists, and then posts
                        // event 1134; an exception from either step is printed and not rethrown.
                        MediaFormatPresenter parentListener = getParentListener();
                        if (parentListener != null) {
                            parentListener.refreshFragment();
                        }
                        EventBus.getInstance().post(1134);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding = sectionBinding;
        }
        return sectionBinding;
    }

    /**
     * Builds a three-column grid whose span sizes come from ItemSpanSizeLookup, then installs an
     * empty ItemAdapter that renderList fills later.
     */
    private final void setupRecyclerView() {
        if (recyclerView != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(gridLayoutManager);
            }
            ItemSpanSizeLookup spanSizeLookup = new ItemSpanSizeLookup(this);
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
            if (recyclerView != null) {
                // Walks backwards so that removing a decoration does not shift indexes still to be
                // visited; this keeps a single spacing decoration if setup runs again on the same
                // list.
                for (int d = recyclerView.getItemDecorationCount() - 1; d >= 0; d--) {
                    if (recyclerView.getItemDecorationAt(d) instanceof GridSpacingDecoration) {
                        recyclerView.removeItemDecorationAt(d);
                    }
                }
                // The decoration gets the same lookup and column count as the layout manager, so
                // its spacing matches each item's span.
                recyclerView.addItemDecoration(new GridSpacingDecoration(recyclerView.getContext(), spanSizeLookup, 3));
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(new ItemAdapter(this, new ArrayList()));
            }
        }
    }

    public void applyBackground(int i) {
        // Sets a transparent background (color 0) whatever resource is passed in.
        rootView.setBackground(new ColorDrawable(0));
    }

    public void applyIconTint(int i) {
        try {
            // Resolves the resource once and tints both side icons; the lookup needs rootView, so
            // bindViews must have set it first.
            int color = ContextCompat.getColor(rootView.getContext(), i);
            iconLeft.setColorFilter(color);
            iconRight.setColorFilter(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyTextColor(int i) {
        try {
            // Title and subtitle share one color; in bindViews, applyTitleColor later sets the
            // title again to the same color.
            titleView.setTextColor(ContextCompat.getColor(rootView.getContext(), i));
            subtitleView.setTextColor(ContextCompat.getColor(rootView.getContext(), i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyAccentColor(int i) {}

    public void applyTitleColor(int i) {
        try {
            int color = ContextCompat.getColor(rootView.getContext(), i);
            titleView.setTextColor(color);
            emptyText.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null title leaves the current text in place rather than clearing it.
     */
    public void updateTitle() {
        String title = getDataSource().getTitle();
        if (title != null) {
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(title);
            }
        }
    }

    /**
     * Redraws in the order title, covers, list; PageCallbacks.execute calls this when the section
     * reports a change.
     */
    public void refreshAll() {
        updateTitle();
        renderCovers();
        renderList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Subscribes to event 1127 on the main scheduler, with errors routed to ErrorHandler; the
        // handle is kept so onDestroy can release it.
        super.onCreate(bundle);
        subscription = EventBus.getInstance()
                .observe(1127)
                .compose(EventBus.mainScheduler)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {}
                }, ErrorHandler.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Returns the cached binding root, so the same inflated layout backs every view creation
        // while the binding field is set.
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        // The subscription is released before the superclass teardown runs.
        Subscription subscription = this.subscription;
        if (subscription != null) {
            SubscriptionUtils.unsubscribeQuietly(subscription);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache and marks the view as gone, so code that checks viewCreated treats the
        // fragment as having no views.
        clearCache();
        viewCreated = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A parent fragment, when present, must be an AllViewsFragment, since the cast throws
        // otherwise; its scroll position is restored on every resume.
        androidx.fragment.app.Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            ((AllViewsFragment) parentFragment).restoreScroll();
        }
        // The flag is set before the work, so this block runs only on the first resume.
        if (!argumentsRead) {
            argumentsRead = true;
            getArguments();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Order matters: views are bound first, then the click listener reads the section, the
        // grid is set up, and ContentBinder gets the binding before viewCreated is set.
        bindViews(view);
        bindClickListener();
        setupRecyclerView();
        setupContent();
        viewCreated = true;
    }

    @Override
    public void clearCache() {
        cache2.clear();
    }

    @Override
    public BaseController createPresenter() {
        // The presenter is the lazily built section, so asking for it also builds it from the
        // arguments.
        return getDataSource();
    }

    /**
     * Returns the parent's stored controller only when the parent is a BaseFragment2 and that
     * controller is a MediaFormatPresenter; in every other case it returns null.
     */
    public MediaFormatPresenter getParentListener() {
        androidx.fragment.app.Fragment parentFragment = getParentFragment();
        BaseFragment2 baseFragment2 = parentFragment instanceof BaseFragment2 ? (BaseFragment2) parentFragment : null;
        if (baseFragment2 == null) {
            return null;
        }
        BaseController fragmentStore = FragmentHelper.getFragmentStore(baseFragment2);
        if (fragmentStore instanceof MediaFormatPresenter) {
            return (MediaFormatPresenter) fragmentStore;
        }
        return null;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ScreenViewModel getDataHolder() {
        ScreenViewModel screenViewModel = dataHolder;
        if (screenViewModel == null) {
            // Exactly one URL in the arguments gives a view model for that URL; no URLs, several
            // URLs or missing arguments give one built with null. Example: a list of two URLs
            // yields new ScreenViewModel(null).
            Bundle arguments = getArguments();
            List list = arguments != null ? ArgumentsReader.getUrls(arguments) : null;
            if (list == null || list.isEmpty() || list.size() > 1) {
                screenViewModel = new ScreenViewModel(null);
            } else {
                screenViewModel = new ScreenViewModel((String) list.get(0));
            }
            dataHolder = screenViewModel;
        }
        return screenViewModel;
    }

    public SectionBase getDataSource() {
        SectionBase bulkActionSection = dataSource;
        if (bulkActionSection == null) {
            Boolean showFlagValue;
            // Each list and value is read from the arguments separately; a null bundle leaves all
            // of them null and the flag false.
            Bundle arguments = getArguments();
            List primaryList = arguments != null ? ArgumentsReader.getUrls(arguments) : null;
            Bundle arguments2 = getArguments();
            List secondaryList = arguments2 != null ? ArgumentsReader.getVideoTitleList(arguments2) : null;
            Bundle arguments3 = getArguments();
            List extraList = arguments3 != null ? ArgumentsReader.getVideoCoverList(arguments3) : null;
            Bundle arguments4 = getArguments();
            Long timestamp = arguments4 != null ? ArgumentsReader.getVideoDuration(arguments4) : null;
            Bundle arguments5 = getArguments();
            boolean flag = false;
            if (arguments5 != null && (showFlagValue = ArgumentsReader.getBooleanFlag(arguments5)) != null) {
                flag = showFlagValue.booleanValue();
            }
            showFlag = flag;
            // The parent presenter is looked up at build time and passed in; it is null when the
            // parent does not provide one.
            MediaFormatPresenter parentListener = getParentListener();
            PageCallbacks PageCallbacks = callbacks;
            ScreenViewModel dataHolder2 = getDataHolder();
            // Built once and cached, so later changes to the arguments do not reach this section.
            bulkActionSection = new BulkActionSection(parentListener, primaryList, secondaryList, extraList, timestamp, PageCallbacks, dataHolder2);
            dataSource = bulkActionSection;
        }
        return bulkActionSection;
    }

    /**
     * Bridges section events back to the fragment: execute triggers a full redraw, and onEnd
     * refreshes only the title.
     */
    public static final class PageCallbacks implements PlaybackCallbacks, Action {

        public final SingleFragmentAdt owner;

        public PageCallbacks(SingleFragmentAdt drawerFragment) {
            owner = drawerFragment;
        }

        @Override
        public void execute() {
            owner.refreshAll();
        }

        @Override
        public void onEnd() {
            owner.updateTitle();
        }
    }

    /**
     * Grid adapter over ValueHolder items: view type 0 uses the header layout, and every other
     * type uses the content layout.
     */
    public final class ItemAdapter extends RecyclerView.Adapter {
        public final SingleFragmentAdt owner;

        public final List items;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int i) {
            // The holder's value is the view type, and ItemSpanSizeLookup reads the same type to
            // size each cell.
            return ((ValueHolder) items.get(i)).getValue();
        }

        @Override
        public BaseViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (i == 0) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_header, viewGroup, false);
                return new HeaderViewHolder(this, inflate);
            }
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_content, viewGroup, false);
            return new ItemViewHolder(this, inflate2);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The holder must be one this adapter created, since it is cast to BaseViewHolder2.
            bindItem((BaseViewHolder2) viewHolder, i);
        }

        public void bindItem(BaseViewHolder2 baseViewHolder, int i) {
            baseViewHolder.bind((ValueHolder) items.get(i));
        }

        /**
         * Copies the given items into the adapter's own list instead of keeping the caller's list,
         * then redraws every row.
         */
        public final void replaceItems(List list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
            public final ItemAdapter adapter;

            public BaseViewHolder2(ItemAdapter itemAdapter, View view) {
                super(view);
                adapter = itemAdapter;
            }

            /**
             * Receives the item at the bound position; each subclass casts it to the type it
             * expects.
             */
            public abstract void bind(ValueHolder valueHolder);
        }

        public final class ItemViewHolder extends BaseViewHolder2 {

            public final TextView subtitleText;

            public final TextView titleText;

            /**
             * The item most recently bound, kept so the rest of bind can read it after the cast.
             */
            public BaseDownloadTask currentItem;

            public final ItemAdapter adapter3;

            public final ImageView iconView;

            public ItemViewHolder(ItemAdapter itemAdapter, View view) {
                super(itemAdapter, view);
                adapter3 = itemAdapter;
                // The title view is required: a layout without it fails at construction with a
                // NullPointerException whose message includes the view's context.
                View findViewById = view.findViewById(R.id.title_text);
                if (findViewById == null) {
                    throw new NullPointerException(StringDecoder.decode(-475319184002680L) + view.getContext());
                }
                titleText = (TextView) findViewById;
                subtitleText = view.findViewById(R.id.subtitle_text);
                iconView = view.findViewById(R.id.check_view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
            }

            @Override
            public void bind(ValueHolder valueHolder) {
                // Content rows must hold BaseDownloadTask items; any other ValueHolder type throws
                // a ClassCastException here.
                currentItem = (BaseDownloadTask) valueHolder;
                TextView textView = titleText;
                if (textView != null) {
                    BaseDownloadTask baseDownloadTask = currentItem;
                    textView.setText(baseDownloadTask != null ? baseDownloadTask.getLabel() : null);
                }
                BaseDownloadTask baseDownloadTask2 = currentItem;
                String sizeLabel = baseDownloadTask2 != null ? baseDownloadTask2.sizeText() : null;
                BaseDownloadTask baseDownloadTask3 = currentItem;
                // The raw size is kept for the color choice below, separate from the display
                // label.
                Long size = baseDownloadTask3 != null ? baseDownloadTask3.getSize() : null;
                // An empty or null size label hides the subtitle; a non-empty label sets the text
                // and makes the subtitle visible again.
                if (TextUtils.isEmpty(sizeLabel)) {
                    subtitleText.setVisibility(View.GONE);
                } else {
                    subtitleText.setVisibility(View.VISIBLE);
                    subtitleText.setText(sizeLabel);
                }
                BaseDownloadTask baseDownloadTask4 = currentItem;
                if (baseDownloadTask4 != null) {
                    baseDownloadTask4.isEnabled();
                }
                // The row and its texts are re-enabled on every bind, so a recycled row does not
                // keep a disabled state.
                itemView.setEnabled(true);
                itemView.setClickable(true);
                TextView textView2 = titleText;
                if (textView2 != null) {
                    textView2.setEnabled(true);
                }
                subtitleText.setEnabled(true);
                int i = R.color.size_label_normal;
                // Sizes at or above the threshold captured at fragment creation get the large
                // color, and a null size keeps the normal color. Example: with a threshold of 500,
                // a size of 800 is large and a size of 300 is normal.
                if (size != null && size.longValue() >= adapter3.owner.createdAt && subtitleText.isEnabled()) {
                    i = R.color.size_label_large;
                }
                subtitleText.setTextColor(ContextCompat.getColor(subtitleText.getContext(), i));
                // The marker is shown only for the item whose format matches the parent's source.
                MediaFormatPresenter parentListener = adapter3.owner.getParentListener();
                String sourceUrl = parentListener != null ? parentListener.getSourceUrl() : null;
                app.model.MediaItem2 format = currentItem != null ? currentItem.getFormat() : null;
                boolean matched = false;
                // The parent's source URL and the item's format must both be present before
                // matching; if either is missing, the marker is hidden.
                if (sourceUrl != null && format != null && TextMatcher.matches(sourceUrl, currentItem.getFormat())) {
                    matched = true;
                }
                iconView.setVisibility(matched ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Header rows show a text label and a tinted icon taken from a SpanRange item.
         */
        public final class HeaderViewHolder extends BaseViewHolder2 {

            public final ImageView iconView;

            public final TextView titleText;

            public final ItemAdapter adapter2;

            public HeaderViewHolder(ItemAdapter itemAdapter, View view) {
                super(itemAdapter, view);
                adapter2 = itemAdapter;
                titleText = view.findViewById(R.id.label_text);
                // Text and icon take the current track's primary text color, resolved through the
                // fragment's rootView, so headers must be created after bindViews has run.
                int i = AppContainer2.services.getPlaybackHost().currentTrack().getTextPrimaryColorRes();
                int color = ContextCompat.getColor(rootView.getContext(), i);
                titleText.setTextColor(color);
                iconView = view.findViewById(R.id.vector_icon);
                iconView.setColorFilter(color);
            }

            @Override
            public void bind(ValueHolder valueHolder) {
                SpanRange spanRange = (SpanRange) valueHolder;
                // The range's end is used as a string resource id, and its start is the image
                // passed in for tinting.
                titleText.setText(itemView.getResources().getString(spanRange.getEnd()));
                ImageViewUtils.setImageWithTint(iconView, spanRange.getStart(), R.color.header_icon_tint);
            }
        }

        /**
         * The list passed in becomes the adapter's backing list and is changed in place by
         * replaceItems.
         */
        public ItemAdapter(SingleFragmentAdt fragment, List list) {
            owner = fragment;
            items = list;
        }
    }

    /**
     * Three-column span rule: view type 1 takes one column, and every other type fills the row.
     * Example: types 0,1,1,1,1 give a full-width header, then a row of three, then a row with one
     * item.
     */
    public static final class ItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final SingleFragmentAdt owner;

        public ItemSpanSizeLookup(SingleFragmentAdt fragment) {
            owner = fragment;
        }

        @Override
        public int getSpanSize(int i) {
            RecyclerView recyclerView2 = owner.getRecyclerView();
            RecyclerView.Adapter adapter = recyclerView2 != null ? recyclerView2.getAdapter() : null;
            // With no adapter, every position is treated as full width.
            return (adapter == null || adapter.getItemViewType(i) != 1) ? 3 : 1;
        }
    }

}
