package app.podcast;

import app.json.Cookie2;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Delegates to FeedHelper.isEligible; each element is cast to Cookie2, so a non-object element
 * throws. and, negate and or use the default compositions.
 */
public final class EpisodePredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return FeedHelper.isEligible((Cookie2) obj);
    }
}
