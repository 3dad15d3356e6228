/*
 * Holds an immutable pair of strings with value-based equality. equals and hashCode compare both
 * parts null-safely, and toString wraps the parts in decoded constant text. The companion builds a
 * default pair from two more decoded constants.
 */
package com.easy.app;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringDecoder;

public final class StringPair {
    /**
     * A single shared companion, created when the class loads.
     */
    public static final Companion companion = new Companion(null);
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringPair)) {
            return false;
        }
        StringPair that = (StringPair) other;
        // Intrinsics.areEqual is a null-safe equals, so two pairs that both hold nulls compare
        // equal.
        return Intrinsics.areEqual(this.first, that.first) && Intrinsics.areEqual(this.second, that.second);
    }

    @Override
    public int hashCode() {
        // Null parts count as 0, which keeps the hash consistent with equals; for example, ("a",
        // null) gives 97 * 31 + 0 = 3007.
        return ((this.first != null ? this.first.hashCode() : 0) * 31) + (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-1473525418167928L) + this.first + StringDecoder.decode(-1473688626925176L) + this.second + StringDecoder.decode(-1473740166532728L);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns a new pair on each call, so callers never share an instance.
         */
        public final StringPair createDefault() {
            return new StringPair(StringDecoder.decode(-1473499648364152L), StringDecoder.decode(-1473512533266040L));
        }
    }
}
