/*
 * Holds a page of feed items as a raw List, together with a title and an Article2 footer, built
 * through FeedPageBuilder's chained setters. The builder fills the footer slot through
 * setFooter(Article2) and setArticle, while a setFooter(String) overload writes the title instead.
 * equals compares the list with List.equals, so two pages match only when their items are equal
 * and in the same order.
 */
package app.feed;

import app.strings.StringDecoder;
import java.util.List;

public class FeedPage {

    /**
     * A raw List: element types are not checked at compile time. The list is stored by reference,
     * so later changes the caller makes show up in this page and in its equals and hashCode
     * results.
     */
    public List items;
    public String title;

    public Article2 footer;

    public FeedPage(List items, String title, Article2 footer) {
        this.items = items;
        this.title = title;
        this.footer = footer;
    }

    public static FeedPageBuilder builder() {
        return new FeedPageBuilder();
    }

    public boolean canEqual(Object other) {
        return other instanceof FeedPage;
    }

    public List getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }

    public Article2 getFooter() {
        return this.footer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedPage)) return false;
        FeedPage other = (FeedPage) o;
        // Asking the other side keeps equality symmetric for subclasses that narrow canEqual.
        if (!other.canEqual(this)) return false;
        Object this$items = getItems();
        Object other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items))
            return false;
        Object this$title = getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title))
            return false;
        Object this$footer = getFooter();
        Object other$footer = other.getFooter();
        return this$footer == null ? other$footer == null : this$footer.equals(other$footer);
    }

    @Override
    public int hashCode() {
        int result = 1;
        Object $items = getItems();
        // List.hashCode combines every element in order, so the cost of this call grows with the
        // number of items.
        result = result * 59 + ($items == null ? 43 : $items.hashCode());
        Object $title = getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        Object $footer = getFooter();
        return result * 59 + ($footer == null ? 43 : $footer.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-844128025710200L) + getItems() + StringDecoder.decode(-844338479107704L) + getTitle() + StringDecoder.decode(-844420083486328L) + getFooter() + StringDecoder.decode(-844488802963064L);
    }


    public static class FeedPageBuilder {
        public List items;
        public String title;
        public Article2 footer;

        public FeedPageBuilder setItems(List items) {
            this.items = items;
            return this;
        }

        public FeedPage build() {
            // Unset fields reach the constructor as null; the builder keeps its values and can be
            // reused.
            return new FeedPage(this.items, this.title, this.footer);
        }

        public FeedPageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Has the same effect as setArticle.
         */
        public FeedPageBuilder setFooter(Article2 footer) {
            this.footer = footer;
            return this;
        }

        /** The reply page's text line is its title. */
        public FeedPageBuilder setFooter(String text) {
            // Overload resolution sends String arguments here. Such a call replaces any title set
            // earlier with setTitle and leaves footer as it was.
            this.title = text;
            return this;
        }

        /**
         * Writes the same field as setFooter(Article2); when both are called, the later call wins.
         */
        public FeedPageBuilder setArticle(Article2 footer) {
            this.footer = footer;
            return this;
        }

        @Override
        public String toString() {
            // Prints the builder's current values, with null fields printed as "null".
            return StringDecoder.decode(-843655579307640L) + this.items + StringDecoder.decode(-843969111920248L) + this.title + StringDecoder.decode(-844050716298872L) + this.footer + StringDecoder.decode(-844119435775608L);
        }
    }
}
