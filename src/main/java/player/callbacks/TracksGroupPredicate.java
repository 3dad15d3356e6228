/*
 * Predicate over ExoPlayer Tracks.Group objects that defers the decision to the static
 * PlayerController.isSupportedGroup.
 */
package player.callbacks;

import com.google.android.exoplayer2.Tracks;


import java.util.function.Predicate;

public final class TracksGroupPredicate implements Predicate {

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
        // Takes a Tracks.Group, not a TrackGroup. A TrackGroup here throws ClassCastException;
        // TrackGroupSupportPredicate handles that type.
        return PlayerController.isSupportedGroup((Tracks.Group) obj);
    }
}
