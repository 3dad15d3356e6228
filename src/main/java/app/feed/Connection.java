/*
 * Holds ten public string fields and a raw links list, with Lombok supplying getters, equals,
 * hashCode, an all-arguments constructor and a builder whose generated methods carry the "set"
 * prefix. Two hand-written builder methods change where input goes: a string passed to setLinks
 * lands in color, and a list passed to setItems lands in links.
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
public class Connection {

    public String key;
    public String label;
    public String kind;
    public String source;
    public String target;
    public String region;
    public String zone;
    public String note;
    public String status;
    public String color;
    /**
     * Raw List with no element type; the getter hands back this same reference, and equals
     * compares two lists element by element through List.equals.
     */
    public List links;

    /**
     * Lombok's equals calls this on the other object, so only a Connection or a subclass can
     * compare equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof Connection;
    }

    // Field labels come from the encoded string table.
    @Override
    public String toString() {
        // The links list prints through its own toString, and any null field prints as null.
        return StringDecoder.decode(-835984767716984L) + getKey() + StringDecoder.decode(-836092141899384L)
                + getLabel() + StringDecoder.decode(-836178041245304L) + getKind()
                + StringDecoder.decode(-836246760722040L) + getSource() + StringDecoder.decode(-836294005362296L)
                + getTarget() + StringDecoder.decode(-836362724839032L) + getRegion()
                + StringDecoder.decode(-836422854381176L) + getZone() + StringDecoder.decode(-836478688956024L)
                + getNote() + StringDecoder.decode(-836538818498168L) + getStatus()
                + StringDecoder.decode(-836637602745976L) + getColor() + StringDecoder.decode(-836727797059192L)
                + getLinks() + StringDecoder.decode(-836796516535928L);
    }

    /**
     * Lombok adds the remaining set-prefixed methods and build(); the two methods below redirect
     * input into other fields.
     */
    public static class ConnectionBuilder {

        /** The deserializer's text "links" value is the colour field. */
        public ConnectionBuilder setLinks(String color) {
            this.color = color;
            return this;
        }

        /** The deserializer's item list is the links list. */
        public ConnectionBuilder setItems(List links) {
            this.links = links;
            return this;
        }

        /**
         * Shows the builder state before build, in the same field order as Connection.toString.
         */
        @Override
        public String toString() {
            return StringDecoder.decode(-835082824584824L) + key + StringDecoder.decode(-835271803145848L) + label
                    + StringDecoder.decode(-835357702491768L) + kind + StringDecoder.decode(-835426421968504L)
                    + source + StringDecoder.decode(-835473666608760L) + target
                    + StringDecoder.decode(-835542386085496L) + region + StringDecoder.decode(-835602515627640L)
                    + zone + StringDecoder.decode(-835658350202488L) + note + StringDecoder.decode(-835718479744632L)
                    + status + StringDecoder.decode(-835817263992440L) + color
                    + StringDecoder.decode(-835907458305656L) + links + StringDecoder.decode(-835976177782392L);
        }
    }
}
