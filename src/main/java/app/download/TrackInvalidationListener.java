/*
 * Receives track-selector callbacks. Invalidation triggers DownloadHelper.d, and a
 * renderer-capability change is forwarded, together with this listener, to
 * RendererListener.notifyRendererChanged, so neither event is handled inside this class.
 */
package app.download;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import app.renderer.RendererListener;

public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {
    @Override
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    @Override
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        RendererListener.notifyRendererChanged(this, renderer);
    }
}
