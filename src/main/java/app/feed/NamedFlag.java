/*
 * NamedFlag pairs a name and a description with an on/off flag, and compares, hashes and prints
 * all three in the order name, enabled, description. Its Builder has setters only for enabled and
 * description, so name comes from assigning the builder's public field before build() and stays
 * null otherwise. There is no static builder() method; the Builder is made with new
 * NamedFlag.Builder().
 */
package app.feed;

import app.strings.StringDecoder;

public class NamedFlag {
    public String name;
    public boolean enabled;
    public String description;

    public static class Builder {
        public String name;
        public boolean enabled;
        public String description;

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public NamedFlag build() {
            return new NamedFlag(this.name, this.enabled, this.description);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Prints the builder's current values, showing null for an unset name or description and
         * false for an unset flag.
         */
        public String toString() {
            return StringDecoder.decode(-864559185137272L) + this.name + StringDecoder.decode(-864773933502072L) + this.enabled + StringDecoder.decode(-864825473109624L) + this.description + StringDecoder.decode(-864868422782584L);
        }
    }

    public NamedFlag(String name, boolean enabled, String description) {
        this.name = name;
        this.enabled = enabled;
        this.description = description;
    }

    public boolean canEqual(Object other) {
        return other instanceof NamedFlag;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NamedFlag)) {
            return false;
        }
        NamedFlag namedFlag = (NamedFlag) o;
        // canEqual runs on the other object, letting a subclass refuse equality without breaking
        // symmetry.
        if (!namedFlag.canEqual(this)) {
            return false;
        }
        String name = getName();
        String name2 = namedFlag.getName();
        if (name != null ? !name.equals(name2) : name2 != null) {
            return false;
        }
        if (isEnabled() != namedFlag.isEnabled()) {
            return false;
        }
        String description = getDescription();
        String description2 = namedFlag.getDescription();
        return description != null ? description.equals(description2) : description2 == null;
    }

    public int hashCode() {
        String name = getName();
        // The flag adds 79 when true and 97 when false. Example: null name, enabled, null
        // description gives ((43 + 59) * 59 + 79) * 59 + 43 = 359766.
        int hashCode = ((((name == null ? 43 : name.hashCode()) + 59) * 59) + (isEnabled() ? 79 : 97)) * 59;
        String description = getDescription();
        int hashCode2 = hashCode + (description != null ? description.hashCode() : 43);
        return hashCode2;
    }

    public String toString() {
        return StringDecoder.decode(-864877012717176L) + getName() + StringDecoder.decode(-864980091932280L) + isEnabled() + StringDecoder.decode(-865031631539832L) + getDescription() + StringDecoder.decode(-865074581212792L);
    }
}
