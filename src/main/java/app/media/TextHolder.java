/*
 * Mutable holder of one string, with value-based equality and hashing. equals and canEqual
 * together keep equality symmetric: a subclass that narrows canEqual is never equal to a plain
 * holder in either direction. toString places the value between two decoded constants.
 */
package app.media;

import app.strings.StringDecoder;

public class TextHolder {
    public String value;

    public boolean canEqual(Object obj) {
        return obj instanceof TextHolder;
    }


    public String getValue() {
        return this.value;
    }

    public void setValue(String holderValue) {
        this.value = holderValue;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextHolder)) {
            return false;
        }
        TextHolder textHolder = (TextHolder) obj;
        // Asks the other object whether it accepts this one, so a subclass overriding canEqual can
        // refuse equality with the base class.
        if (!textHolder.canEqual(this)) {
            return false;
        }
        String text = getValue();
        String other = textHolder.getValue();
        // Two null values count as equal, and a null never equals a non-null value.
        if (text != null) {
            if (!text.equals(other)) {
                return false;
            }
        } else if (other != null) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        String text = getValue();
        // A null value hashes to 0 before the offset, so a holder with a null value hashes to 31,
        // in line with equals treating two nulls as equal.
        int result = text == null ? 0 : text.hashCode();
        return result + 31;
    }


    @Override
    public String toString() {

        return StringDecoder.decode(-1589347801239160L) + getValue() + StringDecoder.decode(-1589463765356152L);
    }
}
