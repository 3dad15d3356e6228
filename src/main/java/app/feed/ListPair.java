/*
 * ListPair holds two raw lists, first and second. A pair is built through the constructor or
 * through Builder, whose setter pairs first/setFirst and second/setSecond write the same fields.
 * equals, hashCode and toString use both lists in that order. The lists are stored by reference,
 * so changing a list after building changes the pair's equality and hash.
 */
package app.feed;

import app.strings.StringDecoder;

import java.util.List;

public class ListPair {
    public List first;
    public List second;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public List first;
        public List second;

        public Builder first(List first) {
            this.first = first;
            return this;
        }

        public Builder second(List second) {
            this.second = second;
            return this;
        }

        public Builder setSecond(List second) {
            this.second = second;
            return this;
        }

        public Builder setFirst(List first) {
            this.first = first;
            return this;
        }

        /**
         * A builder with nothing set yields a pair of two nulls.
         */
        public ListPair build() {
            return new ListPair(this.first, this.second);
        }

        public String toString() {
            return StringDecoder.decode(-861965024890488L) + this.first + StringDecoder.decode(-862136823582328L) + this.second + StringDecoder.decode(-862184068222584L);
        }
    }

    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }

    public boolean canEqual(Object other) {
        return other instanceof ListPair;
    }

    public List getSecond() {
        return this.second;
    }

    public List getFirst() {
        return this.first;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListPair)) {
            return false;
        }
        ListPair listPair = (ListPair) o;
        // canEqual runs on the other object so that a subclass can refuse equality and keep equals
        // symmetric.
        if (!listPair.canEqual(this)) {
            return false;
        }
        List first = getFirst();
        List first2 = listPair.getFirst();
        // Two nulls count as equal; otherwise List.equals compares the elements in order.
        if (first != null ? !first.equals(first2) : first2 != null) {
            return false;
        }
        List second = getSecond();
        List second2 = listPair.getSecond();
        return second != null ? second.equals(second2) : second2 == null;
    }

    public int hashCode() {
        List first = getFirst();
        int hashCode = first == null ? 43 : first.hashCode();
        List second = getSecond();
        // Two null lists hash to (43 + 59) * 59 + 43 = 6061; a non-null list contributes its
        // List.hashCode.
        return ((hashCode + 59) * 59) + (second != null ? second.hashCode() : 43);
    }

    public String toString() {
        return StringDecoder.decode(-862192658157176L) + getFirst() + StringDecoder.decode(-862278557503096L) + getSecond() + StringDecoder.decode(-862325802143352L);
    }
}
