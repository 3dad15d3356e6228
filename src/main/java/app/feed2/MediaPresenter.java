/*
 * Keeps a PlayerController in step with the app runtime and the playback host while its screen is
 * in the foreground. onResume registers a PagerListener with AppRuntime and a ReadyListener with
 * the PlaybackHost. As events arrive, they push progress, runtime state and the playing flag into
 * the controller. onPause unregisters both and then pulls the playing flag and runtime state once
 * more, so the controller ends with current values.
 */
package app.feed2;

import android.content.Context;

import com.easy.app.FollowStore;
import com.easy.app.ItemSource;
import com.easy.app.PlaybackHost;
import com.easy.app.PlayerCallbacks;

import app.ui.LifecycleListener;
import app.ui.PlaybackEvent;
import app.ui.PlayerController;
import app.ui.PlayerListener;

public final class MediaPresenter implements LifecycleListener {
    public final AppRuntime appRuntime;

    public final PlayerController controller;

    public final FollowStore followStore;

    public final PlaybackHost playbackHost;

    public final ItemSource itemSource;

    public final PlayerCallbacks callbacks;

    public Context context;

    /**
     * Both listeners are built by field initializers, which run before the constructor body. They
     * only store this presenter and read its fields later, when events arrive.
     */
    public final PagerListener pagerListener = createPagerListener();

    public final ReadyListener readyListener = createReadyListener();

    public MediaPresenter(Context context, PlayerController controller, FollowStore followStore,
                          ItemSource itemSource, AppRuntime appRuntime, PlayerCallbacks callbacks, PlaybackHost playbackHost) {
        this.context = context;
        this.controller = controller;
        this.followStore = followStore;
        this.itemSource = itemSource;
        this.appRuntime = appRuntime;
        this.callbacks = callbacks;
        this.playbackHost = playbackHost;
    }

    @Override
    public void onResume() {
        AppRuntime.addListener(pagerListener);
        playbackHost.addCallback(readyListener);
    }

    @Override
    public void onPause() {
        // These removals mirror the registrations in onResume, so the same two listener instances
        // are added and removed in each resume and pause pair.
        AppRuntime.removeListener(pagerListener);
        playbackHost.removeCallback(readyListener);
        refreshState();
    }

    private final void refreshState() {
        syncTrack();
        applyRuntime();
    }

    public final PagerListener createPagerListener() {
        return new PagerListener(this);
    }

    public static final class PagerListener implements PlayerListener {
        public final MediaPresenter presenter;

        public PagerListener(MediaPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onProgress(int value) {
            presenter.controller.setProgress(value);
        }

        @Override
        public void onStateChanged(PlaybackEvent event, boolean ready) {
            // Events tagged VIEW_PAGER are ignored. Any other event refreshes the controller
            // state, and when ready is true it also pushes the runtime state through
            // setRuntimeState.
            if (event != PlaybackEvent.VIEW_PAGER) {
                presenter.applyRuntime();
                if (ready) {
                    presenter.controller.setRuntimeState(AppRuntime.state());
                }
            }
        }
    }

    public static final class ReadyListener implements PlaybackHost.Callback2 {
        public final MediaPresenter presenter;

        public ReadyListener(MediaPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onChanged() {
            presenter.syncTrack();
        }
    }

    public final void syncTrack() {
        controller.setPlaying(playbackHost.isPlaying());
    }

    public final void applyRuntime() {
        controller.setState(AppRuntime.state());
    }

    public final ReadyListener createReadyListener() {
        return new ReadyListener(this);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Only the width is forwarded; the height is not used.
        AppRuntime.notifyChange(width);
    }
}
