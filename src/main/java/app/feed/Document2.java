/*
 * Holds eight public fields: a title, two raw lists, a long size, an owner string, an active flag,
 * an Avatar and an Item, with Lombok supplying getters, equals, hashCode, an all-arguments
 * constructor and a set-prefixed builder. The hand-written builder methods route differently named
 * inputs into these fields, such as setId into owner and setCount into size, and both setItem and
 * mode write range.
 */
package app.feed;

import app.strings.StringDecoder;
import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
@AllArgsConstructor
@Builder(setterPrefix = "set")
public class Document2 {

    public String title;
    public List items;
    public List tags;
    /**
     * Primitive long, so an unset size builds as 0 rather than null.
     */
    public long size;
    public String owner;
    /**
     * Its getter is isActive, and the builder fills it through setVerified.
     */
    public boolean active;
    public Avatar mode;
    public Item range;

    /**
     * Lombok's equals calls this on the other object, so only a Document2 or a subclass can
     * compare equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof Document2;
    }

    // Field labels come from the encoded string table.
    @Override
    public String toString() {
        return StringDecoder.decode(-834507298967160L) + getTitle() + StringDecoder.decode(-834563133542008L)
                + getItems() + StringDecoder.decode(-834606083214968L) + getTags()
                + StringDecoder.decode(-834649032887928L) + getSize() + StringDecoder.decode(-834734932233848L)
                + getOwner() + StringDecoder.decode(-834838011448952L) + isActive()
                + StringDecoder.decode(-834898140991096L) + getMode() + StringDecoder.decode(-834979745369720L)
                + getRange() + StringDecoder.decode(-835074234650232L);
    }

    /**
     * Each method below stores one value into a builder field and returns the builder for
     * chaining; when two methods target the same field, the last call before build is kept.
     */
    public static class Document2Builder {

        public Document2Builder setAvatar(Avatar avatar) {
            this.mode = avatar;
            return this;
        }

        public Document2Builder setId(String id) {
            this.owner = id;
            return this;
        }

        public Document2Builder setCount(long count) {
            this.size = count;
            return this;
        }

        public Document2Builder setVerified(boolean verified) {
            this.active = verified;
            return this;
        }

        /**
         * Shares range with mode, so setItem(a).mode(b) builds with range b.
         */
        public Document2Builder setItem(Item item) {
            this.range = item;
            return this;
        }

        /** Short form used for a bare owner: its name and its endpoint. */
        public Document2Builder range(String name) {
            this.title = name;
            return this;
        }

        public Document2Builder mode(Item item) {
            this.range = item;
            return this;
        }

        /**
         * Prints the builder's pending values in the same order as Document2.toString.
         */
        @Override
        public String toString() {
            return StringDecoder.decode(-833871643807352L) + title + StringDecoder.decode(-833987607924344L) + items
                    + StringDecoder.decode(-834030557597304L) + tags + StringDecoder.decode(-834073507270264L) + size
                    + StringDecoder.decode(-834159406616184L) + owner + StringDecoder.decode(-834262485831288L)
                    + active + StringDecoder.decode(-834322615373432L) + mode
                    + StringDecoder.decode(-834404219752056L) + range + StringDecoder.decode(-834498709032568L);
        }
    }
}
