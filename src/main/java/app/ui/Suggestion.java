package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * One search suggestion: the suggested text and the query it was offered for.
 */
public final class Suggestion {
    public final String text;
    public final String query;

    public Suggestion(String text, String query) {
        this.text = text;
        this.query = query;
    }

    public final String getText() {
        return this.text;
    }

    public final String getQuery() {
        return this.query;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Suggestion
                && Intrinsics.areEqual(this.text, ((Suggestion) other).text)
                && Intrinsics.areEqual(this.query, ((Suggestion) other).query));
    }

    @Override
    public int hashCode() {
        return (this.text != null ? this.text.hashCode() : 0) * 31 + (this.query != null ? this.query.hashCode() : 0);
    }

    @Override
    public String toString() {
        return this.text;
    }
}
