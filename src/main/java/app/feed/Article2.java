/*
 * Holds a record of thirteen public fields, with Lombok supplying getters, equals, hashCode, an
 * all-arguments constructor that takes the fields in declaration order, and a builder. The nested
 * builder adds extra methods that write into the same builder fields, so several methods can reach
 * one field and the last call before build is kept. Equality and hash code cover every field
 * including item, while both toString methods leave item out.
 */
package app.feed;

import app.strings.StringDecoder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
@AllArgsConstructor
@Builder
public class Article2 {

    public String name;
    public String slug;
    public String author;
    public String summary;
    /**
     * Boxed Boolean, like visible below, so it stays null when the builder never sets it, and
     * string concatenation then prints it as null.
     */
    public Boolean enabled;
    public Boolean visible;
    public FeedSourceType format;
    public NavigationEndpoint layout;
    public NavigationEndpoint theme;
    public Item range;
    public ViewTarget filter;
    /**
     * Primitive, so it builds as false when unset, and Lombok names its getter isCached rather
     * than getCached.
     */
    public boolean cached;
    /**
     * Counted by equals and hashCode but printed by neither toString, so two instances that print
     * alike can still be unequal.
     */
    public Article item;

    /**
     * Lombok's generated equals calls this on the other object, so equality holds only when that
     * object is an Article2 or a subclass.
     */
    public boolean canEqual(Object other) {
        return other instanceof Article2;
    }

    // Field labels come from the encoded string table.
    @Override
    public String toString() {
        return StringDecoder.decode(-838136546332280L) + getName() + StringDecoder.decode(-838192380907128L)
                + getSlug() + StringDecoder.decode(-838256805416568L) + getAuthor()
                + StringDecoder.decode(-838312639991416L) + getSummary() + StringDecoder.decode(-838398539337336L)
                + getEnabled() + StringDecoder.decode(-838445783977592L) + getVisible()
                + StringDecoder.decode(-838497323585144L) + getFormat() + StringDecoder.decode(-838548863192696L)
                + getLayout() + StringDecoder.decode(-838660532342392L) + getTheme()
                + StringDecoder.decode(-838772201492088L) + getRange() + StringDecoder.decode(-838896755543672L)
                + getFilter() + StringDecoder.decode(-838969769987704L) + isCached()
                + StringDecoder.decode(-839047079399032L);
    }

    /**
     * Lombok fills in the remaining builder fields, methods and build(); each method written here
     * only stores into one of those fields and returns the builder for chaining.
     */
    public static class Article2Builder {

        public Article2Builder viewTarget(ViewTarget viewTarget) {
            this.filter = viewTarget;
            return this;
        }

        /**
         * Writes the format field, not theme; theme is reached through secondaryEndpoint.
         */
        public Article2Builder theme(FeedSourceType type) {
            this.format = type;
            return this;
        }

        /**
         * Shares the name field with setText, so format("a") followed by setText("b") builds with
         * name "b".
         */
        public Article2Builder format(String text) {
            this.name = text;
            return this;
        }

        /**
         * Shares the layout field with setEndpoint, so whichever of the two runs later decides
         * layout.
         */
        public Article2Builder endpoint(NavigationEndpoint endpoint) {
            this.layout = endpoint;
            return this;
        }

        public Article2Builder secondaryEndpoint(NavigationEndpoint endpoint) {
            this.theme = endpoint;
            return this;
        }

        public Article2Builder setText(String text) {
            this.name = text;
            return this;
        }

        /**
         * Stores the Item into range.
         */
        public Article2Builder setItem(Item item) {
            this.range = item;
            return this;
        }

        public Article2Builder setEndpoint(NavigationEndpoint endpoint) {
            this.layout = endpoint;
            return this;
        }

        /**
         * Prints the builder's pending values in the same field order as Article2.toString, again
         * without item.
         */
        @Override
        public String toString() {
            return StringDecoder.decode(-837157293788792L) + name + StringDecoder.decode(-837273257905784L) + slug
                    + StringDecoder.decode(-837337682415224L) + author + StringDecoder.decode(-837393516990072L)
                    + summary + StringDecoder.decode(-837479416335992L) + enabled
                    + StringDecoder.decode(-837526660976248L) + visible + StringDecoder.decode(-837578200583800L)
                    + format + StringDecoder.decode(-837629740191352L) + layout
                    + StringDecoder.decode(-837741409341048L) + theme + StringDecoder.decode(-837853078490744L) + range
                    + StringDecoder.decode(-837977632542328L) + filter + StringDecoder.decode(-838050646986360L)
                    + cached + StringDecoder.decode(-838127956397688L);
        }
    }
}
