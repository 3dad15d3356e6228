/*
 * Value object pairing a name with a list, with equality and hashing over both fields.
 */
package app.ui;

import app.strings.StringDecoder;

import java.util.List;

public final class NamedList {
    public final String name;
    public final List items;

    static {
        new Sentinel();
    }

    public static final class Sentinel {
    }

    public NamedList( String name,  List items) {

        this.name = name;
        this.items = items;
    }

    /**
     * Null-tolerant equality: two nulls are equal, a null never equals a non-null, and otherwise
     * a.equals(b) decides.
     */
    public static boolean equalsNullable( Object a,  Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public final List getItems() {
        return this.items;
    }

    @Override
    public boolean equals( Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NamedList) {
            NamedList candidate = (NamedList) o;
            return equalsNullable(this.name, candidate.name) && equalsNullable(this.items, candidate.items);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences both fields, so hashing requires name and items to be
        // non-null.
        return (this.name.hashCode() * 31) + this.items.hashCode();
    }

    @Override
    public  String toString() {
        // The text is a decoded prefix, the name, a decoded separator, the list's own toString and
        // a closing parenthesis.
        return StringDecoder.decode(-1373972371213944L) + this.name + StringDecoder.decode(-1374105515200120L) + this.items + ")";
    }
}
