/*
 * Predicate for stream filtering that casts each element to Cookie2 and returns
 * FeedHelper.isEligible for it. A non-Cookie2 element throws ClassCastException; and, negate and
 * or are the interface defaults.
 */
package app.podcast;

import app.json.Cookie2;


import java.util.function.Predicate;

public final class EpisodePredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return FeedHelper.isEligible((Cookie2) obj);
    }
}
