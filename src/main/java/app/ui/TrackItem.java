/*
 * Pairs a MediaItem2 with a mutable enabled flag, using value equality over both fields.
 */
package app.ui;

import app.strings.StringDecoder;

import com.easy.app.MediaItem2;
import kotlin.jvm.internal.Intrinsics;

public final class TrackItem {
    /**
     * This flag is mutable yet part of equals and hashCode. Changing it while the item is a
     * HashMap key or a HashSet member makes lookups miss it.
     */
    public boolean enabled;
    public final MediaItem2 target;

    public TrackItem(MediaItem2 mediaItem2, boolean enabled) {
        this.target = mediaItem2;
        this.enabled = enabled;
    }

    public final boolean component2() {
        return this.enabled;
    }

    public final MediaItem2 getTarget() {
        return this.target;
    }

    public boolean equals(Object obj) {
        // Intrinsics.areEqual compares targets even when one of them is null.
        return this == obj || ((obj instanceof TrackItem) && Intrinsics.areEqual(this.target, ((TrackItem) obj).target) && this.enabled == ((TrackItem) obj).enabled);
    }

    public int hashCode() {
        MediaItem2 mediaItem2 = this.target;
        int hashCode = mediaItem2 != null ? mediaItem2.hashCode() : 0;
        // A target that hashes to 10 gives 311 when enabled and 310 when not; a null target counts
        // as 0.
        return (hashCode * 31) + (this.enabled ? 1 : 0);
    }

    public String toString() {
        // The text is built from decoded literals around the two fields.
        return StringDecoder.decode(-1360413159460472L) + this.target + StringDecoder.decode(-1360490468871800L) + this.enabled + StringDecoder.decode(-1360537713512056L);
    }
}
