/*
 * A FrameLayout that inflates a text line and a retry control and hands all behaviour to a
 * NoInternetPresenter. The presenter is attached when the view enters a window and detached before
 * it leaves, and a tap on the retry control calls retry(). The presenter drives the view back
 * through ViewCallbacks: it shows or hides the view, recolors the text and background, opens
 * network settings and forwards to the optional addOn listener. In the layout editor a presenter
 * that does nothing takes the place of the real one.
 */
package com.fast.browser.social.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evmevel.android.R;

public final class SearchNoInternetView extends FrameLayout {
    /**
     * Optional; notifyAddOn does nothing while it is null.
     */
    public AddOnListener addOn;
    public final NoInternetPresenter presenter;
    public final TextView textView;

    public interface AddOnListener {
        void onAction();
    }

    public static final class ViewCallbacks implements NoInternetView {
        final SearchNoInternetView view;

        ViewCallbacks(SearchNoInternetView searchNoInternetView) {
            this.view = searchNoInternetView;
        }

        @Override
        public void hide() {
            this.view.setVisibility(View.GONE);
        }

        @Override
        public void show() {
            this.view.setVisibility(View.VISIBLE);
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            this.view.textView.setTextColor(ContextCompat.getColor(this.view.getContext(), colorRes));
        }

        @Override
        public void setBackgroundColorRes(int colorRes) {
            this.view.setBackgroundColor(ContextCompat.getColor(this.view.getContext(), colorRes));
        }

        @Override
        public void notifyAddOn() {
            if (view.addOn != null) {
                view.addOn.onAction();
            }
        }

        @Override
        public void openSettings() {
            AppGraph.Companion.networkSettings().open(this.view.getContext());
        }
    }

    private final ViewCallbacks createViewCallbacks() {
        return new ViewCallbacks(this);
    }

    private final NoInternetPresenter createPresenter() {
        // Layout previews have no app graph to draw on, so edit mode gets the do-nothing
        // presenter.
        if (isInEditMode()) {
            return new NoOpCallbacks();
        }
        NoInternetView callbacks = createViewCallbacks();
        AppGraph.Companion config = AppGraph.Companion;
        return new NoInternetPresenterImpl(callbacks, config.connectivityMonitor(), config.themeManager());
    }

    public static final class NoOpCallbacks implements NoInternetPresenter {
        NoOpCallbacks() {
        }

        @Override
        public void retry() {
        }

        @Override
        public void attach() {
        }

        @Override
        public void detach() {
        }
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NoInternetPresenter presenter = this.presenter;
        presenter.attach();
    }

    /**
     * Detaches before the superclass, so the presenter is stopped while the view is still
     * attached.
     */
    @Override // android.view.View
    protected void onDetachedFromWindow() {
        NoInternetPresenter presenter = this.presenter;
        presenter.detach();
        super.onDetachedFromWindow();
    }

    public final void setAddOn(AddOnListener listener) {
        this.addOn = listener;
    }

    static final class RetryClickListener implements View.OnClickListener {
        final SearchNoInternetView view;

        RetryClickListener(SearchNoInternetView searchNoInternetView) {
            this.view = searchNoInternetView;
        }

        @Override
        public final void onClick(View view) {
            NoInternetPresenter presenter = this.view.presenter;
            presenter.retry();
        }
    }

    public SearchNoInternetView(Context context, AttributeSet attributeSet) {
        // Mask 4 makes the defaults constructor pass 0 as the style attribute while keeping the
        // given attribute set.
        this(context, attributeSet, 0, 4, null);
    }

    // Default-arguments constructor: bit 2 drops the attribute set, bit 4 the style attribute.
    public SearchNoInternetView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, Object marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchNoInternetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View root = View.inflate(context, R.layout.q3, this);
        root.findViewById(R.id.aua).setOnClickListener(new RetryClickListener(this));
        this.textView = root.findViewById(R.id.aub);
        // Assigned after textView, so any callback that reaches textView finds it set.
        this.presenter = createPresenter();
    }
}
