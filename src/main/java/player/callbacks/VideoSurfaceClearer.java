/*
 * Consumer that detaches whatever video surface or view is currently set on each ExoPlayer passed
 * to it.
 */
package player.callbacks;

import com.google.android.exoplayer2.ExoPlayer;


import java.util.function.Consumer;

public final class VideoSurfaceClearer implements Consumer {
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        ((ExoPlayer) obj).clearVideoSurface();
    }
}
