/*
 * Gives a debug-surface factory that returns null for every width and height.
 */
package media;

import android.view.SurfaceView;

import com.google.android.exoplayer2.util.DebugViewProvider;

public abstract class DebugViews {
    public static SurfaceView createDebugSurface(int w, int h) {
        return null;
    }

    static {
        DebugViewProvider DEFAULT_DEBUG_VIEW_PROVIDER = DebugViewProvider.NONE;
    }
}
