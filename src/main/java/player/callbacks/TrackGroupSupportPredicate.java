package player.callbacks;

import com.google.android.exoplayer2.source.TrackGroup;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class TrackGroupSupportPredicate implements Predicate {

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Tests TrackGroup values with isSupportedTrackGroup. TracksGroupPredicate handles
        // Tracks.Group instead.
        return PlayerController.isSupportedTrackGroup((TrackGroup) obj);
    }
}
