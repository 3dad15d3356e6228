/*
 * Inflates a list screen with a RecyclerView, loading and error views and an add button, and binds
 * the list to the shared adapter in MainActivity.controllerHolder. The constructor wires the
 * layout manager, adapter and click listener. If that adapter exists, it then runs prepare,
 * refresh and update in that order. refreshAdapter later rebinds the adapter when the view is
 * attached to a window with no adapter set.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.strings.StringDecoder;

public final class ListContainerView extends FrameLayout {
    public View contentView;
    public RecyclerView recyclerView;
    public final RecyclerView listView;
    public final View progressView;
    public final View errorView;
    public final FloatingActionButton addButton;
    public final String titleText;
    public final String primaryButtonText;
    public final String subtitleText;
    public final String hintText;
    public final String cancelText;
    public final String retryText;
    public final StringCallback stateCallback;

    // Default-argument form: bits 2 and 4 of mask replace attrs and defStyleAttr with their defaults.
    public ListContainerView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mask, final Object marker) {
        // For example, mask 6 calls the three-argument constructor with (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ListContainerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout to this view and returns this view, so findChildView
        // searches this view's own tree.
        contentView = inflate(context, R.layout.view_list_container, this);
        listView = findChildView(R.id.content);
        // recyclerView starts as the same RecyclerView as listView but can be reassigned;
        // refreshAdapter and onAttachedToWindow use it.
        recyclerView = listView;
        progressView = findChildView(R.id.loading);
        errorView = findChildView(R.id.error);
        addButton = findChildView(R.id.add_list_add_fab);
        titleText = context.getString(R.string.select_source);
        primaryButtonText = context.getString(R.string.add_playlist);
        subtitleText = context.getString(R.string.select_source_head);
        hintText = context.getString(R.string.error_list_removed);
        retryText = context.getString(R.string.retry);
        cancelText = context.getString(R.string.cancel);
        stateCallback = createStateCallback();
        listView.setLayoutManager(new LinearLayoutManagerIMPL(context));
        // The shared adapter may be null here. setAdapter accepts null, and the three calls below
        // are then skipped.
        listView.setAdapter(MainActivity.controllerHolder.listAdapter);
        addButton.setOnClickListener(new AddClickListener(this));
        if (MainActivity.controllerHolder.listAdapter != null) {
            MainActivity.controllerHolder.listAdapter.prepare();
            MainActivity.controllerHolder.listAdapter.refresh();
            MainActivity.controllerHolder.listAdapter.update();
        }
    }

    /**
     * The generic return lets each field be assigned without a cast; an id missing from the layout
     * yields null.
     */
    public final <T extends View> T findChildView(final int id) {
        return contentView.findViewById(id);
    }

    public final StringCallback createStateCallback() {
        return new StringCallback(this);
    }

    public final void showDelayed() {
        RecyclerFadeHelper.Companion.fadeOutAndScrollTo(listView, 50);
    }

    public void refreshAdapter() {
        try {
            progressView.setVisibility(GONE);
            // Clearing the adapter and setting it again makes the RecyclerView drop its current
            // rows and rebuild them from the adapter. If the shared adapter is null, the list
            // stays empty.
            recyclerView.setAdapter(null);
            if (MainActivity.controllerHolder.listAdapter != null) {
                MainActivity.controllerHolder.listAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(MainActivity.controllerHolder.listAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CryptoUtil.reportThrowable(e);
        }
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds only when the list has no adapter, for example when the shared adapter was still
        // null during construction.
        if (!(recyclerView.getAdapter() != null)) {
            StringDecoder.a(-1259434183364216L);
            StringDecoder.a(-1259485722971768L);
            refreshAdapter();
        }
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public static final class StringCallback implements TappableTextView.OnTextClickListener {
        public final ListContainerView view;

        public StringCallback(ListContainerView view) {
            this.view = view;
        }

        @Override public void onTextClicked(String text) {
        }
    }

    public static final class AddClickListener implements OnClickListener {
        public final ListContainerView view;

        public AddClickListener(final ListContainerView view) {
            this.view = view;
        }

        @Override public final void onClick(final View v) {
            // Each tap appends one fixed value to AppSettings' sources; the clicked view and this
            // container are not used.
            AppSettings.getInstance().appendSource(StringDecoder.a(-1259404118593144L));
        }
    }
}
