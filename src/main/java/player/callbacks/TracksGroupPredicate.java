package player.callbacks;

import com.google.android.exoplayer2.Tracks;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class TracksGroupPredicate implements Predicate {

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
        // Keeps only the Tracks.Group entries accepted by isSupportedGroup. Other element types
        // throw.
        return PlayerController.isSupportedGroup((Tracks.Group) obj);
    }
}
