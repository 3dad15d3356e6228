/*
 * A RelativeLayout that inflates its own layout, keeps the list and the action button, and lazily
 * builds a StateCallbacks presenter through UserActionHolder. In edit mode the presenter is a
 * no-op; otherwise it is a DataPresenter fed from AppContainer2 services. Attaching to a window
 * calls onReset, detaching calls onSelect, and a button click records a source and then calls
 * onDismiss. The presenter pushes item lists through VideosCallback into videosView.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import app.strings.StringDecoder;
import app.ui.AppSettings;
import app.ui.ItemListListener;
import app.ui.StateCallbacks;

public final class VideosLayout extends RelativeLayout {
    public final View actionButton;
    public final UserActionHolder userActionHolder;
    public final VideosView videosView;
    public View inflatedView;

    public VideosLayout(Context context, AttributeSet attributeSet, int i, int i2, Object marker) {
        // Bit 2 of the mask replaces attributeSet with null, and bit 4 replaces the style with 0;
        // marker is ignored. For example, a mask of 6 yields (context, null, 0).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public VideosLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // With this as the root, the inflated children are attached to this layout, so findChild
        // searches them.
        View inflate = View.inflate(context, R.layout.view_videos_layout, this);
        this.inflatedView = inflate;
        this.videosView = (VideosView) findChild(R.id.videos_layout_list);
        this.actionButton = findChild(R.id.videos_layout_action);
        this.userActionHolder = new UserActionHolder(this);
        // Set after userActionHolder exists, because a click goes through getUserAction.
        this.actionButton.setOnClickListener(new ButtonClickListener(this));
    }

    public final View findChild(int i2) {
        return this.inflatedView.findViewById(i2);
    }

    public final VideosCallback createCallback() {
        return new VideosCallback(this);
    }

    public final StateCallbacks createUserAction() {
        // In edit mode a no-op is returned, so AppContainer2 services are never touched.
        if (isInEditMode()) {
            return new NoOpUserAction();
        }
        VideosCallback createCallback = createCallback();
        AppContainer2.ServiceLocator serviceLocator = AppContainer2.services;
        return new DataPresenter(createCallback, serviceLocator.getItemStore(), serviceLocator.getPlayerCore());
    }

    public final void refreshVideos() {
        this.videosView.scrollToTop();
    }

    private StateCallbacks userAction;

    /**
     * The StateCallbacks is built on first use and kept, so the attach and detach calls act on the
     * same instance.
     */
    public final StateCallbacks getUserAction() {
        if (this.userAction == null) {
            this.userAction = this.userActionHolder.resolveUserAction();
        }
        return this.userAction;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first, then the presenter is reset. On detach the order is reversed, with
        // onSelect called before super.
        getUserAction().onReset();
    }

    @Override
    public void onDetachedFromWindow() {
        getUserAction().onSelect();
        super.onDetachedFromWindow();
    }

    public static final class ButtonClickListener implements View.OnClickListener {
        public final VideosLayout owner;

        public ButtonClickListener(VideosLayout videosLayout) {
            this.owner = videosLayout;
        }

        @Override
        public final void onClick(View view) {
            AppSettings instance = AppSettings.getInstance();
            // The decoded source is appended before the presenter is dismissed.
            instance.appendSource(StringDecoder.decode(-1205528048832120L));
            this.owner.getUserAction().onDismiss();
        }
    }

    public static final class VideosCallback implements ItemListListener {
        public final VideosLayout owner;

        public VideosCallback(VideosLayout videosLayout) {
            this.owner = videosLayout;
        }

        @Override
        public void onClear() {
        }

        @Override
        public void onItems(List list) {
            // Replaces the list contents with whatever the presenter delivers.
            this.owner.videosView.updateItems(list);
        }
    }

    public static final class UserActionHolder {
        public final VideosLayout owner;

        public UserActionHolder(VideosLayout videosLayout) {
            this.owner = videosLayout;
        }

        public final StateCallbacks resolveUserAction() {
            return this.owner.createUserAction();
        }
    }

    public static final class NoOpUserAction implements StateCallbacks {
        @Override
        public void onReset() {
        }

        @Override
        public void onSelect() {
        }

        @Override
        public void onDismiss() {
        }

        public NoOpUserAction() {
        }
    }
}
