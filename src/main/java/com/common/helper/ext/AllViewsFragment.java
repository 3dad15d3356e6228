/*
 * Hosts a media list inside a pop-up dialog fragment whose layout and setup depend on dialogStyle:
 * style 1 uses the compact layout and adds a SingleFragmentAdt child, and style 0 runs the full
 * setup. onViewCreated takes the first argument URL as argKey. setupViews then uses that key and
 * ConnectivityChecker to decide what to show. For style 0 the lazily built MediaFormatPresenter is
 * subscribed to: its result stream adds one content child fragment, and its loading stream drives
 * the progress view. skipNextScroll and scrollTriggered are shared between scrollToEdge and
 * onScrollChanged, so only one genuine user scroll reaches onScrollThreshold.
 */
package com.common.helper.ext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import app.media2.AllViewsClickListener;
import app.media2.ConnectivityChecker;
import app.media2.DeepLinkUtils;
import app.media2.DimenConverter;
import app.media2.ListUtils2;
import app.media2.LoadClickListener;
import app.media2.LoadState;
import app.media2.ScrollChangeListener;

import app.model.MediaInfo;

import app.net.EventBus;

import app.web.ArgumentsReader;
import app.web.BaseController;
import app.web.ErrorFactory;
import app.web.Preferences;
import app.web.FragmentScrollRunnable;

