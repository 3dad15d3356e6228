/*
 * TokenInfo is an immutable value holding an id, a type, a value, a retry count and an expiry,
 * compared, hashed and printed over all five in that order. Its final fields are set once by the
 * constructor, which Builder.build() calls with whatever the builder holds. The builder has
 * setters only for id, value and expiry; type and retries come from its public fields and stay
 * null and 0 when left alone.
 */
package app.feed;

import app.strings.StringDecoder;

/**
 * The class is final, so equals needs no canEqual check: no subclass can make the comparison
 * one-sided.
 */
public final class TokenInfo {
    public final String id;
    public final String type;
    public final String value;
    public final int retries;
    public final long expiry;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public String id;
        public String type;
        public String value;
        public int retries;
        public long expiry;

        public TokenInfo build() {
            return new TokenInfo(id, type, value, retries, expiry);
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        /**
         * expiry(long) and setExpiry write the same field.
         */
        public Builder expiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        public Builder setExpiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public String toString() {
            return StringDecoder.decode(-858498986282616L) + this.id + StringDecoder.decode(-858627835301496L) + this.type + StringDecoder.decode(-858662195039864L) + this.value + StringDecoder.decode(-858692259810936L) + this.retries + StringDecoder.decode(-858722324582008L) + this.expiry + StringDecoder.decode(-858838288699000L);
        }
    }

    public TokenInfo(String id, String type, String value, int retries, long expiry) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.retries = retries;
        this.expiry = expiry;
    }

    public String getValue() {
        return this.value;
    }

    public long getExpiry() {
        return this.expiry;
    }

    public String getType() {
        return this.type;
    }

    public String getId() {
        return this.id;
    }

    public int getRetries() {
        return this.retries;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TokenInfo)) {
            return false;
        }
        TokenInfo info = (TokenInfo) object;
        String id = getId();
        String id2 = info.getId();
        if (id != null ? !id.equals(id2) : id2 != null) {
            return false;
        }
        String type = getType();
        String type2 = info.getType();
        if (type != null ? !type.equals(type2) : type2 != null) {
            return false;
        }
        String value = getValue();
        String value2 = info.getValue();
        // Reference fields match when both are null or equal; retries and expiry must match
        // exactly, and the && chain stops at the first mismatch.
        return (value != null ? value.equals(value2) : value2 == null) && getRetries() == info.getRetries() && getExpiry() == info.getExpiry();
    }

    public int hashCode() {
        String id = getId();
        int i = 43;
        // Uses the same scheme as the other feed types: multiply by 59, add the field's hash, and
        // use 43 for a null. i holds 43 and is replaced only when value is non-null.
        int i2 = (id == null ? 43 : id.hashCode()) + 59;
        String type = getType();
        int hashCode = (i2 * 59) + (type == null ? 43 : type.hashCode());
        String value = getValue();
        int i3 = hashCode * 59;
        if (value != null) {
            i = value.hashCode();
        }
        int retries = (i3 + i) * 59;
        long expiry = getExpiry();
        // retries is added as it is. expiry is folded by XORing its high and low 32 bits: an
        // expiry of 4294967296 (2^32) gives 1 ^ 4294967296, whose low 32 bits are 1.
        return ((retries + getRetries()) * 59) + ((int) ((expiry >>> 32) ^ expiry));
    }

    public String toString() {
        return StringDecoder.decode(-858846878633592L) + getId() + StringDecoder.decode(-858907008175736L) + getType() + StringDecoder.decode(-858941367914104L) + getValue() + StringDecoder.decode(-858971432685176L) + getRetries() + StringDecoder.decode(-859001497456248L) + getExpiry() + StringDecoder.decode(-859117461573240L);
    }
}
