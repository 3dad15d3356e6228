/*
 * Predicate over ExoPlayer TrackGroup objects that defers the decision to the static
 * PlayerController.isSupportedTrackGroup.
 */
package player.callbacks;

import com.google.android.exoplayer2.source.TrackGroup;


import java.util.function.Predicate;

public final class TrackGroupSupportPredicate implements Predicate {

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Unlike TracksGroupPredicate, this one takes a TrackGroup rather than a Tracks.Group.
        // Passing the other type throws ClassCastException.
        return PlayerController.isSupportedTrackGroup((TrackGroup) obj);
    }
}
