/*
 * Holds three strings and a nullable Boolean as public fields, with Lombok generating getters,
 * equals, hashCode, an all-arguments constructor and a builder whose methods take the "set"
 * prefix, such as setCode.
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
@Builder(setterPrefix = "set")
public class Notice {

    public String code;
    public String text;
    /**
     * Boxed, so it stays null unless set, and toString then prints null.
     */
    public Boolean active;
    public String detail;

    /**
     * Lombok's equals calls this on the other object, so only a Notice or a subclass can compare
     * equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof Notice;
    }

    // Field labels come from the encoded string table.
    @Override
    public String toString() {
        return StringDecoder.decode(-839425036521080L) + getCode() + StringDecoder.decode(-839519525801592L)
                + getText() + StringDecoder.decode(-839588245278328L) + getActive()
                + StringDecoder.decode(-839665554689656L) + getDetail() + StringDecoder.decode(-839699914428024L);
    }

    /**
     * Only toString is written here; the setters and build() come from Lombok.
     */
    public static class NoticeBuilder {

        @Override
        public String toString() {
            return StringDecoder.decode(-839055669333624L) + code + StringDecoder.decode(-839236057960056L) + text
                    + StringDecoder.decode(-839304777436792L) + active + StringDecoder.decode(-839382086848120L)
                    + detail + StringDecoder.decode(-839416446586488L);
        }
    }
}
