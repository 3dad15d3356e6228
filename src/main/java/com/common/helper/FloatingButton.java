/*
 * A floating bar with a label, a close icon, a download area and a progress spinner, inflated from
 * a layout either at construction (when created visible) or the first time a visibility setter
 * needs its children. Click listeners given before inflation are stored and attached when that
 * late inflation runs. While attached to a window it listens on the event bus and reruns
 * performAction, which also runs whenever the view is made visible. Subscriptions collect in one
 * bag that is unsubscribed on detach.
 */
package com.common.helper;

import app.util.ActivityGuard;

import rx.Subscription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.media2.DimenConverter;
import app.web.SubscriptionBag;

import app.net.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Action1;

import androidx.core.content.ContextCompat;

public class FloatingButton extends FrameLayout {

    /**
     * The label text is kept here so setVisibility can apply it to a label that was inflated after
     * setText was called.
     */
    public String text;
    public TextView label;
    public ProgressBar progressBar;
    public SubscriptionBag subscription;
    public View downloadButton;
    public ImageView closeButton;
    public OnClickListener downloadClickListener;
    public OnClickListener closeClickListener;

    public FloatingButton(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public FloatingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A view declared invisible or gone is not inflated here, and its child fields stay null
        // until one of the setters below inflates it.
        if (getVisibility() == View.VISIBLE) {
            initView(context, attrs);
        }
    }

    public void setText(String text) {
        this.text = text;
        if (label != null) {
            label.setText(text);
        }
    }

    /**
     * The bag is created on first use and holds every subscription until onDetachedFromWindow
     * unsubscribes it.
     */
    public void subscribe(Subscription paramSubscription) {
        if (this.subscription == null)
            this.subscription = new SubscriptionBag();
        this.subscription.add(paramSubscription);
    }

    public final void initView(Context paramContext, AttributeSet paramAttributeSet) {
        LayoutInflater.from(paramContext).inflate(R.layout.view_floating_button, this);
        this.label = (TextView) findViewById(R.id.label_preload);
        this.closeButton = (ImageView) findViewById(R.id.iv_close);
        this.downloadButton = findViewById(R.id.preload_view);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_preload);
        ImageView preloadIcon = (ImageView) findViewById(R.id.iv_preload);
        this.closeButton.setImageDrawable(ContextCompat.getDrawable(paramContext, R.drawable.ic_floating_close));
        setBackground(ContextCompat.getDrawable(paramContext, R.drawable.floating_button_background));
    }

    public final void fetchData() {
        // Each attach adds a new subscription, and detaching unsubscribes the bag. Events with
        // code 1056 run performAction on the main-thread scheduler; errors are ignored.
        subscribe(EventBus.getInstance().observe(1056).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuccessAction(), new ErrorAction()));
    }

    public void performAction() {
        ActivityGuard.check(getContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        fetchData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.subscription != null)
            this.subscription.unsubscribe();
    }

    public void setCloseButtonClickListener(OnClickListener paramOnClickListener) {
        // Before inflation the listener is only remembered, and a later inflating setter attaches
        // it. Once inflated, the listener goes straight to the button and the stored field is left
        // unchanged.
        if (this.closeButton == null) {
            this.closeClickListener = paramOnClickListener;
            return;
        }
        this.closeButton.setOnClickListener(paramOnClickListener);
    }

    public void setCloseButtonVisibility(int paramInt) {
        if (this.closeButton == null) {
            // Late inflation path: inflate, then attach the listeners that were stored while the
            // children did not exist.
            initView(getContext(), null);
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.downloadButton.setOnClickListener(this.downloadClickListener);
        }
        // The label's end margin becomes 20dp when the close button is GONE and 2dp for any other
        // value, including INVISIBLE, since an invisible icon still takes its space.
        this.closeButton.setVisibility(paramInt);
        ((MarginLayoutParams) this.label.getLayoutParams()).setMarginEnd(paramInt == View.GONE ? DimenConverter.dpToPx(getContext(), 20) : DimenConverter.dpToPx(getContext(), 2));
    }

    /**
     * paramInt is a drawable resource id, and it replaces the whole view's background, the same
     * one initView sets.
     */
    public void setDownloadBackground(int paramInt) {
        setBackground(ContextCompat.getDrawable(getContext(), paramInt));
    }

    public void setDownloadButtonClickListener(OnClickListener paramOnClickListener) {
        if (this.downloadButton == null) {
            this.downloadClickListener = paramOnClickListener;
            return;
        }
        this.downloadButton.setOnClickListener(paramOnClickListener);
    }

    public void setProgressVisibility(int visibility) {
        if (this.progressBar == null) {
            initView(getContext(), null);
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.downloadButton.setOnClickListener(this.downloadClickListener);
        }
        // The spinner and the download area take turns: while the spinner is VISIBLE the download
        // area is INVISIBLE but keeps its space, and any other value shows the download area
        // again.
        this.progressBar.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            this.downloadButton.setVisibility(View.INVISIBLE);
            return;
        }
        this.downloadButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void setVisibility(int paramInt) {
        super.setVisibility(paramInt);
        // 0 is View.VISIBLE. Each such call runs performAction and reapplies the stored text, so
        // the label shows text that was set before the children existed.
        if (paramInt == 0) {
            performAction();
            if (this.label == null) {
                initView(getContext(), null);
                this.closeButton.setOnClickListener(this.closeClickListener);
                this.downloadButton.setOnClickListener(this.downloadClickListener);
            }
            this.label.setText(this.text);
        }
    }

    /**
     * Error handler for the bus subscription; the value is cast to Throwable and dropped, and as
     * with any RxJava error the stream then ends.
     */
    public class ErrorAction implements Action1 {

        public void onError(Throwable paramThrowable) {
        }

        @Override
        public void call(Object o) {
            onError((Throwable) o);
        }
    }

    /**
     * Each bus event runs performAction on the main thread, the same check made when the view
     * becomes visible.
     */
    public class SuccessAction implements Action1 {

        public void onSuccess(EventBus.BusEvent paramBusEvent) {
            performAction();
        }

        @Override
        public void call(Object o) {
            onSuccess((EventBus.BusEvent) o);
        }
    }
}
