/*
 * A FrameLayout that inflates a list, a message text and a progress view, and shows videos through
 * a HomeFeedAdapter. Items arrive two ways. showVideos submits directly and switches list and
 * message visibility. updateItems goes through a lazily created VideoListActions, whose
 * VideosCallback writes back into the adapter and views. That actions object is attached and
 * detached with the window. In edit mode a no-op implementation is used, so ActionsImpl is never
 * built there.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CryptoUtil;
import app.ui.VideoListActions;
import app.ui.VideoListListener;
import app.ui.VisibilityMapper;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class VideosView extends FrameLayout {

    /**
     * View.inflate with this as root returns the root, so layout is this view and findView
     * searches its children.
     */
    public View layout;
    public final RecyclerView list;
    public final TextView msg;
    public View shim;
    public final ActionsProvider actionsProvider;
    public final HomeFeedAdapter adapter;

    /**
     * Mask 4 drops the style argument, so this becomes (context, attributeSet, 0).
     */
    public VideosView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final View findView(int idRes) {
        return this.layout.findViewById(idRes);
    }

    public VideosView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Must run before any findView call, which reads layout.
        this.layout = View.inflate(context, R.layout.app_play_layout2, this);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.play_video);
        recyclerView.addItemDecoration(MainActivity.itemDecoration);
        this.list = recyclerView;
        this.msg = (TextView) findView(R.id.play_msg);
        this.shim = findView(R.id.play_pb);
        // Built after list is assigned, because the adapter receives it.
        this.adapter = new HomeFeedAdapter(null, 1, this.list);
        this.actionsProvider = new ActionsProvider(this);
        this.list.setLayoutManager(new LinearLayoutManagerIMPL(context));
        this.list.setAdapter(this.adapter);
    }

    // Default-arguments constructor: bit 2 drops the attribute set, bit 4 the style attribute
    public VideosView(Context context, AttributeSet attributeSet, int i, int i2, Object obj) {
        // For example, mask 6 yields (context, null, 0), while mask 0 passes both arguments
        // through.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public static final class ActionsProvider {
        public final VideosView videosView;

        public ActionsProvider(VideosView videosView) {
            this.videosView = videosView;
        }

        private VideoListActions actions;

        /**
         * The VideoListActions is created on the first call and reused, so attach, detach and
         * setItems reach the same instance.
         */
        public final VideoListActions getActions() {
            if (this.actions == null) {
                this.actions = this.videosView.createUserAction();
            }
            return this.actions;
        }
    }

    private final VideoListActions getUserAction() {
        return this.actionsProvider.getActions();
    }

    public final VideosCallback createCallback() {
        return new VideosCallback(this);
    }

    /**
     * The edit-mode check keeps the layout editor from reaching AppContainer2 services.
     */
    public final VideoListActions createUserAction() {
        if (isInEditMode()) {
            return new NoopUserActions();
        }
        return new ActionsImpl(createCallback(), AppContainer2.services.getPlaybackHost());
    }

    public static final class VideosCallback implements VideoListListener {
        public final VideosView videosView;

        public VideosCallback(VideosView videosView) {
            this.videosView = videosView;
        }

        @Override
        public void onItems(List items) {
            // Mask 2 tells submit to use its default for the third argument.
            HomeFeedAdapter.submit(this.videosView.adapter, items, 0, 2, null);
        }

        @Override
        public void onEmptyChanged(boolean isEmpty) {
            this.videosView.msg.setVisibility(VisibilityMapper.INSTANCE.toVisibility(isEmpty));
        }

        @Override
        public void onContentChanged(boolean isVisible) {
            this.videosView.list.setVisibility(VisibilityMapper.INSTANCE.toVisibility(isVisible));
        }

        @Override
        public void setTextPrimaryColorRes(int id) {
            this.videosView.msg.setTextColor(ContextCompat.getColor(this.videosView.getContext(), id));
        }
    }

    public static final class NoopUserActions implements VideoListActions {
        public NoopUserActions() {
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }

        @Override
        public void setItems(List items) {
        }
    }

    /**
     * Posts the change to the UI thread, setting the progress view GONE. The view's context must
     * be an Activity, or the cast throws ClassCastException.
     */
    public final void showProgress() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                VideosView.this.shim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on the calling thread, unlike the progress methods.
     */
    public final void hideContent() {
        this.list.setVisibility(View.GONE);
        this.msg.setVisibility(View.GONE);
    }

    public final void updateItems(List items) {
        getUserAction().setItems(items);
    }

    /**
     * Posts to the UI thread and sets the progress view VISIBLE; it has the same Activity
     * requirement as showProgress.
     */
    public final void hideProgress() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                VideosView.this.shim.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * List visibility is posted to the UI thread, while message visibility and the adapter submit
     * happen on the calling thread. An empty list hides the list and shows the message.
     */
    public final void showVideos(List videos) {
        if (videos.isEmpty()) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // If setting visibility throws, it is tried once more, and each failure is
                    // reported.
                    try {
                        VideosView.this.list.setVisibility(View.GONE);
                    } catch (Exception e) {
                        CryptoUtil.reportThrowable(e);
                        try {
                            VideosView.this.list.setVisibility(View.GONE);
                        } catch (Exception e2) {
                            CryptoUtil.reportThrowable(e2);
                        }
                    }
                }
            });
            this.msg.setVisibility(View.VISIBLE);
        } else {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        VideosView.this.list.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        try {
                            VideosView.this.list.setVisibility(View.VISIBLE);
                        } catch (Exception e2) {
                            CryptoUtil.reportThrowable(e2);
                        }
                        CryptoUtil.reportThrowable(e);
                    }
                }
            });
            this.msg.setVisibility(View.GONE);
        }
        // The list is submitted in both cases, including when it is empty.
        HomeFeedAdapter.submit(this.adapter, videos, 0, 2, null);
    }

    public final void scrollToTop() {
        RecyclerFadeHelper.Companion.fadeOutAndScrollTo(this.list, 50);
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach happens after super, and detach (below) happens before super, so the actions
        // object only sees the view while it is attached.
        getUserAction().onAttached();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        getUserAction().onDetached();
        super.onDetachedFromWindow();
    }

    public final void setPlaylistId(String st) {
        this.adapter.refreshAll(st);
    }
}