import com.easy.app.App;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AllViewsFragment extends PopDialogFragment {
    public ProgressView progressView;
    public ViewGroup contentContainer;
    public AllModelsView modelsView;
    public NestedScrollView scrollView;
    public String argKey;
    public MediaFormatPresenter viewModel;
    public View anchorView;
    /**
     * Set by ResultListener just before the first content child is added, so later results never
     * add a second one.
     */
    public boolean fragmentAdded;
    public SingleFragment singleFragment;
    public SingleFragmentAdt singleAdtFragment;
    /**
     * Raised by scrollToEdge and cleared by the next onScrollChanged call, which then ignores that
     * event.
     */
    public boolean skipNextScroll;

    /**
     * Once true, onScrollChanged does nothing more for the life of this fragment instance.
     */
    public boolean scrollTriggered;
    public Map cache = new LinkedHashMap();
    /**
     * Attached to the scroll view in setupViews, and only on the path that reaches the scroll
     * setup.
     */
    public final NestedScrollView.OnScrollChangeListener scrollListener = new ScrollChangeListener(this);

    /**
     * Works in stages and returns early, so on the short paths the later fields stay null. Style 1
     * gets a transparent background and nothing else. A key without an id resets the progress
     * view, and a key that isAllowedFor rejects shows the models view. Only the remaining case
     * hides the models view and sets up the extra container, scroll view and retry button. Later
     * code null-checks these fields for that reason.
     */
    private final void setupViews(View view) {
        View shadow;
        if (dialogStyle == 1) {
            view.setBackground(new ColorDrawable(Color.TRANSPARENT));
            return;
        }
        if ((shadow = view.findViewById(R.id.all_views_shadow)) != null) {
            shadow.setBackgroundResource(
                    DimenConverter.isNightMode(getActivity()) ? R.drawable.sheet_shadow_dark : R.drawable.sheet_shadow_light);
        }

        modelsView = (AllModelsView) view.findViewById(R.id.all_views_models);
        progressView = (ProgressView) view.findViewById(R.id.all_views_progress);
        // The progress view is looked up before this check so it can be reset even when there is
        // nothing to load.
        if (!DeepLinkUtils.hasId(argKey)) {
            if (progressView != null) {
                progressView.reset();
            }
            return;
        }

        if (progressView != null) {
            progressView.showLoading();
        }
        ConnectivityChecker checker = ConnectivityChecker.INSTANCE;
        // This is the same isAllowedFor test that bindLoadListeners uses: when it fails, the
        // models view is shown and the scroll setup is skipped.
        if (!checker.isAllowedFor(argKey)) {
            if (modelsView != null) {
                modelsView.setVisibility(View.VISIBLE);
            }
            return;
        }

        boolean premium = checker.isPremium();
        if (modelsView != null) {
            modelsView.setVisibility(View.GONE);
        }
        contentContainer = (ViewGroup) view.findViewById(R.id.all_views_extra);
        if (contentContainer != null) {
            // Premium users get the extra container hidden; everyone else sees it.
            contentContainer.setVisibility(premium ? View.GONE : View.VISIBLE);
        }
        NestedScrollView scroll = (NestedScrollView) view.findViewById(R.id.all_views_scroll);
        scrollView = scroll;
        if (scroll != null) {
            scroll.setOnScrollChangeListener(scrollListener);
        }
        BaseDialogView dialogView = getDialogView();
        if (dialogView != null) {
            // Makes BaseDialogView.clampOffset return the raw peek height instead of raising it to
            // bottomGap.
            dialogView.setIgnoreMeasureTopOffset(true);
        }
        ProgressView progress = progressView;
        if (progress != null) {
            progress.setOnRetryClickListener(new AllViewsClickListener(this));
        }
    }

    /**
     * Runs only when isAllowedFor rejects argKey, the same case in which setupViews made
     * modelsView visible. Its click and format-mode listeners therefore go with a shown view.
     */
    public final void bindLoadListeners() {
        if (!ConnectivityChecker.INSTANCE.isAllowedFor(argKey)) {
            if (modelsView != null) {
                modelsView.setOnClickLoadListener(new LoadClickListener(this));
            }
            getViewModel().getVisibility().subscribe(getViewModel(), new FormatModeListener(this));
        }
    }

    /**
     * The presenter is passed as the owner of both subscriptions; getViewModel returns the same
     * instance each time, so subscriber and source match.
     */
    public final void observeLiveData() {
        getViewModel().getResultData().subscribe(getViewModel(), new ResultListener(this));
        getViewModel().getLoadingState().subscribe(getViewModel(), new LoadStateListener(this));
    }

    /**
     * Posting defers the scroll until the scroll view has handled pending layout. When setupViews
     * stopped before the scroll setup, scrollView is null and nothing happens.
     */
    public final void restoreScroll() {
        NestedScrollView scroll = scrollView;
        if (scroll != null) {
            scroll.post(new FragmentScrollRunnable(scroll, this));
        }
    }

    public final void onScrollThreshold() {
    }

    /**
     * The child type follows isAllowedFor on the result's own key, not argKey: allowed keys get a
     * CustomizedFragment, and others get a SingleFragment kept in singleFragment. Both receive
     * this fragment's arguments. Any Throwable is swallowed, and the caller has already set
     * fragmentAdded, so a failed add is not tried again.
     */
    public final void showContentFragment(MediaInfo info) {
        BaseFragment2 fragment;
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (ConnectivityChecker.INSTANCE.isAllowedFor(info.getKey())) {
                fragment = new CustomizedFragment();
            } else {
                singleFragment = new SingleFragment();
                fragment = singleFragment;
            }
            fragment.setArguments(getArguments());
            transaction.add(R.id.all_views_fragment_container, fragment);
            transaction.commit();
        } catch (Throwable e) {
        }
    }

    /**
     * Used for style 1. The child gets anchorView as its container plus this fragment's arguments,
     * and failures are printed rather than thrown.
     */
    public final void showAdtFragment() {
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            SingleFragmentAdt adtFragment = new SingleFragmentAdt();
            adtFragment.container = anchorView;
            singleAdtFragment = adtFragment;
            adtFragment.setArguments(getArguments());
            transaction.add(R.id.all_views_fragment_container, adtFragment);
            transaction.commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Built on first call and reused, so createPresenter, the subscriptions and the listeners all
     * share one instance.
     */
    public final MediaFormatPresenter getViewModel() {
        if (viewModel == null) {
            viewModel = new MediaFormatPresenter(this);
        }
        return viewModel;
    }

    public final String getArgKey() {
        return argKey;
    }

    public final void initState() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ErrorFactory stays active from here until onDestroy or a reload click turns it off.
        ErrorFactory.instance.setActive(true);
        initState();
        EventBus.getInstance().post(1194, Boolean.FALSE);
    }

    @Override
    public void onDestroyView() {
        // ErrorFactory is cleared before the superclass tears the view down; the cache map is
        // emptied afterwards.
        ErrorFactory.instance.clear();
        super.onDestroyView();
        clearCache();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // Style 1 gets the compact layout, in which setupViews does no view lookups; every other
        // value gets the full layout.
        return dialogStyle == 1 ? R.layout.fragment_all_views_compact : R.layout.fragment_all_views;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List args = ArgumentsReader.getUrls(getArguments());
        // argKey stays null when no URL list is present; DeepLinkUtils.hasId then decides in
        // setupViews whether anything loads.
        argKey = args != null ? (String) ListUtils2.getOrNull(args, 0) : null;
        setupViews(view);
        // Styles other than 0 and 1 get only the view setup, with no listeners and no child
        // fragment.
        if (dialogStyle == 0) {
            bindLoadListeners();
            observeLiveData();
            BaseDialogView dialogView = getDialogView();
            if (dialogView != null) {
                dialogView.setIsContentViewNeedBackground(false);
            }
            Boolean readBoolean = ArgumentsReader.isCloseOnStop(getArguments());
            // The close-on-stop flag overrides cancelability only when the arguments carry it.
            if (readBoolean != null) {
                applyCancelable(readBoolean);
            }
        } else if (dialogStyle == 1) {
            showAdtFragment();
        }
    }

    @Override
    public void onDestroy() {
        ErrorFactory.instance.setActive(false);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void clearCache() {
        cache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the scroll position each time the fragment resumes.
        restoreScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDismiss() {
        // Posted before the superclass handles the dismissal.
        EventBus.getInstance().post(1193);
        super.onDismiss();
    }

    @Override
    public BaseController createPresenter() {
        // Hands the shared presenter to the superclass, so its lifecycle calls reach the same
        // object the listeners observe.
        return getViewModel();
    }

    public static final void onReloadClick(AllViewsFragment fragment, View view) {
        // Turns ErrorFactory off when retry is pressed.
        ErrorFactory.instance.setActive(false);
        App.getApplication();
        String argKey = fragment.argKey;
    }

    /**
     * A scroll counts only when the old and new offsets are both nonzero and differ. For example,
     * a move from 0 to 40 is ignored, while a move from 40 to 80 calls onScrollThreshold and sets
     * scrollTriggered, so later events are dropped.
     */
    public static final void onScrollChanged(AllViewsFragment fragment, NestedScrollView view, int scrollX,
                                             int scrollY, int oldX, int oldY) {
        if (!fragment.scrollTriggered) {
            // The scroll caused by restoreScroll() is ignored once.
            if (fragment.skipNextScroll) {
                fragment.skipNextScroll = false;
            } else if (scrollY != oldY && oldY != 0 && scrollY != 0) {
                fragment.onScrollThreshold();
                fragment.scrollTriggered = true;
            }
        }
    }

    public static final class FormatModeListener implements app.web.ResultListener {
        public final AllViewsFragment fragment;

        public FormatModeListener(AllViewsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void accept(Object result) {
            applyFormatMode((LoadState) result);
        }

        /**
         * Forwards each visibility state to the models view; nothing happens when setupViews left
         * modelsView null.
         */
        public void applyFormatMode(LoadState state) {
            AllModelsView allModelsView = fragment.modelsView;
            if (allModelsView != null) {
                allModelsView.setChooseFormatAllFormatsViewMode(state);
            }
        }


    }

    public static final class ResultListener implements app.web.ResultListener {
        public final AllViewsFragment fragment;

        public ResultListener(AllViewsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void accept(Object result) {
            handleResult((MediaInfo) result);
        }

        /**
         * A null result, or one whose item list is null or empty, is skipped without setting the
         * flag, so a later non-empty result can still add the content.
         */
        public void handleResult(MediaInfo result) {
            List items;
            if (!fragment.fragmentAdded && result != null) {
                items = result.getItems();
                if (items != null && !items.isEmpty()) {
                    fragment.fragmentAdded = true;
                    fragment.showContentFragment(result);
                }

            }
        }
    }

    public static final class LoadStateListener implements app.web.ResultListener {

        public final AllViewsFragment fragment;

        public LoadStateListener(AllViewsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void accept(Object state) {
            updateProgress((LoadState) state);
        }

        /**
         * LOADING shows the spinner only when argKey has an id and otherwise resets the view.
         * FAILED shows retry, and GONE also shows loading. Any other state changes nothing, and a
         * null progress view makes every case a no-op.
         */
        public void updateProgress(LoadState state) {
            ProgressView progressView = fragment.progressView;
            switch (state) {
                case LOADING:
                    if (!DeepLinkUtils.hasId(fragment.getArgKey())) {
                        if (progressView != null) {
                            progressView.reset();
                            return;
                        }
                        return;
                    }

                    if (progressView != null) {
                        progressView.showLoading();
                        return;
                    }

                    return;

                case FAILED:
                    if (progressView != null) {
                        progressView.showRetry();
                        return;
                    }

                    return;

                case GONE:
                    if (progressView != null) {
                        progressView.showLoading();
                        return;
                    }

                    return;
                default:
                    return;

            }
        }

    }

    public static final void scrollToEdge(NestedScrollView scrollView, AllViewsFragment fragment) {
        // 33 and 130 are View.FOCUS_UP and View.FOCUS_DOWN.
        scrollView.fullScroll(Preferences.isReversed() ? 33 : 130);
        // Set after the scroll is requested, so the scroll event it produces is consumed by
        // onScrollChanged rather than counted.
        fragment.skipNextScroll = true;
    }

}
