/*
 * Always returns an empty immutable overlay list, whatever ad view provider is passed in.
 */
package app.player.notify;

import com.google.android.exoplayer2.ui.AdViewProvider;

import java.util.List;

import com.google.common.collect.ImmutableList;

public abstract class AdOverlays {
    public static List emptyAdOverlays(AdViewProvider provider) {
        return ImmutableList.of();
    }
}
